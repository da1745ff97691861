/*
 * Describes one point picked on a map: longitude and latitude, province, city, raion, address,
 * addressCity, a place title and a selection flag. The class is Serializable and holds only String
 * and boolean fields, so the whole point can be passed as one serialized object.
 */
package com.quanoto.automini.merchant.shop.bean;

import java.io.Serializable;

/**
 * A picked map point: coordinates, administrative names and address.
 */
public class ShopMapBean implements Serializable {
    /**
     * Coordinates stay strings, so copying them into ShopLocationBean needs no conversion.
     */
    private String longitude;
    private String latitude;
    /**
     * 省
     */
    private String province;
    /**
     * 市
     */
    private String city;
    /**
     * 区县
     */
    private String raion;
    /**
     * 详细地址
     */
    private String address;
    /**
     * This field has no note of its own; it is kept apart from address and city and can be changed
     * only through its setter.
     */
    private String addressCity;
    /**
     * 地点名称
     */
    private String title;
    /**
     * 是否选中
     */
    private boolean select;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRaion() {
        return raion;
    }

    public void setRaion(String raion) {
        this.raion = raion;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * False until set; it holds a per-point check state kept apart from the location data.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
