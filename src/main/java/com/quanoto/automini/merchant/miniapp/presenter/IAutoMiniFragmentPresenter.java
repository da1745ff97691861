/*
 * Declares what a presenter must offer its screen: handling title-bar clicks, a start hook,
 * activity results answered with a boolean, extra template components, saving and publishing the
 * board, a test card state and a list reset. It also receives component picks from
 * MiniAppCardDialog through the inherited callback.
 */
package com.quanoto.automini.merchant.miniapp.presenter;

import android.content.Context;
import android.content.Intent;

import com.quanoto.automini.merchant.miniapp.adapter.ShowCardBean;
import com.quanoto.automini.merchant.miniapp.bean.ComponentsInTemplate;
import com.quanoto.automini.merchant.miniapp.view.MiniAppCardDialog;

import java.util.List;

public interface IAutoMiniFragmentPresenter extends MiniAppCardDialog.SelectComponentCallback {
    public void onClickTitleLeftButton();

    public void onClickTitleRightButton();

    public void onStart();

    public boolean viewOnActivityResult(Intent data, int requestCode, int resultCode);

    public List<ComponentsInTemplate> getExtraComponents(Context context);

    public void publishBoard(Context context);

    public void saveBoard(Context context);

    ShowCardBean showTestShowCardState();

    void resetListAndNotify();
}
