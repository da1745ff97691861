/*
 * Serializable order-receiving settings. They hold switches, a 24-hour flag, start and end times
 * split into hour and minute ints, weekday strings, business number, open status, weekly detail
 * entries and auto-accept switches. The seven-argument constructor fills only the order switch,
 * 24-hour flag, four time parts and weekdays; the rest go through setters. toString builds an
 * unseparated value string from exactly that constructor subset, so other fields never affect it.
 */
package com.quanoto.automini.merchant.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 进驻门店后->上传界面->收单和修改收单设置包装类
 *
 */
public class UploadReceiveOrderSettingBean implements Serializable {
    private boolean orderSwitch;
    private boolean voicePromptSwitch;
    private boolean is24Hours;
    /**
     * Hours and minutes are separate ints with no range check here. toString writes them unpadded,
     * so 1 then 22 reads the same as 12 then 2.
     */
    private int orderStartTimeHours;
    private int orderEndTimeHours;
    private int orderStartTimeMinute;
    private int orderEndTimeMinute;
    /**
     * Written in toString as the list size followed by the entries joined without separators.
     */
    private List<String> orderWeeks;
    private String businessNum;
    /**
     * Neither openStatus nor businessNum is set by the constructor or included in toString.
     */
    private int openStatus;
    private List<SelectShopDetailsBean> orderWeeksInfo;//周一到周天数据
    /**
     * The two auto-accept switches are set only through their setters and do not enter toString.
     */
    private boolean orderAutoTakeOrderSwitch;//手机自动接单
    private boolean aorderAutoTakeOrderSwitch;//门店端自动接单


    public boolean isOrderAutoTakeOrderSwitch() {
        return orderAutoTakeOrderSwitch;
    }

    public void setOrderAutoTakeOrderSwitch(boolean orderAutoTakeOrderSwitch) {
        this.orderAutoTakeOrderSwitch = orderAutoTakeOrderSwitch;
    }

    public boolean isAorderAutoTakeOrderSwitch() {
        return aorderAutoTakeOrderSwitch;
    }

    public void setAorderAutoTakeOrderSwitch(boolean aorderAutoTakeOrderSwitch) {
        this.aorderAutoTakeOrderSwitch = aorderAutoTakeOrderSwitch;
    }

    public UploadReceiveOrderSettingBean() {
        super();
    }

    /**
     * Takes both hours before both minutes (start hour, end hour, start minute, end minute),
     * unlike VoiceReceiveOrderSettingBean's start hour, start minute order; passing them in the
     * wrong order silently stores swapped values.
     */
    public UploadReceiveOrderSettingBean(boolean orderSwitch, boolean is24Hours, int orderStartTimeHours, int orderEndTimeHours, int orderStartTimeMinute, int orderEndTimeMinute, List<String> orderWeeks) {
        super();
        this.orderSwitch = orderSwitch;
        this.is24Hours = is24Hours;
        this.orderStartTimeHours = orderStartTimeHours;
        this.orderEndTimeHours = orderEndTimeHours;
        this.orderStartTimeMinute = orderStartTimeMinute;
        this.orderEndTimeMinute = orderEndTimeMinute;
        this.orderWeeks = orderWeeks;
    }

    public List<SelectShopDetailsBean> getOrderWeeksInfo() {
        return orderWeeksInfo;
    }

    public void setOrderWeeksInfo(List<SelectShopDetailsBean> orderWeeksInfo) {
        this.orderWeeksInfo = orderWeeksInfo;
    }

    public String getBusinessNum() {
        return businessNum;
    }

    public boolean isVoicePromptSwitch() {
        return voicePromptSwitch;
    }

    public void setVoicePromptSwitch(boolean voicePromptSwitch) {
        this.voicePromptSwitch = voicePromptSwitch;
    }

    public void setBusinessNum(String businessNum) {
        this.businessNum = businessNum;
    }

    public boolean isOrderSwitch() {
        return orderSwitch;
    }

    public void setOrderSwitch(boolean orderSwitch) {
        this.orderSwitch = orderSwitch;
    }

    public boolean isIs24Hours() {
        return is24Hours;
    }

    public void setIs24Hours(boolean is24Hours) {
        this.is24Hours = is24Hours;
    }

    public int getOrderStartTimeHours() {
        return orderStartTimeHours;
    }

    public void setOrderStartTimeHours(int orderStartTimeHours) {
        this.orderStartTimeHours = orderStartTimeHours;
    }

    public int getOrderEndTimeHours() {
        return orderEndTimeHours;
    }

    public void setOrderEndTimeHours(int orderEndTimeHours) {
        this.orderEndTimeHours = orderEndTimeHours;
    }

    public int getOrderStartTimeMinute() {
        return orderStartTimeMinute;
    }

    public void setOrderStartTimeMinute(int orderStartTimeMinute) {
        this.orderStartTimeMinute = orderStartTimeMinute;
    }

    public int getOrderEndTimeMinute() {
        return orderEndTimeMinute;
    }

    public void setOrderEndTimeMinute(int orderEndTimeMinute) {
        this.orderEndTimeMinute = orderEndTimeMinute;
    }

    public List<String> getOrderWeeks() {
        return orderWeeks;
    }

    public void setOrderWeeks(List<String> orderWeeks) {
        this.orderWeeks = orderWeeks;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    @Override
    public String toString() {
        String cache = "";
        // An empty or null list leaves cache empty.
        if (orderWeeks != null && orderWeeks.size() > 0) {
            for (String ss : orderWeeks) {
                cache += ss;
            }
        }
        // The size part is "0" for both null and empty lists, so those cases match. Example: true,
        // false, 9, 22, 0, 30, ["1","2","3"] gives "1"+"0"+"9"+"22"+"0"+"30"+"3"+"123" =
        // "109220303123".
        return (orderSwitch ? "1" : "0") +
                (is24Hours ? "1" : "0") +
                orderStartTimeHours +
                orderEndTimeHours +
                orderStartTimeMinute +
                orderEndTimeMinute +
                ((orderWeeks == null) ? "0" : orderWeeks.size()) +
                cache + "";
    }
}
