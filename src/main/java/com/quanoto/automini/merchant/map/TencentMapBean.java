/*
 * Carries shop and user coordinates, their marker titles and a distance into the map screen as a
 * Serializable Intent extra.
 */
package com.quanoto.automini.merchant.map;

import java.io.Serializable;

public class TencentMapBean implements Serializable {
    public double shopLongitude; //商铺经度
    public double shopLatitude; //商铺纬度
    public double userLongitude; //用户经度
    public double userLatitude; //用户纬度
    public String userTitle; // 用户文字
    public String shopTitle; //商铺文字
    public double distance; //距离
}
