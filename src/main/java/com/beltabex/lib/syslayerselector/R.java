package com.beltabex.lib.syslayerselector;

public final class R {
    public static final class attr {
        public static final int sysutil_dividerWidth=0x7f010000;
    }
    public static final class color {
        public static final int text_color=0x7f070028;
    }
    public static final class drawable {
        public static final int img_gradient_change=0x7f0200d0;
    }
    public static final class id {
        public static final int ChangeStyleImage=0x7f0a01fb;
        public static final int color1=0x7f0a01f6;
        public static final int color1Image=0x7f0a01f7;
        public static final int color2=0x7f0a01fc;
        public static final int color2Image=0x7f0a01fd;
        public static final int color_picker_view=0x7f0a01fe;
        public static final int gallery=0x7f0a01f2;
        public static final int gallerybottom=0x7f0a01f5;
        public static final int gallerytop=0x7f0a01f4;
        public static final int gradient=0x7f0a01f8;
        public static final int gradientContent=0x7f0a01f9;
        public static final int gradientImage=0x7f0a01fa;
        public static final int hex_val=0x7f0a0200;
        public static final int new_color_panel=0x7f0a0202;
        public static final int old_color_panel=0x7f0a0201;
        public static final int pointer=0x7f0a01f3;
        public static final int text_hex_wrapper=0x7f0a01ff;
    }
    public static final class layout {
        public static final int view_colorgallery=0x7f030079;
        public static final int view_colorgradientgallery=0x7f03007a;
        public static final int view_dialog_colorgradient=0x7f03007b;
        public static final int view_dialog_colorpicker=0x7f03007c;
    }
    public static final class string {
        public static final int alert_dialog_cancel=0x7f050003;
        public static final int alert_dialog_ok=0x7f050002;
        public static final int click_change_color=0x7f050014;
        public static final int dlg_processing=0x7f050001;
        public static final int menu_settings=0x7f050000;
        public static final int tag_app_from=0x7f050005;
        public static final int tag_made_with=0x7f050004;
        public static final int warning_failed_connectnet=0x7f05000f;
        public static final int warning_failed_download=0x7f050010;
        public static final int warning_failed_save=0x7f05000e;
        public static final int warning_failed_wallpaper=0x7f05000d;
        public static final int warning_no_camera=0x7f050007;
        public static final int warning_no_gallery=0x7f050006;
        public static final int warning_no_image=0x7f050009;
        public static final int warning_no_installed=0x7f05000c;
        public static final int warning_no_memory=0x7f05000a;
        public static final int warning_no_sd=0x7f050008;
        public static final int warning_no_sdmemory=0x7f05000b;
        public static final int warning_weichat_no_installed=0x7f050011;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
    public static final class styleable {
        public static final int[] SYSUtil_HorizontalListView={0x010100e0, 0x01010129, 0x010103a5, 0x7f010000};
        public static final int SYSUtil_HorizontalListView_android_divider=1;
        public static final int SYSUtil_HorizontalListView_android_fadingEdgeLength=0;
        public static final int SYSUtil_HorizontalListView_android_requiresFadingEdge=2;
        public static final int SYSUtil_HorizontalListView_sysutil_dividerWidth=3;
    }
}
