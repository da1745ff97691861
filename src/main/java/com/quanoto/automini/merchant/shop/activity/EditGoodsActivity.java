/*
 * Lets the user change the promotional price and stock of one goods item inside an activity, and
 * pick which SKU it applies to. loadData reads goodsId, activityId and an earlier GoodsDetailBean
 * from the intent, then fetches the goods detail. The response handler lays the earlier choices
 * over the fresh result, fills the price, stock and SKU fields, and makes the result the shared
 * goodsDetailBean. The SKU picker and the save handler both change that bean. Save checks the
 * input, writes the price and stock into the bean, posts events 53 and then 49 (49 carries the
 * bean), and finishes.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.shop.bean.GoodsDetailBean;
import com.quanoto.automini.merchant.shop.component.GoodsView;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;
import com.quanoto.automini.merchant.view.SelectDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑商品
 */
public class EditGoodsActivity extends BaseActivity {
    /**
     * Intent extra keys. Of these, loadData in this class reads only goodsId, activityId and
     * goodsDetailBean.
     */
    public final static String bundle_name_activityId = "activityId";
    public final static String bundle_name_goodsId = "goodsId";
    public final static String bundle_name_skuId = "skuId";
    public final static String bundle_name_skuName = "skuName";
    public final static String bundle_name_is_from_add_goods = "addGoods";
    public final static String bundle_name_goodsDetailBean = "goodsDetailBean";

    @BindView(R.id.common_title)
    CommonTitleView common_title;//标题栏
    @BindView(R.id.goods_view)
    GoodsView goods_view;//商品信息
    @BindView(R.id.rl_sku_info)
    RelativeLayout rl_sku_info;//选中sku信息
    @BindView(R.id.tv_promotion_sku)
    TextView tv_promotion_sku;//选中的sku
    @BindView(R.id.et_price)
    EditText et_price;//优惠价
    @BindView(R.id.et_store)
    EditText et_store;//库存
    @BindView(R.id.tv_unit)
    TextView tv_unit;//单位

    /**
     * Both ids come from the extras in loadData and go into the detail request. They stay empty
     * strings only when the intent carries no extras.
     */
    private String activityId="";
    private String goodsId="";
    /**
     * Picker options, appended in skuList order, so picker index i is skuList index i. The list is
     * never cleared.
     */
    private List<String> skuNames=new ArrayList<>();
    /**
     * Stays -1 until the picker is confirmed with an entry checked. After that it is an index into
     * skuList.
     */
    private int skuPosition=-1;
    /**
     * Starts as the caller's bean, which may be null, and is replaced by the server result. Save
     * edits and posts this object.
     */
    private GoodsDetailBean goodsDetailBean=null;
    /**
     * Set only by tapping the SKU row, so typing in price or stock alone still lets the user leave
     * without confirming.
     */
    private boolean isEdit=false;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_edit_goods;
    }

    @Override
    public void initViewsAndEvents() {
        common_title.setTitleMsg(R.string.edit_goods);
        common_title.setRightText(R.string.save);

        common_title.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                showConfirmDialog();
            }
        });
        // Save runs its checks in this order: SKU chosen, stock present, stock range, price
        // present, price non-zero, digit count, decimals, not above the sales price. The first
        // check that fails shows a toast and stops.
        common_title.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                // The skuId comes from the caller's bean, from the single unnamed SKU case in the
                // response, or from the picker.
                if (TextUtils.isEmpty(goodsDetailBean.getSkuId())){//判断sku是否选中
                    CommonUtils.showToast(R.string.editGoodsActivity_pleaseSelectSKU);
                    return;
                }
                if (TextUtils.isEmpty(et_store.getText())){
                    CommonUtils.showToast("输入库存");
                    return;
                }
                double tmpStock=Double.parseDouble(et_store.getText().toString());
                String tmpStockStr=String.valueOf(tmpStock);
                // Stock must satisfy 0 < stock <= mSkuStock, the chosen SKU's stock. With
                // mSkuStock 10, an entry of 10 passes, while 11 and 0 are rejected.
                if (tmpStock<=0||tmpStock>goodsDetailBean.getmSkuStock()) {//库存为0或者大于商品数量
                    CommonUtils.showToast("库存需小于原有数量，且不可为0");
                } else {
                        if (TextUtils.isEmpty(et_price.getText().toString())) {
                            CommonUtils.showToast("价格为空");
                        } else {
                            double tmpPrice = Double.parseDouble(et_price.getText().toString());
                            // The price goes through Double and BigDecimal.valueOf, and
                            // toPlainString gives decimal text with no exponent. That text is what
                            // gets checked and saved.
                            String tmpPriceValue = BigDecimal.valueOf(Double.parseDouble(et_price.getText().toString())).toPlainString();
                            if (tmpPrice == 0) {
                                CommonUtils.showToast("优惠价不能为0");
                            } else if (tmpPriceValue.replace(".", "").length() > 8) {
                                CommonUtils.showToast("优惠价格最多8位数字");
                            } else if (tmpPriceValue.contains(".") && tmpPriceValue.indexOf(".") < (tmpPriceValue.length() - 3)) {
                                CommonUtils.showToast("优惠价格最多两位小数");
                            } else {
                                // showPrice is the chosen SKU's sales price. If it cannot be
                                // parsed, the same toast is shown and nothing is saved.
                                try {
                                    if (Double.parseDouble(goodsDetailBean.getShowPrice()) < tmpPrice) {
                                        CommonUtils.showToast("优惠价格不能大于销售价格");
                                        return;
                                    }
                                } catch (Exception e) {
                                    CommonUtils.showToast("优惠价格不能大于销售价格");
                                    return;
                                }
                                // Only the price text and the stock are written here; the show
                                // price and unit keep the values already in the bean.
                                goodsDetailBean.setActivitySellPrice(tmpPriceValue);
                                goodsDetailBean.setActivityStock(tmpStock);
                                goodsDetailBean.setShowPrice(goodsDetailBean.getShowPrice());
                                goodsDetailBean.setShowPriceUnit(goodsDetailBean.getShowPriceUnit());

                                // Event 53 is posted before event 49, which carries the edited
                                // bean, and the activity closes right after.
                                EventBus.getDefault().post(new EventBusCenter(53));
                                EventBus.getDefault().post(new EventBusCenter(49, goodsDetailBean));
                                finish();
                            }
                        }
                }
            }
        });

    }

    /**
     * Leaves at once unless isEdit is set. Otherwise it asks first: confirm closes the activity,
     * and cancel only dismisses the dialog.
     */
    private void showConfirmDialog(){
        if (!isEdit){
            finish();
        }else {
            final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(this, "您确认要退出编辑?");
            dialog.setContent(R.string.activity_quit_context);
            dialog.setConfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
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
    }

    @Override
    public void loadData() {
        // The detail request is sent even when there are no extras. In that case it uses the empty
        // ids and goodsDetailBean stays null.
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            goodsId=bundle.getString(bundle_name_goodsId);
            activityId=bundle.getString(bundle_name_activityId);
            goodsDetailBean= (GoodsDetailBean) bundle.getSerializable(bundle_name_goodsDetailBean);
        }
        getGoodsDetail(goodsId,activityId);
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    @OnClick({R.id.tv_promotion_sku})
    public void onClick(View view){
        switch (view.getId()){
            // isEdit is set on the tap itself, even if the picker is not shown or is cancelled.
            case R.id.tv_promotion_sku://选择规格

                isEdit=true;
                // The picker opens only when the first name is non-empty. A single unnamed SKU
                // therefore never opens it, and its row is also hidden.
                if (skuNames!=null&&skuNames.size()>0&&!TextUtils.isEmpty(skuNames.get(0))){
                    SelectDialog s = DialogManager.getInstance().creatSelectDialog(this, "请选择规格", skuNames, true);
                    s.setResultListener(new SelectDialog.ResultListener() {
                        @Override
                        public void confirmClik(boolean[] status) {
                            // If nothing is checked, skuPosition keeps its earlier value, and the
                            // block below applies that earlier SKU again.
                            skuSelectedPosition(status);
                            if (skuPosition>=0) {
                                // Copies the chosen SKU's id, name, price with unit, stock and
                                // show price into the bean. Save then checks against this SKU's
                                // stock and price.
                                goodsDetailBean.setSkuId(goodsDetailBean.getSkuList().get(skuPosition).getSkuId());
                                goodsDetailBean.setSkuName(goodsDetailBean.getSkuList().get(skuPosition).getSkuName());
                                goodsDetailBean.setmSkuPrice(goodsDetailBean.getSkuList().get(skuPosition).getShowPrice() +
                                        goodsDetailBean.getSkuList().get(skuPosition).getShowPriceUnit());
                                goodsDetailBean.setmSkuStock(goodsDetailBean.getSkuList().get(skuPosition).getStock());

                                goodsDetailBean.setShowPrice(goodsDetailBean.getSkuList().get(skuPosition).getShowPrice());
                                goodsDetailBean.setShowPriceUnit(goodsDetailBean.getSkuList().get(skuPosition).getShowPriceUnit());

                                tv_promotion_sku.setText(goodsDetailBean.getSkuList().get(skuPosition).getSkuName() + "");
                                // Refreshes the header so it shows the chosen SKU's price,
                                // labelled as the original price.
                                goods_view.setData(goodsDetailBean.getGoodsName(), goodsDetailBean.getGoodsImg(), "",
                                        goodsDetailBean.getShowPrice()+goodsDetailBean.getShowPriceUnit());
                                goods_view.setPriceLabel(0, "原价:");
                                tv_unit.setText(goodsDetailBean.getShowPriceUnit());

                            }
                        }
                    });
                    s.show();
                }

                break;
        }
    }

    /**
     * 获取选中的规格
     * @param status 各规格的选中状态
     */
    private void skuSelectedPosition(boolean[] status){
        // status is read in parallel with skuList, and the selected flag of each SKU it covers is
        // overwritten. If several entries are true, the last index wins.
        for (int i = 0; i < status.length; i ++) {
            if (status[i]){
                goodsDetailBean.getSkuList().get(i).setSelected(true);
                skuPosition=i;
            }else {
                goodsDetailBean.getSkuList().get(i).setSelected(false);
            }
        }
    }

    // 商品详情获取
    private void getGoodsDetail(String goodsId, String activityId) {
        // Results come back on the main thread because the handler writes to views. A null result
        // changes nothing.
        JyAPIUtil.jyApi.proGetGoodsDetail(goodsId, activityId).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<GoodsDetailBean>(EditGoodsActivity.this, true) {
            @Override
            public void onResponse(GoodsDetailBean result) {
                if (result != null) {
                    //缓存商品编辑选中的商品和其它sku信息
                    if (goodsDetailBean!=null){
                        // Keeps the caller's SKU stock, rounded down to a whole number: 7.9
                        // becomes 7.0. If that is 0, the server's activity stock is used instead,
                        // rounded the same way.
                        if (goodsDetailBean.getmSkuStock()!=0){//选中sku的库存
                            result.setmSkuStock(new BigDecimal(goodsDetailBean.getmSkuStock()).setScale(0, BigDecimal.ROUND_DOWN).doubleValue());
                        }else if (result.getActivityStock()!=null){
                            result.setmSkuStock(new BigDecimal(result.getActivityStock()).setScale(0, BigDecimal.ROUND_DOWN).doubleValue());
                        }
                        // The caller's SKU name, price, show price and unit replace the server's
                        // values, so an earlier choice survives the reload.
                        result.setmSkuPrice(goodsDetailBean.getmSkuPrice());//选中sku的规格和价格
                        result.setSkuName(goodsDetailBean.getSkuName());

                        result.setShowPrice(goodsDetailBean.getShowPrice());//选中sku的显示价格
                        result.setShowPriceUnit(goodsDetailBean.getShowPriceUnit());//选中sku的显示价格单位
                    }

                    //设置价格，规格，库存
                    if (goodsDetailBean!=null&&!TextUtils.isEmpty(goodsDetailBean.getActivitySellPrice())){//价格
                        // The price field prefers the caller's activity price, then the server's
                        // text, and is cleared if neither exists.
                        et_price.setText(goodsDetailBean.getActivitySellPrice());
                    }else {
                        if (TextUtils.isEmpty(result.getActivitySellPriceStr())){
                            et_price.setText(null);
                        }else {
                            et_price.setText(result.getActivitySellPriceStr());
                        }
                    }
                    tv_unit.setText(result.getShowPriceUnit());
                    // When the caller's activity stock is non-zero, the field shows the smaller of
                    // it and the server's value, rounded down. Caller 20 and server 15 show "15".
                    // A null server value shows the caller's number.
                    if (goodsDetailBean!=null&&
                            goodsDetailBean.getActivityStock()!=0){//库存
                        if (result.getActivityStock()==null){//库存为空
                            et_store.setText(""+new BigDecimal(goodsDetailBean.getActivityStock()).setScale(0, BigDecimal.ROUND_DOWN).toString());

                        }else {

                            if (result.getActivityStock()<goodsDetailBean.getActivityStock()){//取较小的库存
                                et_store.setText(""+new BigDecimal(result.getActivityStock()).setScale(0, BigDecimal.ROUND_DOWN).toString());
                            }else {
                                et_store.setText(""+new BigDecimal(goodsDetailBean.getActivityStock()).setScale(0, BigDecimal.ROUND_DOWN).toString());
                            }
                        }

                    }else {
                        if (result.getActivityStock()==null){//库存为空
                            et_store.setText(null);
                        }else {
                            et_store.setText(""+new BigDecimal(result.getActivityStock()).setScale(0, BigDecimal.ROUND_DOWN).toString());
                        }
                    }
                    // The SKU label prefers the caller's name, which is also copied into the
                    // result.
                    if (goodsDetailBean!=null&&!TextUtils.isEmpty(goodsDetailBean.getSkuName())){//规格
                        tv_promotion_sku.setText(goodsDetailBean.getSkuName());
                        result.setSkuName(goodsDetailBean.getSkuName());
                    }else {
                        if (TextUtils.isEmpty(result.getSkuName())){
                            tv_promotion_sku.setText(null);
                        }else {
                            tv_promotion_sku.setText(result.getSkuName());
                        }
                    }
                    if (goodsDetailBean!=null&&!TextUtils.isEmpty(goodsDetailBean.getSkuId())){//skuId
                        result.setSkuId(goodsDetailBean.getSkuId());
                    }

                    // With exactly one SKU and no name, that SKU becomes the selection, overriding
                    // the merged values above, and the SKU row is hidden.
                    if (result.getSkuList()!=null&&result.getSkuList().size()==1&&
                            TextUtils.isEmpty(result.getSkuList().get(0).getSkuName())){//只有一个无名sku时隐藏规格
                        result.setmSkuStock(result.getSkuList().get(0).getStock());
                        result.setmSkuPrice(result.getSkuList().get(0).getPrice());
                        result.setSkuId(result.getSkuList().get(0).getSkuId());
                        result.setSkuName(result.getSkuList().get(0).getSkuName());

                        result.setShowPrice(result.getSkuList().get(0).getShowPrice());//选中sku的显示价格
                        result.setShowPriceUnit(result.getSkuList().get(0).getShowPriceUnit());//选中sku的显示价格单位

                        rl_sku_info.setVisibility(View.GONE);
                    }else {

                        rl_sku_info.setVisibility(View.VISIBLE);
                    }

                    // From here on, save, the picker and the loop below all work on the server
                    // result.
                    goodsDetailBean=result;

                    goods_view.setData(result.getGoodsName(), result.getGoodsImg(), "",
                            (result.getShowPrice()+result.getShowPriceUnit()));
                    goods_view.setPriceLabel(0, "原价:");
                    // A null skuList counts as empty. For the SKU whose id matches the selection,
                    // price and stock are reset from the list, so save's stock limit is the list
                    // stock.
                    for (GoodsDetailBean.SkuListBean bean:result.getSkuList()==null?new ArrayList<GoodsDetailBean.SkuListBean>():result.getSkuList()){
                        skuNames.add(bean.getSkuName());
                        if (bean.getSkuId().equals(goodsDetailBean.getSkuId())){
                            goodsDetailBean.setmSkuPrice(bean.getPrice());//设置选中的sku价格
                            goodsDetailBean.setmSkuStock(bean.getStock());//设置选中的sku库存
                        }

                    }

                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does the same as the title's left icon.
        showConfirmDialog();
    }
}
