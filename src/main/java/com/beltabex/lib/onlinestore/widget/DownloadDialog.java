/*
 * Shows download progress as a bar whose cursor view gets a layout weight equal to the percent.
 */
package com.beltabex.lib.onlinestore.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.beltabex.lib.onlinestore.R;

/** Progress of a material download: the cursor fills percent of the track. */
public class DownloadDialog extends Dialog {
	private View cursor;

	public DownloadDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.dialog_download);
		setCanceledOnTouchOutside(false);
		cursor = findViewById(R.id.download_cursor);
	}

	@Override
	public void show() {
		// Reset first so a reused dialog does not open at the last download's progress.
		updateCursor(0);
		super.show();
	}

	public void updateCursor(int percent) {
		((LinearLayout.LayoutParams) cursor.getLayoutParams()).weight = Math.max(0, Math.min(100, percent));
		cursor.requestLayout();
	}
}
