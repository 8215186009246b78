package com.beltabex.lib.sysphotoselector;

public final class R {
    public static final class attr {
        public static final int sysutil_dividerWidth=0x7f010000;
    }
    public static final class drawable {
        public static final int ic_select_dir=0x7f0200a7;
        public static final int ic_select_dir_hide=0x7f0200a8;
        public static final int pic_thumb=0x7f02013e;
        public static final int del=0x7f02009a;
        public static final int ic_action_previous_item=0x7f0200a4;
        public static final int list_item=0x7f020125;
        public static final int selected_border=0x7f02014a;
        public static final int mutil_picture_selector_mark=0x7f02012e;
        public static final int single_picture_selector_camera_press=0x7f020161;
        public static final int single_picture_selector_gallery_press=0x7f020163;
        public static final int single_picture_selector_camera=0x7f020160;
        public static final int single_picture_selector_gallery=0x7f020162;
        public static final int confirm_btn_color=0x7f020090;
        public static final int album_list_divider=0x7f020058;
        public static final int btn_single_picture_select_camera=0x7f020088;
        public static final int btn_single_picture_select_gallery=0x7f020089;
    }
    public static final class id {
        public static final int selectDoc_container=0x7f0b00bc;
        public static final int selectDoc=0x7f0b00bd;
        public static final int middlelayout=0x7f0b00b5;
        public static final int tx_middle=0x7f0b00b6;
        public static final int tx_title=0x7f0b00b1;
        public static final int listView1=0x7f0b00b4;
        public static final int container=0x7f0b00b3;
        public static final int btOK=0x7f0b00b8;
        public static final int piccontainer=0x7f0b00be;
        public static final int btBack=0x7f0b008b;
        public static final int single_selector_gallery=0x7f0b00c1;
        public static final int layout_bottom=0x7f0b0186;
        public static final int btNext=0x7f0b0188;
        public static final int info=0x7f0b020e;
        public static final int img=0x7f0b020d;
        public static final int single_select_tools_bar=0x7f0b00bf;
        public static final int photoChooseBarView1=0x7f0b00b9;
        public static final int topbar=0x7f0b0041;
        public static final int delete_icon=0x7f0b0189;
        public static final int btRight=0x7f0b00b2;
        public static final int linearLayout1=0x7f0b00e8;
        public static final int gridView=0x7f0b0162;
        public static final int FrameLayout1=0x7f0b0069;
        public static final int title=0x7f0b0030;
        public static final int imgSelectView=0x7f0b022c;
        public static final int imgView=0x7f0b022a;
        public static final int item_icon=0x7f0b0174;
        public static final int photoChooseScrollView1=0x7f0b0187;
        public static final int single_selector_camera=0x7f0b00c0;
        public static final int checkBox1=0x7f0b022b;
    }
    public static final class layout {
        public static final int activity_ps_multi_selector=0x7f030028;
        public static final int activity_ps_single_selector=0x7f030029;
        public static final int mult_image_grid_fragment=0x7f030049;
        public static final int selector_bar_view=0x7f030058;
        public static final int selector_item_view=0x7f030059;
        public static final int single_image_grid_fragment=0x7f03005d;
        public static final int view_list_bucket=0x7f030084;
        public static final int view_photo_item=0x7f03008b;
    }
    public static final class style {
        public static final int style_photoDetailGrid=0x7f0600a7;
        public static final int AppBaseTheme=0x7f060000;


        public static final int AppTheme=0x7f060001;
    }
    public static final class styleable {
        /** 
        <p>Includes the following attributes:</p>
        <table>
        <colgroup align="left" />
        <colgroup align="left" />
        <tr><th>Attribute</th><th>Description</th></tr>
        <tr><td><code>{@link #SYSUtil_HorizontalListView_android_divider android:divider}</code></td><td></td></tr>
        <tr><td><code>{@link #SYSUtil_HorizontalListView_android_fadingEdgeLength android:fadingEdgeLength}</code></td><td></td></tr>
        <tr><td><code>{@link #SYSUtil_HorizontalListView_android_requiresFadingEdge android:requiresFadingEdge}</code></td><td></td></tr>
        <tr><td><code>{@link #SYSUtil_HorizontalListView_sysutil_dividerWidth com.beltabex.lib.sysphotoselector:sysutil_dividerWidth}</code></td><td></td></tr>
        </table>
        @see #SYSUtil_HorizontalListView_android_divider
        @see #SYSUtil_HorizontalListView_android_fadingEdgeLength
        @see #SYSUtil_HorizontalListView_android_requiresFadingEdge
        @see #SYSUtil_HorizontalListView_sysutil_dividerWidth
     */
        public static final int[] SYSUtil_HorizontalListView = {
            0x010100e0, 0x01010129, 0x010103a5,
            0x7f010000
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#divider}
          attribute's value can be found in the {@link #SYSUtil_HorizontalListView}
          array.
          @attr name android:divider
        */
        public static final int SYSUtil_HorizontalListView_android_divider = 1;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#fadingEdgeLength}
          attribute's value can be found in the {@link #SYSUtil_HorizontalListView}
          array.
          @attr name android:fadingEdgeLength
        */
        public static final int SYSUtil_HorizontalListView_android_fadingEdgeLength = 0;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#requiresFadingEdge}
          attribute's value can be found in the {@link #SYSUtil_HorizontalListView}
          array.
          @attr name android:requiresFadingEdge
        */
        public static final int SYSUtil_HorizontalListView_android_requiresFadingEdge = 2;
        /**
          <p>This symbol is the offset where the {@link com.beltabex.lib.sysphotoselector.R.attr#sysutil_dividerWidth}
          attribute's value can be found in the {@link #SYSUtil_HorizontalListView}
          array.
          @attr name com.beltabex.lib.sysphotoselector:sysutil_dividerWidth
        */
        public static final int SYSUtil_HorizontalListView_sysutil_dividerWidth = 3;
    };
    public static final class anim {
        public static final int appear=0x7f040006;
		public static final int disappear=0x7f040007;
    }
    public static final class color {
        public static final int album_bar_text_color=0x7f07007e;
        public static final int album_confirm_button_dn_color=0x7f070083;
        public static final int contact_nopressed = 0x7f07001e;
        public static final int bg_brown1=0x7f070002;
		public static final int bg_fresh1=0x7f070003;
		public static final int bg_brown2=0x7f07000e;
		public static final int bg_brown3=0x7f07000f;
		public static final int bg_brown4=0x7f070010;
		public static final int bg_brown5=0x7f070011;
		public static final int bg_brown6=0x7f070012;
		public static final int bg_purple1=0x7f070013;
		public static final int bg_purple2=0x7f070014;
		public static final int bg_purple3=0x7f070015;
		public static final int bg_purple4=0x7f070016;
		public static final int bg_purple5=0x7f070017;
		public static final int bg_purple6=0x7f070018;
		public static final int bg_fresh2=0x7f070009;
		public static final int bg_fresh3=0x7f07000a;
		public static final int bg_fresh4=0x7f07000b;
		public static final int bg_fresh5=0x7f07000c;
		public static final int bg_fresh6=0x7f07000d;
		public static final int transparent=0x7f070004;
		public static final int white=0x7f070000;
		public static final int black=0x7f070001;
		public static final int album_list_divid_color=0x7f070080;
		public static final int bottom_green=0x7f070050;
		public static final int album_list_text_color=0x7f070081;
		public static final int contact_pressed=0x7f07001d;
		public static final int share_bg=0x7f070021;
		public static final int setting_nopressed=0x7f070020;
		public static final int album_bar_color=0x7f07007d;
		public static final int grey=0x7f070005;
		public static final int album_confirm_button_color=0x7f070082;
		public static final int top_gray=0x7f070007;
		public static final int bg_bg_color=0x7f070022;
		public static final int bg_bg_sel_color=0x7f070023;
		public static final int color_text=0x7f070024;
		public static final int followme_nopressed=0x7f07001c;
		public static final int followme_pressed=0x7f07001b;
		public static final int ftresizebar_text=0x7f07007c;
		public static final int main_bg=0x7f070025;
		public static final int main_text=0x7f070026;
		public static final int setting_pressed=0x7f07001f;
		public static final int size_nopressed=0x7f07001a;
		public static final int size_pressed=0x7f070019;
		public static final int translucent=0x7f07007b;
    }
    public static final class string {
        public static final int photo_selected=0x7f050098;
        public static final int select_pic_doc=0x7f050099;
        public static final int alert_dialog_cancel=0x7f050003;
        public static final int lib_album=0x7f050095;
        public static final int warning_failed_download=0x7f050010;
        public static final int warning_failed_wallpaper=0x7f05000d;
        public static final int tag_app_from=0x7f050005;
        public static final int warning_failed_save=0x7f05000e;
        public static final int alert_dialog_ok=0x7f050002;
        public static final int take_pic_fail=0x7f05009d;
        public static final int warning_no_image=0x7f050009;
        public static final int warning_weichat_no_installed=0x7f050011;
        public static final int warning_no_installed=0x7f05000c;
        public static final int warning_no_memory=0x7f05000a;
        public static final int warning_no_camera=0x7f050007;
        public static final int pic_not_exist=0x7f05009c;
        public static final int no_gallery=0x7f05009a;
        public static final int dlg_processing=0x7f050001;
        public static final int tag_made_with=0x7f050004;
        public static final int hello_world=0x7f050094;
        public static final int menu_settings=0x7f050000;
        public static final int warning_no_sdmemory=0x7f05000b;
        public static final int lib_back=0x7f050096;
        public static final int lib_confirm=0x7f050097;
        public static final int warning_no_sd=0x7f050008;
        public static final int no_sd_card=0x7f05009b;
        public static final int warning_no_gallery=0x7f050006;
        public static final int warning_failed_connectnet=0x7f05000f;
    }
}
