package com.beltabex.SysRecommend;

public final class R {

    public static final class attr {
        public static final int res_fiterDividerWidth = 2130771969;
        public static final int sysutil_dividerWidth = 2130771968;
    }

    public static final class color {
        public static final int bg_brown1 = 2131165186;
        public static final int bg_fresh1 = 2131165187;
        public static final int black = 2131165185;
        public static final int bottom_purple = 2131165321;
        public static final int rec_bottom_bg = 2131165322;
        public static final int rec_download = 2131165323;
        public static final int rec_download_press = 2131165324;
        public static final int transparent = 2131165188;
        public static final int white = 2131165184;
    }

    public static final class drawable {
        public static final int app_rc_close = 2130837593;
        public static final int app_rc_ok_lidow = 2130837594;
        public static final int blackimg = 2130837952;
        public static final int btn_cancel_recommend = 2130837616;
        public static final int btn_cancel_recommend_nopress = 2130837617;
        public static final int btn_cancel_recommend_press = 2130837618;
        public static final int btn_download = 2130837619;
        public static final int download = 2130837660;
        public static final int img_item_select = 2130837728;
        public static final int imgnew = 2130837785;
        public static final int loading = 2130837798;
        public static final int rec_download = 2130837823;
        public static final int res_tranparent = 2130837824;
        public static final int shadow = 2130837849;
    }

    public static final class id {
        public static final int FrameLayout1 = 2131361897;
        public static final int appName = 2131362252;
        public static final int btnCancel = 2131362373;
        public static final int btnOk = 2131362375;
        public static final int frm_container = 2131362163;
        public static final int imageBackGround = 2131362166;
        public static final int imageClose = 2131362370;
        public static final int imageDownload = 2131362169;
        public static final int imageNew = 2131362168;
        public static final int image_main = 2131362190;
        public static final int imgItemSelect = 2131362170;
        public static final int img_ad = 2131362368;
        public static final int img_icon = 2131361926;
        public static final int item_icon = 2131362164;
        public static final int item_image = 2131362161;
        public static final int item_layout = 2131362165;
        public static final int item_text = 2131362162;
        public static final int layout_ad = 2131362364;
        public static final int layout_base = 2131362363;
        public static final int layout_download = 2131362365;
        public static final int layout_imgad = 2131362367;
        public static final int ly_cancel = 2131362372;
        public static final int ly_download = 2131362374;
        public static final int ly_main = 2131362253;
        public static final int ly_recommend = 2131362015;
        public static final int my_bottom = 2131362371;
        public static final int my_top = 2131362251;
        public static final int progressBar = 2131362167;
        public static final int recommendAppView = 2131361986;
        public static final int textView1 = 2131361877;
        public static final int tx_loading = 2131362369;
        public static final int tx_ok_text = 2131362366;
        public static final int txt_Desc = 2131362188;
    }

    public static final class layout {
        public static final int activity_recommend_app = 2130903083;
        public static final int activity_recommend_app_dynamic = 2130903084;
        public static final int res_view_image_item = 2130903123;
        public static final int res_view_widget_selectitem = 2130903124;
        public static final int view_recommend_app = 2130903191;
        public static final int view_recommend_app_dynamic = 2130903192;
    }

    public static final class string {
        public static final int alert_dialog_cancel = 2131034115;
        public static final int alert_dialog_ok = 2131034114;
        public static final int app_name = 2131034140;
        public static final int dlg_processing = 2131034113;
        public static final int menu_settings = 2131034112;
        public static final int rec_accept = 2131034284;
        public static final int rec_desc = 2131034285;
        public static final int rec_loading = 2131034286;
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
    }

    public static final class styleable {
        public static final int HorizontalListView_android_divider = 1;
        public static final int HorizontalListView_android_fadingEdgeLength = 0;
        public static final int HorizontalListView_android_requiresFadingEdge = 2;
        public static final int HorizontalListView_res_fiterDividerWidth = 3;
        public static final int SYSUtil_HorizontalListView_android_divider = 1;
        public static final int SYSUtil_HorizontalListView_android_fadingEdgeLength = 0;
        public static final int SYSUtil_HorizontalListView_android_requiresFadingEdge = 2;
        public static final int SYSUtil_HorizontalListView_sysutil_dividerWidth = 3;
        public static final int[] HorizontalListView = {16842976, 16843049, 16843685, R.attr.res_fiterDividerWidth, 2130771971, 2130772114};
        public static final int[] SYSUtil_HorizontalListView = {16842976, 16843049, 16843685, R.attr.sysutil_dividerWidth};
    }
}
