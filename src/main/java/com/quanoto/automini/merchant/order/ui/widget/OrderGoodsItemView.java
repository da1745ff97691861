/*
 * Builds a reusable order line row: it inflates a fixed layout into itself, binds four text views
 * by id through ButterKnife, and then seeds their text, color and size from XML attributes.
 * Binding must come after inflation, and setters after binding, because each setter writes
 * straight into a bound field. Callers then fill the row through the setters.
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

public class OrderGoodsItemView extends FrameLayout {
    @BindView(R.id.tvOrderGoodsName)
    TextView tvOrderGoodsName;
    @BindView(R.id.tvOrderGoodsQuantity)
    TextView tvOrderGoodsQuantity;
    @BindView(R.id.tvOrderGoodsPriceTotal)
    TextView tvOrderGoodsPriceTotal;

    @BindView(R.id.tvOrderGoodsDiscountPriceTotal)
    public TextView tvOrderGoodsDiscountPriceTotal;

    public OrderGoodsItemView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public OrderGoodsItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public OrderGoodsItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflating with a null root drops the layout root's own layout params, so explicit
        // full-width, wrap-height params are supplied when it is added.
        View rootView = inflate(getContext(), R.layout.item_order_list_goods_list, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(rootView, params);

        ButterKnife.bind(this);

        // The indices below are positions inside the styleable array, so reordering that
        // declaration changes which attribute feeds each view. getString yields null for an absent
        // attribute, which leaves that text empty.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.OrderGoodsItemView);
        setTvOrderGoodsName(array.getString(1));
        setTvOrderGoodsPriceTotal(array.getString(5));
        setTvOrderGoodsQuantity(array.getString(2));
        setTvOrderGoodsDiscountPriceTotal(array.getString(0));

        int textColor = array.getColor(3, -1);
        // opaque colors are negative ints, so test for presence instead of sign
        if (array.hasValue(3)) {
            tvOrderGoodsName.setTextColor(textColor);
            tvOrderGoodsQuantity.setTextColor(textColor);
        }
        // A size given as 14sp at scale 2.0 arrives here as 28 pixels, so it is applied in raw
        // pixel units rather than scaled again. An absent size stays -1 and is skipped.
        float textSize = array.getDimensionPixelSize(4, -1);
        if (textSize >= 0) {
            tvOrderGoodsName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tvOrderGoodsQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        array.recycle();
    }

    public void setTvOrderGoodsName(String name) {
        tvOrderGoodsName.setText(name);
    }

    public void setTvOrderGoodsPriceTotal(String priceTotal) {
        tvOrderGoodsPriceTotal.setText(priceTotal);
    }

    public void setTvOrderGoodsDiscountPriceTotal(String priceTotal) {
        tvOrderGoodsDiscountPriceTotal.setText(priceTotal);
    }

    public void setTvOrderGoodsQuantity(String quantity) {
        tvOrderGoodsQuantity.setText(quantity);
    }

    /**
     * Blanks the name, price total and quantity only; the discount total keeps its text.
     */
    public void clear() {
        tvOrderGoodsName.setText("");
        tvOrderGoodsPriceTotal.setText("");
        tvOrderGoodsQuantity.setText("");
    }
}
