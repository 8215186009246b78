package com.beltabex.lib.sysresource;

public final class R {

    public static final class attr {
        public static final int res_fiterDividerWidth = 2130771969;
        public static final int sysutil_dividerWidth = 2130771968;
    }

    public static final class color {
        public static final int bg_brown1 = 2131165186;
        public static final int bg_fresh1 = 2131165187;
        public static final int black = 2131165185;
        public static final int white = 2131165184;
    }

    public static final class drawable {
        public static final int blackimg = 2130837952;
        public static final int download = 2130837660;
        public static final int imgnew = 2130837785;
        public static final int img_item_select = 2130837728;
        public static final int res_tranparent = 2130837824;
    }

    public static final class id {
        public static final int FrameLayout1 = 2131361897;
        public static final int imageBackGround = 2131362166;
        public static final int imageDownload = 2131362169;
        public static final int imageNew = 2131362168;
        public static final int imgItemSelect = 2131362170;
        public static final int item_icon = 2131362164;
        public static final int item_image = 2131362161;
        public static final int item_layout = 2131362165;
        public static final int item_text = 2131362162;
        public static final int progressBar = 2131362167;
        public static final int textView1 = 2131361877;
        public static final int frm_container = 2131362163;
    }

    public static final class layout {
        public static final int res_view_image_item = 2130903123;
        public static final int res_view_widget_selectitem = 2130903124;
    }

    public static final class string {
        public static final int alert_dialog_cancel = 2131034115;
        public static final int alert_dialog_ok = 2131034114;
        public static final int dlg_processing = 2131034113;
        public static final int menu_settings = 2131034112;
        public static final int tag_app_from = 2131034117;
        public static final int tag_made_with = 2131034116;
        public static final int warning_failed_connectnet = 2131034127;
        public static final int warning_failed_save = 2131034126;
        public static final int warning_failed_wallpaper = 2131034125;
        public static final int warning_failed_download = 2131034128;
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
        public static final int[] HorizontalListView = {16842976, 16843049, 16843685, R.attr.res_fiterDividerWidth, 2130771971, 2130772114};
        public static final int SYSUtil_HorizontalListView_android_divider = 1;
        public static final int SYSUtil_HorizontalListView_android_fadingEdgeLength = 0;
        public static final int SYSUtil_HorizontalListView_android_requiresFadingEdge = 2;
        public static final int SYSUtil_HorizontalListView_sysutil_dividerWidth = 3;
        public static final int[] SYSUtil_HorizontalListView = {16842976, 16843049, 16843685, R.attr.sysutil_dividerWidth};
    }
}
