package com.quanoto.automini.merchant;

import android.support.annotation.IdRes;

/**
 * Holds only static final int fields with constant initializers, so every one is a compile-time
 * constant. That lets callers use them as annotation arguments and as switch case labels. The
 * compiler copies constant values into the classes that read them, so a changed value here reaches
 * those classes only when they are recompiled too.
 */
public final class R2 {

  /**
   * References take the form R2.id.name, matching Android's R.id form. Each field is a view id for
   * lookups such as findViewById. Every value here occurs exactly once. Two names sharing a value
   * would make a lookup by either one match views tagged with the other.
   */
  public static final class id {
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
    @IdRes
    public static final int bottom = 0x7f090058;
    @IdRes
    public static final int bottomNavigation = 0x7f090059;
    @IdRes
    public static final int bt_commit = 0x7f09005a;
    @IdRes
    public static final int bt_quit = 0x7f09005b;
    /**
     * Mixed naming styles (btnAction beside btn_add_printer) are separate ids with separate
     * values. Code must use the exact spelling found here, since no alias maps one style to the
     * other.
     */
    @IdRes
    public static final int btnAction = 0x7f09005c;
    @IdRes
    public static final int btnBuy = 0x7f09005d;
    @IdRes
    public static final int btnCancel = 0x7f09005e;
    @IdRes
    public static final int btnMove = 0x7f09005f;
    /**
     * btnMove1 to btnMove4 are four distinct ids, 0x7f090060 to 0x7f090063, next to btnMove at
     * 0x7f09005f. A loop over them can only rely on these values being consecutive while no name
     * is added that sorts between them.
     */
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
    /**
     * empty, emptyView, empty_img and id_empty are four different values. Code that finds one of
     * them gets no match for a view tagged with another.
     */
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
    /**
     * The value follows from the name's place in the sort, like every other entry.
     */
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
     * Last entry, 0x7f09016b. From 0x7f09002f the span is 0x16b - 0x2f + 1 = 363 - 47 + 1 = 317
     * values. That equals the 317 fields declared, so the block has no gaps. Adding or removing a
     * name shifts every later value by one, and an edit by hand must keep this count in step.
     */
    @IdRes
    public static final int iv_shop_img = 0x7f09016b;
  }
}
