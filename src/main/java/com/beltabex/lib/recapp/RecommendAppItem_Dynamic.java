package com.beltabex.lib.recapp;

/* One dynamic recommendation as RecommendAppView_Dynamic shows it; icon and image are URLs, null to skip. */
public class RecommendAppItem_Dynamic {
	private String beRecAppName, appText, cancelBtnText, okBtnText, iconPath, imagePath;

	public String getBeRecAppName() {
		return beRecAppName;
	}

	public String getAppText() {
		return appText;
	}

	public String getCancelBtnText() {
		return cancelBtnText;
	}

	public String getOkBtnText() {
		return okBtnText;
	}

	public String getIconPath() {
		return iconPath;
	}

	public String getImagePath() {
		return imagePath;
	}
}
