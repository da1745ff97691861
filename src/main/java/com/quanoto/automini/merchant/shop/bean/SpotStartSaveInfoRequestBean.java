/*
 * Start-page settings with an enabled flag, operator, create and update times, and a list of
 * StyleBean entries. The same type is the data of SpotStartPageBean. Both toString methods print
 * names with values and quote strings.
 */
package com.quanoto.automini.merchant.shop.bean;

import java.util.List;

public class SpotStartSaveInfoRequestBean {

    public String merchantCode;
    public boolean enabled;
    public String operatorId;
    public String operatorName;
    public Long updateTime;
    public Long createTime;
    public List<StyleBean> styles;

    @Override
    public String toString() {
        // Labelled "Data" rather than the class name, and styles is printed before operatorId, out
        // of declaration order. Each style prints through StyleBean.toString, and a null list
        // prints as "null".
        return "Data{" +
                "merchantCode='" + merchantCode + '\'' +
                ", enabled=" + enabled +
                ", styles=" + styles +
                ", operatorId='" + operatorId + '\'' +
                ", operatorName='" + operatorName + '\'' +
                ", updateTime=" + updateTime +
                ", createTime=" + createTime +
                '}';
    }

    /**
     * One style entry with its own id and enabled flag, image and mask URLs, and welcome texts.
     */
    public static class StyleBean {
        public int styleId;
        public boolean enabled;
        public String imgUrl;
        public String maskUrl;
        public String welcoming;
        public String welcomDef;
        public String urlDef;

        @Override
        public String toString() {
            return "StyleBean{" +
                    "styleId=" + styleId +
                    ", enabled=" + enabled +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", maskUrl='" + maskUrl + '\'' +
                    ", welcoming='" + welcoming + '\'' +
                    ", welcomDef='" + welcomDef + '\'' +
                    ", urlDef='" + urlDef + '\'' +
                    '}';
        }
    }
}
