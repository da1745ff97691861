/*
 * Hosts a MiniAppFragment in rootView. The static starter stores an origin type and id in shared
 * preferences and opens this screen for a result. initViewsAndEvents logs an analytics event and
 * attaches the fragment with the title from the intent, and the back key always finishes with
 * RESULT_OK.
 */
package com.quanoto.automini.merchant.miniapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.UmsAgentUtil;
import com.quanoto.automini.merchant.base.BaseActivity;

/**
 * 商户端小程序编辑Activity
 */
public class MerchantDecorationDetailActivity extends BaseActivity {
    @BindView(R.id.rootView)
    RelativeLayout rootView;

    /**
     * 保存进入来源及对应id后，以 startActivityForResult 打开本页面
     */
    public static void startMerchantDecorationActivity(Activity activity, int from, int requestCode, String titleName, String from_id) {
        // The origin values go to shared preferences under fixed keys, not into the intent; only
        // the title travels as an extra.
        SharedPrefUtil.saveInt(activity, "miniapp_from", from);
        SharedPrefUtil.saveString(activity, "miniapp_from_id", from_id);
        Intent intent = new Intent();
        intent.putExtra("titleName", titleName);
        intent.setClass(activity, MerchantDecorationDetailActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_merchant_decoration_detail;
    }

    @Override
    public void initViewsAndEvents() {
        UmsAgentUtil.onEvent("a_yundian_moban_create_page");
        String titleName=getIntent().getStringExtra("titleName");
        MiniAppFragment miniAppFragment = new MiniAppFragment();
        // Adds the fragment only when the container is empty, so a recreated activity keeps the
        // one the manager restored. commitAllowingStateLoss allows the commit even after state was
        // saved.
        if (getSupportFragmentManager().findFragmentById(R.id.rootView) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.rootView, miniAppFragment, "mini_app").commitAllowingStateLoss();
        }
        // The add transaction is only scheduled, so these arguments still reach the new fragment
        // before it runs. When the container was already filled, this fragment and its bundle are
        // never used.
        Bundle bundle=new Bundle();
        bundle.putString("titleName",titleName);
        miniAppFragment.setArguments(bundle);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always reports RESULT_OK and finishes, whatever happened in the fragment.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
