/* Stand-in for iflytek MSC speech (com.iflytek.cloud): told when a synthesizer is ready (code 0)
 * or failed. */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
