/*
 * Shows the merchant's promotions grouped by date and lets the user add, edit, delete and switch
 * them on or off. getPromotionList fetches a map from date key to promotions, turns each entry
 * into a PromotionListBean, sorts the groups by date and hands them to the adapter. The first
 * load, pull-to-refresh and event code 51 all go through it. Edit first asks the server whether
 * the promotion is editable, and delete first asks the user to confirm. Delete and switch then
 * patch the adapter's nested data in place, using a group index and an item index.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ErrorResponseBean;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.miniapp.bean.AutoMiniFragmentFlashEvent;
import com.quanoto.automini.merchant.shop.adapter.PromotionItemAdapter;
import com.quanoto.automini.merchant.shop.adapter.PromotionListAdapter;
import com.quanoto.automini.merchant.shop.bean.ProEditableBean;
import com.quanoto.automini.merchant.shop.bean.ProOpenCloseResponse;
import com.quanoto.automini.merchant.shop.bean.PromotionActivityBean;
import com.quanoto.automini.merchant.shop.bean.PromotionListBean;
import com.quanoto.automini.merchant.shop.bean.ResponseBean;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;
import com.quanoto.automini.merchant.view.XRecycleView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PromotionActivity extends BaseActivity {

    @BindView(R.id.promotion_common_title)
    CommonTitleView promotion_common_title;
    @BindView(R.id.promotion_add_activity)
    LinearLayout promotion_add_activity;
    @BindView(R.id.pro_recview)
    XRecycleView pro_recview;

    private PromotionItemAdapter listAdapter;

    /**
     * Load-more is disabled and nothing raises pageNo, so every fetch requests page 1, with
     * pageSize asking for up to 99 promotions in it.
     */
    private int pageNo = 1;
    private int pageSize = 99;

    private View emptyView;

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_promotion;
    }

    @Override
    public void initViewsAndEvents() {
        emptyView = View.inflate(this, R.layout.view_activity_empty, null);
        promotion_common_title.setTitleMsg(R.string.today_promotion_common_title);

        listAdapter = new PromotionItemAdapter(this, R.layout.item_promotion_activity_list);
        // RecyclerView rejects setHasStableIds once the adapter has observers, so it is set before
        // setXAdapter attaches the adapter.
        listAdapter.setHasStableIds(true);
        pro_recview.setEmptyView(emptyView);
        // Load-more is turned off and its footer hidden because the list is fetched as a single
        // page.
        pro_recview.setLoadMoreEnable(false);
        pro_recview.getFooterView().setVisibility(View.GONE);
        pro_recview.setXAdapter(listAdapter);
        pro_recview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getPromotionList();
            }
        });
        // In each callback, parentposition indexes the date group in the adapter's data and
        // position indexes the promotion within that group's beans; the delete and switch handlers
        // rely on this.
        listAdapter.setOnActionClickListenera(new PromotionListAdapter.OnActionClickListener() {
            @Override
            public void onEdit(PromotionActivityBean item, int parentposition, int position) {
                if (item != null) {
                    proIseditable(item);
                }
            }

            @Override
            public void onDelete(final PromotionActivityBean item, final int parentposition,
                                 final int position) {
                final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(PromotionActivity
                        .this, "您确认要删除此活动吗?");
                dialog.setConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm handler only starts the delete request; the list changes
                        // only after the server reports success.
                        deletePromotion(item.getActivityId(), parentposition, position);
                    }
                });
                dialog.setCancelClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

            @Override
            public void onSwitch(PromotionActivityBean item, int parentposition, int position) {
                // Toggles the status: 1 becomes 2, and any other value, such as 2, becomes 1. The
                // adapter is updated only once the server confirms the change.
                int tempStatus = 1;
                if (item.getStatus() == 1) {
                    tempStatus = 2;
                }
                switchPromotionStatus(item.getActivityId(), tempStatus, parentposition, position);
            }
        });
    }

    @Override
    public void loadData() {
        getPromotionList();
    }

    @OnClick({R.id.promotion_add_activity})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.promotion_add_activity:
                // AddPromotionActivity gets action add here, whereas proIseditable sends action
                // edit together with the promotion bean.
                Bundle bundle = new Bundle();
                bundle.putString("action", "add");
                Intent intent = new Intent(this, AddPromotionActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected View isNeedLec() {
        return pro_recview;
    }


    //查询活动是否可编辑
    private void proIseditable(final PromotionActivityBean item) {
        // The edit screen opens only when the server reports the promotion as editable; otherwise
        // a toast is shown and nothing else changes.
        JyAPIUtil.jyApi.proIseditable(item.getActivityId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ProEditableBean>() {
                    @Override
                    public void onResponse(ProEditableBean result) {
                        if (result.isEditable()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("action", "edit");
                            bundle.putSerializable("promotionBean", item);
                            Intent intent = new Intent(PromotionActivity.this, AddPromotionActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            CommonUtils.showToast("在活动时段内不可编辑");
                        }
                    }
                });
    }

    //获取活动列表
    private void getPromotionList() {
        JyAPIUtil.jyApi.getProActivityList(pageNo, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HashMap<String, List<PromotionActivityBean>>>() {
                    @Override
                    public void onResponse(HashMap<String, List<PromotionActivityBean>> result) {
                        List<PromotionListBean> pList = new ArrayList<PromotionListBean>();
                        // Each map key becomes a group's date, and the list stored under that key
                        // becomes the group's beans.
                        for (Iterator<Map.Entry<String, List<PromotionActivityBean>>> it = result.entrySet().iterator(); it
                                .hasNext(); ) {
                            Map.Entry<String, List<PromotionActivityBean>> entry = it.next();
                            String key = entry.getKey();
                            PromotionListBean bean = new PromotionListBean();
                            bean.setData(key);
                            bean.setBeans(result.get(key));
                            pList.add(bean);
                        }
                        // HashMap iteration order is unspecified, so the groups are sorted before
                        // display. The comparator returns 1 when isDateOneBigger reports o1's date
                        // as the later one under the yyyy-MM-dd pattern and -1 otherwise. It
                        // returns 0 only when parsing throws, which leaves that pair unordered.
                        Collections.sort(pList, new Comparator<PromotionListBean>() {
                            @Override
                            public int compare(PromotionListBean o1, PromotionListBean o2) {
                                int result = 0;
                                try {
                                    if (CommonUtils.isDateOneBigger(o1.getData(), o2.getData(), "yyyy-MM-dd")) {
                                        result = 1;
                                    } else {
                                        result = -1;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                return result;
                            }
                        });
                        listAdapter.setData(pList);
                    }

                    @Override
                    public void onComplete() {
                        // Every end path stops the refresh indicator before delegating, so the
                        // spinner does not keep running after a failure.
                        pro_recview.completeFlashOrLoad();
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        pro_recview.completeFlashOrLoad();
                        super.onError(e);
                    }

                    @Override
                    public boolean onError(ErrorResponseBean errorResponseBean) {
                        pro_recview.completeFlashOrLoad();
                        return super.onError(errorResponseBean);
                    }
                });
    }

    //删除活动
    private void deletePromotion(String activityId, final int parentposition, final int position) {
        JyAPIUtil.jyApi.proDeleteActivity(activityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ResponseBean>() {
                    @Override
                    public void onResponse(ResponseBean result) {
                        if (result.isResult()) {
                            // Removes the promotion from its group, then drops the group if it is
                            // now empty. Dropping a group shifts the indexes of later groups, and
                            // the full notifyDataSetChanged keeps the views in step with that.
                            listAdapter.getData().get(parentposition).getBeans().remove(position);
                            if (listAdapter.getData().get(parentposition).getBeans().size() == 0) {
                                listAdapter.getData().remove(parentposition);
                            }
                            listAdapter.notifyDataSetChanged();

                            // When the last promotion is gone, the list is fetched again from the
                            // server.
                            if (listAdapter.getItemCount() == 0) {
                                getPromotionList();
                            }
                            // The refresh event is posted only on a successful delete, unlike the
                            // switch handler, which posts it on failure too.
                            EventBus.getDefault().post(new AutoMiniFragmentFlashEvent());
                            CommonUtils.showToast("删除成功");
                        } else {
                            CommonUtils.showToast("删除失败");
                        }
                    }
                });
    }

    //更改活动状态
    private void switchPromotionStatus(String activityId, final int status, final int parentposition, final int
            position) {
        JyAPIUtil.jyApi.proChangeActivityStatus(activityId, status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ProOpenCloseResponse>() {
                    @Override
                    public void onResponse(ProOpenCloseResponse result) {
                        if (result.isResult()) {
                            CommonUtils.showToast("成功");
                            // The local bean takes the requested status, and the whole date group
                            // row is redrawn because parentposition is the adapter item.
                            listAdapter.getData().get(parentposition).getBeans().get(position).setStatus(status);
                            listAdapter.notifyItemChanged(parentposition);
                        } else {
                            CommonUtils.showToast("失败");
                        }
                        EventBus.getDefault().post(new AutoMiniFragmentFlashEvent());
                    }
                });
    }

    @Override
    public void onMsgEvent(EventBusCenter eventBusCenter) {
        super.onMsgEvent(eventBusCenter);
        // Event code 51 resets to page 1 and reloads the list; other codes get only the
        // super.onMsgEvent handling.
        if (eventBusCenter.getEvenCode() == 51) {
            pageNo = 1;
            getPromotionList();
        }
    }
}
