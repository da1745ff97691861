package com.quanoto.automini.merchant.shop.bean;

/**
 * Reply of the promotion time query; the app reads none of it.
 */
public class ProQueryTimeBean {
}
