/*
 * Holds the detail view of a shop: industry, split opening and closing times, feature services and
 * open weekdays as selection beans, images, location and descriptive text. List getters replace
 * null with a fresh empty list, and the Codes getters flatten selections to their code strings, so
 * callers can iterate without null checks. getOpeningTime and getClosingTime rebuild HH:mm text
 * from the nullable hour and minute fields. They are separate from the openTime string, which is
 * only stored and returned.
 */
package com.quanoto.automini.merchant.shop.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The hour and minute fields are Integer, so null stands for an unset time, which the formatted
 * time getters turn into an empty string.
 */
public class ShopDetailBean implements Serializable {
    /**
     * 商铺编号
     */
    private String merchantCode;

    /**
     * 所属行业名称
     */
    private String industryName;

    /**
     * 营业时
     */
    private Integer openingTimeHours;

    /**
     * 营业分
     */
    private Integer openingTimeMinute;

    /**
     * 打烊时
     */
    private Integer closingTimeHours;

    /**
     * 打烊分
     */
    private Integer closingTimeMinute;

    /**
     * 营业时间
     */
    private String openTime;

    /**
     * 特色服务
     */
    private List<SelectShopDetailsBean> featureServices;
    /**
     * 人均消费
     */
    private String perConsumption;
    /**
     * 服务区域
     */
    private String serviceArea;

    /**
     * 商铺介绍
     */
    private String explain;

    /**
     * 纬度
     */
    private String latitude;

    /**
     * 经度
     */
    private String longitude;

    /**
     * 是否全天
     */
    private boolean is24Hours;

    /**
     * 营业日
     */
    private List<SelectShopDetailsBean> openWeeks;
    /**
     * 商铺图片
     */
    private List<String> shopImgList;

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public Integer getOpeningTimeHours() {
        return openingTimeHours;
    }

    public void setOpeningTimeHours(Integer openingTimeHours) {
        this.openingTimeHours = openingTimeHours;
    }

    public Integer getOpeningTimeMinute() {
        return openingTimeMinute;
    }

    public void setOpeningTimeMinute(Integer openingTimeMinute) {
        this.openingTimeMinute = openingTimeMinute;
    }

    public Integer getClosingTimeHours() {
        return closingTimeHours;
    }

    public void setClosingTimeHours(Integer closingTimeHours) {
        this.closingTimeHours = closingTimeHours;
    }

    public Integer getClosingTimeMinute() {
        return closingTimeMinute;
    }

    public void setClosingTimeMinute(Integer closingTimeMinute) {
        this.closingTimeMinute = closingTimeMinute;
    }

    /**
     * Returns the stored openTime string unchanged; it is not built from the hour and minute
     * fields.
     */
    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    /**
     * A null list gives a new empty list on each call, so adding to that result does not change
     * the bean; a list that was set is returned itself.
     */
    public List<SelectShopDetailsBean> getFeatureServices() {
        return featureServices == null ? new ArrayList<SelectShopDetailsBean>() : featureServices;
    }

    /**
     * Collects each item's code in list order. A null list yields an empty result, and an item
     * that appears twice gives its code twice.
     */
    public List<String> getFeatureServiceCodes() {
        List<String> featureServiceCodes = new ArrayList<>();
        if (featureServices == null) {
            featureServiceCodes = new ArrayList<>();
        } else if (featureServices != null) {
            for (SelectShopDetailsBean item : featureServices) {
                featureServiceCodes.add(item.getCode());
            }
        }
        return featureServiceCodes;
    }


    public void setFeatureServices(List<SelectShopDetailsBean> featureServices) {
        this.featureServices = featureServices;
    }

    public String getPerConsumption() {
        return perConsumption;
    }

    public void setPerConsumption(String perConsumption) {
        this.perConsumption = perConsumption;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Getter named isIs24Hours after the is24Hours field; the flag defaults to false.
     */
    public boolean isIs24Hours() {
        return is24Hours;
    }

    public void setIs24Hours(boolean is24Hours) {
        this.is24Hours = is24Hours;
    }

    /**
     * Same null handling as getFeatureServices: null gives a fresh empty list, otherwise the
     * stored list is returned.
     */
    public List<SelectShopDetailsBean> getOpenWeeks() {
        return openWeeks == null ? new ArrayList<SelectShopDetailsBean>() : openWeeks;
    }

    /**
     * 获取openWeeks数组
     *
     * @return
     */
    public List<String> getOpenWeekCodes() {
        // Maps each selected weekday bean to its code, keeping order, so two items with codes A
        // and B give [A, B]; null gives an empty list.
        List<String> openWeekCodes = new ArrayList<>();
        if (openWeeks != null) {
            for (SelectShopDetailsBean item : openWeeks) {
                openWeekCodes.add(item.getCode());
            }
        }
        return openWeekCodes;
    }

    public void setOpenWeeks(List<SelectShopDetailsBean> openWeeks) {
        this.openWeeks = openWeeks;
    }

    /**
     * Null gives a new empty list, so callers can read the image count without a null check.
     */
    public List<String> getShopImgList() {
        return shopImgList == null ? new ArrayList<String>() : shopImgList;
    }

    public void setShopImgList(List<String> shopImgList) {
        this.shopImgList = shopImgList;
    }

    /**
     * Empty when either part is null; otherwise hour and minute are padded to two digits, so 8 and
     * 0 give 08:00.
     */
    public String getOpeningTime() {
        String s;
        if (openingTimeHours == null || openingTimeMinute == null) {
            s = "";
        } else {
            StringBuffer strB = new StringBuffer();
            if (openingTimeHours < 10) {
                strB.append("0");
            }
            strB.append(openingTimeHours);
            strB.append(":");
            if (openingTimeMinute < 10) {
                strB.append("0");
            }
            strB.append(openingTimeMinute);
            s = strB.toString();
        }
        return s;
    }

    /**
     * Same formatting as getOpeningTime, applied to the closing fields; for example, 21 and 5 give
     * 21:05.
     */
    public String getClosingTime() {
        String s;
        if (closingTimeHours == null || closingTimeMinute == null) {
            s = "";
        } else {
            StringBuffer strB = new StringBuffer();
            if (closingTimeHours < 10) {
                strB.append("0");
            }
            strB.append(closingTimeHours);
            strB.append(":");
            if (closingTimeMinute < 10) {
                strB.append("0");
            }
            strB.append(closingTimeMinute);
            s = strB.toString();
        }
        return s;
    }

    /*
     * 服务区域标记
     */
    private String serviceAreaMark;

    /**
     * Stored and returned as given; no other method here reads it.
     */
    public String getServiceAreaMark() {
        return serviceAreaMark;
    }

    public void setServiceAreaMark(String serviceAreaMark) {
        this.serviceAreaMark = serviceAreaMark;
    }
}
