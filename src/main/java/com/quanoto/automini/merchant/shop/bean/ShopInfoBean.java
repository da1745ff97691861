/*
 * Holds a shop's full profile: identity, industry, province, city and county ids with names,
 * addresses, contact numbers, images, location, business days and hours, and feature services.
 * Unlike ShopDetailBean, its list getters return the stored fields directly, so they may be null;
 * only getFeatureServiceCodes and getOpenWeekCodes turn a null list into an empty one.
 * getOpeningTime and getClosingTime build HH:mm text from the nullable hour and minute fields. The
 * openTime, openDay and closingTime strings are kept apart from those fields.
 */
package com.quanoto.automini.merchant.shop.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description:商铺信息
 */

public class ShopInfoBean implements Serializable {
    /**
     * 商铺编号
     */
    private String merchantCode;
    /*
       商铺名称
     */
    private String merchantName;

    /**
     * 服务区域标记
     */
    private String serviceAreaMark;

    /**
     * 所属行业ID
     */
    private String industryId;

    /**
     * 详细地址
     */
    private String detailAddress;
    /**
     * 商铺图片
     */
    private List<String> shopImgList;

    /**
     * 所属城市id
     */
    private String cityId;

    /**
     * 所属城市名称
     */
    private String cityName;

    /**
     * 所属区县ID
     */
    private String countyId;

    /**
     * 所属区县名称
     */
    private String countyName;
    /**
     * 特色服务
     */
    private List<SelectShopDetailsBean> featureServices;


    /*
     * 访问数
     */
    private long accessCount;
    /**
     * 所属行业名称
     */
    private String industryName;

    /*
     * 营业时
     */
    private Integer openingTimeHours;

    /*
     * 营业分
     */
    private Integer openingTimeMinute;

    /**
     * 人均消费
     */
    private String perConsumption;
    /**
     * 营业时间
     */
    private String openTime;


    /**
     * 服务区域
     */
    private String serviceArea;

    /**
     * 商铺介绍
     */
    private String explain;
    /**
     * Coordinates are kept as strings, with no parsing or range check here.
     */
    private String longitude;
    private String latitude;

    /**
     * 是否全天
     */
    private boolean is24Hours;

    /*
     * 所属省ID
     */
    private String provinceId;

    /**
     * 客服电话
     */
    private String telephone;

    /**
     * 手机号码
     */
    private String mobilePhone;

    /**
     * 电话
     */
    private List<String> phone;

    /**
     * 微信
     */
    private String weChat;

    /**
     * 营业日
     */
    private List<SelectShopDetailsBean> openWeeks;

    /*
     * 所属省名称
     */
    private String provinceName;

    /**
     * 地址
     */
    private String address;

    /**
     * 营业日
     */
    private String openDay;
    /**
     * 打烊时
     */
    private Integer closingTimeHours;

    /**
     * 打烊分
     */
    private Integer closingTimeMinute;

    /**
     * 打烊时间
     */
    private String closingTime;

    public String getExplain() {
        return explain;
    }

    /**
     * Builds a new list holding each feature service's code in order. Null gives an empty list,
     * and an item that appears twice gives its code twice. Editing the returned list leaves
     * featureServices unchanged.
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
    /**
     * Does for openWeeks what getFeatureServiceCodes does for feature services; getOpenWeeks, by
     * contrast, returns the raw list, which may be null.
     */
    public List<String> getOpenWeekCodes() {
        List<String> openWeekCodes = new ArrayList<>();
        if (openWeeks != null) {
            for (SelectShopDetailsBean item : openWeeks) {
                openWeekCodes.add(item.getCode());
            }
        }
        return openWeekCodes;
    }
    /**
     * Returns an empty string when either opening part is null; otherwise each part below 10 is
     * padded with a zero, so 7 and 30 give 07:30.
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
     * Built only from closingTimeHours and closingTimeMinute; for example, 22 and 0 give 22:00,
     * while a null hour or minute gives an empty string.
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
    public void setExplain(String explain) {
        this.explain = explain;
    }

    public Integer getClosingTimeMinute() {
        return closingTimeMinute;
    }

    public void setClosingTimeMinute(Integer closingTimeMinute) {
        this.closingTimeMinute = closingTimeMinute;
    }

    /**
     * A null value here makes getClosingTime return an empty string even if the minute is set.
     */
    public Integer getClosingTimeHours() {
        return closingTimeHours;
    }

    public void setClosingTimeHours(Integer closingTimeHours) {
        this.closingTimeHours = closingTimeHours;
    }

    /**
     * Returns the openDay text as stored; it is not derived from openWeeks.
     */
    public String getOpenDay() {
        return openDay;
    }

    public void setOpenDay(String openDay) {
        this.openDay = openDay;
    }



    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getServiceAreaMark() {
        return serviceAreaMark;
    }

    public void setServiceAreaMark(String serviceAreaMark) {
        this.serviceAreaMark = serviceAreaMark;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * Average spend is kept as text, not a number, so no arithmetic or formatting happens here.
     */
    public String getPerConsumption() {
        return perConsumption;
    }

    public void setPerConsumption(String perConsumption) {
        this.perConsumption = perConsumption;
    }

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    /**
     * Returns the stored list, which is null until it is set.
     */
    public List<String> getShopImgList() {
        return shopImgList;
    }

    public void setShopImgList(List<String> shopImgList) {
        this.shopImgList = shopImgList;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Only writes the closingTime field; getClosingTime does not read it and formats the hour and
     * minute fields instead.
     */
    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
    }

    public Integer getOpeningTimeMinute() {
        return openingTimeMinute;
    }

    public void setOpeningTimeMinute(Integer openingTimeMinute) {
        this.openingTimeMinute = openingTimeMinute;
    }

    /**
     * Named isIs24Hours after the is24Hours field; false unless set.
     */
    public boolean isIs24Hours() {
        return is24Hours;
    }

    public void setIs24Hours(boolean is24Hours) {
        this.is24Hours = is24Hours;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    /**
     * Integer, so null marks an unset opening hour, which makes getOpeningTime return an empty
     * string.
     */
    public Integer getOpeningTimeHours() {
        return openingTimeHours;
    }

    public void setOpeningTimeHours(Integer openingTimeHours) {
        this.openingTimeHours = openingTimeHours;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    /**
     * accessCount is a primitive long, so an unset count reads as 0.
     */
    public long getAccessCount() {
        return accessCount;
    }

    public void setAccessCount(long accessCount) {
        this.accessCount = accessCount;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    /**
     * address and detailAddress are two separate strings; neither is built from the province, city
     * or county fields.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }

    /**
     * May return null, unlike ShopDetailBean.getOpenWeeks; use getOpenWeekCodes when only codes
     * are needed and a null list should count as empty.
     */
    public List<SelectShopDetailsBean> getOpenWeeks() {
        return openWeeks;
    }

    public void setOpenWeeks(List<SelectShopDetailsBean> openWeeks) {
        this.openWeeks = openWeeks;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * provinceId, cityId and countyId are String ids here, while ProvinceCityDistrict uses int
     * ids.
     */
    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    /**
     * Returns the raw list, which is null when never set; callers that iterate it must check for
     * null or use getFeatureServiceCodes.
     */
    public List<SelectShopDetailsBean> getFeatureServices() {
        return featureServices;
    }

    public void setFeatureServices(List<SelectShopDetailsBean> featureServices) {
        this.featureServices = featureServices;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * phone is a list kept apart from the single telephone and mobilePhone strings; this getter
     * returns it as stored, possibly null.
     */
    public List<String> getPhone() {
        return phone;
    }

    public void setPhone(List<String> phone) {
        this.phone = phone;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
