/* Stand-in for the wbtech UMS (Cobub) usage log (com.wbtech.ums): a click is recorded as an event
 * with UmsAgent; nothing is sent. */
package com.wbtech.ums;

import android.content.Context;

public class UseingLogUtil {

    public static void clickEvent(Context context, String eventId) {
        UmsAgent.onEvent(context, eventId);
    }

    /** Page timing is for the server, and nothing is sent. */
    public static void pageInit(String pageName) {
    }
}
