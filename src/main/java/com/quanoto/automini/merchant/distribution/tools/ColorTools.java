/*
 * Supplies a fixed palette of ten colors as packed ARGB ints, turned from hex strings by
 * Color.parseColor.
 */
package com.quanoto.automini.merchant.distribution.tools;

import android.graphics.Color;

import com.google.common.collect.Lists;

import java.util.List;

/**
 *  颜色工具
 */
public class ColorTools {

    /**
     * Each call builds a new mutable ArrayList, so a caller may change its copy without affecting
     * others. The order never changes, so index 3 always gives the fourth color listed.
     */
    public static List<Integer> getColors() {
        return Lists.newArrayList(
                Color.parseColor("#FF6600"),  // 橙色
                Color.parseColor("#506DFF"),  // 蓝色
                Color.parseColor("#7ED321"),  // 绿色
                Color.parseColor("#9013FE"),  // 紫色

                Color.parseColor("#D0021B"),  // 深红
                Color.parseColor("#F8E71C"),  // 淡黄
                Color.parseColor("#F5A623"),  // 淡橘
                Color.parseColor("#EE4BA0"),  // 粉红

                Color.parseColor("#8B572A"),  // 棕色
                Color.parseColor("#417505")   // 深绿
        );
    }
}
