package com.velvolor.bfyx.huawei;

public final class R {
    public static final class attr {
        public static final int hwid_button_theme = 2130771969;
        public static final int hwid_color_policy = 2130771968;
        public static final int hwid_corner_radius = 2130771970;
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2130968577;
        public static final int emui_color_gray_10 = 2130968578;
        public static final int emui_color_gray_7 = 2130968579;
        public static final int hwid_auth_button_color_black = 2130968583;
        public static final int hwid_auth_button_color_blue = 2130968584;
        public static final int hwid_auth_button_color_border = 2130968585;
        public static final int hwid_auth_button_color_gray = 2130968586;
        public static final int hwid_auth_button_color_red = 2130968587;
        public static final int hwid_auth_button_color_text_black = 2130968588;
        public static final int hwid_auth_button_color_text_white = 2130968589;
        public static final int hwid_auth_button_color_white = 2130968590;
        public static final int prinotro_other = 2130968576;
        public static final int upsdk_blue_text_007dff = 2130968580;
        public static final int upsdk_category_button_select_pressed = 2130968581;
        public static final int upsdk_white = 2130968582;
    }

    public static final class dimen {
        public static final int emui_master_body_2 = 2131165184;
        public static final int emui_master_subtitle = 2131165185;
        public static final int margin_l = 2131165186;
        public static final int margin_m = 2131165187;
        public static final int margin_xs = 2131165188;
    }

    public static final class drawable {
        public static final int app_icon = 2130837504;
        public static final int c_buoycircle_hide_float_eye_off_gray = 2130837505;
        public static final int c_buoycircle_hide_float_top = 2130837506;
        public static final int c_buoycircle_hide_guide = 2130837507;
        public static final int c_buoycircle_hide_shape = 2130837508;
        public static final int c_buoycircle_hide_shape_red = 2130837509;
        public static final int c_buoycircle_icon = 2130837510;
        public static final int c_buoycircle_icon_normal = 2130837511;
        public static final int c_buoycircle_red_dot = 2130837512;
        public static final int hms_game_achievement_bg_shape = 2130837513;
        public static final int hms_game_achievement_finish = 2130837514;
        public static final int hwid_auth_button_background = 2130837515;
        public static final int hwid_auth_button_normal = 2130837516;
        public static final int hwid_auth_button_round_black = 2130837517;
        public static final int hwid_auth_button_round_normal = 2130837518;
        public static final int hwid_auth_button_round_white = 2130837519;
        public static final int hwid_auth_button_white = 2130837520;
        public static final int prinotro_loginimg = 2130837521;
        public static final int upsdk_btn_emphasis_normal_layer = 2130837522;
        public static final int upsdk_cancel_bg = 2130837523;
        public static final int upsdk_cancel_normal = 2130837524;
        public static final int upsdk_cancel_pressed_bg = 2130837525;
        public static final int upsdk_third_download_bg = 2130837526;
        public static final int upsdk_update_all_button = 2130837527;
    }

    public static final class id {
        public static final int achievemnet_notice_view = 2131230751;
        public static final int achievement_finish_text = 2131230752;
        public static final int action = 2131230756;
        public static final int allsize_textview = 2131230770;
        public static final int appsize_textview = 2131230769;
        public static final int cancel_bg = 2131230759;
        public static final int cancel_imageview = 2131230760;
        public static final int content_layout = 2131230771;
        public static final int content_textview = 2131230772;
        public static final int divider = 2131230763;
        public static final int download_info_progress = 2131230735;
        public static final int enable_service_text = 2131230731;
        public static final int game_id_buoy_hide_guide_checklayout = 2131230738;
        public static final int game_id_buoy_hide_guide_gif = 2131230737;
        public static final int game_id_buoy_hide_guide_remind = 2131230739;
        public static final int game_id_buoy_hide_guide_text = 2131230736;
        public static final int game_id_buoy_hide_notice_bg = 2131230743;
        public static final int game_id_buoy_hide_notice_view = 2131230740;
        public static final int half_hide_small_icon = 2131230746;
        public static final int hms_message_text = 2131230748;
        public static final int hms_progress_bar = 2131230750;
        public static final int hms_progress_text = 2131230749;
        public static final int hwid_button_theme_full_title = 2131230726;
        public static final int hwid_button_theme_no_title = 2131230727;
        public static final int hwid_color_policy_black = 2131230720;
        public static final int hwid_color_policy_blue = 2131230721;
        public static final int hwid_color_policy_gray = 2131230722;
        public static final int hwid_color_policy_red = 2131230723;
        public static final int hwid_color_policy_white = 2131230724;
        public static final int hwid_color_policy_white_with_border = 2131230725;
        public static final int hwid_corner_radius_large = 2131230728;
        public static final int hwid_corner_radius_medium = 2131230729;
        public static final int hwid_corner_radius_small = 2131230730;
        public static final int login_notice_view = 2131230753;
        public static final int message_text = 2131230732;
        public static final int name_layout = 2131230764;
        public static final int name_textview = 2131230765;
        public static final int progress_bar = 2131230734;
        public static final int progress_text = 2131230733;
        public static final int rl_top_notice = 2131230742;
        public static final int scroll_layout = 2131230762;
        public static final int prinotro_tv_loading_dialog = 2131230755;
        public static final int prinotro_web_webview = 2131230754;
        public static final int size_layout = 2131230768;
        public static final int small_icon = 2131230747;
        public static final int small_window_layout = 2131230745;
        public static final int third_app_dl_progress_text = 2131230757;
        public static final int third_app_dl_progressbar = 2131230761;
        public static final int third_app_warn_text = 2131230758;
        public static final int top_notice_bg = 2131230741;
        public static final int top_notice_text = 2131230744;
        public static final int version_layout = 2131230766;
        public static final int version_textview = 2131230767;
    }

    public static final class layout {
        public static final int activity_endisable_service = 2130903040;
        public static final int c_buoycircle_download_progress = 2130903041;
        public static final int c_buoycircle_hide_guide_dialog = 2130903042;
        public static final int c_buoycircle_hide_notice = 2130903043;
        public static final int c_buoycircle_window_small = 2130903044;
        public static final int hms_download_progress = 2130903045;
        public static final int hms_game_achievement_finish = 2130903046;
        public static final int hms_game_top_async_login = 2130903047;
        public static final int prinotro_dialog = 2130903048;
        public static final int prinotro_loading_dialog = 2130903049;
        public static final int upsdk_app_dl_progress_dialog = 2130903050;
        public static final int upsdk_ota_update_view = 2130903051;
    }

    public static final class string {
        public static final int app_name = 2131034112;
        public static final int c_buoycircle_abort = 2131034113;
        public static final int c_buoycircle_abort_message = 2131034114;
        public static final int c_buoycircle_appmarket_name = 2131034115;
        public static final int c_buoycircle_auto_hide_notice = 2131034116;
        public static final int c_buoycircle_cancel = 2131034117;
        public static final int c_buoycircle_check_failure = 2131034118;
        public static final int c_buoycircle_checking = 2131034119;
        public static final int c_buoycircle_confirm = 2131034120;
        public static final int c_buoycircle_download_failure = 2131034121;
        public static final int c_buoycircle_download_no_space = 2131034122;
        public static final int c_buoycircle_download_retry = 2131034123;
        public static final int c_buoycircle_downloading_loading = 2131034124;
        public static final int c_buoycircle_floatwindow_click_fail_toast = 2131034125;
        public static final int c_buoycircle_hide_guide_btn_cancel = 2131034126;
        public static final int c_buoycircle_hide_guide_btn_confirm = 2131034127;
        public static final int c_buoycircle_hide_guide_content_nosensor = 2131034128;
        public static final int c_buoycircle_hide_guide_content_sensor = 2131034129;
        public static final int c_buoycircle_hide_guide_noremind = 2131034130;
        public static final int c_buoycircle_hide_guide_title = 2131034131;
        public static final int c_buoycircle_install = 2131034132;
        public static final int c_buoycircle_no = 2131034133;
        public static final int c_buoycircle_retry = 2131034134;
        public static final int c_buoycircle_update_message_new = 2131034135;
        public static final int hms_abort = 2131034140;
        public static final int hms_abort_message = 2131034141;
        public static final int hms_base_google = 2131034188;
        public static final int hms_base_vmall = 2131034189;
        public static final int hms_bindfaildlg_message = 2131034142;
        public static final int hms_bindfaildlg_title = 2131034190;
        public static final int hms_cancel = 2131034143;
        public static final int hms_check_failure = 2131034144;
        public static final int hms_check_no_update = 2131034145;
        public static final int hms_checking = 2131034146;
        public static final int hms_confirm = 2131034147;
        public static final int hms_download_failure = 2131034148;
        public static final int hms_download_no_space = 2131034149;
        public static final int hms_download_retry = 2131034150;
        public static final int hms_downloading = 2131034151;
        public static final int hms_downloading_loading = 2131034152;
        public static final int hms_downloading_new = 2131034153;
        public static final int hms_game_achievement_finish_notice = 2131034136;
        public static final int hms_game_check_update_failed_content = 2131034137;
        public static final int hms_game_check_update_success_content = 2131034138;
        public static final int hms_game_login_notice = 2131034139;
        public static final int hms_gamebox_name = 2131034154;
        public static final int hms_install = 2131034155;
        public static final int hms_install_message = 2131034156;
        public static final int hms_retry = 2131034157;
        public static final int hms_update = 2131034158;
        public static final int hms_update_continue = 2131034159;
        public static final int hms_update_message = 2131034160;
        public static final int hms_update_message_new = 2131034161;
        public static final int hms_update_nettype = 2131034162;
        public static final int hms_update_title = 2131034163;
        public static final int hwid_huawei_login_button_text = 2131034187;
        public static final int upsdk_app_dl_installing = 2131034164;
        public static final int upsdk_app_download_info_new = 2131034165;
        public static final int upsdk_app_size = 2131034166;
        public static final int upsdk_app_version = 2131034167;
        public static final int upsdk_cancel = 2131034168;
        public static final int upsdk_checking_update_prompt = 2131034169;
        public static final int upsdk_choice_update = 2131034170;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131034171;
        public static final int upsdk_detail = 2131034172;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131034173;
        public static final int upsdk_install = 2131034174;
        public static final int upsdk_no_available_network_prompt_toast = 2131034175;
        public static final int upsdk_ota_app_name = 2131034176;
        public static final int upsdk_ota_cancel = 2131034177;
        public static final int upsdk_ota_force_cancel_new = 2131034178;
        public static final int upsdk_ota_notify_updatebtn = 2131034179;
        public static final int upsdk_ota_title = 2131034180;
        public static final int upsdk_storage_utils = 2131034181;
        public static final int upsdk_store_url = 2131034191;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131034182;
        public static final int upsdk_third_app_dl_install_failed = 2131034183;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131034184;
        public static final int upsdk_update_check_no_new_version = 2131034185;
        public static final int upsdk_updating = 2131034186;
    }

    public static final class style {
        public static final int AppTheme = 2131099648;
        public static final int prinotro_MyDialog = 2131099649;
        public static final int upsdkDlDialog = 2131099650;
    }

    public static final class styleable {
        public static final int[] HuaweiIdAuthButton = new int[]{2130771968, 2130771969, 2130771970};
        public static final int HuaweiIdAuthButton_hwid_button_theme = 1;
        public static final int HuaweiIdAuthButton_hwid_color_policy = 0;
        public static final int HuaweiIdAuthButton_hwid_corner_radius = 2;
    }
}
