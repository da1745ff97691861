package com.quanoto.automini.merchant.order.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

/**
 * Receives the JPush SDK's broadcasts. A received notification refreshes the order lists and is
 * decoded for voice, auto print and refreshes; an opened notification is decoded to open its
 * screen.
 */
public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "[JPushReceiver] onReceive - " + intent.getAction());
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            PushHelper.onNewPush(intent.getExtras());
            PushDecodeHelper.decode(context, "jpush", intent);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            PushDecodeHelper.decode(context, "jpush", intent);
        }
    }
}
