/*
 * A colour resource whose value is either set directly or resolved from a colour resource id
 * through the inherited context.
 */
package com.beltabex.lib.resource;

public class WBColorRes extends WBRes {

	private int colorID;
	private Integer colorValue;

	public void setColorID(int colorID) {
		this.colorID = colorID;
	}

	public void setColorValue(int colorValue) {
		this.colorValue = colorValue;
	}

	/**
	 * An explicitly set value wins over the id; with neither set, or with no context to resolve
	 * the id, the answer is 0.
	 */
	public int getColorValue() {
		if (colorValue != null) return colorValue;
		if (colorID != 0 && getResources() != null) return getResources().getColor(colorID);
		return 0;
	}
}
