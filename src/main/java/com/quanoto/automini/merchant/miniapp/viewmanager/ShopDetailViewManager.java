/*
 * Renders a shop-detail component from template JSON into a layout that the manager keeps for its
 * whole life. The constructor inflates the item layout and builds a holder whose widget fields
 * ButterKnife fills. setData then parses the component's JSON string with Gson and writes open
 * weekdays, feature services, opening hours and an explanatory note into those widgets. setData
 * returns true only when parsing yields a bean, and getHolder hands out the same holder each time.
 */
package com.quanoto.automini.merchant.miniapp.viewmanager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.WeekUtils;
import com.quanoto.automini.merchant.miniapp.adapter.ShopFeatureAdapter;
import com.quanoto.automini.merchant.miniapp.bean.ComponentsInTemplate;
import com.quanoto.automini.merchant.miniapp.view.ComponentBaseViewHolder;
import com.quanoto.automini.merchant.miniapp.view.IComponentViewManager;
import com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean;
import com.quanoto.automini.merchant.shop.bean.ShopDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailViewManager implements IComponentViewManager {
    private ComponentsInTemplate data;
    private View view;
    private Context context;
    private ShopDetailViewHolder holder;

    @Override
    public boolean setData(ComponentsInTemplate data) {
        boolean isSuc = false;
        ShopDetailBean bean = null;
        // Null data or null componentData skips all work and returns false.
        if (bean == null && data!= null && data.componentData != null) {

            try {
                Gson gson = new Gson();
                // A parse exception is printed and swallowed, which leaves bean null, so the
                // method returns false.
                bean = gson.fromJson(data.componentData, ShopDetailBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bean != null) {
                setWeeks(bean);
                setFeature(bean);
                // The time range is written only when the opening hour and minute are both
                // present; %02d pads each part, so 9, 0, 18 and 30 give 09:00 - 18:30.
                if (bean.getOpeningTimeHours() !=null && bean.getOpeningTimeMinute() !=null) {
                    String tvStartTime =String.format("%02d:%02d",bean.getOpeningTimeHours(),bean.getOpeningTimeMinute());
                    String tvEndTime = String.format("%02d:%02d",bean.getClosingTimeHours(),bean.getClosingTimeMinute());
                    holder.tvTime.setText(String.format("%s - %s", tvStartTime, tvEndTime));
                }
                holder.tvMessage.setText(bean.getExplain());
                isSuc = true;
            }else {
                isSuc = false;
            }
        }
        return isSuc;
    }

    @Override
    public ComponentsInTemplate getData() {
        return null;
    }

    @Override
    public ComponentBaseViewHolder getHolder() {
        return holder;
    }

    /**
     * The holder must exist before setData runs, because setData writes straight into its widgets.
     */
    public ShopDetailViewManager(Context context) {
        super();
        this.context = context;
        view = View.inflate(context, R.layout.item_shop_detail,null);
        holder = new ShopDetailViewHolder(view,this);
    }

    /**
     * Shows feature services in a four-column grid with a fresh adapter on each call; a null or
     * empty list leaves the list view untouched.
     */
    public void setFeature(ShopDetailBean bean) {
        List<SelectShopDetailsBean> featureList = bean.getFeatureServices();
        if (featureList != null && featureList.size() != 0) {
            GridLayoutManager layoutManager = new GridLayoutManager(context,4);
            holder.rlFeature.setLayoutManager(layoutManager);
            ShopFeatureAdapter adapter = new ShopFeatureAdapter(context);
            adapter.setData(featureList);
            holder.rlFeature.setAdapter(adapter);

        }
    }

    /**
     * Collects the code of each open weekday in order and lets WeekUtils.detailWeeks turn the
     * codes into the label text; with no weekdays the label keeps whatever it showed before.
     */
    public void setWeeks(ShopDetailBean bean) {
        List<String> codeList = new ArrayList<>();
        if (bean.getOpenWeeks() != null && bean.getOpenWeeks().size() > 0 ) {
            for (int i=0; i<bean.getOpenWeeks().size(); i++) {
                codeList.add(bean.getOpenWeeks().get(i).getCode());
            }
            holder.tvWeeks.setText(WeekUtils.detailWeeks(codeList));
        }
    }

    /**
     * Its widget fields are package-private so that the generated binding class can assign and
     * clear them.
     */
    public static class ShopDetailViewHolder extends ComponentBaseViewHolder {
        @BindView(R.id.ivTime)
        ImageView ivTime;
        @BindView(R.id.tvWeeks)
        TextView tvWeeks;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.ivService)
        ImageView ivService;
        @BindView(R.id.rlService)
        RelativeLayout rlService;
        @BindView(R.id.tvMessage)
        TextView tvMessage;
        @BindView(R.id.rlFeature)
        RecyclerView rlFeature;

        public ShopDetailViewHolder(View itemView, IComponentViewManager viewManager) {
            super(itemView, viewManager);
            ButterKnife.bind(this,itemView);
        }
    }
}
