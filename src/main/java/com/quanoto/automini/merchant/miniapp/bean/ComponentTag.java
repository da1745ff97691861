/*
 * String codes for component kinds, meant for comparison with ComponentsInTemplate.componentTag.
 */
package com.quanoto.automini.merchant.miniapp.bean;

public class ComponentTag {
    public static final String COMPONENT_TYPE = "componentType";
    public static final String SHOP_MODULE = "002";
    public static final String SHOP_DETAIL_MODULE = "003";
    public static final String MANAGER_RECOMMEND_MODULE = "008";
    public static final String TIME_PROMOTION_MODULE = "006";
    /**
     * Codes are either pure digits or carry a ZJ prefix; ComponentsInTemplate.compareTo turns each
     * letter into 0, so ZJ041 sorts as 00041, that is 41, and 10000 sorts after all the others.
     */
    public static final String FUNCTION_BUTTONS = "10000";
    public static final String FUNCTION_BUTTONS1 = "017";
    public static final String FUNCTION_BUTTONS2 = "028";
    public static final String FUNCTION_BUTTONS3 = "016";
    /**
     * QUICK_PAY and FUNCTION_BUTTONS4 share ZJ021, and FUNCTION_BUTTONS2 and RESERVE_FORM share
     * 028, so a tag with either value matches both names of its pair.
     */
    public static final String QUICK_PAY = "ZJ021";
    public static final String FUNCTION_BUTTONS4 = "ZJ021";
    public static final String BANNER = "ZJ041";
    public static final String PICTURE_WORD = "ZJ042";
    public static final String SHOP_WINDOW_BIG = "ZJ045";
    public static final String SHOP_WINDOW_DOUBLE = "ZJ043";
    public static final String SHOP_WINDOW_SINGLE = "ZJ044";
    public static final String SCENIC_SPOT_LIST = "ZJ030";
    public static final String SCENIC_SPOT_MAP = "ZJ031";
    public static final String RESERVE_FORM = "028";
}
