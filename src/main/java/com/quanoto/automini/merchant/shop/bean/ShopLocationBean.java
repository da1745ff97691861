/*
 * Holds a shop's coordinates, its province, city and county names, and its street address.
 * ShopUpdateRequestBean and UpdateShopBean extend this class, so both request bodies carry these
 * six fields through the inherited getters and setters.
 */
package com.quanoto.automini.merchant.shop.bean;

/**
 * The shop's place, shared by the request bodies that create or update a shop.
 */
public class ShopLocationBean {
    /**
     * Coordinates are strings, not numbers, so they pass on as given with no rounding or range
     * check.
     */
    private String longitude;
    private String latitude;
    private String provinceName;
    private String cityName;
    private String countyName;
    /**
     * Unlike ShopBasicBean, this class has no separate detail address field.
     */
    private String address;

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

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
