/*
 * Inflates a key-value row into a vertical LinearLayout and exposes two setters: one fills both
 * texts, and the other shows or removes the divider, for example to drop it under the last row.
 */
package com.quanoto.automini.merchant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;

/**
 * One row of the shop's basic information: a name, its value, an arrow and a divider below.
 */
public class ShopBasicView extends LinearLayout {

    private TextView mKey;
    private TextView mValue;
    private View mDivider;

    public ShopBasicView(Context context) {
        this(context, null);
    }

    public ShopBasicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_shop_basic, this, true);
        mKey = (TextView) findViewById(R.id.tv_shop_basic_key);
        mValue = (TextView) findViewById(R.id.tv_shop_basic_value);
        mDivider = findViewById(R.id.v_shop_basic_divider);
    }

    public void setDividerVisibility(boolean visible) {
        // GONE, not INVISIBLE, so a hidden divider takes no height.
        mDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTheText(String key, String value) {
        // Either text may be null, which TextView shows as empty.
        mKey.setText(key);
        mValue.setText(value);
    }
}
