/*
 * Shows the about screen from its layout with a back control that finishes the activity. The share
 * button, its label and its container are made invisible, so going back is the only action the
 * header offers.
 */
package com.beltabex.mirrorart.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;

import com.beltabex.mirrorart.R;

public class AboutActivity extends FullSizeScreenActivity {

    static final String TAG = "SettingActivity";
    View bt_back;
    ImageView bt_home;
    ImageView bt_camera;
    ImageView imgAutoSave;
    View vTopBack;
    View v_home;
    TableRow tr_rate;
    TableRow tr_follow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initView();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }
    /*
     * Khoi tao
     */
    public void initView() {
        bt_back = findViewById(R.id.vBack);
        bt_back.setOnClickListener(new BtnBackOnClickListener());

        bt_home = (ImageView) findViewById(R.id.btshare);
        // INVISIBLE rather than GONE keeps the space of the hidden views, so the rest of the
        // header stays where the layout places it.
        bt_home.setVisibility(View.INVISIBLE);
        
        View txt_share = findViewById(R.id.txt_share);
        txt_share.setVisibility(View.INVISIBLE);
        
        v_home = findViewById(R.id.vshare);
        v_home.setVisibility(View.INVISIBLE);
        
        
    }




    /**
     * Back only finishes this activity, returning to whatever screen started it without setting a
     * result.
     */
    class BtnBackOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

}
