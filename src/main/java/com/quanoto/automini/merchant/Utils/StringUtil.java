/*
 * Null-tolerant string helpers for display: defaulting null or empty values, printing doubles
 * without trailing zeros, joining lists and stripping characters outside the Basic Multilingual
 * Plane and some punctuation.
 */
package com.quanoto.automini.merchant.Utils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 字符串工具
 */
public class StringUtil {

    public static String getString(String value) {
        // Only null is replaced; an empty string is returned unchanged.
        return value == null ? "" : value;
    }

    /**
     * 为空时返回默认值
     */
    public static String getString(String value, String defaultValue) {
        return CheckUtil.isEmpty(value) ? defaultValue : value;
    }

    /**
     * 去掉小数末尾的0和小数点，如 1.50 → "1.5"，2.0 → "2"
     */
    public static String rvZeroAndDot(double value) {
        // BigDecimal.valueOf goes through Double.toString, so 2.0 becomes "2.0" and then "2";
        // toPlainString keeps 100.0 as "100" instead of the "1E+2" that stripTrailingZeros alone
        // would print.
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * A null or empty list gives ""; the separator goes only between elements, so [a, b, c] with
     * ',' gives "a,b,c", and a null element is appended as "null".
     */
    public static String listToString(List<String> list, char separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }

    /**
     * 过滤表情及特殊字符
     */
    public static String getStringFilters(String str) {
        if (str == null) {
            return "";
        }
        // The first pattern removes every code point above U+FFFF, where most emoji lie; the
        // second then removes the listed punctuation, so "a<b>" becomes "ab".
        return str.replaceAll("[\\x{10000}-\\x{10FFFF}]", "").replaceAll("[<>\"'\\\\/|`~^$&*{}\\[\\]]", "");
    }
}
