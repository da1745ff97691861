/*
 * Adds a delete-by-position callback to the focus callbacks. A concrete subclass must implement
 * all three methods.
 */
package com.quanoto.automini.merchant.distribution.tools;

/**
 *  右侧 adapter 回调
 */
public abstract class OnAdapterViewCallBack implements OnViewCallBack {
    public abstract void onDelete(int position);
}
