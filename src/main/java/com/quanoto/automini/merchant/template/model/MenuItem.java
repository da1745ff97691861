package com.quanoto.automini.merchant.template.model;

import java.io.Serializable;

/**
 * This is Serializable, so any field added here must also be serializable.
 */
public class MenuItem implements Serializable {
 public String componentTag;//模板组件功能定义信息
 public String componentId;// component id
 public int compPositionHoriz;//组件水平位置
  public  String menuName;//菜单名称
 public boolean isOn = false;//是否是当前页面
}
