/*
 * Lists the merchant's activities from the server and lets the user delete, edit or add one; it
 * also serves as a picker when opened through jump. In picker mode the adapter marks the activity
 * id passed in, and choosing a different one saves the binding to the server and returns the
 * chosen bean as this screen's result. The list is reloaded after loading, pull-to-refresh, a
 * successful delete, and the event code marked as list refresh. The from flag and activityId are
 * read from the intent in loadData and handed to the adapter there, so they must be set before it
 * is built.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ErrorResponseBean;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.shop.adapter.ActivityListAdapter;
import com.quanoto.automini.merchant.shop.bean.ActivityBean;
import com.quanoto.automini.merchant.shop.bean.RecDeleteResopnseBean;
import com.quanoto.automini.merchant.shop.component.ActivityItemView;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;
import com.quanoto.automini.merchant.view.ItemDivider;
import com.quanoto.automini.merchant.view.XRecycleView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class ActivityListActivity extends BaseActivity {

    @BindView(R.id.activityList_title)
    CommonTitleView activityList_title;
    @BindView(R.id.activity_list)
    XRecycleView activity_list;
    @BindView(R.id.add_activity)
    LinearLayout  add_activity;

    private ActivityListAdapter activityListAdapter;
    /**
     * Inflated once and only attached to the list when a reload returns no rows.
     */
    private View                emptyView;

    public static final String bundle_name_from      = "from";
    public static final String From_Small_program    = "From_Small_program";
    public static final String From_shop             = "shop";
    /**
     * Stays at From_shop when the intent carries no extras; jump always sets it to
     * From_Small_program.
     */
    private              String from                  = From_shop;
    private              ActivityBean  indexActivityParam = null;
    /**
     * Empty when no activityParam came in, which disables the same-activity check in
     * onSecletClick.
     */
    private              String  activityId = "";

    /**
     * Returning true is what makes onMsgEvent receive events.
     */
    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_activitylist;
    }

    @Override
    public void initViewsAndEvents() {
        emptyView = View.inflate(this, R.layout.view_activity_empty, null);
        activityList_title.setTitleMsg(R.string.activity_list_title);
        // The list is fetched in one request, so paging and its footer are turned off.
        activity_list.setLoadMoreEnable(false);
        activity_list.getFooterView().setVisibility(View.GONE);
        activity_list.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRecList();
            }
        });
    }

    @Override
    public void loadData() {
        indexActivityParam = (ActivityBean) getIntent().getSerializableExtra("activityParam");
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // If extras exist but lack the key, getString yields null and from becomes null rather
            // than keeping From_shop.
            from = mBundle.getString(bundle_name_from);
        }
        // Called before the adapter exists; the response is delivered on the main thread through
        // observeOn, after loadData has finished setting the adapter.
        getRecList();
        activity_list.addItemDecoration(new ItemDivider(this, R.drawable.divider_order_recy_item));
        activityId = indexActivityParam != null ? indexActivityParam.getActivityId() : "";
        // The adapter gets the mode and the currently bound activity id so it can show the picker
        // state for that row.
        activityListAdapter = new ActivityListAdapter(R.layout.item_activity_list, from, activityId);
        activity_list.setXAdapter(activityListAdapter);
        activityListAdapter.setOnActionMenuClickListener(new ActivityItemView.OnActionMenuClickListener() {
            @Override
            public void onDeleteClick(View v, final ActivityBean bean) {
                super.onDeleteClick(v, bean);
                // Deletion only happens after the user confirms in this dialog; cancel just
                // dismisses it.
                final ConfirmDialog confirmDialog = DialogManager.getInstance().creatConfirmDialog(ActivityListActivity.this, getResources().getString(R.string.delete_activity));
                confirmDialog.setConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JyAPIUtil.jyApi.recDelete(bean.getActivityId())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ProgressSubscriber<RecDeleteResopnseBean>(ActivityListActivity.this, false) {
                                    @Override
                                    public void onResponse(RecDeleteResopnseBean result) {
                                        // The whole list is fetched again rather than removing the
                                        // row locally, so the view matches the server.
                                        getRecList();
                                    }
                                });
                    }
                });
                confirmDialog.setCancelClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
            }

            @Override
            public void onEditClick(View v, ActivityBean bean) {
                super.onEditClick(v, bean);
                // A null bean opens nothing.
                if (bean != null) {
                    Bundle bundleEdit = new Bundle();
                    bundleEdit.putSerializable("activityBean", bean);
                    // The chosen bean goes to the edit screen under the "activityBean" key;
                    // addActivity instead sends only a title, so that screen can tell the two
                    // cases apart.
                    Intent intent = new Intent(ActivityListActivity.this, AddActivityInfoActivity.class);
                    intent.putExtras(bundleEdit);
                    startActivity(intent);
                }
            }
            /**
             * 小程序选择活动
             */
            @Override
            public void onSecletClick(View v, ActivityBean bean) {
                super.onSecletClick(v, bean);
                //重复选择同一个
                if (!TextUtils.isEmpty(activityId) && activityId.equals(bean.getActivityId())) {
                    // Picking the already bound activity sends no request; the rows are just
                    // redrawn.
                    activityListAdapter.notifyDataSetChanged();
                } else {
                    // Any other pick, including any pick when no activity was bound, saves the new
                    // binding and closes this screen with it as the result.
                    saveComponentBindData(bean);
                }
            }
        });
    }

    @OnClick(R.id.add_activity)
    public void addActivity(View view) {
        Intent intent = new Intent(this, AddActivityInfoActivity.class);
        intent.putExtra("TITLE", getString(R.string.add_activity));
        startActivity(intent);
    }

    @Override
    protected View isNeedLec() {
        // The list view, where UpdatePWActivity returns null.
        return activity_list;
    }

    /**
     * @usage 上一个界面跳转过来
     */
    public static Intent jump(Context context, @Nullable ActivityBean activityParam) {
        // Builds the picker-mode intent: the from flag goes in a bundle and the current activity,
        // which may be null, goes in as "activityParam", the key both loadData and
        // saveComponentBindData read.
        Bundle bundle = new Bundle();
        bundle.putString(bundle_name_from, From_Small_program);
        Intent actintent = new Intent(context, ActivityListActivity.class);
        actintent.putExtras(bundle);
        actintent.putExtra("activityParam", activityParam);
        return actintent;
    }

    public void getRecList() {
        JyAPIUtil.jyApi.recGetRecList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<List<ActivityBean>>(this, true) {
                    @Override
                    public void onResponse(List<ActivityBean> result) {
                        // For a null or empty result the rows are cleared and the empty view is set.
                        if (result != null && result.size() > 0) {
                            activityListAdapter.setData(result);
                        } else {
                            // A null or empty result is still passed on, so the rows from a
                            // previous load are replaced.
                            activityListAdapter.setData(result);
                            activity_list.setEmptyView(emptyView);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Each way the request can end, completion or either error callback, calls
                        // completeFlashOrLoad, so the refresh indicator stops whatever the
                        // outcome.
                        activity_list.completeFlashOrLoad();
                    }
                    @Override
                    public void onError(Throwable e) {
                        activity_list.completeFlashOrLoad();
                        super.onError(e);
                    }

                    @Override
                    public boolean onError(ErrorResponseBean errorResponseBean) {
                        activity_list.completeFlashOrLoad();
                        return super.onError(errorResponseBean);
                    }
                });
    }

    @Override
    public void onMsgEvent(EventBusCenter eventBusCenter) {
        super.onMsgEvent(eventBusCenter);
        switch (eventBusCenter.getEvenCode()) {
            // 活动列表刷新
            case 38:
                getRecList();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the merchant code, the chosen activity id as dataId and, when available, the
     * instanceId of the activity passed in. On success it returns the chosen bean to the caller as
     * RESULT_OK under "activityParam" and finishes.
     */
    public void saveComponentBindData(final ActivityBean bean) {
        HashMap<String, String> param = new HashMap<>();
        param.put("merchantCode", BaseContext.getInstance().getUserInfo().getMerchantCode());
        param.put("dataId", bean.getActivityId());
        // When the intent has no extras or no activityParam, this lookup throws, the exception is
        // only printed, and the request goes out without an instanceId key.
        try {
            param.put("instanceId", ((ActivityBean) getIntent().getExtras().getSerializable("activityParam")).getInstanceId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        JyAPIUtil.jyApi.saveComponentBindData(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<String>() {
                    @Override
                    public void onResponse(String result) {
                        CommonUtils.showToast("成功");
                        LogUtils.d(result);
                        Intent intent = new Intent();
                        intent.putExtra("activityParam", bean);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }
}
