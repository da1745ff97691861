/*
 * Event payload carrying one visibility flag, fixed at construction.
 */
package com.quanoto.automini.merchant.miniapp;

public class MainActivityTabVisibleEvent {

    public MainActivityTabVisibleEvent(boolean visable) {
        visible = visable;
    }

    public boolean visible;
}
