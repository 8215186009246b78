// Stand-in for Facebook Audience Network's com.facebook.ads.NativeAd: it never loads, so it
// tells its listener there is no ad and has no content.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

/**
 * Each loadAd posts onError on the main looper, so no ad ever loads, unlike the Audience Network
 * SDK; the content getters return null.
 */
public class NativeAd implements Ad {
	private AdListener listener;

	public static class Image {
		public int getWidth() {
			return 0;
		}

		public int getHeight() {
			return 0;
		}
	}

	public static class Rating {
		public double getScale() {
			return 0;
		}

		public double getValue() {
			return 0;
		}
	}

	public NativeAd(Context context, String placementId) {
	}

	public void setAdListener(AdListener l) {
		listener = l;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onError(NativeAd.this, new AdError());
			}
		});
	}

	public void unregisterView() {
	}

	public void registerViewForInteraction(View view) {
	}

	public String getAdSocialContext() {
		return null;
	}

	public String getAdCallToAction() {
		return null;
	}

	public String getAdTitle() {
		return null;
	}

	public String getAdBody() {
		return null;
	}

	public Image getAdIcon() {
		return null;
	}

	public Image getAdCoverImage() {
		return null;
	}

	public Rating getAdStarRating() {
		return null;
	}

	public static void downloadAndDisplayImage(Image image, ImageView view) {
	}
}
