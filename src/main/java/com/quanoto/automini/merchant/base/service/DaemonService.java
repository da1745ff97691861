/*
 * Holds no work of its own. Because onBind returns null, clients can only start it, and an
 * instance the system recreates may receive a null intent.
 */
package com.quanoto.automini.merchant.base.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 常驻服务，被系统回收后自动重启
 */
public class DaemonService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
