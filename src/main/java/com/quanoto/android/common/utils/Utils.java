/*
 * Static helpers that work only from their arguments. They check whether the app's own process
 * runs in the foreground, decode JavaScript-style percent escapes character by character, and
 * print whole doubles without a trailing ".0".
 */
package com.quanoto.android.common.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 通用工具
 */
public class Utils {

    /**
     * 应用是否处于后台
     */
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The app's process is found by matching its name against the package name. A null list,
        // or no matching entry, falls through to "background".
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    // Any importance other than exactly foreground, such as visible or service,
                    // counts as background.
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }

    /**
     * 与JS的unescape相同：还原%XX与%uXXXX
     */
    public static String unescape(String src) {
        if (src == null) {
            return null;
        }
        // The source length is an upper bound, because every escape decodes to fewer characters
        // than it takes up.
        StringBuilder tmp = new StringBuilder(src.length());
        int lastPos = 0;
        int pos;
        // Each pass handles one case: a '%' at lastPos, no '%' left, or plain text before the next
        // '%'.
        while (lastPos < src.length()) {
            pos = src.indexOf('%', lastPos);
            if (pos == lastPos) {
                // A Unicode escape needs 'u' followed by four hex digits; for example, "%u4E2D"
                // becomes char 0x4E2D and the scan moves ahead 6.
                if (pos + 1 < src.length() && src.charAt(pos + 1) == 'u' && isHex(src, pos + 2, 4)) {
                    tmp.append((char) Integer.parseInt(src.substring(pos + 2, pos + 6), 16));
                    lastPos = pos + 6;
                } else if (isHex(src, pos + 1, 2)) {
                    tmp.append((char) Integer.parseInt(src.substring(pos + 1, pos + 3), 16));
                    lastPos = pos + 3;
                } else {
                    // A '%' without a valid escape after it is kept as written, so "%zz" stays
                    // "%zz".
                    tmp.append('%');
                    lastPos = pos + 1;
                }
            } else if (pos == -1) {
                tmp.append(src.substring(lastPos));
                lastPos = src.length();
            } else {
                // Copies the plain text up to the next '%', and the next pass handles the '%'
                // itself.
                tmp.append(src, lastPos, pos);
                lastPos = pos;
            }
        }
        return tmp.toString();
    }

    private static boolean isHex(String src, int start, int count) {
        // Fails when the escape is cut off at the end, which keeps charAt and substring in bounds.
        if (start + count > src.length()) {
            return false;
        }
        for (int i = start; i < start + count; i++) {
            // Character.digit returns -1 for any character that is not a digit in radix 16.
            if (Character.digit(src.charAt(i), 16) == -1) {
                return false;
            }
        }
        return true;
    }

    /**
     * 整数去掉".0"，如 2.0 → "2"，2.5 → "2.5"
     */
    public static String doubleTrans(double num) {
        // The difference is zero only for whole values, so 3.0 gives "3" through the long cast;
        // NaN fails the test and prints as "NaN".
        if (Math.round(num) - num == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }
}
