/*
 * Lists recommended apps from MyRecommendManager through ShareRecommendAdapter. The activity
 * registers itself as the adapter's install listener, so an item tap comes back through
 * operatorEvent. The adapter's bitmaps are released when the activity is destroyed.
 */
package com.beltabex.mirrorart.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.beltabex.lib.activity.FragmentActivityTemplate;
import com.beltabex.lib.otherapp.OtherApp;
import com.beltabex.lib.recommend.local.BtnBackOnClickListener;
import com.beltabex.mirrorart.R;
import com.beltabex.mirrorart.manager.resource.MyRecommendManager;
import com.beltabex.mirrorart.manager.resource.mirror.ShareRecommendAdapter;

/** The gift screen: this app's recommended apps; each opens the app or its market page. */
public class RecommendActivity extends FragmentActivityTemplate implements ShareRecommendAdapter.OnInstallClickListener {
	private ShareRecommendAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend);
		findViewById(R.id.top_home).setOnClickListener(new BtnBackOnClickListener());
		adapter = new ShareRecommendAdapter(this, new MyRecommendManager(this).getData());
		adapter.setInstallClickListener(this);
		((ListView) findViewById(R.id.recommendListView)).setAdapter(adapter);
	}

	@Override
	public void operatorEvent(int type, String packageName, String startActivityName) {
		// The event type is ignored, so every tap is handled the same way.
		OtherApp.openIntentOrInMarket(this, packageName, startActivityName);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The adapter is created in onCreate, so it is already set by the time the activity is
		// destroyed.
		adapter.recycleAllBitmap();
	}
}
