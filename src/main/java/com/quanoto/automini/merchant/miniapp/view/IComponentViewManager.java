package com.quanoto.automini.merchant.miniapp.view;

import com.quanoto.automini.merchant.miniapp.bean.ComponentsInTemplate;

/**
 * 组件管理接口
 */

public interface IComponentViewManager {

    /**
     * 数据处理
     * @param componentsInTemplate 需要处理的组件数据
     * @return true 为数据处理正确，false 错误
     */
    boolean setData(ComponentsInTemplate componentsInTemplate);

    /**
     *
     *获取改组件包含的数据信息
     * 谨慎使用此方法
     * @instructions 一些组件逻辑需要写在viewManager中，所以将数据暴露出来
     */
    @Deprecated
    ComponentsInTemplate getData();

    /**
     * 获取改组件的ViewHolder
     */
    ComponentBaseViewHolder getHolder();
}
