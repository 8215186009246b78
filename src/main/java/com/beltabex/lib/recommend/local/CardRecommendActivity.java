/*
 * Shows the card recommendation list. onCreate reads the bar color, the text color and an optional
 * native ad id from the launching Intent. initView then colors the top bar and binds the list from
 * CardRecommendManager.getData to a CardRecommendAdapter. Taps on a card's install text come back
 * through operatorEvent and go to OtherApp.openIntentOrInMarket. The adapter shares the list
 * object with this activity, and onDestroy has the adapter recycle its bitmaps and empty that
 * list.
 */
package com.beltabex.lib.recommend.local;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.beltabex.lib.activity.FragmentActivityTemplate;
import com.beltabex.lib.otherapp.OtherApp;
import com.beltabex.lib.sysoperation.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Title: 推荐列表界面
 */
public class CardRecommendActivity extends FragmentActivityTemplate implements
        CardRecommendAdapter.OnInstallClickListener {
    static final String TAG = "GiftRecommendActivity";
    CardRecommendAdapter adapter;
    private LayoutInflater inflater;

    TextView txt_instabox;

    ListView recommendListView;

    CardRecommendManager mg;

    View install_blendpic, install_instabox, install_lidow, install_photomirror;

    TextView txt_photomirror, txt_blendpic;
    private List<Map<String, String>> list;
    /**
     * Position of the ad placeholder that handleList adds; handleList lowers it to the list size
     * when the list is too short.
     */
    private int AD_INDEX = 2;

    private String facebookNativeAdCardId;

    /**
     * Defaults used when the Intent has no parsable colors: an opaque black bar and opaque white
     * text.
     */
    private int topBarColor = 0xff000000;
    private int textBarColor = 0xffffffff;
    private boolean changeTextColor = false;
    private View facebookNativeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_recommend);

        try {
            Intent it = getIntent();
            String topColor = it.getStringExtra("topcolor");
            // A missing "topcolor" makes parseInt(null) throw NumberFormatException; the outer
            // catch then keeps the black default and also skips reading the text color and the ad
            // id.
            topBarColor = Integer.parseInt(topColor);

            String textColor = it.getStringExtra("textcolor");
            // initView applies the text color only when this parse succeeds, which changeTextColor
            // records.
            if(textColor != null && textColor.length() > 0){
                try{
                    textBarColor = Integer.parseInt(textColor);
                    changeTextColor = true;
                }catch (Exception e){

                }
            }

            facebookNativeAdCardId = it.getStringExtra("nativeAdId");

        } catch (Exception e) {

        }
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (adapter != null) {
            adapter.recycleAllBitmap();
            adapter = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity; false is returned for every key, so no event is reported as
        // consumed.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
        }

        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void initView() {
        FrameLayout topBack = (FrameLayout) findViewById(R.id.top_home);
        topBack.setOnClickListener(new BtnBackOnClickListener());

        FrameLayout topBar = (FrameLayout) findViewById(R.id.top_relative_temp);
        topBar.setBackgroundColor(topBarColor);

        TextView top_title_id = (TextView) findViewById(R.id.top_title_id);
        TextView txtBack_id = (TextView) findViewById(R.id.txtBack_id);

        if(changeTextColor) {
            top_title_id.setTextColor(textBarColor);
            txtBack_id.setTextColor(textBarColor);
        }

        recommendListView = (ListView) findViewById(R.id.recommendListView);
        mg = new CardRecommendManager(this);
        // The adapter gets this same list instance, so handleList and recycleAllBitmap changes are
        // seen by both.
        list = mg.getData();
        adapter = new CardRecommendAdapter(this, list);
        adapter.setInstallClickListener(this);
        recommendListView.setAdapter(adapter);
    }

    class BtnBackOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            CardRecommendActivity.this.finish();
        }

    }

    public void openOtherApp(String packageName, String startActivityName) {
        Intent mIntent = new Intent();
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName comp = new ComponentName(packageName, startActivityName);
        mIntent.setComponent(comp);
        mIntent.setAction("android.intent.action.VIEW");
        startActivity(mIntent);
    }

    public void downloadOtherApp(String packageName) {
        String uri = "market://details?id=" + packageName;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }

    @Override
    public void operatorEvent(int type, String packageName,
                              String startActivityName) {
        // The type argument is not passed on; only the package and activity names decide what
        // OtherApp opens.
        OtherApp.openIntentOrInMarket(this, packageName, startActivityName);

    }

    public void handleList() {
        if (list == null) {
            if (mg == null) {
                mg = new CardRecommendManager(this);
            }
            list = mg.getData();
        }

        Map<String, String> tempMap = new HashMap<String, String>();
        // Appends an empty map as the ad slot. With 2 entries, AD_INDEX becomes 2 and the map
        // lands at index 2; with 5 entries, AD_INDEX stays 2 and the map is appended at index 5.
        if(list.size() - 1 < AD_INDEX ){
            AD_INDEX = list.size();
            list.add(tempMap);
        }else{
            list.add(tempMap);
        }

    }

}
