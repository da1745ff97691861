/* Stand-in for lidroid xUtils 2 (com.lidroid.xutils.util.LogUtils): error logging to
 * android.util.Log, tagged with the calling class. */
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

    public static void e(String content) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String className = caller.getClassName();
        Log.e(className.substring(className.lastIndexOf('.') + 1), content);
    }
}
