/*
 * One component placed in a merchant template, with its identity, positions, display data, kind
 * tag, language entries and use limits. cloneSelf makes the partial copy that
 * MerchantUsingTemplate.getClone uses, and compareTo orders components by the number in their tag.
 */
package com.quanoto.automini.merchant.miniapp.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ComponentsInTemplate implements Comparable, Serializable {
    public String componentId;
    public int compPosition;
    public int compPositionHoriz;
    public String componentName;
    public String componentDesc;
    public String componentUrl;
    /**
     * 标志此组件是什么组件的唯一标识，取值见ComponentTag
     */
    public String componentTag;
    public String instanceId;
    public Map<String, ComponentLanguage> componentLang;
    public List<String> mutexComponentTags;
    public int maxUse;
    /**
     * Starts true for every new object, including copies from cloneSelf, which does not copy it.
     */
    public boolean isShow = true;
    public String compShow;
    public String componentData;

    /**
     * Copies field references, so the copy shares the componentLang map and the mutexComponentTags
     * list with the source; isShow, compShow and componentData are not copied, so the copy has
     * isShow true and the other two null.
     */
    public ComponentsInTemplate cloneSelf() {
        ComponentsInTemplate temp = new ComponentsInTemplate();
        temp.componentId = componentId;
        temp.compPosition = compPosition;
        temp.componentName = componentName;
        temp.componentDesc = componentDesc;
        temp.componentUrl = componentUrl;
        temp.componentTag = componentTag;
        temp.componentLang = componentLang;
        temp.maxUse = maxUse;
        temp.instanceId = instanceId;
        temp.compPositionHoriz = compPositionHoriz;
        temp.mutexComponentTags = mutexComponentTags;
        return temp;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        if (!(o instanceof ComponentsInTemplate))
            throw new RuntimeException("不是ComponentsInTemplate对象");
        ComponentsInTemplate t = (ComponentsInTemplate) o;
        // Example: ZJ041 becomes 00041 and parses to 41, while 028 parses to 28, so 028 sorts
        // first. A null tag throws NullPointerException, and a tag with other non-digit characters
        // throws NumberFormatException.
        String thisCT = replaceInteger(componentTag);
        String oCT = replaceInteger(t.componentTag);
        // When both parsed numbers are equal, the replaced strings are compared as text, so 08 and
        // 008 are still ordered and not reported equal.
        return (Integer.parseInt(thisCT) > Integer.parseInt(oCT)) ? 1 : (Integer.parseInt(thisCT) == Integer.parseInt(oCT) ? thisCT.compareTo(oCT) : -1);
    }

    /**
     * Turns each ASCII letter into the digit 0 and keeps the length and all other characters.
     */
    public static String replaceInteger(String str) {
        return str.replaceAll("[a-zA-Z]", "0");
    }
}
