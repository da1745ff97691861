package com.quanoto.automini.merchant.shop.bean;

import com.quanoto.automini.merchant.view.BaseSelectBean;

import java.io.Serializable;

/**
 * One option of a dictionary (week day, feature service, service area, industry): its code, its
 * display text (mark) and whether it is checked.
 */
public class SelectShopDetailsBean implements Serializable, BaseSelectBean {
    /**
     * 编码
     */
    private String code;
    /**
     * 显示名称
     */
    private String mark;
    /**
     * 是否选中
     */
    private boolean checked;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    /**
     * The display name is the mark.
     */
    @Override
    public String getName() {
        return mark;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
