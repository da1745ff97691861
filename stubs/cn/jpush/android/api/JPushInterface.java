/* Stand-in for the JPush Android client (cn.jpush.android.api): no push connection. It keeps the
 * stopped/resumed state and the bound alias and tags (getAlias, getTags), answers alias/tag binding
 * with success, and names the actions and extras
 * of the notification broadcasts with the client's own strings. */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    private static volatile boolean pushStopped;
    private static volatile String alias;
    private static volatile Set<String> tags;

    /** The alias of the last setAliasAndTags ("" after unbinding), or null. */
    public static String getAlias() {
        return alias;
    }

    /** The tags last set (a null tag set leaves them as they were), or null. */
    public static Set<String> getTags() {
        return tags;
    }

    /** There is no connection to log about. */
    public static void setDebugMode(boolean debug) {
    }

    /** There is no push service to start. */
    public static void init(Context context) {
    }

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    /** Null tags leave the bound tags as they are. Answers callback with 0 (set) on the main thread. */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (tags != null) {
            JPushInterface.tags = tags;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
