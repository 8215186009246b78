// Stand-in for Umeng feedback's com.umeng.fb.FeedbackAgent: no sync; feedback goes out as an e-mail
// draft (ACTION_SENDTO mailto:) with the app name as subject.
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class FeedbackAgent {
	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void sync() {
	}

	public void startFeedbackActivity() {
		try {
			Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
			i.putExtra(Intent.EXTRA_SUBJECT, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
			context.startActivity(i);
		} catch (Exception e) {
		}
	}
}
