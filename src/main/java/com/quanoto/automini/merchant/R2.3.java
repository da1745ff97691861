package com.quanoto.automini.merchant;
import android.support.annotation.DrawableRes;

/**
 * Holder of resource ids.
 */
public final class R2 {

    /**
     * Drawable ids, one static final int per drawable. Fields are listed in ascending name order,
     * and each value is one more than the value before it. Every field is a compile-time constant,
     * so javac copies the value into each class that reads it. A changed value therefore only
     * takes effect in a caller once that caller is recompiled. Because they are constant, the ids
     * can also appear in annotation arguments and switch case labels, which a non-final field
     * could not.
     */
    public static final class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
        /**
         * Each value must equal the id the packaged resource table assigns to the same name.
         * Looking up an id absent from that table makes Resources throw
         * Resources.NotFoundException. An id that belongs to a different drawable loads that other
         * image without any error. No two fields may share a value, or both names resolve to one
         * drawable.
         */
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x7f080007;
        @DrawableRes
        public static final int abc_btn_borderless_material = 0x7f080008;
        @DrawableRes
        public static final int abc_btn_check_material = 0x7f080009;
        /**
         * The trailing digits in names such as _000 and _015 are part of the name only and play no
         * part in the id. Here _000 gets 0x7f08000a and _015 gets 0x7f08000b, one apart, because
         * the order follows the names.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
        @DrawableRes
        public static final int abc_btn_colored_material = 0x7f08000c;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
        @DrawableRes
        public static final int abc_btn_radio_material = 0x7f08000e;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 0x7f080013;
        @DrawableRes
        public static final int abc_cab_background_top_material = 0x7f080014;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;
        @DrawableRes
        public static final int abc_control_background_material = 0x7f080016;
        @DrawableRes
        public static final int abc_dialog_material_background = 0x7f080017;
        @DrawableRes
        public static final int abc_edit_text_material = 0x7f080018;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 0x7f080019;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;
        @DrawableRes
        public static final int abc_ic_clear_material = 0x7f08001b;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 0x7f08001d;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 0x7f080020;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
        @DrawableRes
        public static final int abc_ic_search_api_material = 0x7f080024;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 0x7f080025;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 0x7f080026;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 0x7f080027;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 0x7f080028;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 0x7f080029;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x7f08002b;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x7f08002c;
        @DrawableRes
        public static final int abc_item_background_holo_light = 0x7f08002d;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x7f08002e;
        @DrawableRes
        public static final int abc_list_focused_holo = 0x7f08002f;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 0x7f080030;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 0x7f080031;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 0x7f080032;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f080033;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 0x7f080034;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 0x7f080036;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 0x7f080037;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 0x7f080038;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 0x7f08003a;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 0x7f08003b;
        @DrawableRes
        public static final int abc_ratingbar_material = 0x7f08003c;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 0x7f08003d;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080041;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f080042;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 0x7f080043;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 0x7f080044;
        @DrawableRes
        public static final int abc_seekbar_track_material = 0x7f080045;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 0x7f080046;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 0x7f080047;
        @DrawableRes
        public static final int abc_switch_thumb_material = 0x7f080048;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
        @DrawableRes
        public static final int abc_tab_indicator_material = 0x7f08004a;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
        @DrawableRes
        public static final int abc_text_cursor_material = 0x7f08004c;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004d;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004e;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08004f;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080050;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080051;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f080052;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f080053;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 0x7f080054;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080055;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080056;
        @DrawableRes
        public static final int abc_textfield_search_material = 0x7f080057;
        @DrawableRes
        public static final int abc_vector_test = 0x7f080058;
        /**
         * The sequence stays unbroken across a change of prefix: abc_vector_test is 0x7f080058 and
         * this entry is 0x7f080059. Under the rise-by-one rule, adding or removing a single name
         * shifts every later value by one. All following fields then have to change together, not
         * just the edited one.
         */
        @DrawableRes
        public static final int album_abc_spinner_white = 0x7f080059;
        @DrawableRes
        public static final int album_checkbox_button = 0x7f08005a;
        @DrawableRes
        public static final int album_checkbox_normal = 0x7f08005b;
        @DrawableRes
        public static final int album_checkbox_select = 0x7f08005c;
        @DrawableRes
        public static final int album_dialog_shape = 0x7f08005d;
        @DrawableRes
        public static final int album_ic_back_white = 0x7f08005e;
        @DrawableRes
        public static final int album_ic_del_big = 0x7f08005f;
        @DrawableRes
        public static final int album_ic_done_white = 0x7f080060;
        @DrawableRes
        public static final int album_ic_eye_white = 0x7f080061;
        @DrawableRes
        public static final int album_titile_right = 0x7f080062;
        @DrawableRes
        public static final int album_titile_right_press = 0x7f080063;
        @DrawableRes
        public static final int album_title_right_bg = 0x7f080064;
        @DrawableRes
        public static final int avd_hide_password = 0x7f080065;
        @DrawableRes
        public static final int avd_show_password = 0x7f080066;
        @DrawableRes
        public static final int bg_333333_btn = 0x7f080067;
        @DrawableRes
        public static final int bg_3953d5_shape = 0x7f080068;
        @DrawableRes
        public static final int bg_3953d5_solid = 0x7f080069;
        @DrawableRes
        public static final int bg_4ab910_4dp = 0x7f08006a;
        @DrawableRes
        public static final int bg_4d000000_radius_8px_solid = 0x7f08006b;
        @DrawableRes
        public static final int bg_506dff_btn = 0x7f08006c;
        @DrawableRes
        public static final int bg_506dff_radius_8px_solid = 0x7f08006d;
        @DrawableRes
        public static final int bg_506dff_shape = 0x7f08006e;
        @DrawableRes
        public static final int bg_506dff_solid = 0x7f08006f;
        @DrawableRes
        public static final int bg_5px_solid = 0x7f080070;
        @DrawableRes
        public static final int bg_666666_shape = 0x7f080071;
        @DrawableRes
        public static final int bg_999999_btn = 0x7f080072;
        @DrawableRes
        public static final int bg_9bacff_radius_8px_solid = 0x7f080073;
        @DrawableRes
        public static final int bg_9bacff_radius_8px_solid_white_line = 0x7f080074;
        @DrawableRes
        public static final int bg_9bacff_solid = 0x7f080075;
        @DrawableRes
        public static final int bg_c6c6c6_shape = 0x7f080076;
        @DrawableRes
        public static final int bg_choose_address_tab_selector = 0x7f080077;
        @DrawableRes
        public static final int bg_circle_system = 0x7f080078;
        @DrawableRes
        public static final int bg_circle_white = 0x7f080079;
        @DrawableRes
        public static final int bg_dcdcdc_radius5_shape = 0x7f08007a;
        @DrawableRes
        public static final int bg_dialog = 0x7f08007b;
        @DrawableRes
        public static final int bg_ebebeb_solid = 0x7f08007c;
        @DrawableRes
        public static final int bg_efefef_remark_solid = 0x7f08007d;
        @DrawableRes
        public static final int bg_f4f4f4_shape = 0x7f08007e;
        @DrawableRes
        public static final int bg_f8b851_half = 0x7f08007f;
        @DrawableRes
        public static final int bg_fc2655_shape = 0x7f080080;
        @DrawableRes
        public static final int bg_ff3344_4dp = 0x7f080081;
        @DrawableRes
        public static final int bg_ffe557_shape = 0x7f080082;
        @DrawableRes
        public static final int bg_ffffff_10px_dcdcdc = 0x7f080083;
        @DrawableRes
        public static final int bg_ffffff_10px_solid = 0x7f080084;
        @DrawableRes
        public static final int bg_ffffff_shape = 0x7f080085;
        @DrawableRes
        public static final int bg_inuse = 0x7f080086;
        @DrawableRes
        public static final int bg_main_tab_order_tab = 0x7f080087;
        @DrawableRes
        public static final int bg_order = 0x7f080088;
        @DrawableRes
        public static final int bg_order_search_title = 0x7f080089;
        @DrawableRes
        public static final int bg_other_distribution_checkbox = 0x7f08008a;
        @DrawableRes
        public static final int bg_print_add = 0x7f08008b;
        @DrawableRes
        public static final int bg_print_add_no = 0x7f08008c;
        @DrawableRes
        public static final int bg_printer_btn_status = 0x7f08008d;
        @DrawableRes
        public static final int bg_progressbar = 0x7f08008e;
        @DrawableRes
        public static final int bg_spot_meng_style_1 = 0x7f08008f;
        @DrawableRes
        public static final int bg_spot_meng_style_2 = 0x7f080090;
        @DrawableRes
        public static final int bg_spot_start_default = 0x7f080091;
        @DrawableRes
        public static final int bg_trans_radius_4dp = 0x7f080092;
        @DrawableRes
        public static final int black_background = 0x7f080093;
        @DrawableRes
        public static final int blue_switch_track = 0x7f080094;
        @DrawableRes
        public static final int blue_track_on = 0x7f080095;
        @DrawableRes
        public static final int btn_check_code_selector = 0x7f080096;
        @DrawableRes
        public static final int btn_login_selector = 0x7f080097;
        @DrawableRes
        public static final int btn_not_available_mini_selector = 0x7f080098;
        @DrawableRes
        public static final int button_primary_background = 0x7f080099;
        @DrawableRes
        public static final int button_primary_white_background = 0x7f08009a;
        @DrawableRes
        public static final int button_secondary_background = 0x7f08009b;
        @DrawableRes
        public static final int default_shop_window_big = 0x7f08009c;
        @DrawableRes
        public static final int default_shop_window_double = 0x7f08009d;
        @DrawableRes
        public static final int default_shop_window_single = 0x7f08009e;
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 0x7f08009f;
        @DrawableRes
        public static final int design_fab_background = 0x7f0800a0;
        @DrawableRes
        public static final int design_ic_visibility = 0x7f0800a1;
        @DrawableRes
        public static final int design_ic_visibility_off = 0x7f0800a2;
        @DrawableRes
        public static final int design_password_eye = 0x7f0800a3;
        @DrawableRes
        public static final int design_snackbar_background = 0x7f0800a4;
        @DrawableRes
        public static final int dialog_loading = 0x7f0800a5;
        @DrawableRes
        public static final int divider_linear_hor = 0x7f0800a6;
        @DrawableRes
        public static final int divider_order_horizon_recy_item = 0x7f0800a7;
        @DrawableRes
        public static final int divider_order_item = 0x7f0800a8;
        @DrawableRes
        public static final int divider_order_recy_item = 0x7f0800a9;
        @DrawableRes
        public static final int divider_pro_recy_item = 0x7f0800aa;
        @DrawableRes
        public static final int gray_radius = 0x7f0800ab;
        @DrawableRes
        public static final int ic_add = 0x7f0800ac;
        @DrawableRes
        public static final int ic_add_photo_white = 0x7f0800ad;
        @DrawableRes
        public static final int ic_add_recan = 0x7f0800ae;
        @DrawableRes
        public static final int ic_add_symbol = 0x7f0800af;
        @DrawableRes
        public static final int ic_authority = 0x7f0800b0;
        @DrawableRes
        public static final int ic_back = 0x7f0800b1;
        @DrawableRes
        public static final int ic_check = 0x7f0800b2;
        @DrawableRes
        public static final int ic_circle_disable = 0x7f0800b3;
        @DrawableRes
        public static final int ic_component_delete = 0x7f0800b4;
        @DrawableRes
        public static final int ic_component_edit = 0x7f0800b5;
        @DrawableRes
        public static final int ic_component_move = 0x7f0800b6;
        @DrawableRes
        public static final int ic_dashboard_black_24dp = 0x7f0800b7;
        @DrawableRes
        public static final int ic_default_quick_pay = 0x7f0800b8;
        @DrawableRes
        public static final int ic_guide_point = 0x7f0800b9;
        @DrawableRes
        public static final int ic_home_black_24dp = 0x7f0800ba;
        @DrawableRes
        public static final int ic_index_buttons = 0x7f0800bb;
        @DrawableRes
        public static final int ic_index_manager_recommand_new = 0x7f0800bc;
        @DrawableRes
        public static final int ic_index_popup = 0x7f0800bd;
        @DrawableRes
        public static final int ic_index_shop_base_info = 0x7f0800be;
        @DrawableRes
        public static final int ic_index_shop_base_info_new = 0x7f0800bf;
        @DrawableRes
        public static final int ic_index_shop_bg = 0x7f0800c0;
        @DrawableRes
        public static final int ic_index_shop_detail = 0x7f0800c1;
        @DrawableRes
        public static final int ic_index_shop_detail_new = 0x7f0800c2;
        @DrawableRes
        public static final int ic_index_today_promotion = 0x7f0800c3;
        @DrawableRes
        public static final int ic_index_today_promotion_new = 0x7f0800c4;
        @DrawableRes
        public static final int ic_no_data_image_text = 0x7f0800c5;
        @DrawableRes
        public static final int ic_notifications_black_24dp = 0x7f0800c6;
        @DrawableRes
        public static final int ic_open = 0x7f0800c7;
        @DrawableRes
        public static final int ic_order_list_dial = 0x7f0800c8;
        @DrawableRes
        public static final int ic_order_list_location = 0x7f0800c9;
        @DrawableRes
        public static final int ic_order_list_search_gray = 0x7f0800ca;
        @DrawableRes
        public static final int ic_order_list_search_white = 0x7f0800cb;
        @DrawableRes
        public static final int ic_order_status_over = 0x7f0800cc;
        @DrawableRes
        public static final int ic_publish = 0x7f0800cd;
        @DrawableRes
        public static final int ic_quick_pay_no_record = 0x7f0800ce;
        @DrawableRes
        public static final int ic_receive_order = 0x7f0800cf;
        @DrawableRes
        public static final int ic_reg_store = 0x7f0800d0;
        @DrawableRes
        public static final int ic_repair = 0x7f0800d1;
        @DrawableRes
        public static final int ic_scenic_spot_map = 0x7f0800d2;
        @DrawableRes
        public static final int ic_stop = 0x7f0800d3;
        @DrawableRes
        public static final int ic_x_hidden = 0x7f0800d4;
        @DrawableRes
        public static final int icon_moudle_manager_new = 0x7f0800d5;
        @DrawableRes
        public static final int icon_oder_item_user = 0x7f0800d6;
        @DrawableRes
        public static final int icon_order_item_down_arrow = 0x7f0800d7;
        @DrawableRes
        public static final int icon_order_item_goods = 0x7f0800d8;
        @DrawableRes
        public static final int icon_order_item_goods_order = 0x7f0800d9;
        @DrawableRes
        public static final int icon_order_item_goods_price = 0x7f0800da;
        @DrawableRes
        public static final int icon_order_item_up_arrow = 0x7f0800db;
        @DrawableRes
        public static final int icon_order_list_empty = 0x7f0800dc;
        @DrawableRes
        public static final int icon_order_list_search_empty = 0x7f0800dd;
        @DrawableRes
        public static final int icon_order_list_yu_empty = 0x7f0800de;
        @DrawableRes
        public static final int icon_order_search = 0x7f0800df;
        @DrawableRes
        public static final int icon_order_search_delete = 0x7f0800e0;
        @DrawableRes
        public static final int icon_order_search_grey = 0x7f0800e1;
        @DrawableRes
        public static final int icon_scenic = 0x7f0800e2;
        @DrawableRes
        public static final int icon_scenic_default = 0x7f0800e3;
        @DrawableRes
        public static final int icon_scenic_default_zi = 0x7f0800e4;
        @DrawableRes
        public static final int icon_spot_style_no = 0x7f0800e5;
        @DrawableRes
        public static final int icon_spot_style_yes = 0x7f0800e6;
        @DrawableRes
        public static final int icon_store_right = 0x7f0800e7;
        @DrawableRes
        public static final int icon_title_back_normal = 0x7f0800e8;
        @DrawableRes
        public static final int icon_top = 0x7f0800e9;
        @DrawableRes
        public static final int layout_list_start_pic = 0x7f0800ea;
        @DrawableRes
        public static final int main_tab_select_bg = 0x7f0800eb;
        @DrawableRes
        public static final int navbar_background = 0x7f0800ec;
        @DrawableRes
        public static final int navigation_empty_icon = 0x7f0800ed;
        @DrawableRes
        public static final int no_banner = 0x7f0800ee;
        @DrawableRes
        public static final int notification_action_background = 0x7f0800ef;
        @DrawableRes
        public static final int notification_bg = 0x7f0800f0;
        @DrawableRes
        public static final int notification_bg_low = 0x7f0800f1;
        @DrawableRes
        public static final int notification_bg_low_normal = 0x7f0800f2;
        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7f0800f3;
        @DrawableRes
        public static final int notification_bg_normal = 0x7f0800f4;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7f0800f5;
        @DrawableRes
        public static final int notification_icon_background = 0x7f0800f6;
        @DrawableRes
        public static final int notification_template_icon_bg = 0x7f0800f7;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7f0800f8;
        @DrawableRes
        public static final int notification_tile_bg = 0x7f0800f9;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7f0800fa;
        @DrawableRes
        public static final int progress_custom_bg = 0x7f0800fb;
        @DrawableRes
        public static final int progress_loading = 0x7f0800fc;
        @DrawableRes
        public static final int ps = 0x7f0800fd;
        @DrawableRes
        public static final int selector_banner_add = 0x7f0800fe;
        @DrawableRes
        public static final int selector_card_button_img = 0x7f0800ff;
        @DrawableRes
        public static final int selector_card_function_img = 0x7f080100;
        @DrawableRes
        public static final int selector_card_manager_recommend_img = 0x7f080101;
        @DrawableRes
        public static final int selector_card_shop_dtail_img = 0x7f080102;
        @DrawableRes
        public static final int selector_card_shop_img = 0x7f080103;
        @DrawableRes
        public static final int selector_card_time_promotion_img = 0x7f080104;
        @DrawableRes
        public static final int selector_goods_select = 0x7f080105;
        @DrawableRes
        public static final int selector_goods_select_multi = 0x7f080106;
        @DrawableRes
        public static final int selector_img_select = 0x7f080107;
        @DrawableRes
        public static final int selector_main_tab_desk = 0x7f080108;
        @DrawableRes
        public static final int selector_main_tab_setting = 0x7f080109;
        @DrawableRes
        public static final int selector_main_tab_shop = 0x7f08010a;
        @DrawableRes
        public static final int selector_main_tab_store = 0x7f08010b;
        @DrawableRes
        public static final int shadow_card = 0x7f08010c;
        @DrawableRes
        public static final int shape_add_module = 0x7f08010d;
        @DrawableRes
        public static final int shape_ju_xing = 0x7f08010e;
        @DrawableRes
        public static final int shape_search_bg = 0x7f08010f;
        @DrawableRes
        public static final int switch_selector = 0x7f080110;
        @DrawableRes
        public static final int switch_track = 0x7f080111;
        @DrawableRes
        public static final int switch_track_blue = 0x7f080112;
        @DrawableRes
        public static final int thumb = 0x7f080113;
        @DrawableRes
        public static final int thumb_off = 0x7f080114;
        @DrawableRes
        public static final int thumb_on = 0x7f080115;
        @DrawableRes
        public static final int title_down = 0x7f080116;
        @DrawableRes
        public static final int title_up = 0x7f080117;
        @DrawableRes
        public static final int tooltip_frame_dark = 0x7f080118;
        @DrawableRes
        public static final int tooltip_frame_light = 0x7f080119;
        @DrawableRes
        public static final int track_off = 0x7f08011a;
        @DrawableRes
        public static final int track_on = 0x7f08011b;
        @DrawableRes
        public static final int track_on_blue = 0x7f08011c;
        @DrawableRes
        public static final int voice_seekbar = 0x7f08011d;
        /**
         * This is the last entry, with entry index 0x11e, which is 286. The first entry is index
         * 6, so the class holds 286 − 6 + 1 = 281 ids, one field per index with no gaps.
         */
        @DrawableRes
        public static final int white_radius = 0x7f08011e;
    }
}
