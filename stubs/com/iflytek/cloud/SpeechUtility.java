/* Stand-in for iflytek MSC speech (com.iflytek.cloud): the app's registration ("appid=...") with
 * the speech service. Nothing is spoken over a network here, so there is nothing to register. */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private SpeechUtility() {
    }

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
