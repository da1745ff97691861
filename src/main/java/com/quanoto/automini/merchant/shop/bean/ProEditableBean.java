package com.quanoto.automini.merchant.shop.bean;

/**
 * Reply of the editable check of a timed promotion.
 */
public class ProEditableBean {
    /**
     * 是否可编辑
     */
    private boolean editable;
    private boolean result;

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
