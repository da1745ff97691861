/*
 * Base RecyclerView holder that stores its IComponentViewManager as the item view's tag, so code
 * that holds only the view can reach its manager.
 */
package com.quanoto.automini.merchant.miniapp.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * view组件的基础viewHolder
 * 展示在小程序中的view
 * 指定组件中存在的view,并将viewManager传递过来的引用,设置给rootView的tag中
 */

public class ComponentBaseViewHolder extends RecyclerView.ViewHolder {

     public ComponentBaseViewHolder(View itemView, IComponentViewManager parentView) {
          super(itemView);
          itemView.setTag(parentView);
     }
}
