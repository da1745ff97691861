/*
 * Result callback for PrinterManager's server requests: it gets the payload on code 200 and the
 * server message otherwise.
 */
package com.quanoto.automini.merchant.print.printermanager;

public interface OnRequestCallback<T> {

    void onResponse(T response);

    void onError(String msg);
}
