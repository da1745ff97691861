/*
 * Carries the two scenic list switches, and both are false unless set.
 */
package com.quanoto.automini.merchant.shop.bean

class ScenicSpotListConfigRequest{
    //景区排序是否支持按照附近,如果支持true,否则false
    var sceneSortEnable = false;
    //景区筛选是否支持多城市筛选，如果支持为true,否则false
    var sceneCityFilterEnable = false;
}
