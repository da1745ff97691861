/*
 * Empty marker event that PushHelper.onNewPush posts when a push's voiceType is "4" or "5".
 */
package com.quanoto.automini.merchant.order.push;

public class OrderReservationRefreshPushEvent {
}
