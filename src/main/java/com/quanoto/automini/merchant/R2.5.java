package com.quanoto.automini.merchant;

/**
 * Holds resource ids as static final int compile-time constants, so they can appear where Java
 * requires a constant, such as annotation values and switch case labels. Such constants are
 * inlined into every class that reads them. If a value here changes, those classes still hold the
 * old number until they are recompiled.
 */
public final class R2 {

    /**
     * Each id follows the Android resource id layout 0xPPTTEEEE: package byte, type byte, then a
     * 16-bit entry index. Every id in this class shares the prefix 0x7f06, so the type byte tells
     * a color id apart from a bool (0x7f05) or attr (0x7f04) id.
     */
    public static final class color {
        /**
         * Ids start at entry 0 and rise by one per name with no gaps, in name sort order.
         * Upper-case names sort before lower-case ones, which is why Fblack_30 comes first. The
         * ids only work if they equal the ids in the packaged resource table. Any other value
         * resolves to a different color, or makes the resource lookup throw
         * Resources.NotFoundException.
         */
        @android.support.annotation.ColorRes public static final int Fblack_30 = 0x7f060000;
        @android.support.annotation.ColorRes public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
        @android.support.annotation.ColorRes public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
        @android.support.annotation.ColorRes public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
        @android.support.annotation.ColorRes public static final int abc_btn_colored_text_material = 0x7f060004;
        @android.support.annotation.ColorRes public static final int abc_color_highlight_material = 0x7f060005;
        @android.support.annotation.ColorRes public static final int abc_hint_foreground_material_dark = 0x7f060006;
        @android.support.annotation.ColorRes public static final int abc_hint_foreground_material_light = 0x7f060007;
        @android.support.annotation.ColorRes public static final int abc_input_method_navigation_guard = 0x7f060008;
        @android.support.annotation.ColorRes public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;
        @android.support.annotation.ColorRes public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;
        @android.support.annotation.ColorRes public static final int abc_primary_text_material_dark = 0x7f06000b;
        @android.support.annotation.ColorRes public static final int abc_primary_text_material_light = 0x7f06000c;
        @android.support.annotation.ColorRes public static final int abc_search_url_text = 0x7f06000d;
        @android.support.annotation.ColorRes public static final int abc_search_url_text_normal = 0x7f06000e;
        @android.support.annotation.ColorRes public static final int abc_search_url_text_pressed = 0x7f06000f;
        @android.support.annotation.ColorRes public static final int abc_search_url_text_selected = 0x7f060010;
        @android.support.annotation.ColorRes public static final int abc_secondary_text_material_dark = 0x7f060011;
        @android.support.annotation.ColorRes public static final int abc_secondary_text_material_light = 0x7f060012;
        @android.support.annotation.ColorRes public static final int abc_tint_btn_checkable = 0x7f060013;
        @android.support.annotation.ColorRes public static final int abc_tint_default = 0x7f060014;
        @android.support.annotation.ColorRes public static final int abc_tint_edittext = 0x7f060015;
        @android.support.annotation.ColorRes public static final int abc_tint_seek_thumb = 0x7f060016;
        @android.support.annotation.ColorRes public static final int abc_tint_spinner = 0x7f060017;
        @android.support.annotation.ColorRes public static final int abc_tint_switch_track = 0x7f060018;
        @android.support.annotation.ColorRes public static final int accent_material_dark = 0x7f060019;
        @android.support.annotation.ColorRes public static final int accent_material_light = 0x7f06001a;
        @android.support.annotation.ColorRes public static final int albumColorPrimary = 0x7f06001b;
        @android.support.annotation.ColorRes public static final int albumColorPrimaryDark = 0x7f06001c;
        @android.support.annotation.ColorRes public static final int albumPrimaryBlack = 0x7f06001d;
        @android.support.annotation.ColorRes public static final int albumSheetBackground = 0x7f06001e;
        @android.support.annotation.ColorRes public static final int albumTransparent = 0x7f06001f;
        @android.support.annotation.ColorRes public static final int albumTransparentHalf = 0x7f060020;
        @android.support.annotation.ColorRes public static final int albumWhite = 0x7f060021;
        @android.support.annotation.ColorRes public static final int albumWhiteGray = 0x7f060022;
        @android.support.annotation.ColorRes public static final int album_text_color_enable_selecor = 0x7f060023;
        @android.support.annotation.ColorRes public static final int background_floating_material_dark = 0x7f060024;
        @android.support.annotation.ColorRes public static final int background_floating_material_light = 0x7f060025;
        @android.support.annotation.ColorRes public static final int background_material_dark = 0x7f060026;
        @android.support.annotation.ColorRes public static final int background_material_light = 0x7f060027;
        @android.support.annotation.ColorRes public static final int bright_foreground_disabled_material_dark = 0x7f060028;
        @android.support.annotation.ColorRes public static final int bright_foreground_disabled_material_light = 0x7f060029;
        @android.support.annotation.ColorRes public static final int bright_foreground_inverse_material_dark = 0x7f06002a;
        @android.support.annotation.ColorRes public static final int bright_foreground_inverse_material_light = 0x7f06002b;
        @android.support.annotation.ColorRes public static final int bright_foreground_material_dark = 0x7f06002c;
        @android.support.annotation.ColorRes public static final int bright_foreground_material_light = 0x7f06002d;
        @android.support.annotation.ColorRes public static final int btn_white_normal = 0x7f06002e;
        @android.support.annotation.ColorRes public static final int button_material_dark = 0x7f06002f;
        @android.support.annotation.ColorRes public static final int button_material_light = 0x7f060030;
        @android.support.annotation.ColorRes public static final int button_primary_text_color = 0x7f060031;
        @android.support.annotation.ColorRes public static final int button_secondary_text_color = 0x7f060032;
        /**
         * c333333 and color_333333 are separate names with separate ids. Code that uses one does
         * not follow a change made to the other.
         */
        @android.support.annotation.ColorRes public static final int c333333 = 0x7f060033;
        /**
         * c_31c880 and color_31c880 are two distinct resources, at entries 0x34 and 0x47.
         * Replacing one with the other swaps which resource is read, even though the names look
         * alike.
         */
        @android.support.annotation.ColorRes public static final int c_31c880 = 0x7f060034;
        @android.support.annotation.ColorRes public static final int cardview_dark_background = 0x7f060035;
        @android.support.annotation.ColorRes public static final int cardview_light_background = 0x7f060036;
        @android.support.annotation.ColorRes public static final int cardview_shadow_end_color = 0x7f060037;
        @android.support.annotation.ColorRes public static final int cardview_shadow_start_color = 0x7f060038;
        @android.support.annotation.ColorRes public static final int colorAccent = 0x7f060039;
        @android.support.annotation.ColorRes public static final int colorPrimary = 0x7f06003a;
        @android.support.annotation.ColorRes public static final int colorPrimaryDark = 0x7f06003b;
        @android.support.annotation.ColorRes public static final int color_000000 = 0x7f06003c;
        /**
         * A name's hex digits are only part of its name. The color a name resolves to comes from
         * the resource table, not from this id or from the spelling.
         */
        @android.support.annotation.ColorRes public static final int color_00000000 = 0x7f06003d;
        @android.support.annotation.ColorRes public static final int color_0064d3 = 0x7f06003e;
        @android.support.annotation.ColorRes public static final int color_0079ff = 0x7f06003f;
        @android.support.annotation.ColorRes public static final int color_007aff = 0x7f060040;
        @android.support.annotation.ColorRes public static final int color_00a53e = 0x7f060041;
        @android.support.annotation.ColorRes public static final int color_0E9DFF = 0x7f060042;
        @android.support.annotation.ColorRes public static final int color_200000 = 0x7f060043;
        @android.support.annotation.ColorRes public static final int color_288bf9 = 0x7f060044;
        @android.support.annotation.ColorRes public static final int color_2a2a2a = 0x7f060045;
        @android.support.annotation.ColorRes public static final int color_30000000 = 0x7f060046;
        @android.support.annotation.ColorRes public static final int color_31c880 = 0x7f060047;
        @android.support.annotation.ColorRes public static final int color_333333 = 0x7f060048;
        @android.support.annotation.ColorRes public static final int color_33ffffff = 0x7f060049;
        @android.support.annotation.ColorRes public static final int color_3794ff = 0x7f06004a;
        @android.support.annotation.ColorRes public static final int color_37bddf = 0x7f06004b;
        @android.support.annotation.ColorRes public static final int color_3953d5 = 0x7f06004c;
        @android.support.annotation.ColorRes public static final int color_3f0d0d = 0x7f06004d;
        @android.support.annotation.ColorRes public static final int color_3f3f3f = 0x7f06004e;
        @android.support.annotation.ColorRes public static final int color_45b3fc = 0x7f06004f;
        @android.support.annotation.ColorRes public static final int color_4a4a4a = 0x7f060050;
        @android.support.annotation.ColorRes public static final int color_4ab910 = 0x7f060051;
        @android.support.annotation.ColorRes public static final int color_506dff = 0x7f060052;
        @android.support.annotation.ColorRes public static final int color_555555 = 0x7f060053;
        @android.support.annotation.ColorRes public static final int color_5d2809 = 0x7f060054;
        @android.support.annotation.ColorRes public static final int color_5d5d5d = 0x7f060055;
        @android.support.annotation.ColorRes public static final int color_617bff = 0x7f060056;
        @android.support.annotation.ColorRes public static final int color_63c42b = 0x7f060057;
        @android.support.annotation.ColorRes public static final int color_6633b5e5 = 0x7f060058;
        @android.support.annotation.ColorRes public static final int color_666666 = 0x7f060059;
        @android.support.annotation.ColorRes public static final int color_6B6B6B = 0x7f06005a;
        @android.support.annotation.ColorRes public static final int color_6dc4ff = 0x7f06005b;
        @android.support.annotation.ColorRes public static final int color_71d14a = 0x7f06005c;
        @android.support.annotation.ColorRes public static final int color_74CA26 = 0x7f06005d;
        @android.support.annotation.ColorRes public static final int color_777777 = 0x7f06005e;
        @android.support.annotation.ColorRes public static final int color_7f000000 = 0x7f06005f;
        @android.support.annotation.ColorRes public static final int color_7f7f7f = 0x7f060060;
        /**
         * Resource names are case-sensitive. color_838D99 and color_838d99 are two resources with
         * adjacent ids, 0x61 and 0x62. Changing one does not change the other.
         */
        @android.support.annotation.ColorRes public static final int color_838D99 = 0x7f060061;
        @android.support.annotation.ColorRes public static final int color_838d99 = 0x7f060062;
        @android.support.annotation.ColorRes public static final int color_888888 = 0x7f060063;
        @android.support.annotation.ColorRes public static final int color_999999 = 0x7f060064;
        @android.support.annotation.ColorRes public static final int color_9999bd = 0x7f060065;
        @android.support.annotation.ColorRes public static final int color_99cccccc = 0x7f060066;
        /**
         * color_9BACFF and color_9bacff also differ only in case. Each has its own id, 0x67 and
         * 0x68.
         */
        @android.support.annotation.ColorRes public static final int color_9BACFF = 0x7f060067;
        @android.support.annotation.ColorRes public static final int color_9bacff = 0x7f060068;
        @android.support.annotation.ColorRes public static final int color_9daeff = 0x7f060069;
        @android.support.annotation.ColorRes public static final int color_A0A0A0 = 0x7f06006a;
        @android.support.annotation.ColorRes public static final int color_C6C6C6 = 0x7f06006b;
        @android.support.annotation.ColorRes public static final int color_CACACA = 0x7f06006c;
        @android.support.annotation.ColorRes public static final int color_F8F8F8 = 0x7f06006d;
        @android.support.annotation.ColorRes public static final int color_FBFBFB = 0x7f06006e;
        @android.support.annotation.ColorRes public static final int color_FC2655 = 0x7f06006f;
        @android.support.annotation.ColorRes public static final int color_FF4122 = 0x7f060070;
        @android.support.annotation.ColorRes public static final int color_FFB200 = 0x7f060071;
        @android.support.annotation.ColorRes public static final int color_a5afdd = 0x7f060072;
        @android.support.annotation.ColorRes public static final int color_a7a7a7 = 0x7f060073;
        @android.support.annotation.ColorRes public static final int color_aa000000 = 0x7f060074;
        @android.support.annotation.ColorRes public static final int color_aaaaaa = 0x7f060075;
        @android.support.annotation.ColorRes public static final int color_ace4c6 = 0x7f060076;
        @android.support.annotation.ColorRes public static final int color_aebbbbbb = 0x7f060077;
        @android.support.annotation.ColorRes public static final int color_afaaaaaa = 0x7f060078;
        @android.support.annotation.ColorRes public static final int color_afafaf = 0x7f060079;
        @android.support.annotation.ColorRes public static final int color_b1b1b1 = 0x7f06007a;
        @android.support.annotation.ColorRes public static final int color_b2b2b2 = 0x7f06007b;
        @android.support.annotation.ColorRes public static final int color_b3b3b3 = 0x7f06007c;
        @android.support.annotation.ColorRes public static final int color_b4b4b5 = 0x7f06007d;
        @android.support.annotation.ColorRes public static final int color_bababa = 0x7f06007e;
        /**
         * Because ids follow sort order, an example shows how to read one. color_background is
         * entry 0x7f, which is 127 in decimal, inside type 0x06 of package 0x7f.
         */
        @android.support.annotation.ColorRes public static final int color_background = 0x7f06007f;
        @android.support.annotation.ColorRes public static final int color_bbbbbb = 0x7f060080;
        @android.support.annotation.ColorRes public static final int color_c6c6c6 = 0x7f060081;
        @android.support.annotation.ColorRes public static final int color_cc0000 = 0x7f060082;
        @android.support.annotation.ColorRes public static final int color_cccccc = 0x7f060083;
        @android.support.annotation.ColorRes public static final int color_ce0000 = 0x7f060084;
        @android.support.annotation.ColorRes public static final int color_d1d1d1 = 0x7f060085;
        @android.support.annotation.ColorRes public static final int color_d3d3d3 = 0x7f060086;
        @android.support.annotation.ColorRes public static final int color_d7deff = 0x7f060087;
        @android.support.annotation.ColorRes public static final int color_dcdcdc = 0x7f060088;
        @android.support.annotation.ColorRes public static final int color_dddddd = 0x7f060089;
        @android.support.annotation.ColorRes public static final int color_dfdfdf = 0x7f06008a;
        @android.support.annotation.ColorRes public static final int color_e0e0e0 = 0x7f06008b;
        @android.support.annotation.ColorRes public static final int color_e1e1e1 = 0x7f06008c;
        @android.support.annotation.ColorRes public static final int color_e2e2e2 = 0x7f06008d;
        @android.support.annotation.ColorRes public static final int color_e3e3e3 = 0x7f06008e;
        @android.support.annotation.ColorRes public static final int color_e5e5e5 = 0x7f06008f;
        @android.support.annotation.ColorRes public static final int color_e6e6e6 = 0x7f060090;
        @android.support.annotation.ColorRes public static final int color_e7d078 = 0x7f060091;
        @android.support.annotation.ColorRes public static final int color_e7e7e7 = 0x7f060092;
        @android.support.annotation.ColorRes public static final int color_e83825 = 0x7f060093;
        @android.support.annotation.ColorRes public static final int color_eaeaea = 0x7f060094;
        @android.support.annotation.ColorRes public static final int color_ee7F7F7F = 0x7f060095;
        @android.support.annotation.ColorRes public static final int color_eeeeee = 0x7f060096;
        @android.support.annotation.ColorRes public static final int color_efefef = 0x7f060097;
        @android.support.annotation.ColorRes public static final int color_efffffff = 0x7f060098;
        @android.support.annotation.ColorRes public static final int color_f05826 = 0x7f060099;
        @android.support.annotation.ColorRes public static final int color_f0c723 = 0x7f06009a;
        @android.support.annotation.ColorRes public static final int color_f0f0f0 = 0x7f06009b;
        @android.support.annotation.ColorRes public static final int color_f1f1f1 = 0x7f06009c;
        @android.support.annotation.ColorRes public static final int color_f23030 = 0x7f06009d;
        @android.support.annotation.ColorRes public static final int color_f4f2f2 = 0x7f06009e;
        @android.support.annotation.ColorRes public static final int color_f4f4f4 = 0x7f06009f;
        @android.support.annotation.ColorRes public static final int color_f5f5f5 = 0x7f0600a0;
        @android.support.annotation.ColorRes public static final int color_f6f6f6 = 0x7f0600a1;
        @android.support.annotation.ColorRes public static final int color_f7f7f7 = 0x7f0600a2;
        @android.support.annotation.ColorRes public static final int color_f8b851 = 0x7f0600a3;
        @android.support.annotation.ColorRes public static final int color_f8f8f8 = 0x7f0600a4;
        @android.support.annotation.ColorRes public static final int color_f9bf63 = 0x7f0600a5;
        @android.support.annotation.ColorRes public static final int color_fa473e = 0x7f0600a6;
        @android.support.annotation.ColorRes public static final int color_fde43f = 0x7f0600a7;
        @android.support.annotation.ColorRes public static final int color_fef4d6 = 0x7f0600a8;
        @android.support.annotation.ColorRes public static final int color_fef4ed = 0x7f0600a9;
        @android.support.annotation.ColorRes public static final int color_ff0000 = 0x7f0600aa;
        @android.support.annotation.ColorRes public static final int color_ff0015 = 0x7f0600ab;
        @android.support.annotation.ColorRes public static final int color_ff3333 = 0x7f0600ac;
        @android.support.annotation.ColorRes public static final int color_ff3344 = 0x7f0600ad;
        @android.support.annotation.ColorRes public static final int color_ff3c00 = 0x7f0600ae;
        @android.support.annotation.ColorRes public static final int color_ff5556 = 0x7f0600af;
        @android.support.annotation.ColorRes public static final int color_ff5559 = 0x7f0600b0;
        @android.support.annotation.ColorRes public static final int color_ff575d = 0x7f0600b1;
        @android.support.annotation.ColorRes public static final int color_ff5800 = 0x7f0600b2;
        @android.support.annotation.ColorRes public static final int color_ff5e5e = 0x7f0600b3;
        @android.support.annotation.ColorRes public static final int color_ff6464 = 0x7f0600b4;
        @android.support.annotation.ColorRes public static final int color_ff6600 = 0x7f0600b5;
        @android.support.annotation.ColorRes public static final int color_ff6666 = 0x7f0600b6;
        @android.support.annotation.ColorRes public static final int color_ff8e00 = 0x7f0600b7;
        @android.support.annotation.ColorRes public static final int color_ff9219 = 0x7f0600b8;
        @android.support.annotation.ColorRes public static final int color_ff9900 = 0x7f0600b9;
        @android.support.annotation.ColorRes public static final int color_ffb400 = 0x7f0600ba;
        @android.support.annotation.ColorRes public static final int color_ffc0c0c0 = 0x7f0600bb;
        @android.support.annotation.ColorRes public static final int color_ffc30c = 0x7f0600bc;
        @android.support.annotation.ColorRes public static final int color_ffe5e7 = 0x7f0600bd;
        @android.support.annotation.ColorRes public static final int color_fffbf0 = 0x7f0600be;
        @android.support.annotation.ColorRes public static final int color_ffffff = 0x7f0600bf;
        /**
         * Worked example of the layout: 0x7f0600c0 splits into package 0x7f, type 0x06 and entry
         * 0x00c0. That is entry 192, the 193rd color name in this list.
         */
        @android.support.annotation.ColorRes public static final int color_line = 0x7f0600c0;
        @android.support.annotation.ColorRes public static final int color_textFocus = 0x7f0600c1;
        @android.support.annotation.ColorRes public static final int design_bottom_navigation_shadow_color = 0x7f0600c2;
        @android.support.annotation.ColorRes public static final int design_error = 0x7f0600c3;
        @android.support.annotation.ColorRes public static final int design_fab_shadow_end_color = 0x7f0600c4;
        @android.support.annotation.ColorRes public static final int design_fab_shadow_mid_color = 0x7f0600c5;
        @android.support.annotation.ColorRes public static final int design_fab_shadow_start_color = 0x7f0600c6;
        @android.support.annotation.ColorRes public static final int design_fab_stroke_end_inner_color = 0x7f0600c7;
        @android.support.annotation.ColorRes public static final int design_fab_stroke_end_outer_color = 0x7f0600c8;
        @android.support.annotation.ColorRes public static final int design_fab_stroke_top_inner_color = 0x7f0600c9;
        @android.support.annotation.ColorRes public static final int design_fab_stroke_top_outer_color = 0x7f0600ca;
        @android.support.annotation.ColorRes public static final int design_snackbar_background_color = 0x7f0600cb;
        @android.support.annotation.ColorRes public static final int design_tint_password_toggle = 0x7f0600cc;
        @android.support.annotation.ColorRes public static final int dim_foreground_disabled_material_dark = 0x7f0600cd;
        @android.support.annotation.ColorRes public static final int dim_foreground_disabled_material_light = 0x7f0600ce;
        @android.support.annotation.ColorRes public static final int dim_foreground_material_dark = 0x7f0600cf;
        @android.support.annotation.ColorRes public static final int dim_foreground_material_light = 0x7f0600d0;
        @android.support.annotation.ColorRes public static final int error_color_material = 0x7f0600d1;
        @android.support.annotation.ColorRes public static final int foreground_material_dark = 0x7f0600d2;
        @android.support.annotation.ColorRes public static final int foreground_material_light = 0x7f0600d3;
        @android.support.annotation.ColorRes public static final int highlighted_text_material_dark = 0x7f0600d4;
        @android.support.annotation.ColorRes public static final int highlighted_text_material_light = 0x7f0600d5;
        @android.support.annotation.ColorRes public static final int kit_color_black = 0x7f0600d6;
        @android.support.annotation.ColorRes public static final int kit_color_grey = 0x7f0600d7;
        @android.support.annotation.ColorRes public static final int kit_color_red = 0x7f0600d8;
        @android.support.annotation.ColorRes public static final int kit_color_theme = 0x7f0600d9;
        @android.support.annotation.ColorRes public static final int kit_color_white = 0x7f0600da;
        @android.support.annotation.ColorRes public static final int material_blue_grey_800 = 0x7f0600db;
        @android.support.annotation.ColorRes public static final int material_blue_grey_900 = 0x7f0600dc;
        @android.support.annotation.ColorRes public static final int material_blue_grey_950 = 0x7f0600dd;
        @android.support.annotation.ColorRes public static final int material_deep_teal_200 = 0x7f0600de;
        @android.support.annotation.ColorRes public static final int material_deep_teal_500 = 0x7f0600df;
        @android.support.annotation.ColorRes public static final int material_grey_100 = 0x7f0600e0;
        @android.support.annotation.ColorRes public static final int material_grey_300 = 0x7f0600e1;
        @android.support.annotation.ColorRes public static final int material_grey_50 = 0x7f0600e2;
        @android.support.annotation.ColorRes public static final int material_grey_600 = 0x7f0600e3;
        @android.support.annotation.ColorRes public static final int material_grey_800 = 0x7f0600e4;
        @android.support.annotation.ColorRes public static final int material_grey_850 = 0x7f0600e5;
        @android.support.annotation.ColorRes public static final int material_grey_900 = 0x7f0600e6;
        @android.support.annotation.ColorRes public static final int navbar_text_link_selector = 0x7f0600e7;
        @android.support.annotation.ColorRes public static final int notification_action_color_filter = 0x7f0600e8;
        @android.support.annotation.ColorRes public static final int notification_icon_bg_color = 0x7f0600e9;
        @android.support.annotation.ColorRes public static final int notification_material_background_media_default_color = 0x7f0600ea;
        @android.support.annotation.ColorRes public static final int primary_dark_material_dark = 0x7f0600eb;
        @android.support.annotation.ColorRes public static final int primary_dark_material_light = 0x7f0600ec;
        @android.support.annotation.ColorRes public static final int primary_material_dark = 0x7f0600ed;
        @android.support.annotation.ColorRes public static final int primary_material_light = 0x7f0600ee;
        @android.support.annotation.ColorRes public static final int primary_text_default_material_dark = 0x7f0600ef;
        @android.support.annotation.ColorRes public static final int primary_text_default_material_light = 0x7f0600f0;
        @android.support.annotation.ColorRes public static final int primary_text_disabled_material_dark = 0x7f0600f1;
        @android.support.annotation.ColorRes public static final int primary_text_disabled_material_light = 0x7f0600f2;
        @android.support.annotation.ColorRes public static final int ripple_material_dark = 0x7f0600f3;
        @android.support.annotation.ColorRes public static final int ripple_material_light = 0x7f0600f4;
        @android.support.annotation.ColorRes public static final int secondary_text_default_material_dark = 0x7f0600f5;
        @android.support.annotation.ColorRes public static final int secondary_text_default_material_light = 0x7f0600f6;
        @android.support.annotation.ColorRes public static final int secondary_text_disabled_material_dark = 0x7f0600f7;
        @android.support.annotation.ColorRes public static final int secondary_text_disabled_material_light = 0x7f0600f8;
        @android.support.annotation.ColorRes public static final int switch_thumb_disabled_material_dark = 0x7f0600f9;
        @android.support.annotation.ColorRes public static final int switch_thumb_disabled_material_light = 0x7f0600fa;
        @android.support.annotation.ColorRes public static final int switch_thumb_material_dark = 0x7f0600fb;
        @android.support.annotation.ColorRes public static final int switch_thumb_material_light = 0x7f0600fc;
        @android.support.annotation.ColorRes public static final int switch_thumb_normal_material_dark = 0x7f0600fd;
        @android.support.annotation.ColorRes public static final int switch_thumb_normal_material_light = 0x7f0600fe;
        @android.support.annotation.ColorRes public static final int text_color_banner_add = 0x7f0600ff;
        @android.support.annotation.ColorRes public static final int text_color_enable_selecor = 0x7f060100;
        @android.support.annotation.ColorRes public static final int text_color_main_tab_bottom = 0x7f060101;
        @android.support.annotation.ColorRes public static final int text_color_not_available_mini = 0x7f060102;
        @android.support.annotation.ColorRes public static final int tooltip_background_dark = 0x7f060103;
        @android.support.annotation.ColorRes public static final int tooltip_background_light = 0x7f060104;
        /**
         * This is the last color, entry 0x105 (261), so the type holds 262 ids numbered 0 to 261.
         * Ids are handed out in name order, so adding a name anywhere but the end would move every
         * later id by one. The constants here therefore have to be renumbered together with the
         * resource table, not one at a time.
         */
        @android.support.annotation.ColorRes public static final int transparent = 0x7f060105;
    }

    /**
     * Bool ids use type byte 0x05 and their own entry numbering from 0. An entry index is only
     * unique within its type, so 0x7f050000 and 0x7f060000 are unrelated resources.
     */
    public static final class bool {
        @android.support.annotation.BoolRes public static final int abc_action_bar_embed_tabs = 0x7f050000;
        @android.support.annotation.BoolRes public static final int abc_allow_stacked_button_bar = 0x7f050001;
        @android.support.annotation.BoolRes public static final int abc_config_actionMenuItemAllCaps = 0x7f050002;
        @android.support.annotation.BoolRes public static final int abc_config_closeDialogWhenTouchOutside = 0x7f050003;
        /**
         * This is the last bool, at entry 4, so the type holds five ids numbered 0 to 4 in name
         * order.
         */
        @android.support.annotation.BoolRes public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050004;
    }

    /**
     * Attr ids use type byte 0x04 with their own entries starting at 0. They name theme attributes
     * rather than values: an attr id has to be resolved through a theme before it yields a color,
     * size or style.
     */
    public static final class attr {
        @android.support.annotation.AttrRes public static final int actionBarDivider = 0x7f040000;
        @android.support.annotation.AttrRes public static final int actionBarItemBackground = 0x7f040001;
        @android.support.annotation.AttrRes public static final int actionBarPopupTheme = 0x7f040002;
        /**
         * Even actionBarSize names an attribute, not a measurement. The number 0x7f040003 is entry
         * 3 of the attr type, not a size in pixels or dp.
         */
        @android.support.annotation.AttrRes public static final int actionBarSize = 0x7f040003;
        @android.support.annotation.AttrRes public static final int actionBarSplitStyle = 0x7f040004;
        /**
         * This is the last attr, entry 5. Any attr id added to this class has to match the attr
         * entry the resource table gives that name, or lookups through a theme will read a
         * different attribute.
         */
        @android.support.annotation.AttrRes public static final int actionBarStyle = 0x7f040005;
    }
}
