/*
 * Holds a border's type and eight asset paths on top of WBImageRes, stored as given without
 * checks. TBorderProcess tests getBorderType for IMAGE first; otherwise WBBorderProcess loads each
 * non-empty path and leaves out parts that are null, empty or unreadable.
 */
package com.beltabex.lib.border.res;

import com.beltabex.lib.resource.WBImageRes;

/** a border: one IMAGE, or (type null) nine parts: four edges stretched along the sides and four corners */
public class WBBorderRes extends WBImageRes {

	public enum BorderType {
		IMAGE
	}

	private BorderType borderType;
	/**
	 * WBBorderProcess stretches left and right between the corners' heights, and top and bottom
	 * between the corners' widths.
	 */
	private String leftUri, rightUri, topUri, bottomUri;
	/**
	 * Corners keep their pixel size and fix where the edges end: a 20-pixel-high left-top corner
	 * starts the left edge at y 20.
	 */
	private String leftTopCornorUri, leftBottomCornorUri, rightTopCornorUri, rightBottomCornorUri;

	public BorderType getBorderType() { return borderType; }
	public void setBorderType(BorderType borderType) { this.borderType = borderType; }

	public String getLeftUri() { return leftUri; }
	public void setLeftUri(String uri) { leftUri = uri; }
	public String getRightUri() { return rightUri; }
	public void setRightUri(String uri) { rightUri = uri; }
	public String getTopUri() { return topUri; }
	public void setTopUri(String uri) { topUri = uri; }
	public String getBottomUri() { return bottomUri; }
	public void setBottomUri(String uri) { bottomUri = uri; }

	public String getLeftTopCornorUri() { return leftTopCornorUri; }
	public void setLeftTopCornorUri(String uri) { leftTopCornorUri = uri; }
	public String getLeftBottomCornorUri() { return leftBottomCornorUri; }
	public void setLeftBottomCornorUri(String uri) { leftBottomCornorUri = uri; }
	public String getRightTopCornorUri() { return rightTopCornorUri; }
	public void setRightTopCornorUri(String uri) { rightTopCornorUri = uri; }
	public String getRightBottomCornorUri() { return rightBottomCornorUri; }
	public void setRightBottomCornorUri(String uri) { rightBottomCornorUri = uri; }
}
