package com.beltabex.lib.onlinestore;

public final class R {
	public static final class attr {
		public static final int res_fiterDividerWidth = 2130771969;
		public static final int sysutil_dividerWidth = 2130771968;
	}
	public static final class color {
		public static final int bg_brown1 = 2131165186;
		public static final int bg_fresh1 = 2131165187;
		public static final int black = 2131165185;
		public static final int store_download_button_color = 2131165320;
		public static final int store_download_button_select_color = 2131165319;
		public static final int store_gray_color = 2131165316;
		public static final int store_m_select_color = 2131165318;
		public static final int store_m_select_color_p = 2131165317;
		public static final int white = 2131165184;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin = 2131296256;
		public static final int activity_vertical_margin = 2131296257;
	}
	public static final class drawable {
		public static final int blackimg = 2130837952;
		public static final int btn_back_version = 2130837612;
		public static final int download = 2130837660;
		public static final int ic_launcher = 2130837670;
		public static final int img_bg_del = 2130837677;
		public static final int img_bg_downlaod = 2130837678;
		public static final int img_item_select = 2130837728;
		public static final int img_online_bg_top_back = 2130837759;
		public static final int img_online_bg_top_back_pressed = 2130837760;
		public static final int img_sticker_delete = 2130837772;
		public static final int img_sticker_download = 2130837773;
		public static final int imgnew = 2130837785;
		public static final int main_instasquare_temp = 2130837802;
		public static final int res_tranparent = 2130837824;
		public static final int selecter_store_m_select = 2130837845;
		public static final int store_button_bar_bg_shape = 2130837863;
		public static final int store_button_bg_top_back_selector = 2130837864;
		public static final int store_button_text_bg_shape = 2130837865;
		public static final int store_list_item_bg_shape = 2130837866;
	}
	public static final class id {
		public final static int FrameLayout1 = 2131361897;
		public static final int activity_bg_store_top_bar = 2131361860;
		public static final int activity_store_break = 2131361861;
		public static final int activity_store_button_bar = 2131361950;
		public static final int activity_store_exist_download = 2131361952;
		public static final int activity_store_list_view = 2131361954;
		public static final int activity_store_manager = 2131361865;
		public static final int activity_store_no_download = 2131361951;
		public static final int activity_store_top_bar = 2131361945;
		public static final int activity_store_list_view_fl = 2131361953;
		public static final int bg_list_view = 2131361864;
		public static final int btn_img = 2131362231;
		public static final int bg_img = 2131362230;
		public static final int item_image = 2131362161;
		public static final int item_text = 2131362162;
		public static final int frm_container = 2131362163;
		public static final int item_icon = 2131362164;
		public static final int item_layout = 2131362165;
		public static final int imageBackGround = 2131362166;
		public static final int progressBar = 2131362167;
		public static final int imageNew = 2131362168;
		public static final int imageDownload = 2131362169;
		public static final int imgItemSelect = 2131362170;
		public static final int textView1 = 2131361877;
		public static final int name_text = 2131362232;
		public static final int download_view = 2131362071;
		public static final int download_cursor = 2131362072;
		public static final int down_text = 2131362320;
		public static final int down_bg_img = 2131362319;
		public static final int down_download_btn = 2131362321;
		public static final int down_download_btn_img = 2131362322;
		public static final int root_view = 2131362070;
	}
	public static final class layout {
		public static final int activity_bg_manager = 2130903065;
		public static final int activity_bg_store = 2130903066;
		public static final int activity_online_store = 2130903077;
		public static final int dialog_download = 2130903097;
		public static final int res_view_image_item = 2130903123;
		public static final int res_view_widget_selectitem = 2130903124;
		public static final int view_bg_list_item = 2130903151;
		public static final int view_list_downl_item = 2130903173;
	}
	public static final class string {
		public static final int alert_dialog_cancel = 2131034115;
		public static final int alert_dialog_ok = 2131034114;
		public static final int app_name = 2131034140;
		public static final int content = 2131034270;
		public static final int delete = 2131034282;
		public static final int dialog_cancel = 2131034277;
		public static final int dialog_message = 2131034276;
		public static final int dialog_ok = 2131034278;
		public static final int dialog_prompt = 2131034275;
		public static final int download_failure = 2131034273;
		public static final int dlg_processing = 2131034113;
		public static final int downloaded = 2131034271;
		public static final int effect_manager = 2131034280;
		public static final int hello_world = 2131034260;
		public static final int manager = 2131034279;
		public static final int menu_settings = 2131034112;
		public static final int no_downloaded = 2131034272;
		public static final int no_new_material = 2131034274;
		public static final int please_select = 2131034283;
		public static final int select_all = 2131034281;
		public static final int tag_app_from = 2131034117;
		public static final int tag_made_with = 2131034116;
		public static final int warning_failed_connectnet = 2131034127;
		public static final int warning_failed_download = 2131034128;
		public static final int warning_failed_save = 2131034126;
		public static final int warning_failed_wallpaper = 2131034125;
		public static final int warning_no_camera = 2131034119;
		public static final int warning_no_gallery = 2131034118;
		public static final int warning_no_image = 2131034121;
		public static final int warning_no_installed = 2131034124;
		public static final int warning_no_memory = 2131034122;
		public static final int warning_no_sd = 2131034120;
		public static final int warning_no_sdmemory = 2131034123;
		public static final int warning_weichat_no_installed = 2131034129;
	}
	public static final class style {
		public static final int AppBaseTheme = 2131099648;
		public static final int AppTheme = 2131099649;
		public static final int DownloadDialog = 2131099816;
		public static final int MyDialog = 2131099817;
	}
	public static final class styleable {
		public static final int[] HorizontalListView = { 16842976, 16843049,
			16843685, 2130771969, 2130771971, 2130772114 };
		public static final int HorizontalListView_android_divider = 1;
		public static final int HorizontalListView_android_fadingEdgeLength = 0;
		public static final int HorizontalListView_android_requiresFadingEdge = 2;
		public static final int HorizontalListView_res_fiterDividerWidth = 3;

		public static final int[] SYSUtil_HorizontalListView = { 16842976, 16843049, 16843685,
			2130771968 };
		public static final int SYSUtil_HorizontalListView_android_divider = 1;
		public static final int SYSUtil_HorizontalListView_android_fadingEdgeLength = 0;
		public static final int SYSUtil_HorizontalListView_android_requiresFadingEdge = 2;
		public static final int SYSUtil_HorizontalListView_sysutil_dividerWidth = 3;
	}
}
