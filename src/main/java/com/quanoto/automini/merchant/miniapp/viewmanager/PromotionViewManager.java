/*
 * Turns a promotion component's JSON into rows of goods views inside one inflated layout. The
 * constructor inflates view_promotion and wraps it in a PromotionViewHolder that finds the goods
 * container. showData then parses the list, rebuilds that container with one goods view per
 * promotion, and reports whether anything was shown.
 */
package com.quanoto.automini.merchant.miniapp.viewmanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.miniapp.view.ComponentBaseViewHolder;
import com.quanoto.automini.merchant.miniapp.view.IComponentViewManager;
import com.quanoto.automini.merchant.shop.bean.PromotionActivityBean;
import com.quanoto.automini.merchant.shop.component.GoodsView;

import java.util.List;

/**
 * Shows the time-limited promotion component (tag 006). componentData is a JSON list of
 * PromotionActivityBean; each one is shown as a GoodsView.
 */
public class PromotionViewManager extends BaseComponentViewManager<PromotionViewManager.PromotionViewHolder> {

    /**
     * Kept because showData creates a new goods view for each promotion with it.
     */
    private final Context context;

    public PromotionViewManager(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.view_promotion, null);
        holder = new PromotionViewHolder(view, this);
    }

    /**
     * Returns false when there is no promotion to show.
     */
    @Override
    boolean showData(String componentData) {
        // Gson yields null for a null or empty string, and the check below turns that into false.
        List<PromotionActivityBean> beans = new Gson().fromJson(componentData,
                new TypeToken<List<PromotionActivityBean>>() {
                }.getType());
        if (beans == null || beans.isEmpty()) {
            return false;
        }
        // The container is cleared only after the empty check, so a false return leaves the
        // earlier goods views as they were.
        holder.llGoods.removeAllViews();
        for (PromotionActivityBean bean : beans) {
            GoodsView goodsView = new GoodsView(context);
            // Empty parts become blanks and the result is trimmed: date D, begin B and end E give
            // "D B-E", while all three empty give " -", which trims to "-".
            String salesInfo = String.format("%s %s-%s", TextUtils.isEmpty(bean.getDate()) ? "" : bean.getDate(),
                    TextUtils.isEmpty(bean.getBeginTime()) ? "" : bean.getBeginTime(),
                    TextUtils.isEmpty(bean.getEndTime()) ? "" : bean.getEndTime()).trim();
            goodsView.setData(bean.getGoodsName(), bean.getImgUrl(), salesInfo, "¥" + bean.getCurrentPrice());
            holder.llGoods.addView(goodsView);
        }
        return true;
    }

    static class PromotionViewHolder extends ComponentBaseViewHolder {
        LinearLayout llGoods;

        PromotionViewHolder(View itemView, IComponentViewManager parentView) {
            super(itemView, parentView);
            llGoods = (LinearLayout) itemView.findViewById(R.id.ll_promotion_goods);
        }
    }
}
