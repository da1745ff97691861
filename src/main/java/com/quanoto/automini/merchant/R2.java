package com.quanoto.automini.merchant;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Resource identifiers for the merchant app's text, numeric settings and
 * view references.
 */
public final class R2 {

    /**
     * View identifiers. Every value here shares the 0x7f09 prefix in its upper 16 bits. The lower
     * 16 bits count up by one from 0x0000 in the order the names are listed. The list is sorted by
     * raw character code, not case-insensitively. So names starting with a capital come before
     * lower-case ones, and an underscore sorts after capital letters but before small letters. A
     * value is only correct while it matches the resource table built with the app. Adding,
     * removing or renaming one entry by hand moves the running number of every later name in the
     * group. Every field is a static final int set from a literal, so it is a compile-time
     * constant. javac copies the number into each class that reads it, and such a class keeps the
     * old number until it is compiled again. Being constant also lets these fields appear as
     * annotation arguments and as switch case labels. If two fields held the same value, they
     * could not both label cases of one switch.
     */
    public static final class id {
        @IdRes
        public static final int ALT = 0x7f090000;
        @IdRes
        public static final int BLOCK = 0x7f090001;
        @IdRes
        public static final int BOTH = 0x7f090002;
        @IdRes
        public static final int BOTTOM = 0x7f090003;
        @IdRes
        public static final int CTRL = 0x7f090004;
        @IdRes
        public static final int FUNCTION = 0x7f090005;
        /**
         * FixedBehind follows FUNCTION because 'U' has a lower character code than 'i'. A
         * case-insensitive sort would put it first and break the match between list order and
         * entry number.
         */
        @IdRes
        public static final int FixedBehind = 0x7f090006;
        @IdRes
        public static final int FixedFront = 0x7f090007;
        @IdRes
        public static final int LEFT = 0x7f090008;
        @IdRes
        public static final int META = 0x7f090009;
        /**
         * MatchLayout follows META for the same reason: 'E' sorts before 'a'.
         */
        @IdRes
        public static final int MatchLayout = 0x7f09000a;
        @IdRes
        public static final int NONE = 0x7f09000b;
        @IdRes
        public static final int NORMAL = 0x7f09000c;
        @IdRes
        public static final int RIGHT = 0x7f09000d;
        @IdRes
        public static final int SELECT = 0x7f09000e;
        @IdRes
        public static final int SHIFT = 0x7f09000f;
        @IdRes
        public static final int SYM = 0x7f090010;
        @IdRes
        public static final int Scale = 0x7f090011;
        /**
         * Worked example: 0x7f090012 splits into the group prefix 0x7f09 and entry 0x0012, which
         * is 18. It is the nineteenth name in this group, since ALT holds entry 0.
         */
        @IdRes
        public static final int SpotStartOpenSwitch = 0x7f090012;
        @IdRes
        public static final int TOP = 0x7f090013;
        @IdRes
        public static final int TRIANGLE = 0x7f090014;
        @IdRes
        public static final int Translate = 0x7f090015;
        /**
         * action0 is the first lower-case name, so it takes the entry right after Translate at
         * 0x0015. It also precedes action_bar because '0' sorts before '_'.
         */
        @IdRes
        public static final int action0 = 0x7f090016;
        @IdRes
        public static final int action_bar = 0x7f090017;
        @IdRes
        public static final int action_bar_activity_content = 0x7f090018;
        @IdRes
        public static final int action_bar_container = 0x7f090019;
        @IdRes
        public static final int action_bar_root = 0x7f09001a;
        @IdRes
        public static final int action_bar_spinner = 0x7f09001b;
        @IdRes
        public static final int action_bar_subtitle = 0x7f09001c;
        @IdRes
        public static final int action_bar_title = 0x7f09001d;
        @IdRes
        public static final int action_container = 0x7f09001e;
        @IdRes
        public static final int action_context_bar = 0x7f09001f;
        @IdRes
        public static final int action_divider = 0x7f090020;
        @IdRes
        public static final int action_image = 0x7f090021;
        @IdRes
        public static final int action_menu_divider = 0x7f090022;
        @IdRes
        public static final int action_menu_presenter = 0x7f090023;
        @IdRes
        public static final int action_mode_bar = 0x7f090024;
        @IdRes
        public static final int action_mode_bar_stub = 0x7f090025;
        @IdRes
        public static final int action_mode_close_button = 0x7f090026;
        @IdRes
        public static final int action_text = 0x7f090027;
        @IdRes
        public static final int actions = 0x7f090028;
        /**
         * activityList_title sorts before activity_chooser_view_content because 'L' has a lower
         * character code than '_'.
         */
        @IdRes
        public static final int activityList_title = 0x7f090029;
        @IdRes
        public static final int activity_chooser_view_content = 0x7f09002a;
        @IdRes
        public static final int activity_goods_list = 0x7f09002b;
        @IdRes
        public static final int activity_label = 0x7f09002c;
        @IdRes
        public static final int activity_list = 0x7f09002d;
        /**
         * Last view identifier. Entries run without gaps from 0x0000 to 0x002e, 47 names in all.
         */
        @IdRes
        public static final int activity_view = 0x7f09002e;
    }

    /**
     * Integer resources, all under the 0x7f0a prefix. That prefix differs from the 0x7f09 and
     * 0x7f0f prefixes of the other two groups, so no value here can equal a view or string
     * identifier. A field holds the identifier of the resource, not the configured number itself.
     * The number has to be read through the platform's Resources, for example with getInteger.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0x7f0a0000;
        @IntegerRes
        public static final int abc_config_activityShortDur = 0x7f0a0001;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 0x7f0a0002;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 0x7f0a0003;
        @IntegerRes
        public static final int cancel_button_image_alpha = 0x7f0a0004;
        @IntegerRes
        public static final int config_tooltipAnimTime = 0x7f0a0005;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 0x7f0a0006;
        @IntegerRes
        public static final int hide_password_duration = 0x7f0a0007;
        @IntegerRes
        public static final int show_password_duration = 0x7f0a0008;
        /**
         * Last integer entry, 0x0009, so this group holds ten entries numbered from zero.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f0a0009;
    }

    /**
     * String resources, all under the 0x7f0f prefix. Entry numbers start at 0x012c (300) and run
     * without gaps to 0x0212 (530), 231 names in all. The same character-code order applies as for
     * view identifiers. For example, settingActivity_authed precedes setting_CustomerService,
     * which precedes setting_account. A field is only an identifier: the text is looked up through
     * the platform's Resources, for example with getString.
     */
    public static final class string {
        @StringRes
        public static final int quick_pay_percharse_service = 0x7f0f012c;
        @StringRes
        public static final int quick_pay_permission_tip = 0x7f0f012d;
        @StringRes
        public static final int quick_pay_record = 0x7f0f012e;
        @StringRes
        public static final int quick_pay_wx_pay = 0x7f0f012f;
        /**
         * Worked example: quit is 0x7f0f0130. That is four entries past the first string at
         * 0x7f0f012c, matching its fifth place in this list.
         */
        @StringRes
        public static final int quit = 0x7f0f0130;
        @StringRes
        public static final int randomImage_check_code = 0x7f0f0131;
        @StringRes
        public static final int re_scan = 0x7f0f0132;
        @StringRes
        public static final int refuse_order_failed = 0x7f0f0133;
        @StringRes
        public static final int refuse_order_success = 0x7f0f0134;
        @StringRes
        public static final int regist = 0x7f0f0135;
        @StringRes
        public static final int reservation_order_list_appointment_goods = 0x7f0f0136;
        @StringRes
        public static final int reset_send = 0x7f0f0137;
        @StringRes
        public static final int rev_search_hint = 0x7f0f0138;
        @StringRes
        public static final int save = 0x7f0f0139;
        @StringRes
        public static final int save_img_error_no_permission = 0x7f0f013a;
        @StringRes
        public static final int save_img_success = 0x7f0f013b;
        @StringRes
        public static final int save_success = 0x7f0f013c;
        @StringRes
        public static final int scan_device = 0x7f0f013d;
        /**
         * Both scenicSpotMapSetting_ names come before scenicSpotMap_empty_tip because 'S' has a
         * lower character code than '_'.
         */
        @StringRes
        public static final int scenicSpotMapSetting_scenicSpotMap = 0x7f0f013e;
        @StringRes
        public static final int scenicSpotMapSetting_title = 0x7f0f013f;
        @StringRes
        public static final int scenicSpotMap_empty_tip = 0x7f0f0140;
        @StringRes
        public static final int search_menu_title = 0x7f0f0141;
        @StringRes
        public static final int seeting_qrcode = 0x7f0f0142;
        @StringRes
        public static final int seeting_share_pyq = 0x7f0f0143;
        @StringRes
        public static final int seeting_share_to = 0x7f0f0144;
        @StringRes
        public static final int seeting_share_wx = 0x7f0f0145;
        @StringRes
        public static final int selecetInvoiceTitle = 0x7f0f0146;
        @StringRes
        public static final int select_address = 0x7f0f0147;
        @StringRes
        public static final int select_invoice = 0x7f0f0148;
        @StringRes
        public static final int select_rev_style = 0x7f0f0149;
        @StringRes
        public static final int selected_goods_save = 0x7f0f014a;
        @StringRes
        public static final int sellout = 0x7f0f014b;
        @StringRes
        public static final int server_error = 0x7f0f014c;
        @StringRes
        public static final int service_distance = 0x7f0f014d;
        @StringRes
        public static final int set_password_note = 0x7f0f014e;
        /**
         * The settingActivity_ names sort ahead of all setting_ names because 'A' precedes '_'.
         */
        @StringRes
        public static final int settingActivity_authed = 0x7f0f014f;
        @StringRes
        public static final int settingActivity_currentVersion = 0x7f0f0150;
        @StringRes
        public static final int settingActivity_expireTime = 0x7f0f0151;
        @StringRes
        public static final int settingActivity_serviceUnable = 0x7f0f0152;
        @StringRes
        public static final int settingActivity_unAuth = 0x7f0f0153;
        @StringRes
        public static final int setting_CustomerService = 0x7f0f0154;
        @StringRes
        public static final int setting_account = 0x7f0f0155;
        @StringRes
        public static final int setting_again_pw = 0x7f0f0156;
        @StringRes
        public static final int setting_confirm_pw = 0x7f0f0157;
        @StringRes
        public static final int setting_input_phone_number = 0x7f0f0158;
        @StringRes
        public static final int setting_miniapp_authorized = 0x7f0f0159;
        @StringRes
        public static final int setting_new_pw = 0x7f0f015a;
        @StringRes
        public static final int setting_new_pw_hint = 0x7f0f015b;
        @StringRes
        public static final int setting_new_pw_hint_again = 0x7f0f015c;
        @StringRes
        public static final int setting_old_pw = 0x7f0f015d;
        @StringRes
        public static final int setting_old_pw_hint = 0x7f0f015e;
        @StringRes
        public static final int setting_printer_info = 0x7f0f015f;
        @StringRes
        public static final int setting_pw_notice = 0x7f0f0160;
        @StringRes
        public static final int setting_quit_account = 0x7f0f0161;
        @StringRes
        public static final int setting_staff_number = 0x7f0f0162;
        @StringRes
        public static final int setting_update_pw = 0x7f0f0163;
        @StringRes
        public static final int settings_share = 0x7f0f0164;
        @StringRes
        public static final int settlement_money = 0x7f0f0165;
        @StringRes
        public static final int shopAddress = 0x7f0f0166;
        @StringRes
        public static final int shopIndustry = 0x7f0f0167;
        @StringRes
        public static final int shopName = 0x7f0f0168;
        @StringRes
        public static final int shopOpenInfo = 0x7f0f0169;
        /**
         * The shopOpenInfoActivity_ names sit between shopOpenInfo and shopOpenInfoNew because 'A'
         * precedes 'N'. The shopOpenInfo_ names follow shopOpenInfoNew because 'N' precedes '_'.
         */
        @StringRes
        public static final int shopOpenInfoActivity_DispatchingFee = 0x7f0f016a;
        @StringRes
        public static final int shopOpenInfoActivity_ReservationType = 0x7f0f016b;
        @StringRes
        public static final int shopOpenInfoActivity_avgArriveTime = 0x7f0f016c;
        @StringRes
        public static final int shopOpenInfoActivity_avgConsume = 0x7f0f016d;
        @StringRes
        public static final int shopOpenInfoActivity_inputAvgArriveTime = 0x7f0f016e;
        @StringRes
        public static final int shopOpenInfoActivity_inputAvgComsume = 0x7f0f016f;
        @StringRes
        public static final int shopOpenInfoActivity_inputDispatchingFee = 0x7f0f0170;
        @StringRes
        public static final int shopOpenInfoActivity_inputPackingFee = 0x7f0f0171;
        @StringRes
        public static final int shopOpenInfoActivity_inputStartDispatchingFee = 0x7f0f0172;
        @StringRes
        public static final int shopOpenInfoActivity_packingFee = 0x7f0f0173;
        @StringRes
        public static final int shopOpenInfoActivity_reservationToHome = 0x7f0f0174;
        @StringRes
        public static final int shopOpenInfoActivity_reservationToShop = 0x7f0f0175;
        @StringRes
        public static final int shopOpenInfoActivity_startDispatchingFee = 0x7f0f0176;
        @StringRes
        public static final int shopOpenInfoNew = 0x7f0f0177;
        @StringRes
        public static final int shopOpenInfo_average_costs = 0x7f0f0178;
        @StringRes
        public static final int shopOpenInfo_delivery = 0x7f0f0179;
        @StringRes
        public static final int shopOpenInfo_package_costs = 0x7f0f017a;
        @StringRes
        public static final int shopOpenInfo_reservation_default = 0x7f0f017b;
        @StringRes
        public static final int shopOpenInfo_reservation_notice = 0x7f0f017c;
        @StringRes
        public static final int shopOpenInfo_reservation_radius = 0x7f0f017d;
        @StringRes
        public static final int shopOpenInfo_reservation_type = 0x7f0f017e;
        @StringRes
        public static final int shopOpenInfo_self_mention = 0x7f0f017f;
        @StringRes
        public static final int shopOpenInfo_send = 0x7f0f0180;
        @StringRes
        public static final int shopOpenInfo_shipping_costs = 0x7f0f0181;
        @StringRes
        public static final int shopOpenInfo_shipping_pre = 0x7f0f0182;
        @StringRes
        public static final int shopOpenInfo_shipping_time = 0x7f0f0183;
        @StringRes
        public static final int shopOpenInfo_shipping_trans = 0x7f0f0184;
        @StringRes
        public static final int shopOpenInfo_start_shipping_costs = 0x7f0f0185;
        @StringRes
        public static final int shop_baseinfo = 0x7f0f0186;
        @StringRes
        public static final int shop_dialog_chancel = 0x7f0f0187;
        @StringRes
        public static final int shop_dialog_title = 0x7f0f0188;
        @StringRes
        public static final int shop_distance_info = 0x7f0f0189;
        @StringRes
        public static final int shop_openinfo_Delivery_not_null = 0x7f0f018a;
        @StringRes
        public static final int shop_openinfo_aveDelivery_not_null = 0x7f0f018b;
        @StringRes
        public static final int shop_openinfo_package_not_null = 0x7f0f018c;
        @StringRes
        public static final int shop_openinfo_perCapitaPrice_not_null = 0x7f0f018d;
        @StringRes
        public static final int shop_openinfo_reservation_type_not_null = 0x7f0f018e;
        @StringRes
        public static final int shop_openinfo_startDelivery_not_null = 0x7f0f018f;
        @StringRes
        public static final int shop_owner_rec_comp_delete = 0x7f0f0190;
        @StringRes
        public static final int shop_owner_rec_comp_edit = 0x7f0f0191;
        @StringRes
        public static final int shop_owner_rec_comp_label = 0x7f0f0192;
        @StringRes
        public static final int shop_sold_out = 0x7f0f0193;
        @StringRes
        public static final int shop_window_big = 0x7f0f0194;
        @StringRes
        public static final int shop_window_double = 0x7f0f0195;
        @StringRes
        public static final int shop_window_single = 0x7f0f0196;
        @StringRes
        public static final int spot_dialog_cancel = 0x7f0f0197;
        @StringRes
        public static final int spot_info_save_success = 0x7f0f0198;
        @StringRes
        public static final int spot_para_null = 0x7f0f0199;
        @StringRes
        public static final int spot_select_pic = 0x7f0f019a;
        @StringRes
        public static final int spot_start_page = 0x7f0f019b;
        @StringRes
        public static final int spot_start_str = 0x7f0f019c;
        @StringRes
        public static final int spot_style_title = 0x7f0f019d;
        @StringRes
        public static final int spot_take_pic = 0x7f0f019e;
        @StringRes
        public static final int spot_use_default_pic = 0x7f0f019f;
        @StringRes
        public static final int start_bluetooth = 0x7f0f01a0;
        @StringRes
        public static final int start_wx_pay_error = 0x7f0f01a1;
        /**
         * This string and the integer status_bar_notification_info_maxnum live in separate nested
         * classes. Their values differ in the type byte (0x0f against 0x0a), so they can never
         * collide even where their names are alike.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 0x7f0f01a2;
        @StringRes
        public static final int store_address = 0x7f0f01a3;
        @StringRes
        public static final int store_id = 0x7f0f01a4;
        @StringRes
        public static final int str_add_link = 0x7f0f01a5;
        @StringRes
        public static final int str_add_pic = 0x7f0f01a6;
        @StringRes
        public static final int str_change_pic = 0x7f0f01a7;
        @StringRes
        public static final int str_close = 0x7f0f01a8;
        @StringRes
        public static final int str_component_title = 0x7f0f01a9;
        @StringRes
        public static final int str_dong = 0x7f0f01aa;
        @StringRes
        public static final int str_edit = 0x7f0f01ab;
        @StringRes
        public static final int str_fix_shop_dec = 0x7f0f01ac;
        @StringRes
        public static final int str_how_store = 0x7f0f01ad;
        @StringRes
        public static final int str_info_doing = 0x7f0f01ae;
        @StringRes
        public static final int str_no_small_program = 0x7f0f01af;
        @StringRes
        public static final int str_open = 0x7f0f01b0;
        @StringRes
        public static final int str_open_service_dec = 0x7f0f01b1;
        @StringRes
        public static final int str_order_switch = 0x7f0f01b2;
        @StringRes
        public static final int str_ordering = 0x7f0f01b3;
        @StringRes
        public static final int str_popup = 0x7f0f01b4;
        @StringRes
        public static final int str_power_mini_dec = 0x7f0f01b5;
        @StringRes
        public static final int str_publish_shop_dec = 0x7f0f01b6;
        @StringRes
        public static final int str_register_dec = 0x7f0f01b7;
        @StringRes
        public static final int str_resume_store = 0x7f0f01b8;
        @StringRes
        public static final int str_rev_order_switch = 0x7f0f01b9;
        @StringRes
        public static final int str_shop_address = 0x7f0f01ba;
        @StringRes
        public static final int str_shop_name = 0x7f0f01bb;
        @StringRes
        public static final int str_shop_over = 0x7f0f01bc;
        @StringRes
        public static final int str_shop_pic = 0x7f0f01bd;
        @StringRes
        public static final int str_shop_tel = 0x7f0f01be;
        @StringRes
        public static final int str_stop = 0x7f0f01bf;
        @StringRes
        public static final int str_stop_open = 0x7f0f01c0;
        @StringRes
        public static final int str_stop_shop = 0x7f0f01c1;
        @StringRes
        public static final int str_store_close = 0x7f0f01c2;
        @StringRes
        public static final int str_store_stop = 0x7f0f01c3;
        @StringRes
        public static final int str_tip_shop_ing = 0x7f0f01c4;
        @StringRes
        public static final int str_tip_stop = 0x7f0f01c5;
        @StringRes
        public static final int str_update_time = 0x7f0f01c6;
        @StringRes
        public static final int sucess_adress = 0x7f0f01c7;
        @StringRes
        public static final int take_order_failed = 0x7f0f01c8;
        @StringRes
        public static final int take_order_success = 0x7f0f01c9;
        @StringRes
        public static final int template_manage = 0x7f0f01ca;
        @StringRes
        public static final int text_default = 0x7f0f01cb;
        @StringRes
        public static final int tip_bluetooth_help = 0x7f0f01cc;
        @StringRes
        public static final int tip_enterprise_null_name = 0x7f0f01cd;
        @StringRes
        public static final int tip_et_mail = 0x7f0f01ce;
        @StringRes
        public static final int tip_know = 0x7f0f01cf;
        @StringRes
        public static final int tip_location_permission = 0x7f0f01d0;
        @StringRes
        public static final int tip_login = 0x7f0f01d1;
        @StringRes
        public static final int tip_no_bluetooth = 0x7f0f01d2;
        @StringRes
        public static final int tip_null_name = 0x7f0f01d3;
        @StringRes
        public static final int tip_quick_pay_bottom = 0x7f0f01d4;
        @StringRes
        public static final int tip_quick_pay_bottom_enable = 0x7f0f01d5;
        @StringRes
        public static final int tip_quick_pay_bottom_out_ex = 0x7f0f01d6;
        @StringRes
        public static final int tip_reg_false = 0x7f0f01d7;
        @StringRes
        public static final int tip_registered = 0x7f0f01d8;
        @StringRes
        public static final int tip_server_error = 0x7f0f01d9;
        @StringRes
        public static final int tip_shop_id_null = 0x7f0f01da;
        @StringRes
        public static final int tip_success_reg = 0x7f0f01db;
        @StringRes
        public static final int tip_type = 0x7f0f01dc;
        @StringRes
        public static final int tips = 0x7f0f01dd;
        @StringRes
        public static final int title_accout_set = 0x7f0f01de;
        @StringRes
        public static final int title_dada = 0x7f0f01df;
        @StringRes
        public static final int title_image_text = 0x7f0f01e0;
        @StringRes
        public static final int title_navigation_main = 0x7f0f01e1;
        @StringRes
        public static final int title_navigation_order = 0x7f0f01e2;
        @StringRes
        public static final int title_navigation_reservation_order = 0x7f0f01e3;
        @StringRes
        public static final int title_navigation_setting = 0x7f0f01e4;
        @StringRes
        public static final int title_order_status = 0x7f0f01e5;
        @StringRes
        public static final int title_order_time = 0x7f0f01e6;
        @StringRes
        public static final int title_per_cost = 0x7f0f01e7;
        @StringRes
        public static final int title_reg = 0x7f0f01e8;
        @StringRes
        public static final int title_select_type = 0x7f0f01e9;
        @StringRes
        public static final int title_shop = 0x7f0f01ea;
        @StringRes
        public static final int title_shop_name = 0x7f0f01eb;
        @StringRes
        public static final int title_store_manager = 0x7f0f01ec;
        @StringRes
        public static final int title_voice_set = 0x7f0f01ed;
        @StringRes
        public static final int titleview_scrolling_view_behavior = 0x7f0f01ee;
        @StringRes
        public static final int to_bind = 0x7f0f01ef;
        @StringRes
        public static final int to_buy = 0x7f0f01f0;
        @StringRes
        public static final int toast_mail_error = 0x7f0f01f1;
        @StringRes
        public static final int toast_moible = 0x7f0f01f2;
        @StringRes
        public static final int today_promotion_common_title = 0x7f0f01f3;
        @StringRes
        public static final int turned_on = 0x7f0f01f4;
        @StringRes
        public static final int tv_about_wx_quick_pay = 0x7f0f01f5;
        @StringRes
        public static final int tv_activity_printer_done = 0x7f0f01f6;
        @StringRes
        public static final int tv_activity_printer_manage = 0x7f0f01f7;
        @StringRes
        public static final int tv_activity_printer_remaind = 0x7f0f01f8;
        @StringRes
        public static final int tv_activity_printer_tittle = 0x7f0f01f9;
        @StringRes
        public static final int tv_goto_buy_quick_pay_btn = 0x7f0f01fa;
        @StringRes
        public static final int tv_goto_buy_quick_pay_tip = 0x7f0f01fb;
        @StringRes
        public static final int tv_goto_open_quick_pay_btn = 0x7f0f01fc;
        @StringRes
        public static final int tv_goto_open_quick_pay_tip = 0x7f0f01fd;
        @StringRes
        public static final int txt_contract = 0x7f0f01fe;
        @StringRes
        public static final int txt_mail = 0x7f0f01ff;
        @StringRes
        public static final int txt_mobile = 0x7f0f0200;
        @StringRes
        public static final int txt_protocol = 0x7f0f0201;
        @StringRes
        public static final int txt_set_info = 0x7f0f0202;
        @StringRes
        public static final int txt_store = 0x7f0f0203;
        @StringRes
        public static final int txt_type = 0x7f0f0204;
        /**
         * unStart_print_serve precedes the unknow_ names because 'S' sorts before 'k'.
         */
        @StringRes
        public static final int unStart_print_serve = 0x7f0f0205;
        @StringRes
        public static final int unknow_count = 0x7f0f0206;
        @StringRes
        public static final int unknow_id = 0x7f0f0207;
        @StringRes
        public static final int unknow_name = 0x7f0f0208;
        @StringRes
        public static final int unknow_phone_number = 0x7f0f0209;
        @StringRes
        public static final int unknow_send_type = 0x7f0f020a;
        @StringRes
        public static final int unknow_state = 0x7f0f020b;
        @StringRes
        public static final int unknow_time = 0x7f0f020c;
        /**
         * unkonw_address follows every unknow_ name because 'n' sorts before 'o' at the fourth
         * character. Callers must use the name exactly as spelled here.
         */
        @StringRes
        public static final int unkonw_address = 0x7f0f020d;
        @StringRes
        public static final int updateSuccess = 0x7f0f020e;
        @StringRes
        public static final int user_know = 0x7f0f020f;
        @StringRes
        public static final int viewmanager_shop_detail_saleTime = 0x7f0f0210;
        @StringRes
        public static final int wait_dis = 0x7f0f0211;
        /**
         * Last string entry, 0x0212. As with every value in this class, the top bit is clear, so
         * all the fields are positive ints.
         */
        @StringRes
        public static final int welcome_word_not_be_null = 0x7f0f0212;
    }

}
