/*
 * Builds a two-text row from its own layout, binding a name view and a price total view, then
 * applying text, color and size read from the goods row's attribute set. Only indices 1 and 5
 * supply text. Color and size go to the name view alone, leaving the second view with its layout
 * styling. The layout must be added before ButterKnife binds, because the lookup searches this
 * view's children and fails on a missing id.
 */
package com.quanoto.automini.merchant.order.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanoto.automini.merchant.R;

public class OrderTimeItemView extends FrameLayout {
    @BindView(R.id.tvOrderGoodsName)
    TextView tvOrderGoodsName;
    @BindView(R.id.tvOrderGoodsPriceTotal)
    TextView tvOrderGoodsPriceTotal;

    public OrderTimeItemView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public OrderTimeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public OrderTimeItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        View rootView = inflate(getContext(), R.layout.item_order_list_time_list, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(rootView, params);

        ButterKnife.bind(this);

        // The styleable array is recycled only once all reads are done, since it must not be read
        // after recycling.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.OrderGoodsItemView);
        setTvOrderGoodsName(array.getString(1));
        setTvOrderGoodsPriceTotal(array.getString(5));

        int textColor = array.getColor(3, -1);
        // opaque colors are negative ints, so test for presence instead of sign
        if (array.hasValue(3)) {
            tvOrderGoodsName.setTextColor(textColor);
        }
        // The -1 default marks an absent size; a size of 0 passes the check and is applied.
        float textSize = array.getDimensionPixelSize(4, -1);
        if (textSize >= 0) {
            tvOrderGoodsName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        array.recycle();
    }

    public void setTvOrderGoodsName(String name) {
        tvOrderGoodsName.setText(name);
    }

    public void setTvOrderGoodsPriceTotal(String priceTotal) {
        tvOrderGoodsPriceTotal.setText(priceTotal);
    }

    public void clear() {
        tvOrderGoodsName.setText("");
        tvOrderGoodsPriceTotal.setText("");
    }
}
