/*
 * Builds ComponentsInTemplate beans for a template's component list. getComponentBean makes a new
 * bean from the given fields. getButtonComponentBeanFromServiceTemplate clones the first component
 * in the template whose tag matches and moves it to the requested position. When nothing matches,
 * it returns a bare bean carrying only the tag and position.
 */
package com.quanoto.automini.merchant.miniapp;

import com.quanoto.automini.merchant.miniapp.bean.ComponentsInTemplate;
import com.quanoto.automini.merchant.miniapp.bean.MerchantUsingTemplate;

import java.util.List;

public class EmptyComponentBeanGenerater {

    /**
     * Stores the mutex tag list by reference, so later changes to the caller's list show through
     * the bean.
     */
    public static ComponentsInTemplate getComponentBean(String tag, int index, List<String>
            mutexComponentTags, String componentName) {
        ComponentsInTemplate bean = new ComponentsInTemplate();
        bean.componentTag = tag;
        bean.compPosition = index;
        bean.componentName = componentName;
        bean.mutexComponentTags = mutexComponentTags;
        return bean;

    }

    public static ComponentsInTemplate getButtonComponentBeanFromServiceTemplate(
            MerchantUsingTemplate tp, String tag, int position) {
        ComponentsInTemplate target = null;
        // tp.componentsInTemplate must be non-null, or the loop throws.
        List<ComponentsInTemplate> list = tp.componentsInTemplate;
        for (ComponentsInTemplate b : list) {
            // A null tag never matches any entry and so always produces the bare fallback bean.
            if (tag != null && tag.equals(b.componentTag)) {
                target = b.cloneSelf();
                target.componentTag = tag;
                target.compPosition = position;
                break;
            }
        }
        if (target == null) {
            target = new ComponentsInTemplate();
            target.componentTag = tag;
            target.compPosition = position;
        }
        return target;
    }
}
