/*
 * Lets a merchant build or edit a promoted activity made of a title and an ordered list of goods.
 * loadData fills the title and the shared goodsList from an ActivityBean passed in the intent. The
 * add-goods sheet opens SelectGoodsActivity for one sale type, and onActivityResult swaps that
 * type's goods in goodsList for the returned selection. Saving turns goodsList into an AddRecParam
 * whose sort values follow list order and sends it with recSave. The isEdit flag, set by the title
 * and add-goods clicks, decides whether leaving asks for confirmation first.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.account.UserInfo;
import com.quanoto.automini.merchant.account.UserInfoHelper;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.shop.adapter.GoodsListOfActivityAdapter;
import com.quanoto.automini.merchant.shop.bean.ActivityBean;
import com.quanoto.automini.merchant.shop.bean.AddRecParam;
import com.quanoto.automini.merchant.shop.bean.GoodsOfProActBean;
import com.quanoto.automini.merchant.view.BottomSheetListDialog;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;
import com.quanoto.automini.merchant.view.ConfirmEditDialog;
import com.quanoto.automini.merchant.view.ItemDivider;
import com.quanoto.automini.merchant.view.XRecycleView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddActivityInfoActivity extends BaseActivity {

    /**
     * Extras key under which loadData looks for a Serializable ActivityBean.
     */
    public static final String bundle_name_activityBean = "activityBean";
    /**
     * Request code for picking goods with saleType 1; onActivityResult pairs it with
     * removeData(goodsList, 1) so only type-1 entries are replaced.
     */
    private static final int mRequestCode_buy = 100;
    /**
     * Request code for picking goods with saleType 2, paired with removeData(goodsList, 2).
     */
    private static final int mRequestCode_Yue = 101;


    @BindView(R.id.add_activity_title)
    CommonTitleView common_title;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.activity_goods_list)
    XRecycleView activity_goods_list;
    @BindView(R.id.add_goods)
    LinearLayout add_goods;

    private GoodsListOfActivityAdapter goodsListAdapter;
    /**
     * Backing list for the screen: every change is followed by setData on the adapter, and addRec
     * reads its order to assign sort values.
     */
    private ArrayList<GoodsOfProActBean> goodsList = new ArrayList<>();
    /**
     * Starts as an empty bean so addRec has a bean to read when no extra was supplied; loadData
     * replaces it, and it becomes null if a bundle exists without this key.
     */
    private ActivityBean activityBean = new ActivityBean();
    /**
     * Set to true once the user opens the title editor or the add-goods sheet, even if they then
     * cancel; nothing sets it back to false, so every later exit asks for confirmation.
     */
    private boolean isEdit = false;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_add_activity_info;
    }

    @Override
    public void initViewsAndEvents() {

        // An optional TITLE extra overrides the default heading; an empty or missing value falls
        // back to the string resource.
        String title = getIntent().getStringExtra("TITLE");
        if (TextUtils.isEmpty(title)){
            common_title.setTitleMsg(R.string.add_activity_title);
        }else{
            common_title.setTitleMsg(title);
        }
        common_title.setRightText(R.string.save);

        goodsListAdapter = new GoodsListOfActivityAdapter(R.layout.item_goodslist_of_activity);
        // Pull-to-refresh is turned off and the footer hidden because the list is only filled
        // through setData from this class.
        activity_goods_list.setFlashEnable(false);
        activity_goods_list.getFooterView().setVisibility(View.GONE);
        activity_goods_list.setXAdapter(goodsListAdapter);
        activity_goods_list.addItemDecoration(new ItemDivider(this, R.drawable.divider_order_recy_item));

        goodsListAdapter.setOnMenuClickListener(new GoodsListOfActivityAdapter.OnMenuClickListener() {
            @Override
            public void deleteGoods(View v, int position) {
                // The position is used as an index into goodsList, then the adapter gets the whole
                // list again. Deleting does not set isEdit, so removing goods alone lets the user
                // leave without the confirmation dialog.
                goodsList.remove(position);
                goodsListAdapter.setData(goodsList);
            }
        });

        common_title.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                // The title bar's back icon goes through the same confirmation as the hardware
                // back key.
                showConfirmDialog();
            }
        });
        common_title.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                addRec();
            }
        });

    }

    private void showConfirmDialog(){
        // With no edits the screen closes at once; otherwise a dialog asks first, and cancel only
        // dismisses it, keeping the current state.
        if(!isEdit){
            finish();
        }else{
            final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(AddActivityInfoActivity.this,getResources().getString(R.string.activity_quit_edit));
            dialog.setContent(R.string.activity_quit_context);
            dialog.setCancelClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setConfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            dialog.show();
        }
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    @Override
    public void loadData() {
        Bundle bundle = getIntent().getExtras();
        // If the bundle exists but lacks the key, activityBean becomes null and both the title and
        // the list are left untouched.
        if(bundle != null) {
            activityBean = (ActivityBean) bundle.getSerializable(bundle_name_activityBean);
        }
        if (activityBean != null) {
            if (!TextUtils.isEmpty(activityBean.getActivityName())) {
                tv_activity_title.setText(activityBean.getActivityName());
            }
            // Clearing first keeps a repeated loadData from doubling the goods.
            goodsList.clear();
            // The adapter is only refreshed when the bean carries a goods list.
            if (activityBean.getRecommendGoodVoList() != null) {
                goodsList.addAll(activityBean.getRecommendGoodVoList());
                goodsListAdapter.setData(goodsList);
            }
        }
    }

    @OnClick({R.id.add_goods, R.id.tv_activity_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_goods://添加商品
                {
                    isEdit = true;
                    // Items 0 and 1 launch the goods picker; item 2 matches no case, so choosing
                    // it does nothing here.
                    BottomSheetListDialog dialog = DialogManager.getInstance().creatBottomSheetListDialog(AddActivityInfoActivity.this, R.layout.dialog_bottom_list_item, new String[]{"购买类商品", "预约类商品", "取消"}, new BottomSheetListDialog.BottomItemClick() {
                        @Override
                        public void itemClick(int poi) {
                            switch (poi) {
                                case 0:
                                    Bundle bundle0 = new Bundle();
                                    // Both branches pass the same limit of 10 under totalNead, the
                                    // saleType, and the current goodsList under alreadyAddGoods;
                                    // they differ only in saleType and request code.
                                    bundle0.putInt("totalNead", 10);
                                    bundle0.putInt("saleType", 1);
                                    bundle0.putSerializable("alreadyAddGoods", goodsList);
                                    bundle0.putString("from_Activity_Name", AddActivityInfoActivity.class.getName());
                                    Intent intent0 = new Intent(AddActivityInfoActivity.this, SelectGoodsActivity.class);
                                    intent0.putExtras(bundle0);
                                    startActivityForResult(intent0, mRequestCode_buy);
                                    break;
                                case 1:
                                    Bundle bundl1 = new Bundle();
                                    bundl1.putInt("totalNead", 10);
                                    bundl1.putInt("saleType", 2);
                                    bundl1.putSerializable("alreadyAddGoods", goodsList);
                                    bundl1.putString("from_Activity_Name", AddActivityInfoActivity.class.getName());
                                    Intent intent1 = new Intent(AddActivityInfoActivity.this, SelectGoodsActivity.class);
                                    intent1.putExtras(bundl1);
                                    startActivityForResult(intent1, mRequestCode_Yue);
                                    break;
                            }
                        }
                    });
                    dialog.show();
                }
                break;


            case R.id.tv_activity_title://编辑活动标题
                {
                    isEdit = true;
                    final ConfirmEditDialog editDialog = DialogManager.getInstance().creatConfirmEditDialog(AddActivityInfoActivity.this, getResources().getString(R.string.add_activity_title_label),12);
                    editDialog.setTextHint("请输入活动标题");
                    editDialog.getEditCount().setInputType(InputType.TYPE_CLASS_TEXT);
                    // Prefills the editor with the current title and puts the cursor at its end.
                    editDialog.getEditCount().setText(tv_activity_title.getText());
                    editDialog.getEditCount().setSelection(tv_activity_title.getText().length());
                    editDialog.setEditFinishedListener(new ConfirmEditDialog.OnEditFinishedListener() {
                        @Override
                        public void onFinished(String text) {
                            // The returned text replaces the title as is; an empty title is caught
                            // only when saving.
                            tv_activity_title.setText(text);
                            editDialog.dismiss();
                        }
                    });
                    editDialog.show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as backing out of the picker, leave goodsList
        // unchanged.
        if(resultCode == RESULT_OK){
            if(requestCode == mRequestCode_buy) {
                if(data != null) {
                    // Replaces rather than merges: all saleType 1 goods are dropped and the
                    // returned selection becomes the whole set of that type, appended after the
                    // remaining goods. For example [A(1), B(2), C(1)] with result [C, D] becomes
                    // [B, C, D].
                    removeData(goodsList,1);
                    ArrayList<GoodsOfProActBean> temp = (ArrayList)data.getSerializableExtra("selectedGoods");
                    goodsList.addAll(temp);
                    goodsListAdapter.setData(goodsList);
                }
            }else if(requestCode == mRequestCode_Yue){
                // Same replacement for saleType 2 goods, which end up after the remaining saleType
                // 1 entries.
                removeData(goodsList,2);
                ArrayList<GoodsOfProActBean> temp = (ArrayList)data.getSerializableExtra("selectedGoods");
                goodsList.addAll(temp);
                goodsListAdapter.setData(goodsList);
            }
        }
    }

    /**
     * Removes, in place, every entry whose saleType equals type. Going through the iterator's
     * remove lets entries be deleted during the walk without a ConcurrentModificationException,
     * which list.remove inside a for-each would raise.
     */
    public static void removeData(List<GoodsOfProActBean> list,int type) {
        Iterator<GoodsOfProActBean> sListIterator = list.iterator();
        while(sListIterator.hasNext()){
            GoodsOfProActBean bean=sListIterator.next();
            if (bean.getSaleType() == type) {
                sListIterator.remove();
            }
        }
    }

    //保存热门推荐
    private void addRec() {
        String title = tv_activity_title.getText().toString();
        // The title is checked first, then the goods list, and no request is sent unless both
        // pass.
        if (TextUtils.isEmpty(title)){
            CommonUtils.showToast("活动标题空");
        }else{
            AddRecParam param = new AddRecParam();
            UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
            if(userInfo != null){
                param.setMerchantCode(userInfo.getMerchantCode());
            }
            if(activityBean != null){
                param.setActivityId(activityBean.getActivityId());
            }
            param.setState(1);
            param.setActivityName(tv_activity_title.getText().toString());
            List<AddRecParam.GoodsBean> goodss = new ArrayList<>();
            for(int i = 0 ;i < goodsList.size();i++){
                AddRecParam.GoodsBean goodsBean = new AddRecParam.GoodsBean();
                goodsBean.setGoodsId(goodsList.get(i).getGoodsId());
                // sort is the list index, so the saved order is the on-screen order: the first
                // item gets 0, the third gets 2.
                goodsBean.setSort(i);
                goodss.add(goodsBean);
            }
            param.setGoods(goodss);
            // The goods list is built before this check, so an empty goodsList shows a toast and
            // sends nothing.
            if(goodss.size() == 0){
                CommonUtils.showToast("没有商品");
            }else{
                // Results are observed on the main thread so the toast and finish can touch the
                // UI.
                JyAPIUtil.jyApi.recSave(param).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<String>(AddActivityInfoActivity.this,true){
                    @Override
                    public void onResponse(String result) {
                        LogUtils.d(result);
                        // Success is judged by the raw response containing the text true; any
                        // other reply leaves the screen open with no message from this code.
                        if(result.contains("true")){
                            CommonUtils.showToast("保存成功");
                            // Posts an event with code 38 before finishing, so subscribers
                            // elsewhere can react to the save.
                            EventBus.getDefault().post(new EventBusCenter<>(38));
                            finish();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key goes through the same confirmation as the title bar icon instead
        // of finishing directly.
        showConfirmDialog();
    }
}
