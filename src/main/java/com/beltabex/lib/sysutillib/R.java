package com.beltabex.lib.sysutillib;

public final class R {

    public static final class attr {
        public static final int sysutil_dividerWidth = 2130771968;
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
        public static final int SYSUtil_HorizontalListView_android_divider = 1;
        public static final int SYSUtil_HorizontalListView_android_fadingEdgeLength = 0;
        public static final int SYSUtil_HorizontalListView_android_requiresFadingEdge = 2;
        public static final int SYSUtil_HorizontalListView_sysutil_dividerWidth = 3;
        public static final int[] SYSUtil_HorizontalListView = {16842976, 16843049, 16843685, R.attr.sysutil_dividerWidth};
    }
}
