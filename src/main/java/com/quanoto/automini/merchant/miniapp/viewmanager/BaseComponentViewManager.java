package com.quanoto.automini.merchant.miniapp.viewmanager;

import android.text.TextUtils;

import com.quanoto.automini.merchant.miniapp.bean.ComponentsInTemplate;
import com.quanoto.automini.merchant.miniapp.view.ComponentBaseViewHolder;
import com.quanoto.automini.merchant.miniapp.view.IComponentViewManager;

/**
 * Shared part of the component view managers: keeps the data and the holder that getData and
 * getHolder return, and shows non-empty componentData through showData.
 */
public abstract class BaseComponentViewManager<H extends ComponentBaseViewHolder> implements IComponentViewManager {

    protected H holder;
    protected ComponentsInTemplate data;

    /**
     * Data is stored first, so getData returns it even when this returns false. Null data, empty
     * componentData or an exception while showing it returns false.
     */
    @Override
    public boolean setData(ComponentsInTemplate componentsInTemplate) {
        data = componentsInTemplate;
        if (componentsInTemplate == null || TextUtils.isEmpty(componentsInTemplate.componentData)) {
            return false;
        }
        try {
            return showData(componentsInTemplate.componentData);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shows the non-empty componentData; returns false when there is nothing to show. Managers
     * that override setData do not use it.
     */
    boolean showData(String componentData) throws Exception {
        return false;
    }

    @Override
    public ComponentsInTemplate getData() {
        return data;
    }

    @Override
    public ComponentBaseViewHolder getHolder() {
        return holder;
    }
}
