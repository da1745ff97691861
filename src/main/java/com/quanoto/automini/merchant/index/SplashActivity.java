/*
 * Shows a splash screen, starts the analytics agent, and after a one-second delay routes onward.
 * On first launch it goes to the guide; after that it goes to the main screen or the login screen.
 * loadData reads START_COUNT into isFirst, and the delayed task branches on it. After opening the
 * guide it writes 1, so later launches skip the guide.
 */
package com.quanoto.automini.merchant.index;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.automini.merchant.MainActivity;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.mine.ui.LoginActivity;
import com.wbtech.ums.UmsAgent;

public class SplashActivity extends BaseActivity {


    /**
     * Holds the START_COUNT value read in loadData; 0 means the guide has not been shown yet.
     */
    public static String isFirst = "0";

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViewsAndEvents() {
        //初始化
        UmsAgent.init(getApplicationContext(), "https://app.merchant.example/web-data/index.php");
        UmsAgent.setDebugEnabled(BaseContext.isApkDebugable(BaseContext.getInstance()));
        UmsAgent.setDebugLevel(UmsAgent.LogLevel.Verbose);
        UmsAgent.postTags(getApplicationContext(), "shoubayundian");
        // Events are reported in real time rather than held back for a later send.
        UmsAgent.setDefaultReportPolicy(getApplicationContext(), UmsAgent.SendPolicy.REALTIME);
    }

    @Override
    public void loadData() {
        isFirst = SharedPrefUtil.getString(this, "START_COUNT", "0");

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A missing key reads as 0 through the default, so a fresh install shows the
                // guide.
                if ("0".equals(isFirst)) {
                    intentGuidView();
                    SharedPrefUtil.saveString(SplashActivity.this, "START_COUNT", "1");
                } else {
                    intentMainActivity();
                }
            }
        }, 1000);

    }

    private void intentGuidView() {

        Intent intent = new Intent(this, GuideActivity.class);
        startActivity(intent);
        finish();
    }

    private void intentMainActivity() {
        // Both branches finish the splash afterwards, so pressing back does not return to it.
        if (BaseContext.getInstance().getUserInfo().isLogin()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            LoginActivity.newInstance(this);
        }
        finish();
    }

    @Override
    protected View isNeedLec() {
        return null;
    }
}
