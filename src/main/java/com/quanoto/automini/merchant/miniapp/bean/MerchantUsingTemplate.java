/*
 * A merchant's template: identifiers, name, description, usage and type values, plus the placed
 * components and any extra components. getClone gives a copy whose component list is separate from
 * the original's.
 */
package com.quanoto.automini.merchant.miniapp.bean;

import java.util.ArrayList;

/**
 * 商户模板信息
 */
public class MerchantUsingTemplate {

    public String merchantCode;
    public String templateId;
    public int templateUsing;
    public String templateName;
    public int type;
    public String comboId;
    //模板中的组件信息
    public ArrayList<ComponentsInTemplate> componentsInTemplate;

    public String templateDesc;
    public ArrayList<ComponentsInTemplate> extraComponents;

    /**
     * Copies the scalar fields and rebuilds componentsInTemplate from each item's cloneSelf, so
     * entries can be added, removed or edited on the copy without changing the source list;
     * extraComponents is not copied and stays null.
     */
    public MerchantUsingTemplate getClone() {
        MerchantUsingTemplate merchantUsingTemplate = new MerchantUsingTemplate();
        merchantUsingTemplate.merchantCode = this.merchantCode;
        merchantUsingTemplate.templateId = this.templateId;
        merchantUsingTemplate.templateUsing = this.templateUsing;
        merchantUsingTemplate.templateName = this.templateName;
        merchantUsingTemplate.type = this.type;
        merchantUsingTemplate.comboId = this.comboId;
        merchantUsingTemplate.templateDesc = this.templateDesc;
        ArrayList<ComponentsInTemplate> componentsInTemplateTemp = new ArrayList<>();
        // A null componentsInTemplate throws NullPointerException here, and an empty list gives
        // the copy an empty list.
        for (ComponentsInTemplate temp : this.componentsInTemplate) {
            componentsInTemplateTemp.add(temp.cloneSelf());
        }
        merchantUsingTemplate.componentsInTemplate = componentsInTemplateTemp;
        return merchantUsingTemplate;
    }
}
