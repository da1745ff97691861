/* Stand-in for the Tencent lbssearch web-service SDK (com.tencent.lbssearch): receives the answer
 * of one search call. */
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener {

    void onSuccess(int statusCode, BaseObject object);

    void onFailure(int statusCode, String message, Throwable throwable);
}
