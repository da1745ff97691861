/*
 * Shows the merchant's store templates in a two-column grid. It fetches them each time the screen
 * resumes and again on pull-to-refresh, switching between the normal, empty, error and no-network
 * views. The create button opens the decoration editor to make a new template, and the template
 * reappears in the grid when this screen resumes. On destroy it posts a mini-app refresh event.
 */
package com.quanoto.automini.merchant.template.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.android.common.utils.NetUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.Utils.UmsAgentUtil;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ErrorResponseBean;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.miniapp.MiniAppRefreshEvent;
import com.quanoto.automini.merchant.miniapp.ui.MerchantDecorationDetailActivity;
import com.quanoto.automini.merchant.template.adapter.TemplateAdapter;
import com.quanoto.automini.merchant.template.model.Template;
import com.quanoto.automini.merchant.view.XRecycleView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * Description: 店铺模版
 */
public class TemplateManageActivity extends BaseActivity {


    TemplateAdapter adapter;
    @BindView(R.id.xrv_template)
    XRecycleView xRecycleView;
    @BindView(R.id.tv_create)
    TextView tv_create;
    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_template_manage;
    }

    @Override
    public void initViewsAndEvents() {
        UmsAgentUtil.onEvent("a_yundian_moban_page");
        adapter = new TemplateAdapter(TemplateManageActivity.this);
        xRecycleView.getRecyclerView().setAdapter(adapter);
        // Two templates per row.
        xRecycleView.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 2));
        xRecycleView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getNetData();
            }
        });
        // Text and image for the empty view that getNetData shows when the server returns no
        // templates.
        setEmptyRes("您还没有可选择的模板\n请添加创建", R.mipmap.ic_templete_empty);
        tv_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmsAgentUtil.onEvent("a_yundian_moban_bt");
                // Opens the decoration editor with the create-template title; the new template
                // shows up through the fetch in onResume.
                MerchantDecorationDetailActivity.startMerchantDecorationActivity(TemplateManageActivity.this,4,0,getString(R.string.create_templete2),null);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        getNetData();
    }

    private void getNetData(){
        // Skips the request with no connection, and the no-network view replaces the content.
        if (!NetUtil.isNetworkConnected(this)) {
            showNoNetView();
            return;
        }
        // Every callback stops the pull-to-refresh spinner, so a refresh started by swiping always
        // ends when the request finishes.
        JyAPIUtil.jyApi.findTemplatesByMerchant().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<List<Template>>(this) {
                    @Override
                    public boolean onError(ErrorResponseBean errorResponseBean) {
                        xRecycleView.setRefreshing(false);
                        showErrorView();
                        return super.onError(errorResponseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        xRecycleView.setRefreshing(false);
                        super.onError(e);
                    }

                    @Override
                    public void onResponse(List<Template> result) {
                        LogUtils.e("");
                        xRecycleView.setRefreshing(false);
                        // The adapter gets data only when the list is non-empty. An empty result
                        // shows the empty view and leaves the adapter's earlier items in place.
                        if(result.size()>0){
                            adapter.setData(result);
                            showNormalConten();
                        }else {
                            showEmptyView();
                        }
                    }
                }.bind(this));
    }

    @Override
    protected View isNeedLec() {
        // Returns the grid as the content view for the base class's normal, empty, error and
        // no-network states.
        return xRecycleView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick(R.id.index_title)
    public void onViewClicked() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // loadData does nothing here; the list is reloaded by getNetData in onResume, which runs
        // after this callback.
        if(resultCode == RESULT_OK){
            loadData();
        }
    }

    //退出时发送小程序刷新事件
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new MiniAppRefreshEvent(true));
    }
}
