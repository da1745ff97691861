/*
 * Converts lists for display: strings are joined with commas through StringUtil, and shop items
 * are reduced to their names in order.
 */
package com.quanoto.automini.merchant.Utils;

import com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据转换
 */
public class DataUtils {

    /**
     * 以","连接，如 [a, b] → "a,b"
     */
    public static String listToString(List<String> list) {
        return StringUtil.listToString(list, ',');
    }

    /**
     * 取每项的名称，顺序与原列表一致
     */
    public static List<String> toStrList(List<SelectShopDetailsBean> list) {
        List<String> names = new ArrayList<>();
        // A null list gives an empty list, never null.
        if (list != null) {
            for (SelectShopDetailsBean bean : list) {
                names.add(bean.getName());
            }
        }
        return names;
    }
}
