/*
 * Hosts a MiniAppFragment in R.id.layout and forwards two intent extras as its arguments: the view
 * type, defaulting to 0, and the image-dialog flag, defaulting to false. On back it posts
 * MainActivityTabVisibleEvent(true) before the normal back handling.
 */
package com.quanoto.automini.merchant.miniapp.ui;

import android.os.Bundle;
import android.view.View;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.miniapp.MainActivityTabVisibleEvent;

/**
 * 小程序制作
 */
public class MiniAppActivity extends BaseActivity {

    /**
     * Each key names both the intent extra and the fragment argument.
     */
    public static final String MINI_APP_SHOW_VIEW_TYPE = "mini_app_show_view_type";
    public static final String IS_SHOW_IMAGE_DIALOG = "is_show_image_dialog";

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initViewsAndEvents() {
        MiniAppFragment fragment = new MiniAppFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MINI_APP_SHOW_VIEW_TYPE, getIntent().getIntExtra(MINI_APP_SHOW_VIEW_TYPE, 0));
        bundle.putBoolean(IS_SHOW_IMAGE_DIALOG, getIntent().getBooleanExtra(IS_SHOW_IMAGE_DIALOG, false));

        fragment.setArguments(bundle);
        // Skips adding when the container already holds a fragment, as after recreation.
        if (getSupportFragmentManager().findFragmentById(R.id.layout) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.layout, fragment).commit();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onBackPressed() {
        // Posted before super.onBackPressed(), so the event goes out before the activity finishes.
        EventBus.getDefault().post(new MainActivityTabVisibleEvent(true));
        super.onBackPressed();
    }

    @Override
    protected View isNeedLec() {
        return null;
    }
}
