/*
 * One language-pack entry for a template component, pairing a field key with a default name and an
 * industry-specific name.
 */
package com.quanoto.automini.merchant.miniapp.bean;

import java.io.Serializable;

/**
 * 模板组件中的语言包实体类
 */
public class ComponentLanguage implements Serializable {
    public String componentId;
    public String languageId;
    public String industryId;
    public String fieldKey;
    public String fieldDefaultName;
    public String fieldIndustryName;
}
