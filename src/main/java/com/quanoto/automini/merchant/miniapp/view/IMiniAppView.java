/*
 * Operations the mini app edit screen exposes. They install the component list adapter and drag
 * helper, switch between normal content and a no-network view, show dialogs and quick-pay views,
 * and start child screens whose results come back by request code.
 */
package com.quanoto.automini.merchant.miniapp.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.quanoto.automini.merchant.miniapp.bean.ComponentsInTemplate;
import com.quanoto.automini.merchant.template.model.MenuItem;

import java.util.ArrayList;

/**
 * 小程序编辑页外观view接口
 */
public interface IMiniAppView {

    void setAdapterAndHelper(RecyclerView.Adapter adapter, ItemTouchHelper helper);

    /**
     * menuSize is a long count that the button state is based on.
     */
    void showButtonState(long menuSize);

    void showDelteMessageDialog(ComponentsInTemplate dataByPos);

    void showQuickPayView(boolean isInfoHaveData);

    void changeQuickPayBackGround(boolean isShowBg);

    void showNoNetView();

    void showNormalContent();

    void viewStartActivityForResult(Intent intent, int requestCode);

    void finishFragment();

    Fragment getFragment();
    
    void changeState(int code);
    
    /**
     * Opens the quick-pay settings screen with the component data and a background image URL. Its
     * result returns under requestCodeQuickPay.
     */
    void viewStartQuickPaySettingActivityForResult(ComponentsInTemplate data, String bgUrl, int requestCodeQuickPay);

    void viewStartBottomBarActivityForResult(ArrayList<MenuItem> menuAll, int requestCode);
}
