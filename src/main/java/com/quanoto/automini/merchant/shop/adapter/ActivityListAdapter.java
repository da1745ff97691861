/*
 * Fills a list of ActivityBean rows, each drawn by an ActivityItemView found through MyviewHolder.
 * The from value chosen at construction decides which action controls a row shows, and activityId
 * marks which row appears checked. A menu listener set on the adapter is passed to every row as it
 * is filled.
 */
package com.quanoto.automini.merchant.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.shop.bean.ActivityBean;
import com.quanoto.automini.merchant.shop.component.ActivityItemView;
import com.quanoto.automini.merchant.view.XRecycleView;

public class ActivityListAdapter extends XRecycleView.XRecycleViewAdapter<ActivityBean> {
    private ActivityItemView.OnActionMenuClickListener onActionMenuClickListener;
    /**
     * Both default to empty and are replaced by the constructor; from is only compared against
     * literals and activityId is checked with TextUtils.isEmpty first, so a null for either is
     * tolerated.
     */
    private String from = "";
    private String activityId = "";


    public ActivityListAdapter(int layoutId,String from, String activityId) {
        super(layoutId);
        this.from = from;
        this.activityId = activityId;
    }

    public ActivityItemView.OnActionMenuClickListener getOnActionMenuClickListener() {
        return onActionMenuClickListener;
    }

    public void setOnActionMenuClickListener(ActivityItemView.OnActionMenuClickListener onActionMenuClickListener) {
        this.onActionMenuClickListener = onActionMenuClickListener;
    }

    @Override
    public void setViewData(RecyclerView.ViewHolder holder, ActivityBean item, final int position) {
        // A fresh MyviewHolder is built and bound with ButterKnife against holder.itemView each
        // time a row is filled.
        MyviewHolder vh = new MyviewHolder(holder.itemView);
        vh.activityItemView.setDatas(item);

        vh.activityItemView.setTitleShow();
        // The listener is read at fill time, so a listener set after some rows are drawn reaches
        // only rows filled afterwards.
        vh.activityItemView.setOnActionMenuClickListener(onActionMenuClickListener);

        // Only "From_Small_program" (checkbox and edit, no delete) and "shop" (delete and edit, no
        // checkbox) set the flags; any other from leaves them as the item view already had them.
        if ("From_Small_program".equals(from)) {
            vh.activityItemView.setShowDelete(false);
            vh.activityItemView.setShowCheckbox(true);
            vh.activityItemView.setShowEdit(true);
        } else if ("shop".equals(from)) {
            vh.activityItemView.setShowDelete(true);
            vh.activityItemView.setShowCheckbox(false);
            vh.activityItemView.setShowEdit(true);
        }

        // With activityId "12", only the row whose getActivityId() returns "12" is checked; an
        // empty activityId unchecks every row, and the explicit false clears a checked state left
        // on a reused row.
        if (!TextUtils.isEmpty(activityId) && activityId.equals(item.getActivityId())) {
            vh.activityItemView.setChecked(true);
        } else {
            vh.activityItemView.setChecked(false);
        }



    }

    /**
     * A plain wrapper for the ButterKnife binding, not a RecyclerView.ViewHolder.
     */
    class MyviewHolder {

        @BindView(R.id.sr_item_activity_list)
        ActivityItemView activityItemView;

        public MyviewHolder(View itemView) {
            ButterKnife.bind(this,itemView);
        }

    }

}
