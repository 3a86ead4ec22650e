package com.belbera.tfboyswallpaper;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int color1=0x7f040000;
        public static final int color2=0x7f040001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int all_001=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int junkai_001=0x7f020003;
        public static final int qianxi0=0x7f020004;
        public static final int qianxi1=0x7f020005;
        public static final int qianxi2=0x7f020006;
        public static final int qianxi3=0x7f020007;
        public static final int qianxi4=0x7f020008;
        public static final int qianxi5=0x7f020009;
        public static final int qianxi6=0x7f02000a;
        public static final int qianxi_001=0x7f02000b;
        public static final int set=0x7f02000c;
        public static final int tfboys0=0x7f02000d;
        public static final int tfboys1=0x7f02000e;
        public static final int tfboys2=0x7f02000f;
        public static final int tfboys3=0x7f020010;
        public static final int tfboys4=0x7f020011;
        public static final int umeng_common_gradient_green=0x7f020012;
        public static final int umeng_common_gradient_orange=0x7f020013;
        public static final int umeng_common_gradient_red=0x7f020014;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f020015;
        public static final int umeng_update_btn_check_off_holo_light=0x7f020016;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f020017;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f020018;
        public static final int umeng_update_btn_check_on_holo_light=0x7f020019;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f02001a;
        public static final int umeng_update_button_cancel_bg_focused=0x7f02001b;
        public static final int umeng_update_button_cancel_bg_normal=0x7f02001c;
        public static final int umeng_update_button_cancel_bg_selector=0x7f02001d;
        public static final int umeng_update_button_cancel_bg_tap=0x7f02001e;
        public static final int umeng_update_button_check_selector=0x7f02001f;
        public static final int umeng_update_button_close_bg_selector=0x7f020020;
        public static final int umeng_update_button_ok_bg_focused=0x7f020021;
        public static final int umeng_update_button_ok_bg_normal=0x7f020022;
        public static final int umeng_update_button_ok_bg_selector=0x7f020023;
        public static final int umeng_update_button_ok_bg_tap=0x7f020024;
        public static final int umeng_update_close_bg_normal=0x7f020025;
        public static final int umeng_update_close_bg_tap=0x7f020026;
        public static final int umeng_update_dialog_bg=0x7f020027;
        public static final int umeng_update_title_bg=0x7f020028;
        public static final int umeng_update_wifi_disable=0x7f020029;
        public static final int wangjunkai0=0x7f02002a;
        public static final int wangjunkai1=0x7f02002b;
        public static final int wangjunkai2=0x7f02002c;
        public static final int wangjunkai3=0x7f02002d;
        public static final int wangjunkai4=0x7f02002e;
        public static final int wangjunkai5=0x7f02002f;
        public static final int wangjunkai6=0x7f020030;
        public static final int wangyuan0=0x7f020031;
        public static final int wangyuan04=0x7f020032;
        public static final int wangyuan1=0x7f020033;
        public static final int wangyuan2=0x7f020034;
        public static final int wangyuan3=0x7f020035;
        public static final int wangyuan5=0x7f020036;
        public static final int wangyuan6=0x7f020037;
        public static final int wangyuan7=0x7f020038;
        public static final int wangyuan8=0x7f020039;
        public static final int wangyuan9=0x7f02003a;
        public static final int yuan_=0x7f02003b;
    }
    public static final class id {
        public static final int PositiveButton=0x7f09000c;
        public static final int action_settings=0x7f090014;
        public static final int big_iamge=0x7f090007;
        public static final int bt_set=0x7f090006;
        public static final int dialog_version=0x7f090009;
        public static final int gallery=0x7f090005;
        public static final int gridView=0x7f090000;
        public static final int image1=0x7f090001;
        public static final int image2=0x7f090002;
        public static final int image3=0x7f090003;
        public static final int image4=0x7f090004;
        public static final int image=0x7f09000d;
        public static final int iamge=0x7f09000e;
        public static final int name=0x7f09000f;
        public static final int notificationImage=0x7f090010;
        public static final int notificationPercent=0x7f090012;
        public static final int notificationProgress=0x7f090013;
        public static final int notificationTitle=0x7f090011;
        public static final int progressBar1=0x7f090008;
        public static final int size=0x7f09000a;
        public static final int updata_context=0x7f09000b;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_main1=0x7f030001;
        public static final int activity_wallpaperinfo=0x7f030002;
        public static final int dialog_updateforce=0x7f030003;
        public static final int item_gallery=0x7f030004;
        public static final int item_gridview=0x7f030005;
        public static final int notification_item=0x7f030006;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int UMAppUpdate=0x7f06001a;
        public static final int UMBreak_Network=0x7f060012;
        public static final int UMDialog_InstallAPK=0x7f06001e;
        public static final int UMGprsCondition=0x7f060018;
        public static final int UMIgnore=0x7f06001c;
        public static final int UMNewVersion=0x7f060014;
        public static final int UMNotNow=0x7f06001b;
        public static final int UMTargetSize=0x7f060017;
        public static final int UMToast_IsUpdating=0x7f06001d;
        public static final int UMUpdateCheck=0x7f06001f;
        public static final int UMUpdateContent=0x7f060015;
        public static final int UMUpdateNow=0x7f060019;
        public static final int UMUpdateSize=0x7f060016;
        public static final int UMUpdateTitle=0x7f060013;
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
        public static final int umeng_common_action_cancel=0x7f060007;
        public static final int umeng_common_action_continue=0x7f060006;
        public static final int umeng_common_action_info_exist=0x7f060003;
        public static final int umeng_common_action_pause=0x7f060005;
        public static final int umeng_common_download_failed=0x7f06000d;
        public static final int umeng_common_download_finish=0x7f06000e;
        public static final int umeng_common_download_notification_prefix=0x7f060008;
        public static final int umeng_common_icon=0x7f060011;
        public static final int umeng_common_info_interrupt=0x7f060004;
        public static final int umeng_common_network_break_alert=0x7f06000c;
        public static final int umeng_common_patch_finish=0x7f06000f;
        public static final int umeng_common_pause_notification_prefix=0x7f060009;
        public static final int umeng_common_silent_download_finish=0x7f060010;
        public static final int umeng_common_start_download_notification=0x7f06000a;
        public static final int umeng_common_start_patch_notification=0x7f06000b;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
