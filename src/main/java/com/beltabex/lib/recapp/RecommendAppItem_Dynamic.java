package com.beltabex.lib.recapp;

/* One dynamic recommendation as RecommendAppView_Dynamic shows it; icon and image are URLs, null to skip. */
public class RecommendAppItem_Dynamic {
	private String beRecAppName, appText, cancelBtnText, okBtnText, iconPath, imagePath;

	public String getBeRecAppName() {
		return beRecAppName;
	}

	public void setBeRecAppName(String beRecAppName) {
		this.beRecAppName = beRecAppName;
	}

	public String getAppText() {
		return appText;
	}

	public void setAppText(String appText) {
		this.appText = appText;
	}

	public String getCancelBtnText() {
		return cancelBtnText;
	}

	public void setCancelBtnText(String cancelBtnText) {
		this.cancelBtnText = cancelBtnText;
	}

	public String getOkBtnText() {
		return okBtnText;
	}

	public void setOkBtnText(String okBtnText) {
		this.okBtnText = okBtnText;
	}

	public String getIconPath() {
		return iconPath;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
}
