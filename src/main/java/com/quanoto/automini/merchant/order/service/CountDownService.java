package com.quanoto.automini.merchant.order.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.order.bean.OrderEvent;

/**
 * Ticks once a second while an order screen is open, posting
 * OrderEvent.UPDATE_TAKE_ORDER_COUNT_TIME on the main thread. The order lists move their copy of
 * the server clock on by one second per tick. Started in the order screens' onCreate and stopped
 * in their onDestroy.
 */
public class CountDownService extends Service {
    private static final long TICK = 1000L;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean ticking;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(OrderEvent.UPDATE_TAKE_ORDER_COUNT_TIME);
            mHandler.postDelayed(this, TICK);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Both order screens start the service; a second start keeps the one running tick.
        if (!ticking) {
            ticking = true;
            mHandler.postDelayed(mTick, TICK);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mTick);
        ticking = false;
        super.onDestroy();
    }
}
