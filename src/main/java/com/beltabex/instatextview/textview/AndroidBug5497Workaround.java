package com.beltabex.instatextview.textview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Android issue 5497: adjustResize does nothing in full-screen windows. Fit the
 * content to the visible frame instead, so the keyboard never covers the editor.
 */
public class AndroidBug5497Workaround {
	private final View child;
	private int usableHeightPrevious;

	public static void assistActivity(Activity activity) {
		new AndroidBug5497Workaround(activity);
	}

	private AndroidBug5497Workaround(Activity activity) {
		FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
		child = content.getChildAt(0);
		child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				possiblyResizeChildOfContent();
			}
		});
	}

	private void possiblyResizeChildOfContent() {
		Rect r = new Rect();
		child.getWindowVisibleDisplayFrame(r);
		int usableHeightNow = r.bottom - r.top;
		if (usableHeightNow != usableHeightPrevious) {
			int full = child.getRootView().getHeight();
			// keyboard shown: fit to what is visible; hidden: fill the window again
			child.getLayoutParams().height = full - usableHeightNow > full / 4 ? usableHeightNow
					: ViewGroup.LayoutParams.MATCH_PARENT;
			child.requestLayout();
			usableHeightPrevious = usableHeightNow;
		}
	}
}
