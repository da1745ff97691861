/*
 * Lets the user pick goods from a two-pane list, with category names on the left and the goods of
 * the chosen category on the right, and hands the picks back to the screen that opened it.
 * loadData reads the limit, sale type, caller class name and already-added goods from the intent,
 * then calls one of three server lists depending on the caller. Each response fills goodsMap and
 * typeList, marks goods already added by id, and shows the first category. Taps on the right
 * toggle flags on the shared bean objects under the limit, and each caller gets its own branch.
 * The count comes from a scan of goodsMap, or from selectedShopWindowGoods for the shop-window
 * caller.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.AppManager;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.miniapp.bean.ShopWindowGoodBean;
import com.quanoto.automini.merchant.miniapp.ui.AddEditImageTextActivity;
import com.quanoto.automini.merchant.miniapp.ui.BannerActivity;
import com.quanoto.automini.merchant.miniapp.ui.SelectGoodsTypeActivity;
import com.quanoto.automini.merchant.miniapp.ui.ShopWindowEditActivity;
import com.quanoto.automini.merchant.shop.adapter.SelectGoodsLeftAdapter;
import com.quanoto.automini.merchant.shop.adapter.SelectGoodsRightAdapter;
import com.quanoto.automini.merchant.shop.bean.GoodsListOfActivityBean;
import com.quanoto.automini.merchant.shop.bean.GoodsOfProActBean;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;
import com.quanoto.automini.merchant.view.XRecycleView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SelectGoodsActivity extends BaseActivity {
    @BindView(R.id.rv_type_list)
    XRecycleView rv_type_list;
    @BindView(R.id.rv_goods_list)
    XRecycleView rv_goods_list;
    @BindView(R.id.titleView)
    CommonTitleView titleView;
    /**
     * Category names in the order they were added, used as the left adapter's data; index 0 is the
     * category shown first. Responses only append to it and never clear it.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * Category name to goods. The bean objects here carry the selection flags, so scanning this
     * map gives the count and the picks for every caller except the shop window one. A repeated
     * category name replaces the earlier list.
     */
    private HashMap<String, List<GoodsOfProActBean>> goodsMap = new HashMap<>();
    private SelectGoodsLeftAdapter leftAdapter;
    private SelectGoodsRightAdapter rightAdapter;
    /**
     * Rebuilt from scratch by getSelectedGoods on each call; it is never edited in place.
     */
    private ArrayList<GoodsOfProActBean> selectedGoods = new ArrayList<>();
    /**
     * Seeded in loadData with the passed-in beans, which may be other objects than those in
     * goodsMap. setSelectShopWindowData then adds and removes entries, which is why removal
     * matches by goods id.
     */
    private ArrayList<GoodsOfProActBean> selectedShopWindowGoods = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * A copy of one category's list handed to the right adapter; it holds the same bean objects,
     * so toggling a row also changes goodsMap.
     */
    private List<GoodsOfProActBean> temp = null;
    /**
     * Upper limit on picks. Every limit check also requires it to be nonzero, so 0, which is also
     * what a missing extra yields, means no limit.
     */
    private int totalNead = 0;
    private int totalSelected = 0;
    private View emptView;
    private String from_Activity_Name = "";
    private int saleType = 1;//默认普通商品
    private List<GoodsOfProActBean> alreadyAddGoods = new ArrayList<>();
    /**
     * Set by any tap on a goods row; showConfirmDialog uses it to decide between asking first and
     * finishing at once.
     */
    private boolean isEdit = false;


    public static final String bundle_name_from_Activity_Name = "from_Activity_Name";
    public static final String bundleName_totalNead = "totalNead";
    public static final String bundleName_saleType = "saleType";
    public static final String bundle_name_alreadyAddGoods = "alreadyAddGoods";
    public static final int SALE_TYPE_BUY = 1;
    public static final int SALE_TYPE_PRE = 2;

    /**
     * @param activity
     * @param totalNead          最多可选数量
     * @param saleType           商品类型  1 普通商品   2 预约商品
     * @param from_Activity_Name 来源页面类名
     * @param alreadyAddGoods    已选商品
     */
    public static void open(Activity activity, int totalNead,int saleType, String from_Activity_Name, ArrayList<GoodsOfProActBean> alreadyAddGoods) {

        // The list goes in with putSerializable and loadData reads it back under the same key, so
        // both sides must keep these key constants in step.
        Bundle bundle = new Bundle();
        bundle.putInt(bundleName_totalNead, totalNead);
        bundle.putInt(bundleName_saleType, saleType);
        bundle.putString(bundle_name_from_Activity_Name, from_Activity_Name);
        bundle.putSerializable(bundle_name_alreadyAddGoods, alreadyAddGoods);
        Intent intent = new Intent(activity, SelectGoodsActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_select_goods;
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        // Footer views of both lists are hidden.
        rv_type_list.getFooterView().setVisibility(View.GONE);
        rv_goods_list.getFooterView().setVisibility(View.GONE);
        // Inflated once and reused; handleEmptyView only swaps its message text.
        emptView = View.inflate(SelectGoodsActivity.this, R.layout.view_goods_list_empty, null);
        emptView.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts a string resource on the clipboard and confirms with a toast.
                cm.setText(getResources().getString(R.string.URL_ADDRESS));
                CommonUtils.showToast("已复制");
            }
        });
        rv_goods_list.setEmptyView(emptView);
        // The category pane stays hidden until a response with at least one category arrives.
        rv_type_list.setVisibility(View.GONE);
        // The cast requires the inner RecyclerView to use a LinearLayoutManager;
        // smoothMoveToPosition reads visible positions from it.
        mLinearLayoutManager = (LinearLayoutManager) rv_type_list.getRecyclerView().getLayoutManager();
        titleView.setTitleMsg("选择商品");
        leftAdapter = new SelectGoodsLeftAdapter(this, R.layout.item_goods_select_type_list);
        leftAdapter.setOnItemClickListener(new SelectGoodsLeftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String data, int position) {
                // Highlights the tapped category and shows a copy of its goods, or the
                // empty-category message when it has none. Then it scrolls the tapped row toward
                // the middle of the pane.
                leftAdapter.setSelectedPosition(position);
                if (goodsMap.get(data) != null && goodsMap.get(data).size() != 0) {
                    temp = new ArrayList<>();
                    temp.addAll(goodsMap.get(data));
                    rightAdapter.setData(temp);
                } else {
                    handleEmptyView(getResources().getString(R.string.no_goods_class));
                }
                moveRecycleView(position);
            }
        });
        rv_type_list.setFlashEnable(false);
        rv_type_list.setXAdapter(leftAdapter);
        rightAdapter = new SelectGoodsRightAdapter(R.layout.item_goods_select__list);
        rv_goods_list.setXAdapter(rightAdapter);
        rv_goods_list.setFlashEnable(false);
        rightAdapter.setOnItemClickListener(new SelectGoodsRightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GoodsOfProActBean bean, int position) {
                isEdit = true;
                // The three blocked cases are checked in order: salesState 3, then stock 0 or less
                // with saleType 1, then salesState 10 with saleType 1. In each one a selected row
                // may only be cleared, an unselected row stays unselected, and the toast shows
                // either way.
                if (bean.getSalesState() == 3) {
                    if (bean.isSelected()) {
                        // Guarded by isSelected, so this always clears the flag.
                        bean.setSelected(bean.isSelected() ? false : true);
                        refreshAfterDeselect(bean);
                    }
                    rightAdapter.notifyItemChanged(position);
                    CommonUtils.showToast("已下架");
                } else if(bean.getStock() <= 0 && bean.getSaleType() == 1){
                    if (bean.isSelected()) {
                        bean.setSelected(bean.isSelected() ? false : true);
                        refreshAfterDeselect(bean);
                    }
                    rightAdapter.notifyItemChanged(position);
                    CommonUtils.showToast("库存是0");
                } else if(bean.getSalesState() == 10 && bean.getSaleType() == 1){
                    if (bean.isSelected()) {
                        bean.setSelected(bean.isSelected() ? false : true);
                        refreshAfterDeselect(bean);
                    }
                    rightAdapter.notifyItemChanged(position);
                    CommonUtils.showToast("已售罄");
                } else {
                    // Every caller branch follows the same limit rule. Once the count equals a
                    // nonzero limit, tapping a selected row clears it and tapping an unselected
                    // row only shows the limit toast. With totalNead 3 and totalSelected 3,
                    // tapping a fourth item changes nothing.
                    if (from_Activity_Name.equals(AddPromotionActivity.class.getName())) {
                        if (totalNead == totalSelected && totalNead != 0 && bean.isSelected()) {
                            bean.setSelected(bean.isSelected() ? false : true);
                            rightAdapter.notifyItemChange(position, bean);
                            getSelectedCount(goodsMap);
                        } else if (totalNead == totalSelected && totalNead != 0) {
                            CommonUtils.showToast("最多选择" + totalNead + "个");
                        } else {
                            bean.setSelected(bean.isSelected() ? false : true);
                            rightAdapter.notifyItemChange(position, bean);
                            getSelectedCount(goodsMap);

                            // Opens the goods editor after every toggle in this branch, including
                            // one that just cleared the flag.
                            Bundle bundle = new Bundle();
                            bundle.putString("goodsId", bean.getGoodsId());
                            Intent intent = new Intent(SelectGoodsActivity.this, EditGoodsActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);

                        }
                    } else if (from_Activity_Name.equals(AddActivityInfoActivity.class.getName())) {
                        if (totalNead == totalSelected && totalNead != 0 && bean.isSelected()) {
                            bean.setSelected(bean.isSelected() ? false : true);
                            rightAdapter.notifyItemChange(position, bean);
                            getSelectedCount(goodsMap);
                        } else if (totalNead == totalSelected && totalNead != 0) {
                            CommonUtils.showToast("最多选择" + totalNead + "个");
                            bean.setSelected(false);
                            rightAdapter.notifyItemChange(position, bean);
                        } else {
                            bean.setSelected(bean.isSelected() ? false : true);
                            rightAdapter.notifyItemChange(position, bean);
                            getSelectedCount(goodsMap);
                        }
                    } else if (from_Activity_Name.equals(ShopWindowEditActivity.class.getName())) {
                        if (totalNead == totalSelected && totalNead != 0 && bean.isSelected()) {
                            bean.setSelected(bean.isSelected() ? false : true);
                            // The shop-window count comes from selectedShopWindowGoods, not from
                            // goodsMap, so this list must be updated alongside the flag.
                            setSelectShopWindowData(bean);
                            rightAdapter.notifyItemChange(position, bean);
                        } else if (totalNead == totalSelected && totalNead != 0) {
                            CommonUtils.showToast("最多选择" + totalNead + "个");
                            bean.setSelected(false);
                            setSelectShopWindowData(bean);
                            rightAdapter.notifyItemChange(position, bean);
                        } else {
                            bean.setSelected(bean.isSelected() ? false : true);
                            setSelectShopWindowData(bean);
                            rightAdapter.notifyItemChange(position, bean);
                        }
                    } else if (from_Activity_Name.equals(AddEditImageTextActivity.class.getName())) {
                        if (totalNead == totalSelected && totalNead != 0 && bean.isSelected()) {
                            bean.setSelected(bean.isSelected() ? false : true);
                            rightAdapter.notifyItemChange(position, bean);
                            getSelectedCount(goodsMap);
                        } else if (totalNead == totalSelected && totalNead != 0) {
                            CommonUtils.showToast("最多选择" + totalNead + "个");
                            bean.setSelected(false);
                            rightAdapter.notifyItemChange(position, bean);
                        } else {
                            bean.setSelected(bean.isSelected() ? false : true);
                            rightAdapter.notifyItemChange(position, bean);
                            getSelectedCount(goodsMap);
                            // A single pick here ends the screen: the picks are posted with code
                            // 102, SelectGoodsTypeActivity is closed through AppManager, and this
                            // screen finishes.
                            getSelectedGoods();
                            EventBus.getDefault().post(new EventBusCenter(102, selectedGoods));
                            AppManager.getAppManager().finishActivity(SelectGoodsTypeActivity.class);
                            finish();
                        }
                    } else if (from_Activity_Name.equals(BannerActivity.class.getName())) {
                        if (totalNead == totalSelected && totalNead != 0 && bean.isSelected()) {
                            bean.setSelected(bean.isSelected() ? false : true);
                            rightAdapter.notifyItemChange(position, bean);
                            getSelectedCount(goodsMap);
                        } else if (totalNead == totalSelected && totalNead != 0) {
                            CommonUtils.showToast("最多选择" + totalNead + "个");
                            bean.setSelected(false);
                            rightAdapter.notifyItemChange(position, bean);
                        } else {
                            bean.setSelected(bean.isSelected() ? false : true);
                            rightAdapter.notifyItemChange(position, bean);
                            getSelectedCount(goodsMap);
                            getSelectedGoods();
                            // Same as the image-text branch, but posted with code 101.
                            EventBus.getDefault().post(new EventBusCenter(101, selectedGoods));
                            AppManager.getAppManager().finishActivity(SelectGoodsTypeActivity.class);
                            finish();
                        }
                    }
                }
            }
        });
        titleView.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                // The title's back icon takes the same path as the system back key.
                showConfirmDialog();
            }
        });
        titleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                // Always rebuilds selectedGoods, but the shop-window caller gets
                // selectedShopWindowGoods instead. That list also keeps already-added goods that
                // appear in none of the loaded categories.
                getSelectedGoods();
                if (ShopWindowEditActivity.class.getName().equals(from_Activity_Name)) {
                    Intent intent = new Intent();
                    intent.putExtra("selectedGoods", selectedShopWindowGoods);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("selectedGoods", selectedGoods);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    public void setSelectShopWindowData(GoodsOfProActBean bean) {
        // Adding does not check for an existing id, while removal drops every entry with that
        // goods id. The count is then the list size, so with two goods already added and one new
        // pick the label shows 3 against the limit.
        if (bean.isSelected()) {
            selectedShopWindowGoods.add(bean);
        } else {
            Iterator<GoodsOfProActBean> it = selectedShopWindowGoods.iterator();
            while (it.hasNext()) {
                if (bean.getGoodsId().equals(it.next().getGoodsId())) {
                    it.remove();
                }
            }
        }
        totalSelected = selectedShopWindowGoods.size();
        titleView.getRightText().setText(String.format(getResources().getString(R.string.selected_goods_save), totalSelected, totalNead));
    }

    private void refreshAfterDeselect(GoodsOfProActBean bean) {
        // Picks the counting source that matches the caller, so that a forced deselection updates
        // the same total the limit checks read.
        if (ShopWindowEditActivity.class.getName().equals(from_Activity_Name)) {
            setSelectShopWindowData(bean);
        } else {
            getSelectedCount(goodsMap);
        }
    }

    private void showConfirmDialog() {
        // Asks for confirmation only after at least one goods row was tapped; otherwise it closes
        // at once.
        if (isEdit) {
            final ConfirmDialog dialog = DialogManager.getInstance()
                    .creatConfirmDialog(SelectGoodsActivity.this, getResources().getString(R.string.activity_quit_edit));
            dialog.setContent(R.string.activity_quit_context);
            dialog.setConfirmText(getString(R.string.common_exit));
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
        } else {
            finish();
        }
    }


    @Override
    public void loadData() {
        // Missing int extras read as 0, so a missing limit means no limit and a missing sale type
        // becomes 0 instead of the field's default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            totalNead = bundle.getInt(bundleName_totalNead);
            saleType = bundle.getInt(bundleName_saleType);
            from_Activity_Name = bundle.getString(bundle_name_from_Activity_Name);
            alreadyAddGoods = (List<GoodsOfProActBean>) bundle.getSerializable(bundle_name_alreadyAddGoods);
            if (!CheckUtil.isEmpty(alreadyAddGoods)) {
                // Seeded for every caller, though only the shop-window flow reads this list.
                selectedShopWindowGoods.addAll(alreadyAddGoods);
            }
        }
        // The caller class name picks the endpoint and whether the right title text is shown. It
        // is visible only for AddActivityInfoActivity and ShopWindowEditActivity, the two flows
        // that return their picks through it.
        if (AddActivityInfoActivity.class.getName().equals(from_Activity_Name)) {
            titleView.getRightText().setVisibility(View.VISIBLE);
            getRecGoodsList(saleType);
        } else if (AddPromotionActivity.class.getName().equals(from_Activity_Name)) {
            titleView.getRightText().setVisibility(View.GONE);
            getProGoodsList();
        } else if (ShopWindowEditActivity.class.getName().equals(from_Activity_Name)) {
            titleView.getRightText().setVisibility(View.VISIBLE);
            getShopWindowGoodsList(saleType);
        } else if (AddEditImageTextActivity.class.getName().equals(from_Activity_Name)) {
            titleView.getRightText().setVisibility(View.GONE);
            getRecGoodsList(saleType);
        } else if (BannerActivity.class.getName().equals(from_Activity_Name)) {
            titleView.getRightText().setVisibility(View.GONE);
            getRecGoodsList(saleType);
        }

        // Starts the label at zero picks; the responses arrive later through the main-thread
        // scheduler and initSelectedStatus overwrites it with the real count.
        titleView.getRightText().setText(String.format(getResources().getString(R.string.selected_goods_save), 0, totalNead));
    }

    /**
     * 获取选中的商品
     */
    private void getSelectedGoods() {
        // Scans all categories, not just the visible one, and stamps each pick's goods type with
        // the current saleType.
        selectedGoods.clear();
        Iterator<Map.Entry<String, List<GoodsOfProActBean>>> iterator = goodsMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<GoodsOfProActBean>> entry = iterator.next();
            String key = entry.getKey();
            List<GoodsOfProActBean> temList = goodsMap.get(key);
            for (GoodsOfProActBean bean : temList
                    ) {
                if (bean.isSelected()) {
                    bean.setGoodsType(saleType);
                    selectedGoods.add(bean);
                }
            }
        }
    }

    /**
     * 滑动RecycleView
     *
     * @param n 要跳转的位置
     */
    private void moveRecycleView(int n) {
        // Ignores positions outside the category list and halts any running fling before
        // scrolling.
        if (n >= 0 && n < leftAdapter.getItemCount()) {
            rv_type_list.getRecyclerView().stopScroll();
            smoothMoveToPosition(n);
        }
    }

    /**
     * 滚动到指定分类
     *
     * @param n position
     */
    private void smoothMoveToPosition(int n) {
        //第一个可见位置
        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        //最后一个可见位置
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        //中间位置
        int center = (lastVisibleItem - firstVisibleItem) / 2;
        //中间位置以后则向上滑动
        if (n >= firstVisibleItem + center) {
            //获取要置顶的项在当前屏幕的位置，计算滑动距离。
            int top = rv_type_list.getRecyclerView().getChildAt(n - firstVisibleItem - center).getTop();
            // Child indexes count from the first visible row. With first 2 and last 8, center is
            // 3, so n 6 reads child 1 (item 3) and scrolls by its top. That puts item 3 at the top
            // and item 6 three rows down, in the middle.
            rv_type_list.getRecyclerView().smoothScrollBy(0, top);
        } else {//中间位置以前则向下滑动
            // The mirror case for rows above the middle: the negative top scrolls the content down
            // so that row n lands in the middle.
            int top = -rv_type_list.getRecyclerView().getChildAt(firstVisibleItem + center - n).getTop();
            rv_type_list.getRecyclerView().smoothScrollBy(0, top);
        }
    }

    /**
     * 获取商品选中数量
     */
    private void getSelectedCount(HashMap<String, List<GoodsOfProActBean>> listHashMap) {
        Log.e("listsize", "listHashMap=" + listHashMap.size());
        int count = 0;
        Iterator<Map.Entry<String, List<GoodsOfProActBean>>> iterator = listHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<GoodsOfProActBean>> entry = iterator.next();
            String key = entry.getKey();
            List<GoodsOfProActBean> temList = listHashMap.get(key);
            for (GoodsOfProActBean bean : temList
                    ) {
                if (bean.isSelected()) {
                    count++;
                }
            }
        }
        // Counts every selected bean in all categories, so picks in categories that are not on
        // screen count too, and shows the count against the limit.
        totalSelected = count;
        titleView.getRightText().setText(String.format(getResources().getString(R.string.selected_goods_save), totalSelected, totalNead));
    }


    private void getProGoodsList() {
        JyAPIUtil.jyApi.getProGoodsList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<List<HashMap<String, List<GoodsOfProActBean>>>>() {
                    @Override
                    public void onResponse(List<HashMap<String, List<GoodsOfProActBean>>> result) {
                        // The promotion response is a list of maps. For each map the entries are
                        // merged into goodsMap and its keys are appended to typeList in the map's
                        // own iteration order.
                        rightAdapter.setType(2);
                        if (result != null && result.size() != 0) {
                            rv_type_list.setVisibility(View.VISIBLE);
                            for (HashMap<String, List<GoodsOfProActBean>> map :
                                    result) {
                                goodsMap.putAll(map);
                                Iterator<Map.Entry<String, List<GoodsOfProActBean>>> iterator = map.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry<String, List<GoodsOfProActBean>> entry = iterator.next();
                                    String key = entry.getKey();
                                    typeList.add(key);
                                }
                                // Runs inside the loop, so selection flags, the category pane and
                                // the first category are refreshed once per map in the response.
                                initSelectedStatus(goodsMap);
                                leftAdapter.setData(typeList);
                                if (goodsMap.get(typeList.get(0)) != null && goodsMap.get(typeList.get(0)).size() != 0) {
                                    temp = new ArrayList<>();
                                    temp.addAll(goodsMap.get(typeList.get(0)));
                                    rightAdapter.setData(temp);
                                } else {
                                    handleEmptyView(getResources().getString(R.string.no_goods_class));
                                }
                            }
                        } else {
                            // An empty or null response hides the category pane and shows the
                            // no-goods message.
                            rv_type_list.setVisibility(View.GONE);
                            handleEmptyView( getResources().getString(R.string.no_goods));
                        }
                    }
                });
    }

    private void getRecGoodsList(int saleType) {
        JyAPIUtil.jyApi.getRecGoodsList(saleType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<List<GoodsListOfActivityBean>>(this, true) {
                    @Override
                    public void onResponse(List<GoodsListOfActivityBean> result) {
                        rightAdapter.setType(1);
                        if (result != null && result.size() != 0) {
                            rv_type_list.setVisibility(View.VISIBLE);
                            for (GoodsListOfActivityBean bean :
                                    result) {
                                // A repeated category name replaces its goods in goodsMap, but
                                // typeList still gets the name twice.
                                goodsMap.put(bean.getCategoryName(), bean.getRecommendGoodVoList());
                                typeList.add(bean.getCategoryName());
                            }
                            initSelectedStatus(goodsMap);
                            leftAdapter.setData(typeList);
                            // Shows the first category's goods, or the empty-category message when
                            // that list is null or empty.
                            if (goodsMap.get(typeList.get(0)) != null && goodsMap.get(typeList.get(0)).size() != 0) {
                                temp = new ArrayList<>();
                                temp.addAll(goodsMap.get(typeList.get(0)));
                                rightAdapter.setData(temp);
                            } else {
                                handleEmptyView(getResources().getString(R.string.no_goods_class));
                            }
                        } else {
                            rv_type_list.setVisibility(View.GONE);
                            handleEmptyView( getResources().getString(R.string.no_goods));
                        }
                    }
                });
    }

    private void getShopWindowGoodsList(int saleType) {
        JyAPIUtil.jyApi.getShopWindowGoodList(saleType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<List<ShopWindowGoodBean>>(this, true) {
                    @Override
                    public void onResponse(List<ShopWindowGoodBean> result) {
                        rightAdapter.setType(1);
                        if (result != null && result.size() != 0) {
                            rv_type_list.setVisibility(View.VISIBLE);
                            for (ShopWindowGoodBean bean :
                                    result) {
                                // Same flow as the other endpoints, but each category's goods come
                                // from the window goods list.
                                goodsMap.put(bean.getCategoryName(), bean.getWindowGoodVoList());
                                typeList.add(bean.getCategoryName());
                            }
                            initSelectedStatus(goodsMap);
                            leftAdapter.setData(typeList);
                            if (goodsMap.get(typeList.get(0)) != null && goodsMap.get(typeList.get(0)).size() != 0) {
                                temp = new ArrayList<>();
                                temp.addAll(goodsMap.get(typeList.get(0)));
                                rightAdapter.setData(temp);
                            } else {
                                handleEmptyView(getResources().getString(R.string.no_goods_class));
                            }

                        } else {
                            rv_type_list.setVisibility(View.GONE);
                            handleEmptyView( getResources().getString(R.string.no_goods));
                        }
                    }
                });
    }

    private void handleEmptyView(String message) {
        TextView tv_no_data = (TextView) emptView.findViewById(R.id.tv_no_data);
        // Clearing the adapter's data lets the list's empty view show this message.
        tv_no_data.setText(message);
        rightAdapter.setData(null);
    }

    /**
     * Overwrites every bean's flag based only on whether its id is among the already-added goods,
     * so any flag the server sent is ignored. It then refreshes the count from the source that
     * matches the caller.
     */
    private void initSelectedStatus(HashMap<String, List<GoodsOfProActBean>> listHashMap) {
        Iterator<Map.Entry<String, List<GoodsOfProActBean>>> iterator = listHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<GoodsOfProActBean>> entry = iterator.next();
            String key = entry.getKey();
            List<GoodsOfProActBean> temList = listHashMap.get(key);
            for (GoodsOfProActBean bean : temList
                    ) {
                if (checkAlreadyAddGoods(bean.getGoodsId())) {
                    bean.setSelected(true);
                } else {
                    bean.setSelected(false);
                }
            }
        }

        if (from_Activity_Name.equals(ShopWindowEditActivity.class.getName())) {
            totalSelected = selectedShopWindowGoods.size();
            titleView.getRightText().setText(String.format(getResources().getString(R.string.selected_goods_save), totalSelected, totalNead));
        } else {
            getSelectedCount(goodsMap);
        }
    }

    private boolean checkAlreadyAddGoods(String goodsId) {
        // A linear scan by id; a null list means nothing was added before.
        if (alreadyAddGoods != null) {
            for (GoodsOfProActBean bean :
                    alreadyAddGoods) {
                if (goodsId.equals(bean.getGoodsId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirm step as the title icon.
        showConfirmDialog();
    }

    @Override
    public void onMsgEvent(EventBusCenter eventBusCenter) {
        super.onMsgEvent(eventBusCenter);
        // Event code 53 closes this screen.
        if (eventBusCenter.getEvenCode() == 53) {
            finish();
        }
    }
}
