/*
 * Application singleton that starts global services at launch and tracks the most recently resumed
 * activity through a weak reference. Session-wide reactions use that activity as their host.
 * forceLogin and forceLoginPage show a blocking dialog whose confirm button clears the push alias,
 * stored user info and a saved setting before returning to the splash screen, and forceUpdate
 * starts the APK update check. It also caches the user-info helper and offers restart and logout,
 * both of which reopen SplashActivity in a fresh task.
 */
package com.quanoto.automini.merchant.base;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.android.common.utils.Utils;
import com.quanoto.apkupdate.UpdateInfo;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.ApkUpdateManager;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.WXShareHelper;
import com.quanoto.automini.merchant.account.UserInfo;
import com.quanoto.automini.merchant.account.UserInfoHelper;
import com.quanoto.automini.merchant.account.UserManger;
import com.quanoto.automini.merchant.api.TicketHelper;
import com.quanoto.automini.merchant.base.service.DaemonService;
import com.quanoto.automini.merchant.index.SplashActivity;
import com.quanoto.automini.merchant.order.push.PushHelper;
import com.quanoto.automini.merchant.print.printermanager.PrinterManager;
import com.quanoto.automini.merchant.view.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.ref.WeakReference;

/**
 * Description:根上下文,添加了整个APP全局需要的参数
 */
public class BaseContext extends Application {

    /**
     * Set in onCreate; getInstance returns null until the application's onCreate has run.
     */
    private static BaseContext instance;

    private UserInfoHelper userInfo;
    /**
     * Replaced on each onActivityResumed and never cleared, so it can refer to a paused or
     * finishing activity. The weak reference lets that activity be collected, after which get()
     * returns null.
     */
    public WeakReference<Activity> sCurrentActivityWeakRef;
    private Boolean showingForceUpdate = false;


    /**
     * 获取当前处于前台的Activity的弱引用，尚未有Activity显示时为null
     * @return
     */
    public WeakReference<Activity> getCurActivityWeakRef() {
        return sCurrentActivityWeakRef;
    }

    /**
     * 获取自己的Application
     *
     * @return 返回BaseContext
     */
    public static BaseContext getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so the extra dex files are loaded before onCreate or any
        // other application code runs.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first, so any code run from the calls below that uses getInstance sees this
        // object.
        instance = this;
        
        startService(new Intent(instance, DaemonService.class));

        // 7.0 及以上设置默认的VmPolicy
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A freshly built VmPolicy with no detections replaces whatever VM policy was in
            // effect.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        // 配置LogUtils
        LogUtils.setUp(isApkDebugable(instance));

        // 获取ticket
        TicketHelper.getInstance().getFromNet();

        // 初始化微信分享
        WXShareHelper.init(this, "YOUR_WECHAT_APP_ID");

        // 配置极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // Registered here so that sCurrentActivityWeakRef tracks activities from the first one
        // resumed.
        registerActivityLifeCircleListener();
        // 初始化打印机连接
        PrinterManager.getInstance(this);

        /**** 下拉刷新， 添加默认的加载及刷新加载头部 ****/
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            // Every refresh layout that gets the default header also gets these load-more
            // settings: load more even when the content fills less than a page, and no automatic
            // load near the bottom.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //开始设置 全局的Header构建器
                layout.setEnableLoadmoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
                layout.setEnableAutoLoadmore(false);//是否在快到底部的时候自动加载
                return new HeaderRefresh(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //开始设置 全局的Footer构建器
                return new FooterRefresh(context);
            }
        });
    }



    /**
     * 判断APK是否处于debug模式
     *
     * @param context
     * @return
     */
    public static boolean isApkDebugable(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit of the application flags; any exception yields false.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 更新客户端
     */
    public <T> void forceUpdate(T data) {
        // Does nothing unless data is an UpdateInfo and a current activity is still reachable,
        // because the update tool is given that activity.
        if (data instanceof UpdateInfo && sCurrentActivityWeakRef != null && sCurrentActivityWeakRef.get() != null) {
            ApkUpdateManager.getInstance().initUpdateTool(sCurrentActivityWeakRef.get(), false);
            ApkUpdateManager.getInstance().checkUpdateInfo((UpdateInfo) data, true, false);
        }

    }


    private void registerActivityLifeCircleListener() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sCurrentActivityWeakRef = new WeakReference<>((activity));

            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }
        });
    }

    private ConfirmDialog dialog;

    /**
     * 强制用户登录
     *
     * @param message
     */
    public void forceLogin(String message) {
        // Shown only when a current activity exists and is not finishing; otherwise the call has
        // no visible effect. The dialog cannot be dismissed with back and has no cancel button, so
        // the user can only confirm.
        if (sCurrentActivityWeakRef != null && sCurrentActivityWeakRef.get() != null && !sCurrentActivityWeakRef.get().isFinishing()) {
            ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(sCurrentActivityWeakRef.get(), R.string.confirm_login_invalid);
            dialog.setCancelable(false);
            dialog.hideCancleButton();

            dialog.setConfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the push alias and stored session data before quitOutApp sends the
                    // user to the splash screen.
                    PushHelper.clearAlias();
                    UserInfoHelper.getInstance().deleteUserInfo(BaseContext.this);
                    SharedPrefUtil.remove(BaseContext.this, "VoiceReceiveOrderSettingBean");
                    BaseContext.getInstance().quitOutApp();
                }
            });
            dialog.show();
        }

    }

    public void forceLoginPage() {
        // Same flow as forceLogin, differing only in the dialog text resource.
        if (sCurrentActivityWeakRef != null && sCurrentActivityWeakRef.get() != null && !sCurrentActivityWeakRef.get().isFinishing()) {
            ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(sCurrentActivityWeakRef.get(), R.string.tip_login);
            dialog.setCancelable(false);
            dialog.hideCancleButton();

            dialog.setConfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PushHelper.clearAlias();
                    UserInfoHelper.getInstance().deleteUserInfo(BaseContext.this);
                    SharedPrefUtil.remove(BaseContext.this, "VoiceReceiveOrderSettingBean");
                    BaseContext.getInstance().quitOutApp();
                }
            });
            dialog.show();
        }

    }

    public UserInfoHelper getUserInfo() {
        // Loaded once: the first call reads stored UserInfo and sets the login flag to whether one
        // exists. Later calls return the cached helper without reading storage again.
        if (userInfo == null) {
            userInfo = UserInfoHelper.getInstance();
            UserInfo mUserInfo = UserManger.getUserInfo(instance);
            if (mUserInfo == null) {
                userInfo.setLogin(false);
            } else {
                userInfo.setUserInfo(mUserInfo);
                userInfo.setLogin(true);
            }
        }
        return userInfo;
    }

    public void saveUserInfo(UserInfo mUserInfo, boolean isSave) {
        // Takes the helper directly, without the stored-info load and login-flag setup done in
        // getUserInfo.
        if (userInfo == null) {
            userInfo = UserInfoHelper.getInstance();
        }
        userInfo.saveUserInfo(this, mUserInfo, isSave);
    }

    /**
     * 重启App
     */
    public void restartApp() {
        // The splash screen is started only while the app is in the foreground. The process is
        // killed in either case, so code after this call does not run.
        if (!Utils.isBackground(this)) {
            Intent intent = new Intent(instance, SplashActivity.class);

            // 清空任务栈并重新打开启动页
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            instance.startActivity(intent);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 退出登录
     */
    public void quitOutApp() {
        // Unlike restartApp, the process keeps running. Notifications are cleared first, then the
        // task is replaced by SplashActivity only if the app is in the foreground.
        CancleAllMessage();
        if (!Utils.isBackground(this)) {
            Intent intent = new Intent(instance, SplashActivity.class);

            // 清空任务栈并重新打开启动页
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            instance.startActivity(intent);
        }
    }

    /**
     * 清空通知内容表
     */
    public void CancleAllMessage() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancelAll();
    }

}
