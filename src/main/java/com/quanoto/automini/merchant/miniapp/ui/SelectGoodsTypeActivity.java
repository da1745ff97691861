/*
 * Screen where the user chooses between two kinds of goods before picking goods. open packs a
 * title, the caller's class name and the goods already added into the intent. Each menu button
 * forwards the class name and goods unchanged to SelectGoodsActivity.open, and the two buttons
 * differ only in one numeric argument.
 */
package com.quanoto.automini.merchant.miniapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.shop.activity.SelectGoodsActivity;
import com.quanoto.automini.merchant.shop.bean.GoodsOfProActBean;
import com.quanoto.automini.merchant.view.CommonTitleView;

import java.util.ArrayList;

public class SelectGoodsTypeActivity extends BaseActivity{
    @BindView(R.id.title_view)
    CommonTitleView mTitleView;

    private static final String INTENT_TITLE = "intent_title";
    private static final String INTENT_CLASS = "intent_class";
    private static final String INTENT_GOODS = "intent_goods";

    /**
     * Starts the screen without waiting for a result; the three keys stored here are the only
     * extras this activity reads later.
     */
    public static void open(Activity activity, String title, String from_Activity_Name, ArrayList<GoodsOfProActBean>
            alreadyAddGoods) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_TITLE, title);
        bundle.putString(INTENT_CLASS, from_Activity_Name);
        bundle.putSerializable(INTENT_GOODS, alreadyAddGoods);

        Intent intent = new Intent(activity, SelectGoodsTypeActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_select_goods_type;
    }

    @Override
    public void initViewsAndEvents() {
        String title = getIntent().getStringExtra(INTENT_TITLE);
        mTitleView.setTitleMsg(title);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    @OnClick({R.id.menu_buy, R.id.menu_pre})
    public void onClick(View v) {
        // Both branches pass the same caller name and goods list through. The third argument is 1
        // for menu_buy and 2 for menu_pre, and the second argument is 1 in both cases.
        switch (v.getId()) {
            case R.id.menu_buy:
                SelectGoodsActivity.open(this, 1, 1, getIntent().getStringExtra
                        (INTENT_CLASS), (ArrayList<GoodsOfProActBean>) getIntent().getSerializableExtra(INTENT_GOODS));
                break;
            case R.id.menu_pre:
                SelectGoodsActivity.open(this, 1, 2, getIntent().getStringExtra
                        (INTENT_CLASS), (ArrayList<GoodsOfProActBean>) getIntent().getSerializableExtra(INTENT_GOODS));
                break;
        }
    }
}
