/*
 * Lets a merchant create or edit a timed promotion for one goods SKU. loadData reads an action and
 * an optional PromotionActivityBean from the launch intent, then fills the form and a local
 * GoodsDetailBean from it. Taps open pickers, a limit dialog, or goods screens, and a goods item
 * chosen elsewhere arrives through event code 49 and replaces goodsDetailBean. Saving copies the
 * form and goods fields into proAddParam, validates them, converts the price to cents and calls
 * proAdd or proEdit according to action. On success it posts event 51 and a refresh event, then
 * closes. Every handled tap sets isEdit, so leaving afterwards asks for confirmation.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.Utils.TimeUtils;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.miniapp.bean.AutoMiniFragmentFlashEvent;
import com.quanoto.automini.merchant.shop.adapter.GoodsListOfActivityAdapter;
import com.quanoto.automini.merchant.shop.bean.AddProResponse;
import com.quanoto.automini.merchant.shop.bean.GoodsDetailBean;
import com.quanoto.automini.merchant.shop.bean.ProAddParam;
import com.quanoto.automini.merchant.shop.bean.PromotionActivityBean;
import com.quanoto.automini.merchant.shop.component.GoodsView;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;
import com.quanoto.automini.merchant.view.ConfirmEditDialog;
import com.quanoto.automini.merchant.view.MenuItem;
import com.quanoto.automini.merchant.view.timepicker.TimePickerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;

public class AddPromotionActivity extends BaseActivity {
    @BindView(R.id.add_promotion_common_title)
    CommonTitleView common_title;
    @BindView(R.id.add_promotion_count)
    MenuItem add_promotion_count;
    @BindView(R.id.add_promotion_date)
    MenuItem add_promotion_date;
    @BindView(R.id.ll_add_goods)
    LinearLayout ll_add_goods;
    @BindView(R.id.rl_edit_goods)
    RelativeLayout rl_edit_goods;
    @BindView(R.id.add_promotion_end)
    MenuItem add_promotion_end;
    @BindView(R.id.add_promotion_start)
    MenuItem add_promotion_start;
    @BindView(R.id.gv_goods)
    GoodsView gv_goods;
    private GoodsListOfActivityAdapter goodsListAdapter;
    /**
     * Request body reused for every save attempt; each save overwrites all fields it sends before
     * validating, so values left over from a rejected attempt are replaced.
     */
    private ProAddParam proAddParam = new ProAddParam();
    /**
     * Holds the SKU, stock and price that a save sends. It is seeded from promotionBean in
     * loadData and replaced wholesale by the event 49 payload.
     */
    private GoodsDetailBean goodsDetailBean = new GoodsDetailBean();
    /**
     * loadData overwrites this default with the intent extra. When an extras bundle exists but has
     * no "promotionBean" entry, this becomes null and the add-goods panel is shown instead.
     */
    private PromotionActivityBean promotionBean = new PromotionActivityBean();
    private String goodsId = "";

    /**
     * These keys match the literal strings loadData reads, so callers should use these constants
     * when building the launch bundle.
     */
    public static final String bundle_name_action = "action";
    public static final String bundle_name_promotionBean = "promotionBean";

    public static final String edit = "edit";
    public static final String add = "add";
    /**
     * Must be "add" or "edit" for a save to call the server; any other value makes the save button
     * validate and then do nothing.
     */
    private String action = "";
    private String activityId = "";
    /**
     * Set by every handled tap in onClick and never cleared, so after any interaction the back
     * action shows a quit dialog.
     */
    private boolean isEdit = false;

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_addpromotion;
    }

    @Override
    public void initViewsAndEvents() {
        common_title.setTitleMsg(R.string.activity_edit);
        common_title.setRightText(R.string.save);
        setBackListener();
        goodsListAdapter = new GoodsListOfActivityAdapter(R.layout.item_goodslist_of_activity);
        common_title.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                proAddParam.setActivityId(activityId);
                proAddParam.setDate(add_promotion_date.getRightText().getText().toString());
                proAddParam.setBeginTime(add_promotion_start.getRightText().getText().toString());
                proAddParam.setEndTime(add_promotion_end.getRightText().getText().toString());
                try {
                    // Truncates toward zero, so "5.9" gives 5.0. Empty or non-numeric text throws,
                    // which shows a toast and aborts the save.
                    proAddParam.setUpperLimit(BigDecimal.valueOf(Double.parseDouble(add_promotion_count.getRightText().getText().toString())).setScale(0, BigDecimal.ROUND_DOWN).doubleValue());
                } catch (Exception e) {
                    CommonUtils.showToast("限购数量输入不正确");
                    return;
                }
                proAddParam.setSkuId(goodsDetailBean.getSkuId());
                proAddParam.setSkuName(goodsDetailBean.getSkuName());
                // With goods "Oil" and SKU "5L" the name becomes "Oil-5L".
                proAddParam.setActivityName(goodsDetailBean.getGoodsName() + "-" + proAddParam.getSkuName());
                proAddParam.setGoodsId(goodsDetailBean.getGoodsId());
                // A missing stock counts as 0, so the limit check below then rejects any limit of
                // 1 or more.
                proAddParam.setRemain(goodsDetailBean.getActivityStock() == null ? 0 : goodsDetailBean.getActivityStock().doubleValue());
                proAddParam.setCurrentPrice(goodsDetailBean.getActivitySellPrice());
                proAddParam.setShowPrice(goodsDetailBean.getShowPrice());
                proAddParam.setShowPriceUnit(goodsDetailBean.getShowPriceUnit());
                // The picker placeholder text counts as unset, just like empty text.
                if (TextUtils.isEmpty(proAddParam.getDate()) || getResources().getString(R.string.add_promotion_activity_unselect).equals(proAddParam.getDate())) {
                    CommonUtils.showToast("日期为空");
                    return;
                }
                if (TextUtils.isEmpty(proAddParam.getBeginTime()) || getResources().getString(R.string.add_promotion_activity_unselect).equals(proAddParam.getBeginTime())) {
                    CommonUtils.showToast("开始时间为空");
                    return;
                }
                if (TextUtils.isEmpty(proAddParam.getEndTime()) || getResources().getString(R.string.add_promotion_activity_unselect).equals(proAddParam.getEndTime())) {
                    CommonUtils.showToast("结束时间为空");
                    return;
                }
                String time1 = proAddParam.getDate() + " " + proAddParam.getBeginTime();
                String time2 = proAddParam.getDate() + " " + proAddParam.getEndTime();
                // Equal start and end times are rejected with the same message as an end time
                // earlier than the start.
                if (time1.equals(time2)) {
                    CommonUtils.showToast("开始时间不可晚于结束时间，请重新设置");
                    return;
                }
                try {
                    // The pattern matches the "yyyy-MM-dd" date and "HH:mm" times written by the
                    // pickers. A ParseException is only printed, and validation continues.
                    if (CommonUtils.isDateOneBigger(time1, time2, "yyyy-MM-dd HH:mm")) {
                        CommonUtils.showToast("开始时间不可晚于结束时间，请重新设置");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Catches a limit of 0, which passes the parse above.
                if (proAddParam.getUpperLimit() < 1) {
                    CommonUtils.showToast("限购数量不对");
                    return;
                }
                if (TextUtils.isEmpty(proAddParam.getGoodsId())) {
                    CommonUtils.showToast("没有商品");
                    return;
                }
                // Rejects a limit larger than the activity stock, for example a limit of 10
                // against a stock of 8.
                if (proAddParam.getUpperLimit() > proAddParam.getRemain()) {
                    CommonUtils.showToast("购买数量超过优惠库存");
                    return;
                }
                // price is sent in cents
                BigDecimal bg = new BigDecimal(proAddParam.getCurrentPrice());
                // Example: "12.345" times 100 is 1234.5, and the int cast truncates it to "1234".
                // The current price must be a numeric string here. Because the price is re-read
                // from goodsDetailBean on every save, a repeated save does not multiply it twice.
                BigDecimal b2 = new BigDecimal("100");
                double tem = bg.multiply(b2).doubleValue();
                proAddParam.setCurrentPrice((int) tem + "");
                proAddParam.setPromotionShowPrice(proAddParam.getCurrentPrice());
                // The branch is chosen by the action read in loadData; editing also sends the
                // activityId taken from the passed bean.
                if ("add".equals(action)) {
                    addActivity();
                } else if ("edit".equals(action)) {
                    editActivity();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Without extras, promotionBean keeps its default instance, which is non-null, so the
        // goods panel and fields are filled from an empty bean.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            promotionBean = (PromotionActivityBean) bundle.getSerializable("promotionBean");
            action = bundle.getString("action");
        }
        if ("edit".equals(action)) {
            common_title.setTitleMsg(getString(R.string.activity_edit));
        } else {
            common_title.setTitleMsg(getString(R.string.add_activity));
        }
        if (promotionBean != null) {
            goodsId = promotionBean.getGoodsId();
            rl_edit_goods.setVisibility(View.VISIBLE);
            ll_add_goods.setVisibility(View.GONE);
            add_promotion_date.setRightText(promotionBean.getDate());
            add_promotion_start.setRightText(promotionBean.getBeginTime());
            add_promotion_end.setRightText(promotionBean.getEndTime());
            // The numeric limit becomes the dialog's prefilled text, and a save later parses it
            // back.
            add_promotion_count.setRightText(promotionBean.getUpperLimit() + "");
            // The price label joins the current price and its unit, for example "99" and "/hour"
            // give "99/hour".
            gv_goods.setData(promotionBean.getGoodsName(),
                    promotionBean.getImgUrl(),
                    "",
                    promotionBean.getCurrentPrice() + promotionBean.getShowPriceUnit());
            activityId = promotionBean.getActivityId();
            goodsDetailBean.setSkuId(promotionBean.getSkuId());
            goodsDetailBean.setSkuName(promotionBean.getSkuName());
            goodsDetailBean.setGoodsImg(promotionBean.getImgUrl());
            goodsDetailBean.setGoodsId(promotionBean.getGoodsId());
            // Copies the bean fields that a save reads, so saving works without choosing the goods
            // again.
            goodsDetailBean.setActivityStock((double)promotionBean.getRemain());
            goodsDetailBean.setActivitySellPrice(promotionBean.getCurrentPrice());
            goodsDetailBean.setShowPrice(promotionBean.getShowPrice());
            // 页面显示的单位
            goodsDetailBean.setShowPriceUnit(promotionBean.getShowPriceUnit());
        } else {
            rl_edit_goods.setVisibility(View.GONE);
            ll_add_goods.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.add_promotion_count, R.id.add_promotion_date, R.id.add_promotion_end, R.id.add_promotion_start, R.id.ll_add_goods, R.id.rl_edit_goods})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_promotion_count:
                isEdit = true;
                // Opens a dialog for entering the per-order limit.
                final ConfirmEditDialog editDialog = DialogManager.getInstance().creatConfirmEditDialog(this, "每单限购", 20);
                // Prefills the current value and places the cursor at its end.
                editDialog.getEditCount().setText(add_promotion_count.getRightText().getText());
                editDialog.getEditCount().setSelection(add_promotion_count.getRightText().getText().length());
                // Restricts the keyboard to digits, though the parse at save still guards other
                // text.
                editDialog.getEditCount().setInputType(InputType.TYPE_CLASS_NUMBER);
                editDialog.setTextHint("请输入限购数量");
                editDialog.setEditFinishedListener(new ConfirmEditDialog.OnEditFinishedListener() {
                    @Override
                    public void onFinished(String text) {
                        add_promotion_count.setRightText(text);
                        editDialog.dismiss();
                    }
                });
                editDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Paired with the toggle after show, so the keyboard opened for the dialog
                        // is toggled again when the dialog closes by any route.
                        CommonUtils.toggleSoftInput(AddPromotionActivity.this, editDialog.getEditCount());
                    }
                });
                editDialog.show();
                CommonUtils.toggleSoftInput(this, editDialog.getEditCount());
                break;
            case R.id.add_promotion_date:
                isEdit = true;
                DialogManager.getInstance().showTimePcikerDialog(AddPromotionActivity.this, TimePickerView.Type.YEAR_MONTH_DAY, "请选择活动日期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The date is stored as "yyyy-MM-dd" text, which the save joins with the
                        // times.
                        add_promotion_date.setRightText(TimeUtils.getDateStrByFormat(date, "yyyy-MM-dd"));
                    }
                });
                break;
            case R.id.add_promotion_end:
                isEdit = true;
                DialogManager.getInstance().showTimePcikerDialog(AddPromotionActivity.this, TimePickerView.Type.HOURS_MINS_0_30, "请选择结束时间", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Times are "HH:mm" text, and the picker type limits minute choices to the
                        // values it offers.
                        add_promotion_end.setRightText(TimeUtils.getDateStrByFormat(date, "HH:mm"));
                    }
                });

                break;
            case R.id.add_promotion_start:
                isEdit = true;
                DialogManager.getInstance().showTimePcikerDialog(AddPromotionActivity.this, TimePickerView.Type.HOURS_MINS_0_30, "请选择开始时间", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        add_promotion_start.setRightText(TimeUtils.getDateStrByFormat(date, "HH:mm"));
                    }
                });
                break;
            case R.id.ll_add_goods:
                isEdit = true;
                Bundle bundle = new Bundle();
                // No result is awaited here; the shown code updates the chosen goods only in
                // onMsgEvent.
                bundle.putInt("totalNead", 1);
                bundle.putString("from_Activity_Name", AddPromotionActivity.class.getName());
                Intent intent1 = new Intent(this, SelectGoodsActivity.class);
                intent1.putExtras(bundle);
                startActivity(intent1);

                break;
            case R.id.rl_edit_goods:
                isEdit = true;
                Bundle bundleEdit = new Bundle();
                bundleEdit.putString("goodsId", goodsId);
                // Only when editing are the existing activity and SKU ids passed, so the next
                // screen can work on the stored promotion.
                if ("edit".equals(action)) {
                    bundleEdit.putString("activityId", promotionBean.getActivityId());
                    bundleEdit.putString("skuId", promotionBean.getSkuId());
                    bundleEdit.putString("skuName", promotionBean.getSkuName());
                }
                // Passes the current goods snapshot, including stock and activity price.
                bundleEdit.putSerializable("goodsDetailBean", goodsDetailBean);
                Intent intent = new Intent(this, EditGoodsActivity.class);
                intent.putExtras(bundleEdit);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onMsgEvent(EventBusCenter eventBusCenter) {
        super.onMsgEvent(eventBusCenter);
        // Event 49 carries the chosen goods. A non-null payload swaps the panels and refreshes the
        // goods card, and its stock and price are used by the next save.
        if (eventBusCenter.getEvenCode() == 49) {
            goodsDetailBean = (GoodsDetailBean) eventBusCenter.getData();
            if (goodsDetailBean != null) {
                rl_edit_goods.setVisibility(View.VISIBLE);
                ll_add_goods.setVisibility(View.GONE);
                goodsId = goodsDetailBean.getGoodsId();
                gv_goods.setData(goodsDetailBean.getGoodsName(),
                        goodsDetailBean.getGoodsImg(),
                        "",
                        goodsDetailBean.getActivitySellPrice() + goodsDetailBean.getShowPriceUnit());
            }
        }
    }



    /**
     * Sends proAddParam with a progress indicator; the result is handled on the main thread.
     */
    private void addActivity() {
        JyAPIUtil.jyApi.proAdd(proAddParam)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<String>(this, true) {
                    @Override
                    public void onResponse(String result) {
                        LogUtils.d(result);
                        // The server returns a code string: "1" means an overlapping time slot and
                        // "2" means the daily limit was reached. Any other string is treated as
                        // success.
                        switch (result) {
                            case "1":
                                // The screen stays open on either error code so the user can
                                // adjust the slot and save again.
                                CommonUtils.showToast("商品活动时段与其他商品重叠，请调整活动时段");
                                break;
                            case "2":
                                CommonUtils.showToast("一天最多可以添加7个活动");
                                break;
                            default:
                                CommonUtils.showToast("成功");
                                // Event 51 and the refresh event are posted before finish, so
                                // listening screens reload the promotion list.
                                EventBus.getDefault().post(new EventBusCenter<>(51));
                                EventBus.getDefault().post(new AutoMiniFragmentFlashEvent());
                                finish();
                                break;

                        }
                    }
                });

    }

    /**
     * Same flow as addActivity, but the server's answer is a status object instead of a code
     * string.
     */
    private void editActivity() {
        JyAPIUtil.jyApi.proEdit(proAddParam)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<AddProResponse>(this, true) {
                    @Override
                    public void onResponse(AddProResponse result) {
                        // A null response or a false status keeps the screen open with a failure
                        // toast.
                        if (result != null && result.isStatus()) {
                            EventBus.getDefault().post(new EventBusCenter<>(51));
                            EventBus.getDefault().post(new AutoMiniFragmentFlashEvent());
                            finish();
                        } else {
                            CommonUtils.showToast("编辑失败");
                        }
                    }
                });
    }

    /**
     * Routes the title's back icon through the same confirmation as the system back key.
     */
    private void setBackListener() {
        common_title.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                showConfirmDialog();
            }
        });
    }

    /**
     * Finishes at once if nothing was touched. Otherwise the confirm button finishes and cancel
     * only closes the dialog.
     */
    private void showConfirmDialog() {
        if (isEdit) {
            final ConfirmDialog dialog = DialogManager.getInstance().
                    creatConfirmDialog(this, getResources().getString(R.string.activity_quit_edit));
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
    public void onBackPressed() {
        // Replaces the default back behaviour, so the activity closes only through finish calls in
        // showConfirmDialog.
        showConfirmDialog();
    }
}
