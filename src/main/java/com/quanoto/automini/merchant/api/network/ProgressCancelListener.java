/*
 * Callbacks for cancelling a request and for ending its progress display.
 */
package com.quanoto.automini.merchant.api.network;

public interface ProgressCancelListener {

    /** 取消请求 */
    void onCancelProgress();

    /** 结束请求 */
    void onDismissProgress();

}
