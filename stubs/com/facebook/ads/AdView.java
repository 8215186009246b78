// Stand-in for Facebook Audience Network's banner com.facebook.ads.AdView: it stays empty and
// tells its listener there is no ad, as the SDK does when offline.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
	private AdListener listener;

	public AdView(Context context, String placementId, AdSize size) {
		super(context);
	}

	public void setAdListener(AdListener l) {
		listener = l;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onError(AdView.this, new AdError());
			}
		});
	}

	public void destroy() {
	}
}
