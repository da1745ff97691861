package com.quanoto.automini.merchant.setting.bean;

/**
 * @usage 周一到周日
 */

public class WeeksBean {
    /**
     * 是否被选中
     * true 选中
     * false 未选中
     */
    public Boolean isSelect = false;
    /**
     * 对应周几
     */
    public String weekNum   = "周一";
    /**
     * 显示用户点击的位置
     */
    public String weekPoi   = "1";
}
