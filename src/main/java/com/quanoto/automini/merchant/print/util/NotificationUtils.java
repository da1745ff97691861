package com.quanoto.automini.merchant.print.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.quanoto.automini.merchant.R;

/**
 * Posts a status-bar notification whose tap starts an activity. Used for print failures that
 * happen while the app is in the background.
 */
public class NotificationUtils {
    private static final String CHANNEL_ID = "print_notify";

    /**
     * @param notifyId  a later notification with the same id replaces this one
     * @param smallIcon status-bar icon; 0 takes the app's icon
     * @param ticker    text announced when the notification arrives
     * @param largeIcon drawable shown beside the text; 0 shows none
     * @param intent    the activity started on tap
     * @param flags     Notification flags added to the notification, e.g. FLAG_AUTO_CANCEL
     */
    public static void notify(Context context, int notifyId, int smallIcon, String ticker, int largeIcon,
                              String title, String content, Intent intent, int flags) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notify_channel_print), NotificationManager.IMPORTANCE_HIGH));
        }
        int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent, pendingFlags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon != 0 ? smallIcon : context.getApplicationInfo().icon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent);
        if (largeIcon != 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon));
        }
        android.app.Notification notification = builder.build();
        notification.flags |= flags;
        manager.notify(notifyId, notification);
    }
}
