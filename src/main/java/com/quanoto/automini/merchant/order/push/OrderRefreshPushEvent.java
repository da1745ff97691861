/*
 * Empty marker event that PushHelper.onNewPush posts when a push's voiceType is "1" or "3".
 */
package com.quanoto.automini.merchant.order.push;

public class OrderRefreshPushEvent {
}
