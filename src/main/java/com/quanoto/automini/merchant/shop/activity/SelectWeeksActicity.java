/*
 * Lists the days of the week as checkable rows so the user can choose business-hour days. The
 * caller passes a title, the full list of days and an optional list of days already chosen.
 * loadData checks the rows whose code matches a chosen one, then builds the adapter. Saving needs
 * at least one checked day. The picks are posted on the event bus under code 39 rather than
 * returned as an activity result.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.shop.adapter.SelectWeeksAdapter;
import com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean;
import com.quanoto.automini.merchant.view.CommonTitleView;

import java.io.Serializable;
import java.util.List;

/**
 * 选择营业时间星期几
 */

public class SelectWeeksActicity extends BaseActivity {
    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<SelectShopDetailsBean> weeks;
    /**
     * Days chosen earlier, matched by code; may be null when the caller passes none.
     */
    private List<SelectShopDetailsBean> defalutSelected;
    private static final String WEEKS = "weeks";

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_setting_weeks;
    }

    @Override
    public void initViewsAndEvents() {
        // The title is used both as the header and in the empty-selection toast.
        final String title = getIntent().getStringExtra("TITLE");
        weeks = (List<SelectShopDetailsBean>)getIntent().getSerializableExtra(WEEKS);
        defalutSelected = (List<SelectShopDetailsBean>)getIntent().getSerializableExtra("DEFAULT_VALUE");
        commonTitleView.setTitleMsg(title);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        commonTitleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                 // Uses the adapter created in loadData, so a click before loadData has run would
                 // find no adapter.
                 List<SelectShopDetailsBean> checkeds = selectWeeksAdapter.getCheckeds();
                if (checkeds.size() > 0) {
                    // The launcher uses startActivity, so the chosen days reach listeners only
                    // through this event with code 39.
                    EventBus.getDefault().post(new EventBusCenter<>(39, selectWeeksAdapter.getCheckeds()));
                    finish();
                } else {
                    CommonUtils.showToast("请选择" + title);
                }
            }
        });
    }


    @Override
    public void loadData() {
        if (defalutSelected != null) {
            // Checks every day whose code equals the code of any default. For example, with days
            // coded A, B and C and defaults [C], only C ends up checked.
            for (SelectShopDetailsBean item:weeks) {
                for (int i = 0; i < defalutSelected.size(); i++) {
                    if (item.getCode().equals(defalutSelected.get(i).getCode())) {
                        item.setChecked(true);
                    }
                }

            }
        }


        // The adapter is built after the flags are set, so it starts with the defaults already
        // checked.
        selectWeeksAdapter = new SelectWeeksAdapter(this, weeks);
        recyclerView.setAdapter(selectWeeksAdapter);
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    public static void newInstance(Activity mActivity, String title, List<SelectShopDetailsBean> weeks, List<SelectShopDetailsBean> selectItems) {
        Intent mIntent = new Intent(mActivity, SelectWeeksActicity.class);
        mIntent.putExtra("TITLE", title);
        mIntent.putExtra(WEEKS, (Serializable) weeks);
        mIntent.putExtra("DEFAULT_VALUE",(Serializable) selectItems);
        mActivity.startActivity(mIntent);
    }

    /**
     * Package-private and assigned only in loadData; the save listener reads it.
     */
    SelectWeeksAdapter selectWeeksAdapter;
}
