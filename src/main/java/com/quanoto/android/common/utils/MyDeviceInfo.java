/*
 * Reads the running app's versionName from the package manager and returns an empty string when
 * the package cannot be found.
 */
package com.quanoto.android.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 本机应用信息
 */
public class MyDeviceInfo {

    /**
     * 当前应用的版本名
     */
    public static String getLocalName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
