/*
 * Decides emptiness by the runtime type, and any type not checked here counts as non-empty.
 */
package com.quanoto.automini.merchant.Utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 判空工具
 */
public class CheckUtil {

    /**
     * null、空白字符串或"null"、空集合、空Map、空数组为空；其他对象都不为空
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            // Trimming makes whitespace-only text empty, and "null" in any case also counts, so "
            // NULL " is empty.
            String str = obj.toString().trim();
            return str.length() == 0 || "null".equalsIgnoreCase(str);
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            // Array.getLength also covers primitive arrays, so new int[0] is empty.
            return Array.getLength(obj) == 0;
        }
        return false;
    }
}
