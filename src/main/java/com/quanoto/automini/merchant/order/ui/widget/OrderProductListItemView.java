/*
 * Builds an order product row showing a name, a quantity, a struck-through original price and a
 * final price. These are filled from XML attributes at construction and by setters afterwards. It
 * inflates its layout into itself and binds the views by id before reading any attribute, since
 * the setters write directly into the bound fields. It reads the attributes declared for
 * OrderGoodsItemView, using the same indices as that row.
 */
package com.quanoto.automini.merchant.order.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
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

public class OrderProductListItemView extends FrameLayout {
    @BindView(R.id.tvOrderGoodsName)
    TextView tvOrderGoodsName;
    @BindView(R.id.tvOrderGoodsQuantity)
    TextView tvOrderGoodsQuantity;
    @BindView(R.id.tvOrderOriPrice)
    TextView tvOrderOriPrice;

    @BindView(R.id.tvOrderFinalPrice)
    public TextView tvOrderFinalPrice;

    public OrderProductListItemView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public OrderProductListItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public OrderProductListItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        View rootView = inflate(getContext(), R.layout.item_order_product_list, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(rootView, params);

        ButterKnife.bind(this);

        // Here index 5 feeds the original price and index 0 the final price, in the places where
        // the goods row puts its price and discount totals.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.OrderGoodsItemView);
        setTvOrderGoodsName(array.getString(1));
        settvOrderOriPrice(array.getString(5));
        setTvOrderGoodsQuantity(array.getString(2));
        settvOrderFinalPrice(array.getString(0));

        int textColor = array.getColor(3, -1);
        // opaque colors are negative ints, so test for presence instead of sign
        if (array.hasValue(3)) {
            tvOrderGoodsName.setTextColor(textColor);
            tvOrderGoodsQuantity.setTextColor(textColor);
        }
        // getDimensionPixelSize returns -1 when the size is absent, so only a supplied size,
        // applied in pixels, changes the name and quantity.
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

    public void settvOrderOriPrice(String priceTotal) {
        tvOrderOriPrice.setText(priceTotal);
        // 设置中间横线
        tvOrderOriPrice.getPaint().setFlags(tvOrderOriPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void settvOrderFinalPrice(String priceTotal) {
        tvOrderFinalPrice.setText(priceTotal);
    }

    public void setTvOrderGoodsQuantity(String quantity) {
        tvOrderGoodsQuantity.setText(quantity);
    }

    /**
     * Leaves the final price text untouched.
     */
    public void clear() {
        tvOrderGoodsName.setText("");
        tvOrderOriPrice.setText("");
        tvOrderGoodsQuantity.setText("");
    }
}
