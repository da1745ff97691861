package com.quanoto.automini.merchant.base;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 下拉刷新头部
 */
public class HeaderRefresh extends LinearLayout implements RefreshHeader {
    private TextView mTitleText;

    public HeaderRefresh(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinimumHeight(CommonUtils.dip2px(context, 50));
        mTitleText = new TextView(context);
        mTitleText.setText("下拉刷新");
        addView(mTitleText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * 第一个颜色为背景色，第二个为文字颜色
     */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
        }
    }

    public void setRefreshTextColor(@ColorRes int colorRes) {
        mTitleText.setTextColor(getResources().getColor(colorRes));
    }
}
