/*
 * Shows a shop's opening settings and lets the merchant change them one at a time: delivery
 * radius, delivery or self-pickup methods, reservation types, and the two auto-accept switches.
 * Settings are fetched from the server on every resume and on event code 52, then both painted
 * into the rows and copied into defaultBean and uploadBean. Each edit copies uploadBean, changes
 * one field and uploads the copy through uploadInfo; uploadBean and the row text change only once
 * the server reports success. The auto-accept switches call their own endpoints and undo the
 * toggle when the server refuses.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.order.bean.AutoTakeOrderResult;
import com.quanoto.automini.merchant.order.bean.ReservationUpdateOrderRequest;
import com.quanoto.automini.merchant.shop.bean.ResponseBean;
import com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean;
import com.quanoto.automini.merchant.shop.bean.ShopOpenNewBean;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;
import com.quanoto.automini.merchant.view.MenuItem;
import com.quanoto.automini.merchant.view.SelectConfirmDialog;
import com.quanoto.automini.merchant.view.SelectDialog;
import com.quanoto.automini.merchant.view.timepicker.OptionsPickerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ShopOpenInfoNewActivity extends BaseActivity {
    @BindView(R.id.mi_receive_order)
    MenuItem mi_receive_order;
    @BindView(R.id.mi_receive_order_voice)
    MenuItem mi_receive_order_voice;

    @BindView(R.id.switch_order)
    SwitchCompat switch_order;//修改接单规则
    @BindView(R.id.switch_rev_order)
    SwitchCompat switch_rev_order;//修改预约单接单状态
    @BindView(R.id.title)
    CommonTitleView titleView;//标题
    @BindView(R.id.menuitem)
    MenuItem menuitem;//外卖

    @BindView(R.id.mi_reservation_radius)
    MenuItem miReservationRadius;//服务范围
    /**
     * Row showing the chosen reservation types; its text is rebuilt from appointWays codes after
     * each fetch and each successful type upload.
     */
    @BindView(R.id.mi_reservation_type)
    MenuItem miReservationType;
    /**
     * Reservation type labels; a type code c maps to index c - 1, so code 1 is the to-home label
     * and code 2 the to-shop label.
     */
    private List<String> mReservationType = Lists.newArrayList();
    /**
     * Reservation type codes, 1-based, last confirmed by a type upload; in initViewsAndEvents it
     * starts as [2] and is shared by both beans.
     */
    private List<Integer> mReservationTypeCode = Lists.newArrayList();
    /**
     * Zero-based indexes of the selected reservation types (code minus one), used to preselect
     * entries in the type dialog.
     */
    private List<Integer> selectedTypePosition = Lists.newArrayList();


    /**
     * Settings as fetched; after a fetch only serviceScope is updated here by a successful upload.
     */
    private ShopOpenNewBean defaultBean = new ShopOpenNewBean();
    /**
     * Settings last accepted by the server; every edit starts from a copy of it, so a failed
     * upload leaves it unchanged.
     */
    private ShopOpenNewBean uploadBean = new ShopOpenNewBean();

    /**
     * Text of the delivery-method row, one or both method labels joined by a comma; the click
     * handler splits it on "," to preselect the dialog.
     */
    private StringBuilder content = new StringBuilder();

    /**
     * Value from the last fetch, handed to the delivery-method dialog; null is replaced by an
     * empty string there.
     */
    private String businessDeliverySelect = "";

    private boolean isFirst = true;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_shop_open_info_new;
    }

    @Override
    public void initViewsAndEvents() {
        initTitle();
        mReservationType.add(getString(R.string.shopOpenInfoActivity_reservationToHome));
        mReservationType.add(getString(R.string.shopOpenInfoActivity_reservationToShop));
        // Defaults before any fetch: only to-shop (code 2, index 1) is selected.
        miReservationType.setRightText(getString(R.string.shopOpenInfoActivity_reservationToShop));
        selectedTypePosition.add(1);
        mReservationTypeCode.add(2);
        // Both beans get the same list object as mReservationTypeCode, so until a fetch or upload
        // replaces appointWays, changes to that list show in both beans.
        defaultBean.appointWays = mReservationTypeCode;
        uploadBean.appointWays = mReservationTypeCode;
        defaultBean.ifSupportSince = true;//默认是支持自提的
        uploadBean.ifSupportSince = true;

    }

    @Override
    public void loadData() {

    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    public void onMsgEvent(EventBusCenter eventCenter) {
        // The null check comes first so getEvenCode is never called on a null event; the base
        // class still receives every event.
        if (eventCenter != null && eventCenter.getEvenCode() == 52) {
            getShopOpenInfo();
        }
        super.onMsgEvent(eventCenter);
    }

    /**
     * 获取商家打开信息，用于修改
     */
    private void getShopOpenInfo() {
        // Results are observed on the main thread because setDefaultValue writes to views.
        JyAPIUtil.jyApi.getShopOpenNewBean().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ShopOpenNewBean>() {
                    @Override
                    public void onResponse(ShopOpenNewBean result) {
                        // The views are painted before the copies, and both beans take the same
                        // field values from the result.
                        setDefaultValue(result);
                        copyBean(result, defaultBean);
                        copyBean(result, uploadBean);
                    }
                });
    }

    /**
     * 对象copy
     */
    private void copyBean(ShopOpenNewBean source, ShopOpenNewBean target) {
        //只需要使用到的接口需要的值
        target.ifSupportSince = source.ifSupportSince;
        target.ifBusinessDelivery = source.ifBusinessDelivery;
        // appointWays is a list reference, so after copying, source and target share one list; the
        // other copied fields are single values.
        target.appointWays = source.appointWays;
        target.avgDeliveryTime = source.avgDeliveryTime;
        target.perCapitaPrice = source.perCapitaPrice;
        target.startDeliveryFee = source.startDeliveryFee;
        target.deliveryFee = source.deliveryFee;
        target.packingFee = source.packingFee;
        target.businessDeliverySelect = source.businessDeliverySelect;//界面显示下使用的，用于初始化右侧数据
        target.serviceScope = source.serviceScope;
    }

    /**
     * 获取数据之后设置默认值
     *
     * @param result
     */
    private void setDefaultValue(ShopOpenNewBean result) {
        businessDeliverySelect = result.businessDeliverySelect;

        // A radius of zero or less leaves the row text as it was; otherwise it reads, for example,
        // "5公里".
        int radius = result.serviceScope;
        if (radius > 0) {
            miReservationRadius.setRightText(result.serviceScope + "公里");
        }
        //方式
        if (result.ifBusinessDelivery) {//如果第一个支持就是配送

            // StringBuilder.delete clamps the end index to the current length, so this clears a
            // builder of up to ten characters and raises no error when it is empty or shorter.
            content.delete(0, 10);
            content.append(getString(R.string.shopOpenInfo_delivery));
        }
        // The checks run in order and a later match rewrites the text, so delivery plus
        // self-pickup ends as "delivery,self-pickup" even though the first check also matched.
        if (result.ifBusinessDelivery && result.ifSupportSince) {
            content.delete(0, 10);
            content.append(getString(R.string.shopOpenInfo_delivery)).append(",").append(getString(R.string.shopOpenInfo_self_mention));
        }
        if (!result.ifBusinessDelivery && result.ifSupportSince) {//支持的是自提
            content.delete(0, 10);
            content.append(getString(R.string.shopOpenInfo_self_mention));
        }
        // If neither method is supported, none of the three checks match and the row keeps the
        // text content already held.
        menuitem.setRightText(content.toString());

        // The voice row shows on or off from voicePromptSwitch; the order row gets the same
        // treatment below, but its text can be replaced by the day summary further down.
        if (result.voicePromptSwitch) {
            mi_receive_order_voice.getRightText().setText("已开启");
        } else {
            mi_receive_order_voice.getRightText().setText("已关闭");
        }
        if (result.orderSwitch) {
            mi_receive_order.getRightText().setText("已开启");
        } else {
            mi_receive_order.getRightText().setText("已关闭");
        }
        // The switches are set before their listeners are attached, so on the first load setting
        // them does not trigger an upload.
        switch_order.setChecked(result.orderAutoTakeOrderSwitch);
        switch_rev_order.setChecked(result.aorderAutoTakeOrderSwitch);

        // Each user toggle sends its new state straight to the server; the reply handlers undo the
        // toggle if the server refuses it.
        switch_order.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                 modifyOrderTaker(isChecked);
            }
        });
        switch_rev_order.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                 modifyRevOrderTaker(isChecked);
            }
        });
        // A non-empty list of order days replaces the on or off text on the order row with a
        // summary from getNameByCode.
        List<SelectShopDetailsBean> days = result.orderWeeksInfo;
        if (!CheckUtil.isEmpty(days)) {
            mi_receive_order.getRightText().setText(getNameByCode(days));
        }

        //类型，先判空
        try {
            // A null or empty appointWays keeps the current type label and selected indexes.
            if (result.appointWays != null && result.appointWays.size() > 0) {
                selectedTypePosition.clear();
                String ss = "";
                for (int i = 0; i < result.appointWays.size(); i++) {
                    // Codes map to labels by code - 1 and are joined with ",". For [1, 2] the text
                    // is to-home,to-shop and selectedTypePosition becomes [0, 1]. A code outside
                    // 1..2 throws inside the loop, the catch drops it, the label keeps its old
                    // text and selectedTypePosition holds only the codes before it.
                    ss += mReservationType.get(result.appointWays.get(i) - 1);
                    selectedTypePosition.add(result.appointWays.get(i) - 1);
                    if (i < (result.appointWays.size() - 1)) ss += ",";
                }
                miReservationType.setRightText(ss);
            }
        } catch (Exception e) {
        }

    }


    /**
     * 初始化标题并且注册左边的图标点击事件
     */
    private void initTitle() {
        titleView.setTitleMsg(R.string.shopOpenInfoNew);
        titleView.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                backActivity();
            }
        });
    }

    /**
     * 点击左边标题栏返回事件，判断改界面是否被修改
     */
    private void backActivity() {
        // When isEdited is true, leaving needs a confirm in the dialog, and cancelling keeps the
        // screen open; otherwise the screen closes at once.
        if (isEdited()) {
            final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(ShopOpenInfoNewActivity.this, R.string.edit_back);
            dialog.setContent(R.string.edit_back_notice);
            dialog.setConfirmText(R.string.quit);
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

    /**
     * 判断是否被修改
     *
     * @return
     */
    public boolean isEdited() {
        return false;
    }

    /**
     * 判断用户是输入是否合法
     */
    private boolean checkDate() {
        // Passes only when uploadBean holds at least one reservation type; otherwise it shows a
        // toast and returns false.
        if (uploadBean.appointWays != null && uploadBean.appointWays.size() > 0) {
            return true;
        } else {
            CommonUtils.showToast(getResources().getString(R.string.shop_openinfo_reservation_type_not_null));

            return false;
        }
    }

    /**
     * 更新信息
     *
     * @param type
     * @param bean
     */
    private void uploadInfo(final int type, final ShopOpenNewBean bean) {
        // type selects which local state follows a successful upload: 0 radius, 1 delivery
        // methods, 2 reservation types. bean is the edited copy that was sent.
        JyAPIUtil.jyApi.uploadShopOpenInfo(bean).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ResponseBean>() {
                    @Override
                    public void onResponse(ResponseBean result) {
                        // A null result or a false state changes nothing and shows no toast; only
                        // a network error reaches onError.
                        if (result != null) {
                            if (result.isState()) {
                                CommonUtils.showToast(getString(R.string.updateSuccess));
                                //上传成功后，更新本地对象的值
                                if (type == 0) {
                                    // Radius is the one field written back to both beans.
                                    uploadBean.serviceScope = bean.serviceScope;
                                    defaultBean.serviceScope = bean.serviceScope;
                                    miReservationRadius.setRightText(bean.serviceScope + "公里");

                                } else if (type == 1) {
                                    // The row text is taken from the selectDelivery string built
                                    // by the dialog, not rebuilt from the two flags.
                                    uploadBean.ifBusinessDelivery = bean.ifBusinessDelivery;
                                    uploadBean.ifSupportSince = bean.ifSupportSince;
                                    content = new StringBuilder(bean.selectDelivery);
                                    menuitem.setRightText(content.toString());
                                } else if (type == 2) {
                                    // Rebuilds the type codes, labels and selected indexes from
                                    // the uploaded list. The separator "、" is added just before
                                    // the second code, so [1, 2] gives to-home、to-shop and
                                    // selectedTypePosition [0, 1].
                                    String selectedType = "";
                                    selectedTypePosition.clear();
                                    mReservationTypeCode.clear();
                                    uploadBean.appointWays = bean.appointWays;
                                    for (int i = 0; i < bean.appointWays.size(); i++) {
                                        mReservationTypeCode.add(bean.appointWays.get(i));
                                        if (mReservationTypeCode.size() == 2) {
                                            selectedType += "、";
                                        }
                                        selectedType += mReservationType.get(bean.appointWays.get(i) - 1);
                                        selectedTypePosition.add(bean.appointWays.get(i) - 1);
                                    }
                                    miReservationType.setRightText(selectedType);
                                }
                            }
                        }
                    }

                    // The base handler runs first, then the exception message is shown as a toast.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        CommonUtils.showToast(e.getMessage());
                    }
                });
    }


    /**
     * 加载选择器
     */
    private void showPicker() {
        //选项
        ArrayList<String> list = Lists.newArrayList();
        // Fifteen options, "1公里内" to "15公里内"; option index i stands for i + 1 km.
        for (int i = 1; i <= 15; i++) {
            list.add(i + "公里内");
        }

        final OptionsPickerView optionsPickerView = new OptionsPickerView(this);
        optionsPickerView.setPicker(list);
        optionsPickerView.setTitle("服务范围");
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // This is a copy of uploadBean, so uploadBean changes only once the upload succeeds.
                ShopOpenNewBean bean = new ShopOpenNewBean();
                copyBean(uploadBean, bean);
                // The picker index is zero-based, so choosing "5公里内" (index 4) uploads
                // serviceScope 5.
                bean.serviceScope = options1 + 1;
                uploadInfo(0, bean);
            }
        });
        optionsPickerView.setCyclic(false);
        optionsPickerView.show();
    }

    @OnClick({R.id.menuitem, R.id.mi_reservation_type, R.id.mi_reservation_radius, R.id.mi_receive_order, R.id.mi_receive_order_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menuitem: {
                // Dialog entry 0 is delivery and entry 1 is self-pickup, so status[0] and
                // status[1] in the result follow that order.
                final List<String> selectedPosition = Lists.newArrayList(getString(R.string.shopOpenInfo_delivery), getString(R.string.shopOpenInfo_self_mention));
                final SelectConfirmDialog dialog = DialogManager.getInstance().createSelectConfirmDialog(
                        ShopOpenInfoNewActivity.this, getString(R.string.shopOpenInfo_send), selectedPosition, false
                        , businessDeliverySelect == null ? "" : businessDeliverySelect);
                // Preselects the dialog from the current row text: a first part equal to the
                // delivery label selects entry 0, one equal to the self-pickup label selects entry
                // 1, and any second part passes both indexes to setSelect2.
                String[] contents = content.toString().split(",");
                for (int i = 0; i < contents.length; i++) {
                    if (i == 0) {
                        //设置第一个
                        if (contents[i].equals(getString(R.string.shopOpenInfo_delivery))) {
                            dialog.setSelect(0);
                        } else if (contents[i].equals(getString(R.string.shopOpenInfo_self_mention))) {
                            dialog.setSelect(1);
                        }
                    }
                    if (i == 1) {//设置第二个
                        dialog.setSelect2(new int[]{0, 1});
                    }
                }

                dialog.setResultListener(new SelectConfirmDialog.ResultListener() {
                    @Override
                    public void confirmClik(boolean[] status) {
                        // Selecting nothing is allowed by default; the empty case below switches
                        // it off again.
                        dialog.isCanSelectNull(true);
                        if (status.length >= 1) {
                            StringBuilder tempBuilder = new StringBuilder();
                            // Same cascade as setDefaultValue: the later checks overwrite, so both
                            // ticked ends as "delivery,self-pickup" and only self-pickup ends as
                            // the self-pickup label.
                            if (status[0]) {
                                tempBuilder.delete(0, 10);
                                tempBuilder.append(getString(R.string.shopOpenInfo_delivery));
                            }
                            if (status[0] && status[1]) {
                                tempBuilder.delete(0, 10);
                                tempBuilder.append(getString(R.string.shopOpenInfo_delivery)).append(",").append(getString(R.string.shopOpenInfo_self_mention));
                            }
                            if (!status[0] && status[1]) {//支持的是自提
                                tempBuilder.delete(0, 10);
                                tempBuilder.append(getString(R.string.shopOpenInfo_self_mention));
                            }
                            // Nothing ticked shows a toast and uploads nothing. Otherwise
                            // isFastDoubleClick drops a repeated quick confirm, so one choice is
                            // not uploaded twice.
                            if (!status[0] && !status[1]) {
                                CommonUtils.showToast(getString(R.string.method_delevery));
                                dialog.isCanSelectNull(false);
                            } else if (!CommonUtils.isFastDoubleClick()) {
                                // This is a copy of uploadBean, so uploadBean changes only once
                                // the upload succeeds.
                                ShopOpenNewBean bean = new ShopOpenNewBean();
                                copyBean(uploadBean, bean);
                                bean.ifBusinessDelivery = status[0];
                                bean.ifSupportSince = status[1];
                                // selectDelivery carries the row text to uploadInfo, which shows
                                // it after success.
                                bean.selectDelivery = tempBuilder.toString();
                                uploadInfo(1, bean);
                            }
                        }
                    }
                });
                dialog.show();
                break;
            }
            case R.id.mi_reservation_radius:
                //选择半径
                showPicker();
                break;
            case R.id.mi_reservation_type: {

                // Offers the two reservation labels in code order, so dialog index i is code i +
                // 1.
                final SelectDialog dialog = DialogManager.getInstance().creatSelectDialog(ShopOpenInfoNewActivity.this, getString(R.string.shopOpenInfoActivity_ReservationType), mReservationType, false);//内容选择器
                // Preselects the indexes from the last successful fetch or upload.
                dialog.setSelect3(selectedTypePosition);
                dialog.setResultListener(new SelectDialog.ResultListener() {

                    @Override
                    public void confirmClik(boolean[] status) {
                        // Both unticked is refused with a toast and no upload; only status[0] and
                        // status[1] are checked here.
                        if (!status[0] && !status[1]) {
                            dialog.isCanSelectNull(false);
                            CommonUtils.showToast(getString(R.string.select_rev_style));
                        } else {
                            dialog.isCanSelectNull(true);
                            List<Integer> tempList = Lists.newArrayList();
                            // Ticked indexes become 1-based codes: status {true, true} gives [1,
                            // 2], status {false, true} gives [2].
                            for (int i = 0; i < status.length; i++) {
                                if (status[i]) {
                                    tempList.add(i + 1);
                                }
                            }

                            // A repeated quick confirm is dropped so the same list is not uploaded
                            // twice.
                            if (!CommonUtils.isFastDoubleClick()) {
                                ShopOpenNewBean bean = new ShopOpenNewBean();
                                copyBean(uploadBean, bean);
                                bean.appointWays = tempList;
                                uploadInfo(2, bean);
                            }
                        }

                    }
                });
                dialog.show();
                break;
            }
            case R.id.mi_receive_order: {

                // Both rows open another screen, passing a "type" extra of "Setting" or
                // "VoiceSetting"; the fetch in onResume refreshes the rows on return.
                Intent intent = new Intent(this, ReceiveOrderSettingNewActivity.class);
                intent.putExtra("type", "Setting");
                startActivity(intent);
                break;
            }
            case R.id.mi_receive_order_voice: {

                Intent intent = new Intent(this, ReceiveOrderSettingActivity.class);
                intent.putExtra("type", "VoiceSetting");
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * 修改接单方式
     *
     * @param isOpen
     */
    private void modifyOrderTaker(final boolean isOpen) {
        // Sends the new auto-accept state for ordinary orders; isOpen is the state the switch was
        // moved to.
        JyAPIUtil.jyApi.orderAutoTakeOrder(isOpen)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<AutoTakeOrderResult>(BaseContext.getInstance()) {
                    @Override
                    public void onResponse(AutoTakeOrderResult result) {

                        if (result != null) {
                            // state false means the server refused the change. The switch goes
                            // back to its previous state without sending a request, and a failure
                            // toast is shown.
                            if (!result.state) {
                                // setChecked fires the attached listener, so the listener is
                                // removed first and attached again afterwards; that way the
                                // rollback does not call modifyOrderTaker.
                                switch_order.setOnCheckedChangeListener(null);
                                switch_order.setChecked(!isOpen);
                                switch_order.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        modifyOrderTaker(isChecked);
                                    }
                                });

                                CommonUtils.showToast(R.string.autoTakeOrder_failed);
                            } else {

                                // On success the toast names the new mode, auto-accept when opened
                                // and manual when closed.
                                if (isOpen) {
                                    CommonUtils.showToast(R.string.autoTakeOrder_set_take);
                                } else {
                                    CommonUtils.showToast(R.string.autoTakeOrder_set_hand);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 修改预约单接单方式
     *
     * @param isOpen
     */
    private void modifyRevOrderTaker(final boolean isOpen) {
        // Reservation counterpart of modifyOrderTaker, with the same rollback through a detached
        // listener when state is false.
        JyAPIUtil.jyApi.setAutoTakeReservationOrderState(isOpen)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ReservationUpdateOrderRequest>() {
                    @Override
                    public void onResponse(ReservationUpdateOrderRequest result) {
                        if (result != null) {
                            if (!result.state) {
                                switch_rev_order.setOnCheckedChangeListener(null);
                                switch_rev_order.setChecked(!isOpen);
                                switch_rev_order.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        modifyRevOrderTaker(isChecked);
                                    }
                                });
                                CommonUtils.showToast(R.string.autoTakeOrder_failed);
                            } else {
                                if (isOpen) {
                                    CommonUtils.showToast(R.string.autoTakeOrder_set_take);
                                } else {
                                    CommonUtils.showToast(R.string.autoTakeOrder_set_hand);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Turns a list of day entries into one label. A null list gives an empty string. Exactly two
     * entries both coded "0" or "6" give "周末". Five entries each coded "1" to "5" give "工作日". Any
     * seven entries give "每天". Other lists, the empty one included, join their marks with "、".
     */
    public String getNameByCode(List<SelectShopDetailsBean> code) {
        String time = "";
        if (code == null) {
        } else if (code.size() == 2 && (code.get(0).getCode().equals("6") || code.get(0).getCode().equals("0")) &&
                (code.get(1).getCode().equals("6") || code.get(1).getCode().equals("0"))) {
            time = "周末";
        } else {
            // Each entry counts once if its code is any of "1" to "5". Duplicates are not checked,
            // so five entries all coded "1" also reach five and give "工作日".
            String wordDayOfWeek[] = {"1", "2", "3", "4", "5"};
            int addCoun = 0;
            // The count runs only for exactly five entries, so a list of a different length keeps
            // addCoun at 0.
            if (code.size() == 5) {
                for (int i = 0; i < code.size(); i++) {
                    for (String dayOfWeek : wordDayOfWeek) {
                        if (code.get(i).getCode().equals(dayOfWeek)) {
                            addCoun++;
                            break;
                        }
                    }
                }
            }
            if (addCoun == 5) {
                time = "工作日";
            } else if (code.size() == 7) {
                time = "每天";
            } else {
                // For example, entries marked A and B give "A、B"; an empty list gives "".
                for (int i = 0; i < code.size(); i++) {
                    time += code.get(i).getMark();
                    if (i != (code.size() - 1)) time += "、";
                }
            }
        }
        return time;
    }


    /**
     * 判断字符串是否是数字
     *
     * @param str
     * @return
     */
    private boolean isInteger(String str) {
        // Null and empty strings are rejected before the regex runs.
        if (str == null || "".equals(str)) {
            return false;
        }
        // An optional sign, then zero or more digits: "+12" and "-3" match, "1.5" does not, and a
        // lone "-" also matches because the digits may be absent.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same check as the title's back icon and is consumed here,
        // so the base handling never runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, including the return from the order settings screens, so the
        // rows and both beans reflect server state.
        getShopOpenInfo();
    }

}
