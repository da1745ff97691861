/* Stand-in for the wbtech UMS (Cobub) analytics agent (com.wbtech.ums): records the events it is
 * given in memory (getEvents) and sends nothing. */
package com.wbtech.ums;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UmsAgent {

    public enum LogLevel {
        Verbose
    }

    public enum SendPolicy {
        REALTIME
    }

    private static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    /** Every event id recorded, oldest first. */
    public static List<String> getEvents() {
        return events;
    }

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }

    // The user binding, sending settings, page timing and client data are for the server, and
    // nothing is sent.
    public static void bindUserid(Context context, String id) {
    }

    public static void init(Context context, String serverUrl) {
    }

    public static void setDebugEnabled(boolean enabled) {
    }

    public static void setDebugLevel(LogLevel level) {
    }

    public static void postTags(Context context, String tags) {
    }

    public static void setDefaultReportPolicy(Context context, SendPolicy policy) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void postClientData(Context context) {
    }
}
