/*
 * Stateless helpers that convert display units, open the dialer, read the screen width and format
 * dates, each working only from its arguments.
 */
package com.quanoto.android.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 界面相关的常用方法
 */
public class UIUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
        // 2.75 gives 27.5 + 0.5, which is 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 打开拨号界面
     */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // ACTION_DIAL only opens the dialer with the number filled in. It does not place the call,
        // so no call permission is needed.
        context.startActivity(intent);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static String timeStamp2Date(Date date, String format) {
        // A new formatter is made on each call, so no SimpleDateFormat is shared between threads;
        // output uses the device's default locale.
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }
}
