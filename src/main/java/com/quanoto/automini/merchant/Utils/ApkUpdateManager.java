/*
 * Checks the server for a newer version and prompts the user to update. checkVersion stores the
 * calling Activity, requests the record for the "android" platform and this package, and on the
 * main thread passes the result to checkUpdateInfo. That method compares versionCode with the
 * installed one and shows ApkUpdateDialog unless a dialog with the same tag is already attached.
 * The shared instance keeps the last Activity it was given, so checkUpdateInfo does nothing until
 * initUpdateTool, or checkVersion with an Activity, has run.
 */
package com.quanoto.automini.merchant.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.apkupdate.UpdateInfo;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.view.ApkUpdateDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 版本检查与更新提示
 */
public class ApkUpdateManager {
    private static final String PLATFORM_TYPE = "android";
    private static final String DIALOG_TAG = "ApkUpdateDialog";
    private static ApkUpdateManager instance = new ApkUpdateManager();
    /**
     * Activity that hosts the dialog; each initUpdateTool call replaces it.
     */
    private Activity mActivity;

    public static ApkUpdateManager getInstance() {
        return instance;
    }

    /**
     * @param isManual 手动检查，已是最新版本时提示
     */
    public void checkVersion(final Context context, final boolean isManual, boolean notRelevanceMini) {
        LogUtils.d("checkVersion manual:" + isManual + ", notRelevanceMini:" + notRelevanceMini);
        if (context instanceof Activity) {
            // A non-Activity context still triggers the request, but the result shows only if an
            // earlier call stored an Activity.
            initUpdateTool((Activity) context, isManual);
        }
        // observeOn(mainThread) makes the dialog and the toast run on the UI thread.
        JyAPIUtil.jyApi.checkVersion(PLATFORM_TYPE, context.getPackageName())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<UpdateInfo>() {
                    @Override
                    public void onResponse(UpdateInfo result) {
                        // Results from the server are never forced; only a caller passing isForce
                        // true forces the dialog.
                        checkUpdateInfo(result, false, isManual);
                    }
                });
    }

    /**
     * 设置弹出更新框的页面
     */
    public void initUpdateTool(Activity activity, boolean isManual) {
        mActivity = activity;
    }

    /**
     * 有新版本（或强制更新）时弹出更新框
     */
    public void checkUpdateInfo(UpdateInfo info, boolean isForce, boolean isManual) {
        // Stops when the stored Activity is already finishing, so no dialog is attached to a page
        // that is closing.
        if (info == null || mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // For example, server 12 against installed 11 shows the dialog, while 11 against 11 only
        // shows a toast on a manual check.
        if (isForce || info.versionCode > getLocalVersionCode(mActivity)) {
            if (isForce) {
                // A forced display marks the record as a mandatory update by changing the object
                // it was given.
                info.forceUpdate = 1;
            }
            if (mActivity instanceof FragmentActivity) {
                FragmentManager manager = ((FragmentActivity) mActivity).getSupportFragmentManager();
                // The tag lookup stops a second dialog from being shown while one with the same
                // tag is attached.
                if (manager.findFragmentByTag(DIALOG_TAG) == null) {
                    ApkUpdateDialog.newInstance(info).show(manager, DIALOG_TAG);
                }
            }
        } else if (isManual) {
            // Automatic checks stay silent when the app is up to date.
            CommonUtils.showToast("当前已是最新版本");
        }
    }

    private int getLocalVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package reads as version 0, so any positive server code brings up the
            // dialog.
            return 0;
        }
    }
}
