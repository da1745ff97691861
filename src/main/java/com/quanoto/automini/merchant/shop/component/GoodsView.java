/*
 * Shows one goods card: image, name, sales info, price, an optional status tag and a price label.
 * Each constructor calls init, which inflates the layout into this view and binds its children;
 * after that setData fills the main fields, loading the image through ImageLoadedrManager, while
 * setTv_status and setPriceLabel control the two optional labels.
 */
package com.quanoto.automini.merchant.shop.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanoto.android.common.utils.ImageLoadedrManager;
import com.quanoto.automini.merchant.R;

/**
 * 商品GoodsView
 */
public class GoodsView extends LinearLayout {

    private View rootView;

    @BindView(R.id.goods_img)
    ImageView goods_img;
    @BindView(R.id.goods_name)
    TextView goods_name;
    @BindView(R.id.goods_sales_info)
    TextView goods_sales_info;
    @BindView(R.id.goods_price)
    TextView goods_price;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_price_label)
    TextView tv_price_label;

    public GoodsView(Context context) {
        super(context);
        init(context, null);
    }

    public GoodsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GoodsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Binding must follow inflation because the fields are found among the inflated children;
     * attrs is accepted but not read.
     */
    private void init(Context context, AttributeSet attrs) {
        rootView = View.inflate(context, R.layout.view_goods_comp, this);
        ButterKnife.bind(this, rootView);

    }

    public void setTv_status(String text) {
        // Null or empty text hides the tag, so callers clear it by passing either one; any other
        // text shows it.
        if (!TextUtils.isEmpty(text)) {
            tv_status.setVisibility(VISIBLE);
            tv_status.setText(text);
        } else {
            tv_status.setVisibility(GONE);
        }

    }

    /**
     * @param visibility     是否显示
     * @param goodsPriceText 分销价价签
     */
    public void setPriceLabel(int visibility, String goodsPriceText) {
        // Takes a View visibility constant such as VISIBLE or GONE, and the text is set even when
        // the label is hidden.
        tv_price_label.setVisibility(visibility);
        tv_price_label.setText(goodsPriceText);
    }

    /**
     * @param goodsName      商品名
     * @param goodsImgUrl    商品图片链接
     * @param salesInfoText  商品销量info、限购info
     * @param goodsPriceText 商品价格
     */
    public void setData(String goodsName, String goodsImgUrl, String salesInfoText, String goodsPriceText) {
           // The image goes through the shared loader instance, while the text fields below are
           // set directly.
           ImageLoadedrManager.getInstance().display(getContext(), goodsImgUrl, goods_img);
        // TextView shows a null value as empty text.
        goods_name.setText(goodsName);
        goods_sales_info.setText(salesInfoText);
        goods_price.setText(goodsPriceText);
    }

}
