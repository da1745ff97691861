/*
 * Stores the app id passed to init in a static field that lasts for the whole process.
 */
package com.quanoto.automini.merchant.Utils;

import android.content.Context;

/**
 * 微信分享：只保存AppId（未接入微信SDK）
 */
public class WXShareHelper {
    private static String sAppId;

    public static void init(Context context, String appId) {
        sAppId = appId;
    }
}
