/*
 * Serializable voice-prompt settings: merchant code and name, a prompt switch, a 24-hour flag, and
 * start and end times split into hour and minute ints. The six-argument constructor sets
 * everything except merchant code and name, which need setters. toString concatenates the two
 * flags as 1 or 0 and then the four time parts, the same subset the constructor takes.
 */
package com.quanoto.automini.merchant.shop.bean;

import java.io.Serializable;

/**
 * 进驻门店后->上传界面->设置时间和播报包装类
 *
 */

public class VoiceReceiveOrderSettingBean implements Serializable {

    private String merchantCode;//商家编码
    private String merchantName;//商家名称
    private boolean voicePromptSwitch;//是否允许语音开关
    /**
     * When true, the explicit times are still stored and still appear in toString; nothing here
     * clears them.
     */
    private boolean is24HoursPrompt;
    private int voiceStartTimeHours;//允许开始时间-时
    private int voiceStartTimeMinute;//允许开始时间-分
    private int voiceEndTimeHours;//允许结束时间-时
    private int voiceEndTimeMinute;//允许结束时间-分

    /**
     * Parameter order is start hour, start minute, end hour, end minute, unlike
     * UploadReceiveOrderSettingBean, whose constructor takes both hours first.
     */
    public VoiceReceiveOrderSettingBean(boolean voicePromptSwitch, boolean is24HoursPrompt, int voiceStartTimeHours, int voiceStartTimeMinute, int voiceEndTimeHours, int voiceEndTimeMinute) {
        this.voicePromptSwitch = voicePromptSwitch;
        this.is24HoursPrompt = is24HoursPrompt;
        this.voiceStartTimeHours = voiceStartTimeHours;
        this.voiceStartTimeMinute = voiceStartTimeMinute;
        this.voiceEndTimeHours = voiceEndTimeHours;
        this.voiceEndTimeMinute = voiceEndTimeMinute;
    }

    public VoiceReceiveOrderSettingBean() {
        super();
    }

    @Override
    public String toString() {
        // Merchant code and name are left out, so equal settings for different merchants give the
        // same string. Example: true, false, 8, 0, 22, 30 gives "1"+"0"+"8"+"0"+"22"+"30" =
        // "10802230", with no padding or separators.
        return (voicePromptSwitch ?"1":"0")+(is24HoursPrompt?"1":"0")+voiceStartTimeHours+voiceStartTimeMinute
                +voiceEndTimeHours+voiceEndTimeMinute;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public boolean isVoicePromptSwitch() {
        return voicePromptSwitch;
    }

    public void setVoicePromptSwitch(boolean voicePromptSwitch) {
        this.voicePromptSwitch = voicePromptSwitch;
    }

    public boolean isIs24HoursPrompt() {
        return is24HoursPrompt;
    }

    public void setIs24HoursPrompt(boolean is24HoursPrompt) {
        this.is24HoursPrompt = is24HoursPrompt;
    }

    public int getVoiceStartTimeHours() {
        return voiceStartTimeHours;
    }

    public void setVoiceStartTimeHours(int voiceStartTimeHours) {
        this.voiceStartTimeHours = voiceStartTimeHours;
    }

    public int getVoiceStartTimeMinute() {
        return voiceStartTimeMinute;
    }

    public void setVoiceStartTimeMinute(int voiceStartTimeMinute) {
        this.voiceStartTimeMinute = voiceStartTimeMinute;
    }

    public int getVoiceEndTimeHours() {
        return voiceEndTimeHours;
    }

    public void setVoiceEndTimeHours(int voiceEndTimeHours) {
        this.voiceEndTimeHours = voiceEndTimeHours;
    }

    public int getVoiceEndTimeMinute() {
        return voiceEndTimeMinute;
    }

    public void setVoiceEndTimeMinute(int voiceEndTimeMinute) {
        this.voiceEndTimeMinute = voiceEndTimeMinute;
    }
}
