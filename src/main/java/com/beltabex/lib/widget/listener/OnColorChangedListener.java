/*
 * Callback through which the picker views report a chosen colour as an int.
 */
package com.beltabex.lib.widget.listener;

public interface OnColorChangedListener {
	void onColorChanged(int color);
}
