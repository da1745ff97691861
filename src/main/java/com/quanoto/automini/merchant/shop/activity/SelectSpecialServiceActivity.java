/*
 * Shows all special-service options as a three-column checkable grid and returns the user's picks
 * to the caller. The caller passes the currently chosen codes and the full option list. loadData
 * marks the options whose code is already chosen. On save, a string form of the checked ids is
 * compared with a snapshot taken at start to set a changed flag. The flag and the checked beans go
 * back as result 41.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.DataUtils;
import com.quanoto.automini.merchant.base.BaseBackHintActivity;
import com.quanoto.automini.merchant.shop.adapter.SelectSpecialServiceAdapter;
import com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean;
import com.quanoto.automini.merchant.view.CommonTitleView;

import java.io.Serializable;
import java.util.List;

/**
 * 选择特色服务
 */

public class SelectSpecialServiceActivity extends BaseBackHintActivity {

    @BindView(R.id.rv_select_service)
    RecyclerView rvSelectService;
    public static final String SPECIAL_SERVICE = "specialService";
    public static final String DATA_LIST = "data_list";
    public static final String SPECIAL_SERVICES_CHANGE = "special_services_change";
    private List<String> specialServices;
    /**
     * Option beans from the caller. The same list is handed to the adapter, so flags set in
     * loadData live on objects the adapter was given.
     */
    private List<SelectShopDetailsBean> mDatas;

    protected SelectSpecialServiceAdapter mSelectSpecialServiceAdapter;
    protected boolean specialServicesChange;
    /**
     * String form of the initial codes, fixed at start and used by rightClick and isHaveEdited to
     * detect edits.
     */
    protected String oldSpecialServices;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_select_special_service;
    }

    @Override
    public void initViewsAndEvents() {

        // Unchecked cast of the serialized extra; the snapshot on the next line depends on it.
        specialServices = (List<String>) getIntent().getSerializableExtra(SPECIAL_SERVICE);
        oldSpecialServices = DataUtils.listToString(specialServices);
        // Three options per row.
        GridLayoutManager mgr = new GridLayoutManager(this, 3);
        rvSelectService.setLayoutManager(mgr);
        mDatas = (List<SelectShopDetailsBean>) getIntent().getSerializableExtra(DATA_LIST);
        mSelectSpecialServiceAdapter = new SelectSpecialServiceAdapter(this, mDatas);
        rvSelectService.setAdapter(mSelectSpecialServiceAdapter);
        titleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                rightClick();
            }
        });
    }

    protected void rightClick() {

        // The change test uses the checked ids, while the result below carries the checked bean
        // objects.
        if (!oldSpecialServices.equals(DataUtils.listToString(mSelectSpecialServiceAdapter.getCheckedIds()))) {
            specialServicesChange = true;
        }

        Intent mIntent = new Intent();
        mIntent.putExtra(SPECIAL_SERVICES_CHANGE, specialServicesChange);
        mIntent.putExtra(SPECIAL_SERVICE, (Serializable) mSelectSpecialServiceAdapter.getCheckeds());
        // Result code 41 is the same number newInstance uses as its request code.
        setResult(41, mIntent);
        finish();
    }

    @Override
    public void loadData() {

        // Needs specialServices and mDatas from initViewsAndEvents. An option is checked when its
        // code appears anywhere in the chosen list.
        for (SelectShopDetailsBean data : mDatas) {
            if (specialServices.contains(data.getCode())) {
                data.setChecked(true);
            }
        }
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    /**
     * Both lists are put into the intent as Serializable extras, so their elements must be
     * serializable.
     */
    public static void newInstance(Activity mActivity, List<String> mSpecialServices, List<SelectShopDetailsBean> mDatas) {
        Intent mIntent = new Intent(mActivity, SelectSpecialServiceActivity.class);
        mIntent.putExtra(SPECIAL_SERVICE, (Serializable) mSpecialServices);
        mIntent.putExtra(DATA_LIST, (Serializable) mDatas);
        mActivity.startActivityForResult(mIntent, 41);
    }

    @Override
    protected boolean isHaveEdited() {
        return !oldSpecialServices.equals(DataUtils.listToString(mSelectSpecialServiceAdapter.getCheckedIds()));
    }
}
