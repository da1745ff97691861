/*
 * Holds scenic list settings, where the two switches default to false and the text fields stay
 * null until set.
 */
package com.quanoto.automini.merchant.shop.bean

class ScenicListBean{
    var createTime:String?=null;
    var merchantCode:String?=null;
    var operatorId:String?=null;
    var operatorName:String?=null;
    var sceneCityFilterEnable = false;
    var sceneSortEnable = false;
    var updateTime:String?=null;
}
