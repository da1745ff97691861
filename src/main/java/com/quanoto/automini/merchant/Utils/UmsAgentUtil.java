/*
 * Lets callers without an Activity at hand report analytics events through the application-wide
 * context.
 */
package com.quanoto.automini.merchant.Utils;

import com.quanoto.automini.merchant.base.BaseContext;
import com.wbtech.ums.UmsAgent;

/**
 * 描述: 使用全局上下文上报统计事件
 */
public class UmsAgentUtil {
    public static void onEvent(String eventId){
        UmsAgent.onEvent(BaseContext.getInstance(),eventId);
    }
}
