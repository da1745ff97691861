/*
 * Mini-program state screen that only inflates activity_mini_app_state and sets a fixed title; it
 * loads no data and handles no clicks.
 */
package com.quanoto.automini.merchant.setting.activity;

import android.view.View;

import butterknife.BindView;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.view.CommonTitleView;

public class MiniAppStateActivity extends BaseActivity {

    @BindView(R.id.title_view)
    CommonTitleView title_view;//标题View

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_mini_app_state;
    }

    @Override
    public void initViewsAndEvents() {
        initTitle();
    }

    @Override
    public void loadData() {

    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    private void initTitle() {
        // The title is a literal string, not a string resource, so it is not localized through
        // resources.
        title_view.setTitleMsg("小程序状态");
    }
}
