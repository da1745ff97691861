/*
 * Displays an activity component in the mini app editor. The constructor inflates
 * view_activityview, wraps it in a holder tied to this manager, and hides the item's edit,
 * checkbox and delete controls. setData parses componentData JSON into a list of ActivityBean and
 * shows the first entry.
 */
package com.quanoto.automini.merchant.miniapp.viewmanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.miniapp.bean.ComponentsInTemplate;
import com.quanoto.automini.merchant.miniapp.view.ComponentBaseViewHolder;
import com.quanoto.automini.merchant.miniapp.view.IComponentViewManager;
import com.quanoto.automini.merchant.shop.bean.ActivityBean;
import com.quanoto.automini.merchant.shop.component.ActivityItemView;

import java.util.ArrayList;

public class ActivityViewManager extends BaseComponentViewManager<ActivityViewManager.ActivityViewHolder> {

    public ActivityViewManager(Context context) {
        View internalView = View.inflate(context, R.layout.view_activityview, null);
         // holder is inherited from BaseComponentViewManager and must be assigned before the calls
         // below use it.
         holder = new ActivityViewHolder(internalView,this);
        holder.activity_view.setShowEdit(false);
        holder.activity_view.setShowCheckbox(false);
        holder.activity_view.setShowDelete(false);
        holder.activity_view.isViewManagerMode = true;
    }



    @Override
    public boolean setData(ComponentsInTemplate componentsInTemplate) {
        // Stored even when parsing fails, so data holds the last argument whatever the return
        // value.
        data = componentsInTemplate;
        if (!TextUtils.isEmpty(componentsInTemplate.componentData)) {
            try {
                ArrayList<ActivityBean> mydata = new Gson().fromJson(componentsInTemplate.componentData, new TypeToken<ArrayList<ActivityBean>>() {
                }.getType());
                // Only the first element is shown. An empty JSON array makes get(0) throw, and the
                // catch turns that into a false return.
                holder.activity_view.setDatas(mydata.get(0));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;

    }

    class ActivityViewHolder extends ComponentBaseViewHolder {

        @BindView(R.id.activity_view)
        ActivityItemView activity_view;

        public ActivityViewHolder(View itemView, IComponentViewManager parentView) {
            super(itemView, parentView);
            ButterKnife.bind(this, itemView);
        }
    }


}
