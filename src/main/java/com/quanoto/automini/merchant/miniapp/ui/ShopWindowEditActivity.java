/*
 * Creates or edits a shop window, which is a titled, ordered list of at most totalNead goods shown
 * by a component instance. When the intent carries a window with a windowId, loadData prefills the
 * title and fetches that window's goods into goodsList, the list the adapter shows. The add button
 * opens a bottom sheet, and each choice launches SelectGoodsActivity for a result that replaces
 * goodsList entirely. Saving is two chained requests: shopWindowSave returns a windowId, and
 * saveComponentBindData then binds it to instanceId before the activity finishes. isEdit records
 * any change so that leaving asks for confirmation.
 */
package com.quanoto.automini.merchant.miniapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.ShopWindowTypeUtils;
import com.quanoto.automini.merchant.Utils.StringUtil;
import com.quanoto.automini.merchant.account.UserInfo;
import com.quanoto.automini.merchant.account.UserInfoHelper;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.miniapp.adapter.ShopWindowAdapter;
import com.quanoto.automini.merchant.miniapp.bean.ShopWindowBean;
import com.quanoto.automini.merchant.miniapp.bean.ShopWindowSaveResultBean;
import com.quanoto.automini.merchant.miniapp.bean.ShopWindowsSaveBean;
import com.quanoto.automini.merchant.shop.activity.SelectGoodsActivity;
import com.quanoto.automini.merchant.shop.bean.GoodsOfProActBean;
import com.quanoto.automini.merchant.view.BottomSheetListDialog;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ShopWindowEditActivity extends BaseActivity implements ShopWindowItemIconClickListener {

    @BindView(R.id.add_shop_window_title)
    EditText etTitle;

    @BindView(R.id.add_shop_window_count)
    TextView tvShopCount;

    @BindView(R.id.add_shop_window_shop_text)
    TextView tv_add_shop_text;

    @BindView(R.id.add_shop_window_shop_img)
    TextView tv_add_shop_img;

    @BindView(R.id.shop_window_big_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.nestedscrollview)
    NestedScrollView mNsvImageText;

    @BindView(R.id.add_shop_window_shop)
    LinearLayout llBottomBtn;
    @BindView(R.id.title_view)
    CommonTitleView titleView;
    /**
     * Shares goodsList by reference after each setData, so edits made in the delete and
     * move-to-top callbacks are pushed back through setData.
     */
    ShopWindowAdapter mAdapter;
    private String componentType;
    private String instanceId;
    private String windowId;
    /**
     * Source of truth for the selected goods. Its order becomes each good's sort value on save,
     * and it is sent to the goods picker as alreadyAddGoods.
     */
    private ArrayList<GoodsOfProActBean> goodsList = new ArrayList<GoodsOfProActBean>();
    private ShopWindowBean mShopWindowData;
    /**
     * Set by any add click, title change, delete or move-to-top; it is never reset, so
     * showConfirmDialog prompts after any of them.
     */
    private boolean isEdit = false;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_shop_window_edit;
    }

    @Override
    public void initViewsAndEvents() {
        // componentType must be present, since setRecyclerViewAdapter calls equals on it and a
        // null value would throw.
        componentType = getIntent().getStringExtra("componentType");
        setTitleView(componentType);
        setRecyclerViewAdapter(componentType);
    }

    @Override
    public void loadData() {
        // A null ShopWindowData means a new window: instanceId and windowId stay null and nothing
        // is fetched.
        mShopWindowData = (ShopWindowBean) getIntent().getSerializableExtra("ShopWindowData");
        if (mShopWindowData != null) {
            instanceId = mShopWindowData.getInstanceId();
            windowId = mShopWindowData.getWindowId();
        }
        if (mShopWindowData != null && !TextUtils.isEmpty(mShopWindowData.getWindowName())){
            etTitle.setText(mShopWindowData.getWindowName());
        }
        // windowId is only ever set from mShopWindowData, so a non-empty value guarantees
        // mShopWindowData is non-null here.
        if (!TextUtils.isEmpty(windowId)) {
            getData(mShopWindowData.getWindowId());
        }
        // The listener is attached after the prefill, so the initial setText does not mark the
        // window as edited.
        setEditListener();
    }

    private void getData(String windowId){
        JyAPIUtil.jyApi.getShopWindowDetial(windowId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ShopWindowBean>(this,true) {
                    @Override
                    public void onResponse(ShopWindowBean result) {
                        if (result != null && result.getWindowGoodVoList() != null){
                            // Replaces the list object with the server's list rather than copying
                            // into it; later result handling clears and refills this new list.
                            goodsList = result.getWindowGoodVoList();
                            mAdapter.setData(goodsList);
                            upDateText(goodsList.size());

                        }
                    }
                });
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    /**
     * Maximum number of goods. onClick refuses to open the picker once the list holds this many,
     * and upDateText greys out the add button at exactly this count.
     */
    int totalNead = 20;

    @OnClick({R.id.add_shop_window_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_shop_window_shop:
                // The flag is set even if the list is already full or the bottom sheet is
                // cancelled, so a plain add click still triggers the quit prompt.
                isEdit = true;
                if (goodsList.size() < totalNead) {
                    showBottomDialog();
                }
                break;
        }
    }

    private void setTitleView(String componentType){
        titleView.setTitleMsg(ShopWindowTypeUtils.getStringTitle(this, componentType));
        titleView.setRightText(R.string.baisc_preservation);
        titleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                saveData();
            }
        });

        titleView.setLeftMsg("");
        titleView.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                showConfirmDialog();

            }
        });
    }

    private void setRecyclerViewAdapter(String componentType){
        // Only ZJ043 gets a two-column grid; every other component type gets a vertical
        // single-column list.
        if (componentType.equals("ZJ043")) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            mRecyclerView.setLayoutManager(gridLayoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
        }
        // Nested scrolling is turned off so the list scrolls together with the enclosing
        // NestedScrollView instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new ShopWindowAdapter(this, componentType, "SOURCE_SHOPWINDOW");
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setmIconClickListener(this);
    }

    /**
     * Removes every good whose sale type equals type, in place. Removing through the iterator
     * avoids a ConcurrentModificationException. Example: sale types [1, 2, 1] with type 1 leave
     * [2].
     */
    public static void removeData(List<GoodsOfProActBean> list, int type) {
        Iterator<GoodsOfProActBean> sListIterator = list.iterator();
        while (sListIterator.hasNext()) {
            GoodsOfProActBean bean = sListIterator.next();
            if (bean.getSaleType() == type) {
                sListIterator.remove();
            }
        }
    }

    private void showConfirmDialog() {
        // With no recorded change the activity closes at once; otherwise the confirm button closes
        // it and the cancel button only dismisses the dialog.
        if (!isEdit) {
            finish();
        } else {
            ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(this, this.getResources().getString(R.string.activity_quit_edit));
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
                    ShopWindowEditActivity.this.finish();

                }
            });
            dialog.show();
        }
    }

    private void showBottomDialog() {
        // Positions 0 and 1 launch the picker with saleType 1 and 2 and request codes 100 and 101.
        // Position 2, the cancel entry, matches no case, so nothing happens for it.
        BottomSheetListDialog dialog = DialogManager.getInstance().creatBottomSheetListDialog(this, R.layout.dialog_bottom_list_item, new String[]{"购买类商品", "预约类商品", "取消"}, new BottomSheetListDialog.BottomItemClick() {
            @Override
            public void itemClick(int poi) {
                switch (poi) {
                    case 0:
                        Bundle bundle0 = new Bundle();
                        bundle0.putInt("totalNead", totalNead);
                        bundle0.putInt("saleType", 1);
                        // The current list and totalNead go to the picker so it knows what is
                        // already chosen and how many goods fit.
                        bundle0.putSerializable("alreadyAddGoods", goodsList);
                        bundle0.putString("from_Activity_Name", ShopWindowEditActivity.class.getName());
                        Intent intent0 = new Intent(ShopWindowEditActivity.this, SelectGoodsActivity.class);
                        intent0.putExtras(bundle0);
                        startActivityForResult(intent0, mRequestCode_buy);
                        break;
                    case 1:
                        Bundle bundl1 = new Bundle();
                        bundl1.putInt("totalNead", totalNead);
                        bundl1.putInt("saleType", 2);
                        bundl1.putSerializable("alreadyAddGoods", goodsList);
                        bundl1.putString("from_Activity_Name", ShopWindowEditActivity.class.getName());
                        Intent intent1 = new Intent(ShopWindowEditActivity.this, SelectGoodsActivity.class);
                        intent1.putExtras(bundl1);
                        startActivityForResult(intent1, mRequestCode_Yue);
                        break;
                }
            }
        });
        dialog.show();
    }
    private static final int mRequestCode_buy = 100;
    private static final int mRequestCode_Yue = 101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the list unchanged. Both request codes replace the whole
        // list with the returned selectedGoods, in the order the picker returns them.
        if (resultCode == RESULT_OK) {
            if (requestCode == mRequestCode_buy) {
                if (data != null) {
                    goodsList.clear();
                    ArrayList<GoodsOfProActBean> temp = (ArrayList<GoodsOfProActBean>) data.getSerializableExtra("selectedGoods");
                    goodsList.addAll(0, temp);
                    mAdapter.setData(goodsList);
                    mAdapter.notifyDataSetChanged();
                    upDateText(goodsList.size());
                }
            }else if (requestCode == mRequestCode_Yue){
                // Unlike the buy branch, this branch reads data without a null check.
                goodsList.clear();
                ArrayList<GoodsOfProActBean> temp = (ArrayList<GoodsOfProActBean>) data.getSerializableExtra("selectedGoods");
                goodsList.addAll(0, temp);
                mAdapter.setData(goodsList);
                mAdapter.notifyDataSetChanged();
                upDateText(goodsList.size());
            }

        }


    }

    private void saveData() {
        String title = etTitle.getText().toString();
        // An empty title stops the save before any request is built.
        if (TextUtils.isEmpty(title)) {
            CommonUtils.showToast("标题不能为空");
        } else {
            ShopWindowsSaveBean param = new ShopWindowsSaveBean();
            UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
            // Without stored user info, the merchant code and name are simply left unset on the
            // request.
            if (userInfo != null) {
                param.setMerchantCode(userInfo.getMerchantCode());
                param.setMerchantName(userInfo.getMerchantName());
            }
            param.setWindowName(title);
            param.setState(1);
            List<ShopWindowsSaveBean.GoodsBean> goodss = new ArrayList<>();
            for (int i = 0; i < goodsList.size(); i++) {
                ShopWindowsSaveBean.GoodsBean goodsBean = new ShopWindowsSaveBean.GoodsBean();
                goodsBean.setGoodsId(goodsList.get(i).getGoodsId());
                // The sort value is the list index, so a good moved to the top by goTop is saved
                // with sort 0.
                goodsBean.setSort(i);
                goodss.add(goodsBean);
            }
            // A window with no goods is refused with a toast and nothing is sent to the server.
            if (goodss.size() == 0) {
                CommonUtils.showToast("内容不能为空");
            } else {
                param.setType(ShopWindowTypeUtils.getStringToIntType(componentType));
                param.setGoods(goodss);
                JyAPIUtil.jyApi.shopWindowSave(param)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new ProgressSubscriber<ShopWindowSaveResultBean>(this,true) {
                                    @Override
                                    public void onResponse(ShopWindowSaveResultBean result) {
                                        // The binding request starts only once the window save
                                        // returns a windowId; with no id the activity stays open
                                        // and nothing else happens.
                                        if (result != null && result.getWindowId() != null) {
                                            saveComponentBindData(result.getWindowId());
                                        }
                                    }
                                });
            }
        }
    }

    /**
     * Ties the saved window, passed in as dataId, to the component instance. instanceId is null
     * for a new window, since loadData only sets it from ShopWindowData.
     */
    public void saveComponentBindData(String dataId) {
        HashMap<String, String> param = new HashMap<>();
        param.put("merchantCode", BaseContext.getInstance().getUserInfo().getMerchantCode());
        param.put("dataId", dataId);
        param.put("instanceId", instanceId);
        JyAPIUtil.jyApi.saveComponentBindData(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<String>() {
                    @Override
                    public void onResponse(String result) {
                        // The success toast appears only when the result reads "true", but the
                        // activity returns RESULT_OK and finishes whatever the result says.
                        if (result.equalsIgnoreCase("true")) {
                            CommonUtils.showToast("成功");
                        }
                        Intent intent = new Intent();
                        setResult(RESULT_OK,intent);
                        ShopWindowEditActivity.this.finish();
                    }
                });
    }

    private void setEditListener() {
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEdit = true;
                // The setText call below re-enters this callback. Text is rewritten and the cursor
                // moved to its end only when the field differs from its filtered form.
                String str = StringUtil.getStringFilters(s.toString());
                if (!etTitle.getText().toString().equalsIgnoreCase(str)) {
                    etTitle.setText(StringUtil.getStringFilters(s.toString()));
                    etTitle.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Indexes outside the list are ignored. After a removal, upDateText re-enables the add button
     * if the list drops below totalNead.
     */
    @Override
    public void deleteItem(int position) {
        isEdit = true;
        if (position < goodsList.size()) {
            goodsList.remove(position);
            upDateText(goodsList.size());
            mAdapter.setData(goodsList);
        }
    }

    @Override
    public void goTop(int position) {
        isEdit = true;
        if (position < goodsList.size()) {
            GoodsOfProActBean mBean = goodsList.remove(position);
            goodsList.add(0, mBean);
            mAdapter.setData(goodsList);
        }
    }

    @Override
    public void upDateText(int productCount) {
        if (productCount == totalNead) {
            tv_add_shop_text.setTextColor(getResources().getColor(R.color.color_999999));
            llBottomBtn.setClickable(false);
            tv_add_shop_img.setBackgroundResource(R.mipmap.icon_shop_window_add_hide);
        } else {
            tv_add_shop_text.setTextColor(getResources().getColor(R.color.kit_color_theme));
            llBottomBtn.setClickable(true);
            tv_add_shop_img.setBackgroundResource(R.mipmap.icon_shop_window_add);
        }

        tvShopCount.setText("已添加" + productCount + "个商品");
    }

    /**
     * Back goes through the same unsaved-changes prompt as the title's left icon.
     */
    @Override
    public void onBackPressed() {
        showConfirmDialog();
    }
}
