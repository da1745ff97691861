/* Stand-in for the wbtech UMS (Cobub) usage log (com.wbtech.ums): names the current page for
 * usage logs, which are for the server; nothing is sent. */
package com.wbtech.ums;

public class UsinglogManager {

    public static void setActivityName(String activityName) {
    }
}
