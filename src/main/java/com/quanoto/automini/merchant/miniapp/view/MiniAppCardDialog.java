/*
 * Shows a bottom-aligned dialog that lists components in a two-column grid and reports the tapped
 * one to a SelectComponentCallback. Each showDialog call builds a new Dialog and view, binds the
 * Butter Knife fields to that view, and wires the adapter's item clicks and the close icon.
 * onClick and the item listener both dismiss cardDialog, so they rely on showDialog having run
 * first.
 */
package com.quanoto.automini.merchant.miniapp.view;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.miniapp.adapter.MiniAppCardAdapter;
import com.quanoto.automini.merchant.miniapp.adapter.ShowCardBean;
import com.quanoto.automini.merchant.miniapp.bean.ComponentsInTemplate;

import java.util.List;

/**
 * 描述：小程序内的弹窗
 */

public class MiniAppCardDialog implements View.OnClickListener {

    private final Activity activity;
    /**
     * Filled by ButterKnife.bind in showDialog; null until then.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_card_channel)
    ImageView ivCardChannel;
    private Dialog cardDialog;

    private ShowCardBean bean;
    private MiniAppCardAdapter adapter;
    private final SelectComponentCallback selectComponentCallback;
    private View cardView;

    public MiniAppCardDialog(Activity activity, SelectComponentCallback selectComponentCallback) {
        this.activity = activity;
        this.selectComponentCallback = selectComponentCallback;
    }

    public void showDialog(final List<ComponentsInTemplate> data) {
        // Each call replaces cardDialog, so it refers to the most recently shown dialog.
        cardDialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        cardView = LayoutInflater.from(activity).inflate(R.layout.dialog_card_recyclerview_layout, null);
        // Must run before the lines below, which use mRecyclerView and ivCardChannel set here.
        ButterKnife.bind(this, cardView);

        adapter = new MiniAppCardAdapter(data, activity);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager layoutManage = new GridLayoutManager(activity, 2);
        mRecyclerView.setLayoutManager(layoutManage);
        ivCardChannel.setOnClickListener(this);
        cardDialog.setContentView(cardView);
        Window dialogWindow = cardDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With BOTTOM gravity, y offsets the window 20 pixels up from the bottom edge.
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        cardDialog.show();
        // Taps are ignored unless the entry has a nonzero maxUse and isShow set. For example, an
        // entry with maxUse 0 reports nothing and leaves the dialog open.
        adapter.setOnItemClickListener(new MiniAppCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (selectComponentCallback != null
                        && data.get(position).maxUse != 0
                        && data.get(position).isShow) {
                    selectComponentCallback.onSelectComponent(data.get(position).componentTag, data.get(position).mutexComponentTags, data.get(position).componentName);
                    cardDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dismisses on every click this listener gets; the close icon is the only view registered
        // with it.
        cardDialog.dismiss();
        switch (view.getId()) {
            case R.id.iv_card_channel:
                cardDialog.dismiss();
                break;
        }
    }

    /**
     * 添加组件接口
     */
    public interface SelectComponentCallback {
        /**
         * Receives the tapped entry's componentTag, mutexComponentTags and componentName.
         */
        void onSelectComponent(String componentTag, List<String> mutexComponentTags, String componentName);
    }
}
