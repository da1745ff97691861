/*
 * Converts the shop window style codes ZJ043, ZJ044 and ZJ045 to numeric types 1, 2 and 3, to a
 * localized title and to an item count. getStringToIntType and getIntToStringType are inverses for
 * the three known values, and each has its own fallback for anything else.
 */
package com.quanoto.automini.merchant.Utils;

import android.content.Context;

import com.quanoto.automini.merchant.R;

/**
 * 橱窗展示，样式（1/2/3）
 */

public class ShopWindowTypeUtils {

    public static int getStringToIntType(String type) {
        int typeInt;
        // Unknown codes give -1, which getIntToStringType turns into the empty string. A null type
        // throws from the String switch.
        switch (type) {
            case "ZJ044"://单图展示
                typeInt = 2;
                break;
            case "ZJ045"://大图展示
                typeInt = 3;
                break;
            case "ZJ043"://双图展示
                typeInt = 1;
                break;
            default:
                typeInt = -1;
                break;
        }
        return typeInt;
    }

    public static String getStringTitle(Context context, String type) {
        // Unknown codes return the empty string. The title is read through the application
        // context, so the caller's context only serves to reach resources.
        String title = "";
        switch (type) {
            case "ZJ044"://单图展示
                title = context.getApplicationContext().getString(R.string.shop_window_single);
                break;
            case "ZJ045"://大图展示
                title = context.getApplicationContext().getString(R.string.shop_window_big);
                break;
            case "ZJ043"://双图展示
                title = context.getApplicationContext().getString(R.string.shop_window_double);
                break;
        }
        return title;
    }


    public static String getIntToStringType(int type) {
        String typeStr;
        switch (type) {
            case 1://双图展示
                typeStr = "ZJ043";
                break;
            case 2://单图展示
                typeStr = "ZJ044";
                break;
            case 3://大图展示
                typeStr = "ZJ045";
                break;
            default:
                typeStr = "";
                break;
        }
        return typeStr;
    }

    public static int getShowCount(String type) {
        // The double-image style gives 4, the other two styles give 2, and anything else gives 0.
        int typeInt = 0;
        switch (type) {
            case "ZJ043"://双图展示
                typeInt = 4;
                break;
            case "ZJ045"://大图展示
                typeInt = 2;
                break;
            case "ZJ044"://单图展示
                typeInt = 2;
                break;
        }
        return typeInt;
    }

}
