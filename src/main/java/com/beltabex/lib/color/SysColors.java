/*
 * Keeps sixteen hex RGB strings; getColor prefixes '#' and parses one into an opaque colour int,
 * answering black for any index outside 0 to length - 1.
 */
package com.beltabex.lib.color;

import android.graphics.Color;

/* The colour palette ColorAdapter offers. */
public final class SysColors {
	private SysColors() {
	}

	private static final String[] colorStrings = { "ffffff", "000000", "808080", "ff0000", "ff8000", "ffbf00", "ffff80",
			"7cbf00", "285504", "00bfbf", "0080ff", "8080ff", "ea6aea", "ff80ff", "ff9393", "FE004E" };

	public static int length = colorStrings.length;

	public static int getColor(int index) {
		if (index < 0 || index >= colorStrings.length)
			return Color.BLACK;
		return Color.parseColor("#" + colorStrings[index]);
	}
}
