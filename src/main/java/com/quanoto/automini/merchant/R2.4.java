package com.quanoto.automini.merchant;
import android.support.annotation.DimenRes;

/**
 * Holds resource ids as static final int constants. Java inlines such constants into every class
 * that reads them when that class is compiled. Changing a value here therefore does not reach code
 * already compiled against the old value; that code has to be rebuilt too.
 */
public final class R2 {
    /**
     * Each field is an id that points to a dimension resource. It is not a size. To get a usable
     * size, pass the id to the platform Resources lookup, such as getDimension or
     * getDimensionPixelSize. Using the raw int as a pixel or sp value gives a meaningless number.
     */
    public static final class dimen{
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f070000;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f070001;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f070002;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f070003;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f070004;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 0x7f070005;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070006;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f070007;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f070008;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f070009;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f07000a;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000b;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000c;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000d;
        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7f07000e;
        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f07000f;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f070010;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f070011;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f070012;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f070013;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f070014;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f070015;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f070016;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f070017;
        @DimenRes
        public static final int abc_control_corner_material = 0x7f070018;
        @DimenRes
        public static final int abc_control_inset_material = 0x7f070019;
        @DimenRes
        public static final int abc_control_padding_material = 0x7f07001a;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f07001b;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f07001c;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f07001d;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f07001e;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f07001f;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f070020;
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f070021;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f070022;
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f070023;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f070024;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f070025;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f070026;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f070027;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f070028;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f070029;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f07002a;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f07002b;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f07002c;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f07002d;
        @DimenRes
        public static final int abc_floating_window_z = 0x7f07002e;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f07002f;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f070030;
        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f070031;
        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f070032;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f070033;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f070034;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f070035;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f070036;
        @DimenRes
        public static final int abc_switch_padding = 0x7f070037;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f070038;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f070039;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f07003a;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f07003b;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f07003c;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f07003d;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f07003e;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f07003f;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f070040;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f070041;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f070042;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f070043;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f070044;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f070045;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f070046;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f070047;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f070048;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f070049;
        @DimenRes
        public static final int activity_horizontal_margin = 0x7f07004a;
        @DimenRes
        public static final int activity_vertical_margin = 0x7f07004b;
        @DimenRes
        public static final int album_dp_10 = 0x7f07004c;
        @DimenRes
        public static final int album_dp_13 = 0x7f07004d;
        @DimenRes
        public static final int album_dp_2 = 0x7f07004e;
        @DimenRes
        public static final int album_dp_200 = 0x7f07004f;
        @DimenRes
        public static final int album_dp_50 = 0x7f070050;
        @DimenRes
        public static final int album_dp_6 = 0x7f070051;
        @DimenRes
        public static final int album_dp_8 = 0x7f070052;
        @DimenRes
        public static final int album_dp_80 = 0x7f070053;
        @DimenRes
        public static final int album_dp_9 = 0x7f070054;
        @DimenRes
        public static final int album_sp_14 = 0x7f070055;
        @DimenRes
        public static final int album_sp_16 = 0x7f070056;
        @DimenRes
        public static final int album_sp_20 = 0x7f070057;
        @DimenRes
        public static final int cardview_compat_inset_shadow = 0x7f070058;
        @DimenRes
        public static final int cardview_default_elevation = 0x7f070059;
        @DimenRes
        public static final int cardview_default_radius = 0x7f07005a;
        @DimenRes
        public static final int common_left_right_padding = 0x7f07005b;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f07005c;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f07005d;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f07005e;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f07005f;
        @DimenRes
        public static final int compat_control_corner_material = 0x7f070060;
        @DimenRes
        public static final int design_appbar_elevation = 0x7f070061;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f070062;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f070063;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f070064;
        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f070065;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f070066;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f070067;
        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f070068;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f070069;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f07006a;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f07006b;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f07006c;
        @DimenRes
        public static final int design_fab_border_width = 0x7f07006d;
        @DimenRes
        public static final int design_fab_elevation = 0x7f07006e;
        @DimenRes
        public static final int design_fab_image_size = 0x7f07006f;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f070070;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f070071;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f070072;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f070073;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f070074;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f070075;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f070076;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f070077;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f070078;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f070079;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f07007a;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f07007b;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f07007c;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f07007d;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f07007e;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f07007f;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f070080;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f070081;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f070082;
        @DimenRes
        public static final int design_tab_max_width = 0x7f070083;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f070084;
        @DimenRes
        public static final int design_tab_text_size = 0x7f070085;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f070086;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f070087;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f070088;
        /**
         * Names are ordered character by character as strings, not by the number inside them. An
         * underscore suffix sorts before a following digit, so dp_0 is 0x7f070089 and dp_0_5 comes
         * right after at 0x7f07008a.
         */
        @DimenRes
        public static final int dp_0 = 0x7f070089;
        @DimenRes
        public static final int dp_0_5 = 0x7f07008a;
        @DimenRes
        public static final int dp_0_7 = 0x7f07008b;
        @DimenRes
        public static final int dp_1 = 0x7f07008c;
        @DimenRes
        public static final int dp_1_5 = 0x7f07008d;
        /**
         * String order puts dp_10 (0x7f07008e), dp_10_5 (0x7f07008f) and dp_100 (0x7f070090) ahead
         * of dp_11 (0x7f070091). When adding a name, place it by this rule and shift the later
         * ids, or the one-step sequence breaks.
         */
        @DimenRes
        public static final int dp_10 = 0x7f07008e;
        @DimenRes
        public static final int dp_10_5 = 0x7f07008f;
        @DimenRes
        public static final int dp_100 = 0x7f070090;
        @DimenRes
        public static final int dp_11 = 0x7f070091;
        @DimenRes
        public static final int dp_11_5 = 0x7f070092;
        @DimenRes
        public static final int dp_110 = 0x7f070093;
        @DimenRes
        public static final int dp_115 = 0x7f070094;
        @DimenRes
        public static final int dp_117 = 0x7f070095;
        @DimenRes
        public static final int dp_12 = 0x7f070096;
        @DimenRes
        public static final int dp_120 = 0x7f070097;
        @DimenRes
        public static final int dp_122 = 0x7f070098;
        @DimenRes
        public static final int dp_125 = 0x7f070099;
        @DimenRes
        public static final int dp_127 = 0x7f07009a;
        @DimenRes
        public static final int dp_128 = 0x7f07009b;
        @DimenRes
        public static final int dp_129 = 0x7f07009c;
        @DimenRes
        public static final int dp_13 = 0x7f07009d;
        @DimenRes
        public static final int dp_13_5 = 0x7f07009e;
        @DimenRes
        public static final int dp_135 = 0x7f07009f;
        @DimenRes
        public static final int dp_14 = 0x7f0700a0;
        @DimenRes
        public static final int dp_14_5 = 0x7f0700a1;
        @DimenRes
        public static final int dp_140 = 0x7f0700a2;
        @DimenRes
        public static final int dp_143 = 0x7f0700a3;
        @DimenRes
        public static final int dp_15 = 0x7f0700a4;
        @DimenRes
        public static final int dp_15_5 = 0x7f0700a5;
        @DimenRes
        public static final int dp_150 = 0x7f0700a6;
        @DimenRes
        public static final int dp_16 = 0x7f0700a7;
        @DimenRes
        public static final int dp_16_5 = 0x7f0700a8;
        @DimenRes
        public static final int dp_165 = 0x7f0700a9;
        @DimenRes
        public static final int dp_17 = 0x7f0700aa;
        @DimenRes
        public static final int dp_17_5 = 0x7f0700ab;
        @DimenRes
        public static final int dp_170 = 0x7f0700ac;
        @DimenRes
        public static final int dp_18 = 0x7f0700ad;
        @DimenRes
        public static final int dp_18_5 = 0x7f0700ae;
        @DimenRes
        public static final int dp_180 = 0x7f0700af;
        @DimenRes
        public static final int dp_19 = 0x7f0700b0;
        /**
         * dp_2 (0x7f0700b1) comes after dp_19 (0x7f0700b0) and before dp_20 (0x7f0700b2). A
         * one-digit name sits after every longer name that starts with a smaller digit.
         */
        @DimenRes
        public static final int dp_2 = 0x7f0700b1;
        @DimenRes
        public static final int dp_20 = 0x7f0700b2;
        @DimenRes
        public static final int dp_200 = 0x7f0700b3;
        @DimenRes
        public static final int dp_217 = 0x7f0700b4;
        @DimenRes
        public static final int dp_22 = 0x7f0700b5;
        @DimenRes
        public static final int dp_22_5 = 0x7f0700b6;
        @DimenRes
        public static final int dp_225 = 0x7f0700b7;
        @DimenRes
        public static final int dp_229 = 0x7f0700b8;
        @DimenRes
        public static final int dp_24 = 0x7f0700b9;
        @DimenRes
        public static final int dp_24_5 = 0x7f0700ba;
        @DimenRes
        public static final int dp_240 = 0x7f0700bb;
        @DimenRes
        public static final int dp_25 = 0x7f0700bc;
        @DimenRes
        public static final int dp_26 = 0x7f0700bd;
        @DimenRes
        public static final int dp_260 = 0x7f0700be;
        @DimenRes
        public static final int dp_27 = 0x7f0700bf;
        @DimenRes
        public static final int dp_270 = 0x7f0700c0;
        @DimenRes
        public static final int dp_28 = 0x7f0700c1;
        @DimenRes
        public static final int dp_29 = 0x7f0700c2;
        @DimenRes
        public static final int dp_3 = 0x7f0700c3;
        @DimenRes
        public static final int dp_30 = 0x7f0700c4;
        @DimenRes
        public static final int dp_300 = 0x7f0700c5;
        @DimenRes
        public static final int dp_31 = 0x7f0700c6;
        @DimenRes
        public static final int dp_315 = 0x7f0700c7;
        @DimenRes
        public static final int dp_32 = 0x7f0700c8;
        @DimenRes
        public static final int dp_320 = 0x7f0700c9;
        @DimenRes
        public static final int dp_34 = 0x7f0700ca;
        @DimenRes
        public static final int dp_35 = 0x7f0700cb;
        @DimenRes
        public static final int dp_350 = 0x7f0700cc;
        @DimenRes
        public static final int dp_355 = 0x7f0700cd;
        @DimenRes
        public static final int dp_36 = 0x7f0700ce;
        @DimenRes
        public static final int dp_37 = 0x7f0700cf;
        @DimenRes
        public static final int dp_37_5 = 0x7f0700d0;
        @DimenRes
        public static final int dp_4 = 0x7f0700d1;
        @DimenRes
        public static final int dp_40 = 0x7f0700d2;
        @DimenRes
        public static final int dp_400 = 0x7f0700d3;
        @DimenRes
        public static final int dp_45 = 0x7f0700d4;
        @DimenRes
        public static final int dp_46 = 0x7f0700d5;
        @DimenRes
        public static final int dp_47 = 0x7f0700d6;
        @DimenRes
        public static final int dp_49_5 = 0x7f0700d7;
        @DimenRes
        public static final int dp_5 = 0x7f0700d8;
        @DimenRes
        public static final int dp_50 = 0x7f0700d9;
        @DimenRes
        public static final int dp_55 = 0x7f0700da;
        @DimenRes
        public static final int dp_6 = 0x7f0700db;
        @DimenRes
        public static final int dp_60 = 0x7f0700dc;
        @DimenRes
        public static final int dp_7 = 0x7f0700dd;
        @DimenRes
        public static final int dp_7_5 = 0x7f0700de;
        @DimenRes
        public static final int dp_70 = 0x7f0700df;
        @DimenRes
        public static final int dp_75 = 0x7f0700e0;
        @DimenRes
        public static final int dp_8 = 0x7f0700e1;
        @DimenRes
        public static final int dp_8_5 = 0x7f0700e2;
        @DimenRes
        public static final int dp_80 = 0x7f0700e3;
        @DimenRes
        public static final int dp_81 = 0x7f0700e4;
        @DimenRes
        public static final int dp_85 = 0x7f0700e5;
        @DimenRes
        public static final int dp_9 = 0x7f0700e6;
        @DimenRes
        public static final int dp_90 = 0x7f0700e7;
        /**
         * The dp_f entries sort after all the digit-only dp_ names because a letter compares after
         * a digit. That is why they follow dp_90 at 0x7f0700e7.
         */
        @DimenRes
        public static final int dp_f10 = 0x7f0700e8;
        @DimenRes
        public static final int dp_f15 = 0x7f0700e9;
        @DimenRes
        public static final int dp_f6 = 0x7f0700ea;
        @DimenRes
        public static final int fab_margin = 0x7f0700eb;
        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f0700ec;
        @DimenRes
        public static final int fastscroll_margin = 0x7f0700ed;
        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f0700ee;
        @DimenRes
        public static final int guide_point_bottom_margin = 0x7f0700ef;
        @DimenRes
        public static final int guide_point_padding = 0x7f0700f0;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f0700f1;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f0700f2;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f0700f3;
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f0700f4;
        @DimenRes
        public static final int hint_alpha_material_light = 0x7f0700f5;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f0700f6;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f0700f7;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700f8;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700f9;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700fa;
        @DimenRes
        public static final int notification_action_icon_size = 0x7f0700fb;
        @DimenRes
        public static final int notification_action_text_size = 0x7f0700fc;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f0700fd;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f0700fe;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f0700ff;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f070100;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f070101;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f070102;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f070103;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f070104;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f070105;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f070106;
        @DimenRes
        public static final int notification_subtext_size = 0x7f070107;
        @DimenRes
        public static final int notification_top_pad = 0x7f070108;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f070109;
        @DimenRes
        public static final int refresh_foot_height = 0x7f07010a;
        @DimenRes
        public static final int refresh_header_height = 0x7f07010b;
        @DimenRes
        public static final int refresh_header_height_twitter = 0x7f07010c;
        /**
         * tabHeight keeps its mixed case, and it sorts between refresh_header_height_twitter and
         * tooltip_corner_radius. The lookup name must match this spelling exactly.
         */
        @DimenRes
        public static final int tabHeight = 0x7f07010d;
        @DimenRes
        public static final int tooltip_corner_radius = 0x7f07010e;
        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7f07010f;
        @DimenRes
        public static final int tooltip_margin = 0x7f070110;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f070111;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f070112;
        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f070113;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f070114;
        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f070115;
        @DimenRes
        public static final int ts_18 = 0x7f070116;
        @DimenRes
        public static final int ts_20 = 0x7f070117;
        @DimenRes
        public static final int ts_22 = 0x7f070118;
        @DimenRes
        public static final int ts_24 = 0x7f070119;
        @DimenRes
        public static final int ts_26 = 0x7f07011a;
        @DimenRes
        public static final int ts_28 = 0x7f07011b;
        @DimenRes
        public static final int ts_30 = 0x7f07011c;
        @DimenRes
        public static final int ts_32 = 0x7f07011d;
        @DimenRes
        public static final int ts_34 = 0x7f07011e;
        /**
         * This last entry has id 0x7f07011f; 0x11f is 287, so the class holds 288 ids, 0 through
         * 287. A field added after it would take 0x7f070120.
         */
        @DimenRes
        public static final int ts_36 = 0x7f07011f;
    }

}
