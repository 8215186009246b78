/*
 * SuperImageView uses this callback to report a tap on itself.
 */
package com.beltabex.lib.view.superimage;

public interface OnSuperImageViewTouchedListener {
	void onTouching(boolean touched, SuperImageView view);
}
