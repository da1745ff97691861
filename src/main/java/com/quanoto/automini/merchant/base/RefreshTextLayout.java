/*
 * Package-private base for the refresh header and footer: a centred LinearLayout holding one
 * TextView, with the view and colour hooks the refresh layout calls.
 */
package com.quanoto.automini.merchant.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanoto.automini.merchant.Utils.CommonUtils;

/**
 * 刷新头部与加载底部共用：一行居中的文字
 */
abstract class RefreshTextLayout extends LinearLayout {
    protected TextView mTitleText;

    RefreshTextLayout(Context context, String text) {
        super(context);
        setGravity(Gravity.CENTER);
        // The row is at least 50 dp tall, converted to pixels for this device.
        setMinimumHeight(CommonUtils.dip2px(context, 50));
        mTitleText = new TextView(context);
        mTitleText.setText(text);
        addView(mTitleText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public View getView() {
        return this;
    }

    /**
     * 第一个颜色为背景色，第二个为文字颜色
     */
    public void setPrimaryColors(int... colors) {
        // Both colors are optional: an empty call changes nothing, and a single color sets only
        // the background.
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
        }
    }
}
