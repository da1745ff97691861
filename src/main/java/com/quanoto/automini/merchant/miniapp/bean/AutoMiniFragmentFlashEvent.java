/*
 * Declares no fields or methods, so instances differ only by their type.
 */
package com.quanoto.automini.merchant.miniapp.bean;

public class AutoMiniFragmentFlashEvent {

}
