/*
 * Callback for the left and right edit actions on a component, passing both its
 * ComponentsInTemplate data and the RecyclerView holder that shows it.
 */
package com.quanoto.automini.merchant.miniapp.view;

import android.support.v7.widget.RecyclerView;

import com.quanoto.automini.merchant.miniapp.bean.ComponentsInTemplate;

/**
 * 组建编辑点击事件回调
 */

public interface ComponentEditListener {

    void onClickLeft(ComponentsInTemplate data,RecyclerView.ViewHolder holder);

    void onClickRight(ComponentsInTemplate data,RecyclerView.ViewHolder holder);
}
