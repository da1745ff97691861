/*
 * Connects AreaDistributionActivity to its layout. The constructor looks up each required view by
 * id, casts it into the activity's matching field, and attaches a click listener to the add-area
 * row that calls onViewClicked. unbind reverses this by setting those fields to null and detaching
 * the listener.
 */
package com.quanoto.automini.merchant.distribution.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.XRecycleView;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class AreaDistributionActivity_ViewBinding<T extends AreaDistributionActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept so unbind can detach the click listener set here.
     */
    private View addAreaRlView;

    @UiThread
    public AreaDistributionActivity_ViewBinding(final T target, View source) {
        super(target, source.getContext());
        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing or the view has a different type.
        target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", EditText.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", EditText.class);
        target.startPriceTv = Utils.findRequiredViewAsType(source, R.id.start_price_tv, "field 'startPriceTv'", EditText.class);
        target.include = Utils.findRequiredView(source, R.id.include, "field 'include'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecycleView.class);
        target.tencentmapMap = Utils.findRequiredViewAsType(source, R.id.tencentmap_map, "field 'tencentmapMap'", MapView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.add_area_rl, "method 'onViewClicked'");
        addAreaRlView = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so one burst adds one area
        // rather than several.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind, so the fields below are cleared on the
        // activity whatever the base class does with its own reference.
        T target = this.target;
        super.unbind();
        target.commonTitleView = null;
        target.cardView = null;
        target.areaTv = null;
        target.priceTv = null;
        target.startPriceTv = null;
        target.include = null;
        target.recyclerView = null;
        target.tencentmapMap = null;

        // Detaching and dropping the listener stops later clicks from reaching the unbound
        // activity and lets it be garbage-collected.
        addAreaRlView.setOnClickListener(null);
        addAreaRlView = null;
    }
}
