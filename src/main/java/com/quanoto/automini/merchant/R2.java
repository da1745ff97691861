/*
 * Defines integer constants that name the app's resources, grouped by kind into nested classes for
 * view ids, integers, strings, drawables, dimensions, colors, booleans and theme attributes. There
 * are no methods and no changing state: code reads a value by its path, such as R2.string.save or
 * R2.id.btnSubmit. Each field is a static final int set from a literal, so it is a compile-time
 * constant that javac copies into every class that reads it, and a changed value reaches those
 * classes only when they are recompiled. Each nested class keeps its values under its own upper
 * half (0x7f04 for attr up to 0x7f0f for string) and numbers its fields one apart in declaration
 * order, so no two fields anywhere in R2 share a value. The support-library annotation on each
 * field lets lint flag an int of one kind passed where another kind is expected.
 */
package com.quanoto.automini.merchant;
import android.support.annotation.DrawableRes;
import android.support.annotation.DimenRes;
import android.support.annotation.AttrRes;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Resource identifiers for the merchant app's text, numeric settings and
 * view references.
 */
public final class R2 {

    /**
     * View id constants: 364 fields running from 0x7f090000 to 0x7f09016b, one apart, so each id
     * is distinct within the class and none equals a value in the other nested classes. Because
     * they are compile-time constants they can serve as case labels in a switch over a clicked
     * view's id, and javac rejects a switch only if two labels are equal, which the one-apart
     * numbering rules out. They can also be given as arguments to annotations that take an int.
     */
    public static final class id {
        @IdRes
        public static final int ALT = 0x7f090000;
        @IdRes
        public static final int BLOCK = 0x7f090001;
        @IdRes
        public static final int BOTH = 0x7f090002;
        /**
         * BOTTOM and the lower-case bottom further down are separate fields because Java names are
         * case-sensitive; BOTTOM is 0x7f090003 (2131296259), bottom is 0x7f090058, 85 higher.
         */
        @IdRes
        public static final int BOTTOM = 0x7f090003;
        @IdRes
        public static final int CTRL = 0x7f090004;
        @IdRes
        public static final int FUNCTION = 0x7f090005;
        @IdRes
        public static final int FixedBehind = 0x7f090006;
        @IdRes
        public static final int FixedFront = 0x7f090007;
        @IdRes
        public static final int LEFT = 0x7f090008;
        @IdRes
        public static final int META = 0x7f090009;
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
        @IdRes
        public static final int SpotStartOpenSwitch = 0x7f090012;
        @IdRes
        public static final int TOP = 0x7f090013;
        @IdRes
        public static final int TRIANGLE = 0x7f090014;
        @IdRes
        public static final int Translate = 0x7f090015;
        /**
         * action0 and the action_ names after it are ordinary fields of this class like the
         * upper-case ones above; the numbering carries on without a gap, action0 being 0x7f090016,
         * 22 past ALT.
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
         * activity_view, at 0x7f09002e, is the 47th id; the next field continues the sequence at
         * 0x7f09002f.
         */
        @IdRes
        public static final int activity_view = 0x7f09002e;
    
    /**
     * The fields from here down, although indented one level less, still belong to id: no brace
     * closes id until after iv_shop_img, so code must write R2.id.ad_banner, not R2.ad_banner.
     * ad_banner is 0x7f09002f, exactly one past activity_view, which confirms the sequence is
     * unbroken across the change in indentation.
     */
    @IdRes
    public static final int ad_banner = 0x7f09002f;
    @IdRes
    public static final int ad_banner_bottom = 0x7f090030;
    @IdRes
    public static final int ad_bottom_store = 0x7f090031;
    @IdRes
    public static final int add = 0x7f090032;
    @IdRes
    public static final int add_activity = 0x7f090033;
    @IdRes
    public static final int add_activity_title = 0x7f090034;
    @IdRes
    public static final int add_area_rl = 0x7f090035;
    @IdRes
    public static final int add_goods = 0x7f090036;
    @IdRes
    public static final int add_promotion_common_title = 0x7f090037;
    @IdRes
    public static final int add_promotion_count = 0x7f090038;
    @IdRes
    public static final int add_promotion_date = 0x7f090039;
    @IdRes
    public static final int add_promotion_end = 0x7f09003a;
    @IdRes
    public static final int add_promotion_start = 0x7f09003b;
    @IdRes
    public static final int add_shop_window_count = 0x7f09003c;
    @IdRes
    public static final int add_shop_window_shop = 0x7f09003d;
    @IdRes
    public static final int add_shop_window_shop_img = 0x7f09003e;
    @IdRes
    public static final int add_shop_window_shop_text = 0x7f09003f;
    @IdRes
    public static final int add_shop_window_title = 0x7f090040;
    @IdRes
    public static final int address = 0x7f090041;
    @IdRes
    public static final int affirm_word = 0x7f090042;
    @IdRes
    public static final int alertTitle = 0x7f090043;
    @IdRes
    public static final int all = 0x7f090044;
    @IdRes
    public static final int always = 0x7f090045;
    @IdRes
    public static final int area_edit_img = 0x7f090046;
    @IdRes
    public static final int area_ll = 0x7f090047;
    @IdRes
    public static final int area_select_img = 0x7f090048;
    @IdRes
    public static final int area_tv = 0x7f090049;
    @IdRes
    public static final int async = 0x7f09004a;
    @IdRes
    public static final int auto = 0x7f09004b;
    @IdRes
    public static final int bagg_mi = 0x7f09004c;
    @IdRes
    public static final int banner = 0x7f09004d;
    @IdRes
    public static final int bannerContainer = 0x7f09004e;
    @IdRes
    public static final int bannerDefaultImage = 0x7f09004f;
    @IdRes
    public static final int bannerTitle = 0x7f090050;
    @IdRes
    public static final int bannerViewPager = 0x7f090051;
    @IdRes
    public static final int basic = 0x7f090052;
    @IdRes
    public static final int basic_cancel = 0x7f090053;
    @IdRes
    public static final int basic_img = 0x7f090054;
    @IdRes
    public static final int basic_layout = 0x7f090055;
    @IdRes
    public static final int beginning = 0x7f090056;
    @IdRes
    public static final int blocking = 0x7f090057;
    /**
     * bottom is 0x7f090058 (2131296344) and is a different field from BOTTOM at 0x7f090003; a
     * reference must match the case exactly, or it names the other field.
     */
    @IdRes
    public static final int bottom = 0x7f090058;
    @IdRes
    public static final int bottomNavigation = 0x7f090059;
    @IdRes
    public static final int bt_commit = 0x7f09005a;
    @IdRes
    public static final int bt_quit = 0x7f09005b;
    @IdRes
    public static final int btnAction = 0x7f09005c;
    @IdRes
    public static final int btnBuy = 0x7f09005d;
    @IdRes
    public static final int btnCancel = 0x7f09005e;
    @IdRes
    public static final int btnMove = 0x7f09005f;
    @IdRes
    public static final int btnMove1 = 0x7f090060;
    @IdRes
    public static final int btnMove2 = 0x7f090061;
    @IdRes
    public static final int btnMove3 = 0x7f090062;
    @IdRes
    public static final int btnMove4 = 0x7f090063;
    @IdRes
    public static final int btnOrderAccept = 0x7f090064;
    @IdRes
    public static final int btnOrderConfirmComplete = 0x7f090065;
    @IdRes
    public static final int btnOrderGoodsArrow = 0x7f090066;
    @IdRes
    public static final int btnOrderRefuse = 0x7f090067;
    @IdRes
    public static final int btnOrderUserAddress = 0x7f090068;
    @IdRes
    public static final int btnOrderUserMobile = 0x7f090069;
    @IdRes
    public static final int btnSubmit = 0x7f09006a;
    @IdRes
    public static final int btnSubmit1 = 0x7f09006b;
    @IdRes
    public static final int btn_add_printer = 0x7f09006c;
    @IdRes
    public static final int btn_bind_dada = 0x7f09006d;
    @IdRes
    public static final int btn_edit = 0x7f09006e;
    @IdRes
    public static final int btn_go_templ = 0x7f09006f;
    @IdRes
    public static final int btn_hide = 0x7f090070;
    @IdRes
    public static final int btn_mini_app_publish = 0x7f090071;
    @IdRes
    public static final int btn_mini_app_save = 0x7f090072;
    @IdRes
    public static final int btn_move = 0x7f090073;
    @IdRes
    public static final int btn_preview = 0x7f090074;
    @IdRes
    public static final int btn_register_dada = 0x7f090075;
    @IdRes
    public static final int btn_saveImg = 0x7f090076;
    @IdRes
    public static final int btn_switch_dir = 0x7f090077;
    @IdRes
    public static final int btn_sync_address = 0x7f090078;
    @IdRes
    public static final int buttonEmpty = 0x7f090079;
    @IdRes
    public static final int buttonError = 0x7f09007a;
    @IdRes
    public static final int buttonLoading = 0x7f09007b;
    @IdRes
    public static final int buttonPanel = 0x7f09007c;
    @IdRes
    public static final int cancel = 0x7f09007d;
    @IdRes
    public static final int cancel_action = 0x7f09007e;
    @IdRes
    public static final int card_view = 0x7f09007f;
    @IdRes
    public static final int cb_album_check = 0x7f090080;
    @IdRes
    public static final int cb_check = 0x7f090081;
    @IdRes
    public static final int center = 0x7f090082;
    @IdRes
    public static final int center_crop = 0x7f090083;
    @IdRes
    public static final int center_horizontal = 0x7f090084;
    @IdRes
    public static final int center_inside = 0x7f090085;
    @IdRes
    public static final int center_vertical = 0x7f090086;
    @IdRes
    public static final int chains = 0x7f090087;
    @IdRes
    public static final int checkbox = 0x7f090088;
    @IdRes
    public static final int choose = 0x7f090089;
    @IdRes
    public static final int chronometer = 0x7f09008a;
    @IdRes
    public static final int circleIndicator = 0x7f09008b;
    @IdRes
    public static final int clip_horizontal = 0x7f09008c;
    @IdRes
    public static final int clip_vertical = 0x7f09008d;
    @IdRes
    public static final int code = 0x7f09008e;
    @IdRes
    public static final int collapseActionView = 0x7f09008f;
    @IdRes
    public static final int commonTitleView = 0x7f090090;
    @IdRes
    public static final int common_title = 0x7f090091;
    @IdRes
    public static final int confirm = 0x7f090092;
    @IdRes
    public static final int confirm_dialog_message = 0x7f090093;
    @IdRes
    public static final int confirm_dialog_message2 = 0x7f090094;
    @IdRes
    public static final int container = 0x7f090095;
    @IdRes
    public static final int container_add = 0x7f090096;
    @IdRes
    public static final int container_delivery = 0x7f090097;
    @IdRes
    public static final int container_delivery_detail = 0x7f090098;
    @IdRes
    public static final int container_detail = 0x7f090099;
    @IdRes
    public static final int content = 0x7f09009a;
    @IdRes
    public static final int contentPanel = 0x7f09009b;
    @IdRes
    public static final int content_container = 0x7f09009c;
    @IdRes
    public static final int coordinator = 0x7f09009d;
    @IdRes
    public static final int coordinator_layout = 0x7f09009e;
    @IdRes
    public static final int crv_foot_load = 0x7f09009f;
    @IdRes
    public static final int ctv_scan_device = 0x7f0900a0;
    @IdRes
    public static final int custom = 0x7f0900a1;
    @IdRes
    public static final int customPanel = 0x7f0900a2;
    @IdRes
    public static final int cv_ad_bg = 0x7f0900a3;
    @IdRes
    public static final int cv_ad_desk = 0x7f0900a4;
    @IdRes
    public static final int day = 0x7f0900a5;
    @IdRes
    public static final int decor_content_parent = 0x7f0900a6;
    @IdRes
    public static final int default_activity_button = 0x7f0900a7;
    @IdRes
    public static final int delete_img = 0x7f0900a8;
    @IdRes
    public static final int delivery_layout = 0x7f0900a9;
    @IdRes
    public static final int design_bottom_sheet = 0x7f0900aa;
    @IdRes
    public static final int design_menu_item_action_area = 0x7f0900ab;
    @IdRes
    public static final int design_menu_item_action_area_stub = 0x7f0900ac;
    @IdRes
    public static final int design_menu_item_text = 0x7f0900ad;
    @IdRes
    public static final int design_navigation_view = 0x7f0900ae;
    @IdRes
    public static final int detail_address = 0x7f0900af;
    @IdRes
    public static final int dis_area_add_tv = 0x7f0900b0;
    @IdRes
    public static final int dis_area_ll = 0x7f0900b1;
    @IdRes
    public static final int dis_area_tv = 0x7f0900b2;
    @IdRes
    public static final int dis_layout = 0x7f0900b3;
    @IdRes
    public static final int dis_price_add_ll = 0x7f0900b4;
    @IdRes
    public static final int dis_price_add_tv = 0x7f0900b5;
    @IdRes
    public static final int dis_price_ll = 0x7f0900b6;
    @IdRes
    public static final int dis_price_tv = 0x7f0900b7;
    @IdRes
    public static final int dis_start_price_ll = 0x7f0900b8;
    @IdRes
    public static final int dis_tv = 0x7f0900b9;
    @IdRes
    public static final int dis_v1 = 0x7f0900ba;
    @IdRes
    public static final int dis_v2 = 0x7f0900bb;
    @IdRes
    public static final int dis_v3 = 0x7f0900bc;
    @IdRes
    public static final int disableHome = 0x7f0900bd;
    @IdRes
    public static final int distance_edit_img = 0x7f0900be;
    @IdRes
    public static final int distance_select_img = 0x7f0900bf;
    @IdRes
    public static final int distance_tv = 0x7f0900c0;
    @IdRes
    public static final int distribution_tv = 0x7f0900c1;
    /**
     * divider here is a view id, 0x7f0900c2; R2.attr.divider is a separate theme-attribute field,
     * 0x7f040081, so the nested class name decides which one a reference gets.
     */
    @IdRes
    public static final int divider = 0x7f0900c2;
    @IdRes
    public static final int edit = 0x7f0900c3;
    @IdRes
    public static final int edit_count = 0x7f0900c4;
    @IdRes
    public static final int edit_query = 0x7f0900c5;
    @IdRes
    public static final int edit_start_welcome_word = 0x7f0900c6;
    @IdRes
    public static final int empty = 0x7f0900c7;
    @IdRes
    public static final int emptyAbleLayout = 0x7f0900c8;
    @IdRes
    public static final int emptyView = 0x7f0900c9;
    @IdRes
    public static final int empty_img = 0x7f0900ca;
    @IdRes
    public static final int end = 0x7f0900cb;
    @IdRes
    public static final int end_padder = 0x7f0900cc;
    @IdRes
    public static final int enter = 0x7f0900cd;
    @IdRes
    public static final int enterAlways = 0x7f0900ce;
    @IdRes
    public static final int enterAlwaysCollapsed = 0x7f0900cf;
    @IdRes
    public static final int error_img = 0x7f0900d0;
    @IdRes
    public static final int etNumber = 0x7f0900d1;
    @IdRes
    public static final int et_check_code = 0x7f0900d2;
    @IdRes
    public static final int et_contract = 0x7f0900d3;
    @IdRes
    public static final int et_enterpriseName = 0x7f0900d4;
    @IdRes
    public static final int et_image_text = 0x7f0900d5;
    @IdRes
    public static final int et_img_code = 0x7f0900d6;
    @IdRes
    public static final int et_mail = 0x7f0900d7;
    @IdRes
    public static final int et_mobile = 0x7f0900d8;
    @IdRes
    public static final int et_name = 0x7f0900d9;
    @IdRes
    public static final int et_password = 0x7f0900da;
    @IdRes
    public static final int et_price = 0x7f0900db;
    @IdRes
    public static final int et_printer_name = 0x7f0900dc;
    @IdRes
    public static final int et_search = 0x7f0900dd;
    @IdRes
    public static final int et_shop_id = 0x7f0900de;
    @IdRes
    public static final int et_shop_introduce = 0x7f0900df;
    @IdRes
    public static final int et_store = 0x7f0900e0;
    @IdRes
    public static final int et_title = 0x7f0900e1;
    @IdRes
    public static final int exitUntilCollapsed = 0x7f0900e2;
    @IdRes
    public static final int expand_activities_button = 0x7f0900e3;
    @IdRes
    public static final int expanded_menu = 0x7f0900e4;
    @IdRes
    public static final int fill = 0x7f0900e5;
    @IdRes
    public static final int fill_horizontal = 0x7f0900e6;
    @IdRes
    public static final int fill_vertical = 0x7f0900e7;
    @IdRes
    public static final int fit_center = 0x7f0900e8;
    @IdRes
    public static final int fit_end = 0x7f0900e9;
    @IdRes
    public static final int fit_start = 0x7f0900ea;
    @IdRes
    public static final int fit_xy = 0x7f0900eb;
    @IdRes
    public static final int fixed = 0x7f0900ec;
    @IdRes
    public static final int flComponentRoot = 0x7f0900ed;
    @IdRes
    public static final int for_distribution_tv = 0x7f0900ee;
    @IdRes
    public static final int for_order_tv = 0x7f0900ef;
    @IdRes
    public static final int forever = 0x7f0900f0;
    @IdRes
    public static final int forget_password = 0x7f0900f1;
    @IdRes
    public static final int g1 = 0x7f0900f2;
    @IdRes
    public static final int g2 = 0x7f0900f3;
    @IdRes
    public static final int g3 = 0x7f0900f4;
    @IdRes
    public static final int gd1 = 0x7f0900f5;
    @IdRes
    public static final int gd2 = 0x7f0900f6;
    @IdRes
    public static final int ghost_view = 0x7f0900f7;
    @IdRes
    public static final int glide_tag_id = 0x7f0900f8;
    @IdRes
    public static final int goods_img = 0x7f0900f9;
    @IdRes
    public static final int goods_info = 0x7f0900fa;
    @IdRes
    public static final int goods_name = 0x7f0900fb;
    @IdRes
    public static final int goods_price = 0x7f0900fc;
    @IdRes
    public static final int goods_sales_info = 0x7f0900fd;
    @IdRes
    public static final int goods_selected = 0x7f0900fe;
    @IdRes
    public static final int goods_view = 0x7f0900ff;
    @IdRes
    public static final int grid_view = 0x7f090100;
    @IdRes
    public static final int gv_goods = 0x7f090101;
    @IdRes
    public static final int hint_or_show = 0x7f090102;
    @IdRes
    public static final int home = 0x7f090103;
    @IdRes
    public static final int homeAsUp = 0x7f090104;
    @IdRes
    public static final int hour = 0x7f090105;
    @IdRes
    public static final int html = 0x7f090106;
    @IdRes
    public static final int ibDefaultComponentLeft = 0x7f090107;
    @IdRes
    public static final int ibDefaultComponentRight = 0x7f090108;
    @IdRes
    public static final int ib_close = 0x7f090109;
    @IdRes
    public static final int ib_function_img_btn = 0x7f09010a;
    @IdRes
    public static final int ib_manager_recommend_img_btn = 0x7f09010b;
    @IdRes
    public static final int ib_shop_detail_img_btn = 0x7f09010c;
    @IdRes
    public static final int ib_shop_img_btn = 0x7f09010d;
    @IdRes
    public static final int ib_time_promotion_img_btn = 0x7f09010e;
    @IdRes
    public static final int ic_finish = 0x7f09010f;
    @IdRes
    public static final int ic_printer_delete = 0x7f090110;
    /**
     * icon here is a view id, 0x7f090111 (2131296529); R2.attr.icon, 0x7f0400b8, is a different
     * field with a different value, so the two must not be swapped.
     */
    @IdRes
    public static final int icon = 0x7f090111;
    @IdRes
    public static final int icon_group = 0x7f090112;
    @IdRes
    public static final int icon_map = 0x7f090113;
    @IdRes
    public static final int icon_rmb = 0x7f090114;
    @IdRes
    public static final int id_empty = 0x7f090115;
    @IdRes
    public static final int id_order_goods_key = 0x7f090116;
    @IdRes
    public static final int id_tv_loadingmsg = 0x7f090117;
    @IdRes
    public static final int ifRoom = 0x7f090118;
    @IdRes
    public static final int image = 0x7f090119;
    @IdRes
    public static final int imageViewLoading = 0x7f09011a;
    @IdRes
    public static final int image_big = 0x7f09011b;
    @IdRes
    public static final int image_small_bottom = 0x7f09011c;
    @IdRes
    public static final int image_small_top = 0x7f09011d;
    @IdRes
    public static final int image_text_del = 0x7f09011e;
    @IdRes
    public static final int image_text_pic = 0x7f09011f;
    @IdRes
    public static final int img_back = 0x7f090120;
    @IdRes
    public static final int img_check_code = 0x7f090121;
    @IdRes
    public static final int img_close = 0x7f090122;
    @IdRes
    public static final int img_location = 0x7f090123;
    @IdRes
    public static final int include = 0x7f090124;
    @IdRes
    public static final int include_distance = 0x7f090125;
    @IdRes
    public static final int index_title = 0x7f090126;
    @IdRes
    public static final int indicatorInside = 0x7f090127;
    @IdRes
    public static final int info = 0x7f090128;
    @IdRes
    public static final int introduce_name = 0x7f090129;
    @IdRes
    public static final int italic = 0x7f09012a;
    @IdRes
    public static final int item_edit_address_name = 0x7f09012b;
    @IdRes
    public static final int item_edit_address_root = 0x7f09012c;
    @IdRes
    public static final int item_goods = 0x7f09012d;
    @IdRes
    public static final int item_shop_window_big_rc = 0x7f09012e;
    @IdRes
    public static final int item_shop_window_big_titile = 0x7f09012f;
    @IdRes
    public static final int item_show_price = 0x7f090130;
    @IdRes
    public static final int item_show_price_title = 0x7f090131;
    @IdRes
    public static final int item_show_rec_img = 0x7f090132;
    @IdRes
    public static final int item_show_rec_name = 0x7f090133;
    @IdRes
    public static final int item_touch_helper_previous_elevation = 0x7f090134;
    @IdRes
    public static final int ivDefaultComponent = 0x7f090135;
    @IdRes
    public static final int ivEmptyTips = 0x7f090136;
    @IdRes
    public static final int ivLocation = 0x7f090137;
    @IdRes
    public static final int ivMessage = 0x7f090138;
    @IdRes
    public static final int ivPhone = 0x7f090139;
    @IdRes
    public static final int ivPic = 0x7f09013a;
    @IdRes
    public static final int ivService = 0x7f09013b;
    @IdRes
    public static final int ivSignboard = 0x7f09013c;
    @IdRes
    public static final int ivTime = 0x7f09013d;
    @IdRes
    public static final int ivWechat = 0x7f09013e;
    @IdRes
    public static final int iv_action = 0x7f09013f;
    @IdRes
    public static final int iv_add_pic = 0x7f090140;
    @IdRes
    public static final int iv_album_content_button = 0x7f090141;
    @IdRes
    public static final int iv_album_content_image = 0x7f090142;
    @IdRes
    public static final int iv_avatar = 0x7f090143;
    @IdRes
    public static final int iv_bluetooth_loading = 0x7f090144;
    @IdRes
    public static final int iv_card_channel = 0x7f090145;
    @IdRes
    public static final int iv_check = 0x7f090146;
    @IdRes
    public static final int iv_delete = 0x7f090147;
    @IdRes
    public static final int iv_delete_goods = 0x7f090148;
    @IdRes
    public static final int iv_delete_phone = 0x7f090149;
    @IdRes
    public static final int iv_delivery_detail = 0x7f09014a;
    @IdRes
    public static final int iv_delivery_type = 0x7f09014b;
    @IdRes
    public static final int iv_fix_shop = 0x7f09014c;
    @IdRes
    public static final int iv_fix_shop_done = 0x7f09014d;
    @IdRes
    public static final int iv_function_img = 0x7f09014e;
    @IdRes
    public static final int iv_gallery_preview_image = 0x7f09014f;
    @IdRes
    public static final int iv_guide = 0x7f090150;
    @IdRes
    public static final int iv_img = 0x7f090151;
    @IdRes
    public static final int iv_left = 0x7f090152;
    @IdRes
    public static final int iv_left_img = 0x7f090153;
    @IdRes
    public static final int iv_manager_recommend_img = 0x7f090154;
    @IdRes
    public static final int iv_miniapp_open_authorization = 0x7f090155;
    @IdRes
    public static final int iv_miniapp_open_service = 0x7f090156;
    @IdRes
    public static final int iv_name = 0x7f090157;
    @IdRes
    public static final int iv_not_select = 0x7f090158;
    @IdRes
    public static final int iv_open_service = 0x7f090159;
    @IdRes
    public static final int iv_open_service_done = 0x7f09015a;
    @IdRes
    public static final int iv_order_list_item_arrow = 0x7f09015b;
    @IdRes
    public static final int iv_pay_card = 0x7f09015c;
    @IdRes
    public static final int iv_pic = 0x7f09015d;
    @IdRes
    public static final int iv_popup = 0x7f09015e;
    @IdRes
    public static final int iv_power_mini = 0x7f09015f;
    @IdRes
    public static final int iv_power_mini_done = 0x7f090160;
    @IdRes
    public static final int iv_printer = 0x7f090161;
    @IdRes
    public static final int iv_printer_check_status = 0x7f090162;
    @IdRes
    public static final int iv_publish_shop = 0x7f090163;
    @IdRes
    public static final int iv_publish_shop_done = 0x7f090164;
    @IdRes
    public static final int iv_question = 0x7f090165;
    @IdRes
    public static final int iv_register = 0x7f090166;
    @IdRes
    public static final int iv_res = 0x7f090167;
    @IdRes
    public static final int iv_right = 0x7f090168;
    @IdRes
    public static final int iv_scenic_spot = 0x7f090169;
    @IdRes
    public static final int iv_shop_detail_img = 0x7f09016a;
    /**
     * iv_shop_img holds the highest id value, 0x7f09016b (2131296619); 0x16b is 363, so the class
     * holds 364 ids counting from 0x7f090000.
     */
    @IdRes
    public static final int iv_shop_img = 0x7f09016b;
  }

    /**
     * Integer resource constants: ten fields, 0x7f0a0000 through 0x7f0a0009, one apart. The int
     * here is only a handle; printing or adding one gives its own number, such as 2131361792 for
     * the first field, not any integer it refers to.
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
         * status_bar_notification_info_maxnum closes the class at 0x7f0a0009 (2131361801), the
         * tenth value.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f0a0009;
    }

    /**
     * String resource constants: 231 fields from 0x7f0f012c to 0x7f0f0212, one apart.
     * Concatenating one into a String, as in "" + R2.string.save, yields its number, not any text,
     * since each field is a plain int.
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
         * quit is 0x7f0f0130 (2131689776), four past the first string, as each field adds one.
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
        /**
         * save is 0x7f0f0139, nine past quit; a name must be used exactly as declared here, since
         * near-identical names elsewhere in the class, such as save_success, are different fields
         * with different values.
         */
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
        /**
         * setting_CustomerService mixes upper and lower case inside the name; since Java is
         * case-sensitive, a reference written with other casing does not compile.
         */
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
        /**
         * sucess_adress is 0x7f0f01c7; as with every name here, references must use this spelling
         * exactly or the compiler will not find the field.
         */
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
         * welcome_word_not_be_null holds the highest string value, 0x7f0f0212 (2131690002); 0x212
         * less 0x12c is 230, so the class holds 231 fields.
         */
        @StringRes
        public static final int welcome_word_not_be_null = 0x7f0f0212;
    }

    /**
     * Drawable resource constants: 281 fields from 0x7f080006 to 0x7f08011e, one apart, kept in
     * their own value range so none equals a string, id or color value.
     */
    public static final class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x7f080007;
        @DrawableRes
        public static final int abc_btn_borderless_material = 0x7f080008;
        @DrawableRes
        public static final int abc_btn_check_material = 0x7f080009;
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
        /**
         * The bg_ names here carry letters and digits as part of the identifier; they are ordinary
         * distinct fields, bg_333333_btn being 0x7f080067 and the next one 0x7f080068.
         */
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
        /**
         * ic_add is 0x7f0800ac; the ic_ fields that follow keep the one-apart numbering, so
         * ic_add_photo_white is 0x7f0800ad.
         */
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
        /**
         * ps is a drawable field at 0x7f0800fd, distinct from every other value in R2.
         */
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
         * white_radius holds the highest drawable value, 0x7f08011e (2131231006); 0x11e less 0x006
         * is 280, so the class holds 281 fields.
         */
        @DrawableRes
        public static final int white_radius = 0x7f08011e;
    }
    /**
     * Dimension resource constants: 288 fields from 0x7f070000 to 0x7f07011f, one apart. The int
     * is a handle only; nothing in this class computes a size.
     */
    public static final class dimen {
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
         * The numbers inside the dp_ names do not rise with the field values: dp_1_5 is
         * 0x7f07008d, dp_10 is 0x7f07008e and dp_2 is 0x7f0700b1, so code must not step through
         * these values expecting the names' numbers to rise with them.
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
        @DimenRes
        public static final int dp_10 = 0x7f07008e;
        @DimenRes
        public static final int dp_10_5 = 0x7f07008f;
        /**
         * dp_100 is 0x7f070090 and the dp_11 after it is 0x7f070091, another case where value
         * order and the digits in the names part ways.
         */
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
         * dp_f10, dp_f15 and dp_f6 are separate fields at 0x7f0700e8, 0x7f0700e9 and 0x7f0700ea.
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
        /**
         * The ts_ fields run one apart from 0x7f070116 (ts_18) to 0x7f07011f (ts_36), ten fields
         * in all.
         */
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
         * ts_36 holds the highest dimension value, 0x7f07011f (2131165471); 0x11f is 287, so the
         * class holds 288 fields.
         */
        @DimenRes
        public static final int ts_36 = 0x7f07011f;
    }

    /**
     * Color resource constants: 262 fields from 0x7f060000 to 0x7f060105, one apart, each written
     * on a single line; putting the annotation on the same line as the field has the same meaning
     * as the two-line form used elsewhere.
     */
    public static final class color {
        /**
         * ColorRes is written with its full package name because no import for it is present; the
         * full name lets the annotation be used without one. Fblack_30 is the lowest color value,
         * 0x7f060000 (2131099648).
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
         * c333333 (0x7f060033) and color_333333 (0x7f060048) are two separate fields with
         * different values, so the prefix must be kept when referring to either.
         */
        @android.support.annotation.ColorRes public static final int c333333 = 0x7f060033;
        /**
         * c_31c880 (0x7f060034) and color_31c880 (0x7f060047) are likewise separate fields.
         */
        @android.support.annotation.ColorRes public static final int c_31c880 = 0x7f060034;
        @android.support.annotation.ColorRes public static final int cardview_dark_background = 0x7f060035;
        @android.support.annotation.ColorRes public static final int cardview_light_background = 0x7f060036;
        @android.support.annotation.ColorRes public static final int cardview_shadow_end_color = 0x7f060037;
        @android.support.annotation.ColorRes public static final int cardview_shadow_start_color = 0x7f060038;
        /**
         * R2.color.colorAccent is 0x7f060039 (2131099705) while R2.attr.colorAccent is 0x7f04005c
         * (2130968668); the same simple name in two nested classes gives two values, and the
         * nested class in the reference picks which one.
         */
        @android.support.annotation.ColorRes public static final int colorAccent = 0x7f060039;
        /**
         * colorPrimary here is 0x7f06003a; R2.attr.colorPrimary is a different field, 0x7f040063.
         */
        @android.support.annotation.ColorRes public static final int colorPrimary = 0x7f06003a;
        /**
         * colorPrimaryDark here is 0x7f06003b; R2.attr.colorPrimaryDark is 0x7f040064.
         */
        @android.support.annotation.ColorRes public static final int colorPrimaryDark = 0x7f06003b;
        @android.support.annotation.ColorRes public static final int color_000000 = 0x7f06003c;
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
         * color_838D99 (0x7f060061) and color_838d99 (0x7f060062) differ only in letter case,
         * which Java treats as two names, so each has its own value.
         */
        @android.support.annotation.ColorRes public static final int color_838D99 = 0x7f060061;
        @android.support.annotation.ColorRes public static final int color_838d99 = 0x7f060062;
        @android.support.annotation.ColorRes public static final int color_888888 = 0x7f060063;
        @android.support.annotation.ColorRes public static final int color_999999 = 0x7f060064;
        @android.support.annotation.ColorRes public static final int color_9999bd = 0x7f060065;
        @android.support.annotation.ColorRes public static final int color_99cccccc = 0x7f060066;
        /**
         * color_9BACFF (0x7f060067) and color_9bacff (0x7f060068) are also separate fields told
         * apart only by case.
         */
        @android.support.annotation.ColorRes public static final int color_9BACFF = 0x7f060067;
        @android.support.annotation.ColorRes public static final int color_9bacff = 0x7f060068;
        @android.support.annotation.ColorRes public static final int color_9daeff = 0x7f060069;
        @android.support.annotation.ColorRes public static final int color_A0A0A0 = 0x7f06006a;
        /**
         * color_C6C6C6 here (0x7f06006b) and color_c6c6c6 further down (0x7f060081) are separate
         * fields, 22 apart.
         */
        @android.support.annotation.ColorRes public static final int color_C6C6C6 = 0x7f06006b;
        @android.support.annotation.ColorRes public static final int color_CACACA = 0x7f06006c;
        /**
         * color_F8F8F8 (0x7f06006d) and color_f8f8f8 (0x7f0600a4) are separate fields differing
         * only in case.
         */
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
         * transparent holds the highest color value, 0x7f060105 (2131099909); 0x105 is 261, so the
         * class holds 262 fields.
         */
        @android.support.annotation.ColorRes public static final int transparent = 0x7f060105;
    }

    /**
     * Boolean resource constants: five fields, 0x7f050000 through 0x7f050004, one apart.
     */
    public static final class bool {
        /**
         * BoolRes is also written with its full package name since it is not imported; lint uses
         * it to warn when this int is passed where another resource kind is expected.
         * abc_action_bar_embed_tabs is 0x7f050000 (2131034112).
         */
        @android.support.annotation.BoolRes public static final int abc_action_bar_embed_tabs = 0x7f050000;
        @android.support.annotation.BoolRes public static final int abc_allow_stacked_button_bar = 0x7f050001;
        @android.support.annotation.BoolRes public static final int abc_config_actionMenuItemAllCaps = 0x7f050002;
        @android.support.annotation.BoolRes public static final int abc_config_closeDialogWhenTouchOutside = 0x7f050003;
        /**
         * abc_config_showMenuShortcutsWhenKeyboardPresent is the fifth and highest boolean value,
         * 0x7f050004 (2131034116).
         */
        @android.support.annotation.BoolRes public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050004;
    }

    /**
     * Theme attribute constants: 280 fields from 0x7f040000 to 0x7f040117, one apart, the lowest
     * value range in R2.
     */
    public static final class attr {
        /**
         * AttrRes is written in full on these first six one-line fields and by its imported short
         * name from actionBarTabBarStyle on; both forms name the same annotation type.
         * actionBarDivider is 0x7f040000 (2130968576).
         */
        @android.support.annotation.AttrRes public static final int actionBarDivider = 0x7f040000;
        @android.support.annotation.AttrRes public static final int actionBarItemBackground = 0x7f040001;
        @android.support.annotation.AttrRes public static final int actionBarPopupTheme = 0x7f040002;
        @android.support.annotation.AttrRes public static final int actionBarSize = 0x7f040003;
        @android.support.annotation.AttrRes public static final int actionBarSplitStyle = 0x7f040004;
        @android.support.annotation.AttrRes public static final int actionBarStyle = 0x7f040005;
    
        /**
         * From here each field uses the imported AttrRes on its own line followed by a blank line;
         * the value sequence carries on unbroken, actionBarTabBarStyle being 0x7f040006, one past
         * actionBarStyle.
         */
        @AttrRes
        public static final int actionBarTabBarStyle = 0x7f040006;

        @AttrRes
        public static final int actionBarTabStyle = 0x7f040007;

        @AttrRes
        public static final int actionBarTabTextStyle = 0x7f040008;

        @AttrRes
        public static final int actionBarTheme = 0x7f040009;

        @AttrRes
        public static final int actionBarWidgetTheme = 0x7f04000a;

        @AttrRes
        public static final int actionButtonStyle = 0x7f04000b;

        @AttrRes
        public static final int actionDropDownStyle = 0x7f04000c;

        @AttrRes
        public static final int actionLayout = 0x7f04000d;

        @AttrRes
        public static final int actionMenuTextAppearance = 0x7f04000e;

        @AttrRes
        public static final int actionMenuTextColor = 0x7f04000f;

        @AttrRes
        public static final int actionModeBackground = 0x7f040010;

        @AttrRes
        public static final int actionModeCloseButtonStyle = 0x7f040011;

        @AttrRes
        public static final int actionModeCloseDrawable = 0x7f040012;

        @AttrRes
        public static final int actionModeCopyDrawable = 0x7f040013;

        @AttrRes
        public static final int actionModeCutDrawable = 0x7f040014;

        @AttrRes
        public static final int actionModeFindDrawable = 0x7f040015;

        @AttrRes
        public static final int actionModePasteDrawable = 0x7f040016;

        @AttrRes
        public static final int actionModePopupWindowStyle = 0x7f040017;

        @AttrRes
        public static final int actionModeSelectAllDrawable = 0x7f040018;

        @AttrRes
        public static final int actionModeShareDrawable = 0x7f040019;

        @AttrRes
        public static final int actionModeSplitBackground = 0x7f04001a;

        @AttrRes
        public static final int actionModeStyle = 0x7f04001b;

        @AttrRes
        public static final int actionModeWebSearchDrawable = 0x7f04001c;

        @AttrRes
        public static final int actionOverflowButtonStyle = 0x7f04001d;

        @AttrRes
        public static final int actionOverflowMenuStyle = 0x7f04001e;

        @AttrRes
        public static final int actionProviderClass = 0x7f04001f;

        @AttrRes
        public static final int actionViewClass = 0x7f040020;

        @AttrRes
        public static final int activityChooserViewStyle = 0x7f040021;

        @AttrRes
        public static final int alertDialogButtonGroupStyle = 0x7f040022;

        @AttrRes
        public static final int alertDialogCenterButtons = 0x7f040023;

        @AttrRes
        public static final int alertDialogStyle = 0x7f040024;

        @AttrRes
        public static final int alertDialogTheme = 0x7f040025;

        @AttrRes
        public static final int allowStacking = 0x7f040026;

        @AttrRes
        public static final int alpha = 0x7f040027;

        @AttrRes
        public static final int alphabeticModifiers = 0x7f040028;

        @AttrRes
        public static final int arrowHeadLength = 0x7f040029;

        @AttrRes
        public static final int arrowShaftLength = 0x7f04002a;

        @AttrRes
        public static final int autoCompleteTextViewStyle = 0x7f04002b;

        @AttrRes
        public static final int autoSizeMaxTextSize = 0x7f04002c;

        @AttrRes
        public static final int autoSizeMinTextSize = 0x7f04002d;

        @AttrRes
        public static final int autoSizePresetSizes = 0x7f04002e;

        @AttrRes
        public static final int autoSizeStepGranularity = 0x7f04002f;

        @AttrRes
        public static final int autoSizeTextType = 0x7f040030;

        /**
         * background is 0x7f040031; there is no view id of that name, so R2.id.background does not
         * compile.
         */
        @AttrRes
        public static final int background = 0x7f040031;

        @AttrRes
        public static final int backgroundSplit = 0x7f040032;

        @AttrRes
        public static final int backgroundStacked = 0x7f040033;

        @AttrRes
        public static final int backgroundTint = 0x7f040034;

        @AttrRes
        public static final int backgroundTintMode = 0x7f040035;

        @AttrRes
        public static final int banner_default_image = 0x7f040036;

        @AttrRes
        public static final int banner_layout = 0x7f040037;

        @AttrRes
        public static final int barLength = 0x7f040038;

        @AttrRes
        public static final int behavior_autoHide = 0x7f040039;

        @AttrRes
        public static final int behavior_hideable = 0x7f04003a;

        @AttrRes
        public static final int behavior_overlapTop = 0x7f04003b;

        @AttrRes
        public static final int behavior_peekHeight = 0x7f04003c;

        @AttrRes
        public static final int behavior_skipCollapsed = 0x7f04003d;

        @AttrRes
        public static final int borderWidth = 0x7f04003e;

        @AttrRes
        public static final int borderlessButtonStyle = 0x7f04003f;

        @AttrRes
        public static final int bottomSheetDialogTheme = 0x7f040040;

        @AttrRes
        public static final int bottomSheetStyle = 0x7f040041;

        @AttrRes
        public static final int buttonBarButtonStyle = 0x7f040042;

        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 0x7f040043;

        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 0x7f040044;

        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 0x7f040045;

        @AttrRes
        public static final int buttonBarStyle = 0x7f040046;

        @AttrRes
        public static final int buttonGravity = 0x7f040047;

        @AttrRes
        public static final int buttonPanelSideLayout = 0x7f040048;

        @AttrRes
        public static final int buttonStyle = 0x7f040049;

        @AttrRes
        public static final int buttonStyleSmall = 0x7f04004a;

        @AttrRes
        public static final int buttonTint = 0x7f04004b;

        @AttrRes
        public static final int buttonTintMode = 0x7f04004c;

        @AttrRes
        public static final int cardBackgroundColor = 0x7f04004d;

        @AttrRes
        public static final int cardCornerRadius = 0x7f04004e;

        @AttrRes
        public static final int cardElevation = 0x7f04004f;

        @AttrRes
        public static final int cardMaxElevation = 0x7f040050;

        @AttrRes
        public static final int cardPreventCornerOverlap = 0x7f040051;

        @AttrRes
        public static final int cardUseCompatPadding = 0x7f040052;

        @AttrRes
        public static final int checkboxStyle = 0x7f040053;

        @AttrRes
        public static final int checkedTextViewStyle = 0x7f040054;

        @AttrRes
        public static final int closeIcon = 0x7f040055;

        @AttrRes
        public static final int closeItemLayout = 0x7f040056;

        @AttrRes
        public static final int collapseContentDescription = 0x7f040057;

        @AttrRes
        public static final int collapseIcon = 0x7f040058;

        @AttrRes
        public static final int collapsedTitleGravity = 0x7f040059;

        @AttrRes
        public static final int collapsedTitleTextAppearance = 0x7f04005a;

        /**
         * color as a field name here is 0x7f04005b; it is an int field of attr, separate from the
         * nested class R2.color, and code tells them apart by the path, R2.attr.color against
         * R2.color.something.
         */
        @AttrRes
        public static final int color = 0x7f04005b;

        /**
         * attr.colorAccent, 0x7f04005c, pairs by name with R2.color.colorAccent at 0x7f060039;
         * code must pick the class that matches the resource kind it asks for.
         */
        @AttrRes
        public static final int colorAccent = 0x7f04005c;

        @AttrRes
        public static final int colorBackgroundFloating = 0x7f04005d;

        @AttrRes
        public static final int colorButtonNormal = 0x7f04005e;

        @AttrRes
        public static final int colorControlActivated = 0x7f04005f;

        @AttrRes
        public static final int colorControlHighlight = 0x7f040060;

        @AttrRes
        public static final int colorControlNormal = 0x7f040061;

        @AttrRes
        public static final int colorError = 0x7f040062;

        /**
         * attr.colorPrimary is 0x7f040063, distinct from R2.color.colorPrimary at 0x7f06003a.
         */
        @AttrRes
        public static final int colorPrimary = 0x7f040063;

        @AttrRes
        public static final int colorPrimaryDark = 0x7f040064;

        @AttrRes
        public static final int colorSwitchThumbNormal = 0x7f040065;

        @AttrRes
        public static final int commitIcon = 0x7f040066;

        @AttrRes
        public static final int constraintSet = 0x7f040067;

        @AttrRes
        public static final int contentDescription = 0x7f040068;

        @AttrRes
        public static final int contentInsetEnd = 0x7f040069;

        @AttrRes
        public static final int contentInsetEndWithActions = 0x7f04006a;

        @AttrRes
        public static final int contentInsetLeft = 0x7f04006b;

        @AttrRes
        public static final int contentInsetRight = 0x7f04006c;

        @AttrRes
        public static final int contentInsetStart = 0x7f04006d;

        @AttrRes
        public static final int contentInsetStartWithNavigation = 0x7f04006e;

        @AttrRes
        public static final int contentPadding = 0x7f04006f;

        @AttrRes
        public static final int contentPaddingBottom = 0x7f040070;

        @AttrRes
        public static final int contentPaddingLeft = 0x7f040071;

        @AttrRes
        public static final int contentPaddingRight = 0x7f040072;

        @AttrRes
        public static final int contentPaddingTop = 0x7f040073;

        @AttrRes
        public static final int contentScrim = 0x7f040074;

        @AttrRes
        public static final int controlBackground = 0x7f040075;

        @AttrRes
        public static final int counterEnabled = 0x7f040076;

        @AttrRes
        public static final int counterMaxLength = 0x7f040077;

        @AttrRes
        public static final int counterOverflowTextAppearance = 0x7f040078;

        @AttrRes
        public static final int counterTextAppearance = 0x7f040079;

        @AttrRes
        public static final int customNavigationLayout = 0x7f04007a;

        @AttrRes
        public static final int defaultQueryHint = 0x7f04007b;

        @AttrRes
        public static final int delay_time = 0x7f04007c;

        @AttrRes
        public static final int deleteColor = 0x7f04007d;

        @AttrRes
        public static final int dialogPreferredPadding = 0x7f04007e;

        @AttrRes
        public static final int dialogTheme = 0x7f04007f;

        @AttrRes
        public static final int displayOptions = 0x7f040080;

        /**
         * attr.divider, 0x7f040081 (2130968705), shares its name with R2.id.divider at 0x7f0900c2;
         * the two are not interchangeable.
         */
        @AttrRes
        public static final int divider = 0x7f040081;

        @AttrRes
        public static final int dividerHorizontal = 0x7f040082;

        @AttrRes
        public static final int dividerPadding = 0x7f040083;

        @AttrRes
        public static final int dividerVertical = 0x7f040084;

        @AttrRes
        public static final int drawableSize = 0x7f040085;

        @AttrRes
        public static final int drawerArrowStyle = 0x7f040086;

        @AttrRes
        public static final int dropDownListViewStyle = 0x7f040087;

        @AttrRes
        public static final int dropdownListPreferredItemHeight = 0x7f040088;

        @AttrRes
        public static final int editColor = 0x7f040089;

        @AttrRes
        public static final int editText = 0x7f04008a;

        @AttrRes
        public static final int editTextBackground = 0x7f04008b;

        @AttrRes
        public static final int editTextColor = 0x7f04008c;

        @AttrRes
        public static final int editTextHint = 0x7f04008d;

        @AttrRes
        public static final int editTextMaxLength = 0x7f04008e;

        @AttrRes
        public static final int editTextStyle = 0x7f04008f;

        @AttrRes
        public static final int elevation = 0x7f040090;

        @AttrRes
        public static final int enterImage = 0x7f040091;

        @AttrRes
        public static final int errorEnabled = 0x7f040092;

        @AttrRes
        public static final int errorTextAppearance = 0x7f040093;

        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 0x7f040094;

        @AttrRes
        public static final int expanded = 0x7f040095;

        @AttrRes
        public static final int expandedTitleGravity = 0x7f040096;

        @AttrRes
        public static final int expandedTitleMargin = 0x7f040097;

        @AttrRes
        public static final int expandedTitleMarginBottom = 0x7f040098;

        @AttrRes
        public static final int expandedTitleMarginEnd = 0x7f040099;

        @AttrRes
        public static final int expandedTitleMarginStart = 0x7f04009a;

        @AttrRes
        public static final int expandedTitleMarginTop = 0x7f04009b;

        @AttrRes
        public static final int expandedTitleTextAppearance = 0x7f04009c;

        @AttrRes
        public static final int fabSize = 0x7f04009d;

        @AttrRes
        public static final int fastScrollEnabled = 0x7f04009e;

        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 0x7f04009f;

        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 0x7f0400a0;

        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 0x7f0400a1;

        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 0x7f0400a2;

        @AttrRes
        public static final int font = 0x7f0400a3;

        @AttrRes
        public static final int fontFamily = 0x7f0400a4;

        @AttrRes
        public static final int fontProviderAuthority = 0x7f0400a5;

        @AttrRes
        public static final int fontProviderCerts = 0x7f0400a6;

        @AttrRes
        public static final int fontProviderFetchStrategy = 0x7f0400a7;

        @AttrRes
        public static final int fontProviderFetchTimeout = 0x7f0400a8;

        @AttrRes
        public static final int fontProviderPackage = 0x7f0400a9;

        @AttrRes
        public static final int fontProviderQuery = 0x7f0400aa;

        @AttrRes
        public static final int fontStyle = 0x7f0400ab;

        @AttrRes
        public static final int fontWeight = 0x7f0400ac;

        @AttrRes
        public static final int foregroundInsidePadding = 0x7f0400ad;

        @AttrRes
        public static final int gapBetweenBars = 0x7f0400ae;

        @AttrRes
        public static final int goIcon = 0x7f0400af;

        @AttrRes
        public static final int headerLayout = 0x7f0400b0;

        @AttrRes
        public static final int height = 0x7f0400b1;

        @AttrRes
        public static final int hideOnContentScroll = 0x7f0400b2;

        @AttrRes
        public static final int hintAnimationEnabled = 0x7f0400b3;

        @AttrRes
        public static final int hintEnabled = 0x7f0400b4;

        @AttrRes
        public static final int hintTextAppearance = 0x7f0400b5;

        @AttrRes
        public static final int homeAsUpIndicator = 0x7f0400b6;

        @AttrRes
        public static final int homeLayout = 0x7f0400b7;

        /**
         * attr.icon, 0x7f0400b8 (2130968760), shares its name with R2.id.icon at 0x7f090111.
         */
        @AttrRes
        public static final int icon = 0x7f0400b8;

        @AttrRes
        public static final int iconTint = 0x7f0400b9;

        @AttrRes
        public static final int iconTintMode = 0x7f0400ba;

        @AttrRes
        public static final int iconifiedByDefault = 0x7f0400bb;

        @AttrRes
        public static final int imageButtonStyle = 0x7f0400bc;

        @AttrRes
        public static final int image_scale_type = 0x7f0400bd;

        @AttrRes
        public static final int indeterminateProgressStyle = 0x7f0400be;

        @AttrRes
        public static final int indicator_drawable_selected = 0x7f0400bf;

        @AttrRes
        public static final int indicator_drawable_unselected = 0x7f0400c0;

        @AttrRes
        public static final int indicator_height = 0x7f0400c1;

        @AttrRes
        public static final int indicator_margin = 0x7f0400c2;

        @AttrRes
        public static final int indicator_width = 0x7f0400c3;

        @AttrRes
        public static final int initialActivityCount = 0x7f0400c4;

        @AttrRes
        public static final int insetForeground = 0x7f0400c5;

        @AttrRes
        public static final int isLightTheme = 0x7f0400c6;

        @AttrRes
        public static final int is_auto_play = 0x7f0400c7;

        @AttrRes
        public static final int itemBackground = 0x7f0400c8;

        @AttrRes
        public static final int itemIconTint = 0x7f0400c9;

        @AttrRes
        public static final int itemPadding = 0x7f0400ca;

        @AttrRes
        public static final int itemTextAppearance = 0x7f0400cb;

        @AttrRes
        public static final int itemTextColor = 0x7f0400cc;

        @AttrRes
        public static final int keylines = 0x7f0400cd;

        @AttrRes
        public static final int layout = 0x7f0400ce;

        @AttrRes
        public static final int layoutManager = 0x7f0400cf;

        @AttrRes
        public static final int layout_anchor = 0x7f0400d0;

        @AttrRes
        public static final int layout_anchorGravity = 0x7f0400d1;

        @AttrRes
        public static final int layout_behavior = 0x7f0400d2;

        @AttrRes
        public static final int layout_collapseMode = 0x7f0400d3;

        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 0x7f0400d4;

        /**
         * The layout_constraint fields run one apart from 0x7f0400d5 to 0x7f0400f6, 34 fields, in
         * the same sequence as the rest of the class.
         */
        @AttrRes
        public static final int layout_constraintBaseline_creator = 0x7f0400d5;

        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 0x7f0400d6;

        @AttrRes
        public static final int layout_constraintBottom_creator = 0x7f0400d7;

        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 0x7f0400d8;

        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 0x7f0400d9;

        @AttrRes
        public static final int layout_constraintDimensionRatio = 0x7f0400da;

        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 0x7f0400db;

        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 0x7f0400dc;

        @AttrRes
        public static final int layout_constraintGuide_begin = 0x7f0400dd;

        @AttrRes
        public static final int layout_constraintGuide_end = 0x7f0400de;

        @AttrRes
        public static final int layout_constraintGuide_percent = 0x7f0400df;

        @AttrRes
        public static final int layout_constraintHeight_default = 0x7f0400e0;

        @AttrRes
        public static final int layout_constraintHeight_max = 0x7f0400e1;

        @AttrRes
        public static final int layout_constraintHeight_min = 0x7f0400e2;

        @AttrRes
        public static final int layout_constraintHorizontal_bias = 0x7f0400e3;

        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 0x7f0400e4;

        @AttrRes
        public static final int layout_constraintHorizontal_weight = 0x7f0400e5;

        @AttrRes
        public static final int layout_constraintLeft_creator = 0x7f0400e6;

        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 0x7f0400e7;

        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 0x7f0400e8;

        @AttrRes
        public static final int layout_constraintRight_creator = 0x7f0400e9;

        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 0x7f0400ea;

        @AttrRes
        public static final int layout_constraintRight_toRightOf = 0x7f0400eb;

        @AttrRes
        public static final int layout_constraintStart_toEndOf = 0x7f0400ec;

        @AttrRes
        public static final int layout_constraintStart_toStartOf = 0x7f0400ed;

        @AttrRes
        public static final int layout_constraintTop_creator = 0x7f0400ee;

        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 0x7f0400ef;

        @AttrRes
        public static final int layout_constraintTop_toTopOf = 0x7f0400f0;

        @AttrRes
        public static final int layout_constraintVertical_bias = 0x7f0400f1;

        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 0x7f0400f2;

        @AttrRes
        public static final int layout_constraintVertical_weight = 0x7f0400f3;

        @AttrRes
        public static final int layout_constraintWidth_default = 0x7f0400f4;

        @AttrRes
        public static final int layout_constraintWidth_max = 0x7f0400f5;

        @AttrRes
        public static final int layout_constraintWidth_min = 0x7f0400f6;

        @AttrRes
        public static final int layout_dodgeInsetEdges = 0x7f0400f7;

        @AttrRes
        public static final int layout_editor_absoluteX = 0x7f0400f8;

        @AttrRes
        public static final int layout_editor_absoluteY = 0x7f0400f9;

        @AttrRes
        public static final int layout_goneMarginBottom = 0x7f0400fa;

        @AttrRes
        public static final int layout_goneMarginEnd = 0x7f0400fb;

        @AttrRes
        public static final int layout_goneMarginLeft = 0x7f0400fc;

        @AttrRes
        public static final int layout_goneMarginRight = 0x7f0400fd;

        @AttrRes
        public static final int layout_goneMarginStart = 0x7f0400fe;

        @AttrRes
        public static final int layout_goneMarginTop = 0x7f0400ff;

        @AttrRes
        public static final int layout_insetEdge = 0x7f040100;

        @AttrRes
        public static final int layout_keyline = 0x7f040101;

        @AttrRes
        public static final int layout_optimizationLevel = 0x7f040102;

        @AttrRes
        public static final int layout_scrollFlags = 0x7f040103;

        @AttrRes
        public static final int layout_scrollInterpolator = 0x7f040104;

        /**
         * layout_srlBackgroundColor and layout_srlSpinnerStyle are 0x7f040105 and 0x7f040106,
         * ordinary fields in the attr sequence.
         */
        @AttrRes
        public static final int layout_srlBackgroundColor = 0x7f040105;

        @AttrRes
        public static final int layout_srlSpinnerStyle = 0x7f040106;

        @AttrRes
        public static final int leftDrawable = 0x7f040107;

        @AttrRes
        public static final int leftDrawableHeight = 0x7f040108;

        @AttrRes
        public static final int leftDrawableWidth = 0x7f040109;

        @AttrRes
        public static final int leftText = 0x7f04010a;

        @AttrRes
        public static final int leftText1 = 0x7f04010b;

        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7f04010c;

        @AttrRes
        public static final int listDividerAlertDialog = 0x7f04010d;

        @AttrRes
        public static final int listItemLayout = 0x7f04010e;

        @AttrRes
        public static final int listLayout = 0x7f04010f;

        @AttrRes
        public static final int listMenuViewStyle = 0x7f040110;

        @AttrRes
        public static final int listPopupWindowStyle = 0x7f040111;

        @AttrRes
        public static final int listPreferredItemHeight = 0x7f040112;

        @AttrRes
        public static final int listPreferredItemHeightLarge = 0x7f040113;

        @AttrRes
        public static final int listPreferredItemHeightSmall = 0x7f040114;

        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0x7f040115;

        @AttrRes
        public static final int listPreferredItemPaddingRight = 0x7f040116;

        /**
         * logo holds the highest attr value, 0x7f040117 (2130968855); 0x117 is 279, so the class
         * holds 280 fields counting from 0x7f040000.
         */
        @AttrRes
        public static final int logo = 0x7f040117;

    }

}
