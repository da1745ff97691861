/*
 * Event payload carrying one refresh flag, fixed at construction.
 */
package com.quanoto.automini.merchant.miniapp;

public class MiniAppRefreshEvent {
    public MiniAppRefreshEvent(boolean refresh) {
       this.refresh=refresh;
    }
    public boolean refresh;
}
