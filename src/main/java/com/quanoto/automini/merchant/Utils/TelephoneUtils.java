/*
 * Validates and masks 11-digit mobile numbers that start with 1 followed by a digit from 3 to 9.
 */
package com.quanoto.automini.merchant.Utils;

import java.util.regex.Pattern;

/**
 * 手机号工具
 */
public class TelephoneUtils {
    /**
     * Anchored at both ends: a 1, one digit from 3 to 9, then exactly nine more digits, so spaces
     * or a leading + fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 隐藏中间四位，如 138****0000
     */
    public static String getHidemobile(String mobile) {
        // Null or anything shorter than 11 characters is returned unchanged; longer input keeps
        // everything from index 7 on, so "13812345678" becomes "138****5678".
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
