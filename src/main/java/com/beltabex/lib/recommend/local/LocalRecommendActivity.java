/*
 * Shows the local recommendation list. onCreate colors the top bar from the "topcolor" extra and
 * wires the back button. loadRecommendData then binds RecommendManager data to a RecommendAdapter,
 * whose install taps come back through operatorEvent.
 */
package com.beltabex.lib.recommend.local;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.beltabex.lib.activity.FragmentActivityTemplate;
import com.beltabex.lib.otherapp.OtherApp;
import com.beltabex.lib.sysoperation.R;

/**
 * @Title: 推荐列表界面
 */
public class LocalRecommendActivity extends FragmentActivityTemplate implements RecommendAdapter.OnInstallClickListener {
	RecommendAdapter adapter;

	ListView recommendListView;
	boolean isRecInstaSquare = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend);
		Intent it = getIntent();
		String topColor = it.getStringExtra("topcolor");
		isRecInstaSquare = it.getBooleanExtra("isRecInstaSquare", true);
		// This parse has no try: without a "topcolor" extra, parseInt(null) throws
		// NumberFormatException out of onCreate.
		int color = Integer.parseInt(topColor);
		FrameLayout topBar = (FrameLayout) findViewById(R.id.top_rec);
		topBar.setBackgroundColor(color);

		FrameLayout top_back = (FrameLayout) findViewById(R.id.top_home);
		top_back.setOnClickListener(new BtnBackOnClickListener());

		recommendListView = (ListView) findViewById(R.id.recommendListView);
		loadRecommendData();

	}

	public void loadRecommendData() {
		RecommendManager rm = new RecommendManager(this);
		// The flag from the Intent, true when absent, is passed to the manager before getData is
		// called.
		rm.setIsRecommendInstaSquare(isRecInstaSquare);

		adapter = new RecommendAdapter(LocalRecommendActivity.this,
				rm.getData());
		adapter.setInstallClickListener(this);

		recommendListView.setAdapter(adapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			adapter.recycleAllBitmap();
			adapter = null;
		}
	}

	public static int getImageQuality() {
		return 612;
	}

	@Override
	public void operatorEvent(String packageName, String startActivityName) {
		OtherApp.openIntentOrInMarket(this, packageName, startActivityName);
	}

}
