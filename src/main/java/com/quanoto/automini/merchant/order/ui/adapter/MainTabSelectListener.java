package com.quanoto.automini.merchant.order.ui.adapter;

/**
 * "所有"tab中表示tab是否被选中的接口
 */
public interface MainTabSelectListener {

	//"所有"tab是否被选中
	public void onTabSelectStateChanged(boolean isTabSelected);

}
