/*
 * Feeds a ListView with delivery-platform rows and tracks which row is chosen as the delivery
 * method. setData takes the list, finds the first row flagged selected, and records its index as
 * both the current and the original choice, so isChange can later report whether the user moved
 * off it. Each bound row shows a checkbox, a status label and a reason according to whether it has
 * a platform code and its openStatus. Checkbox taps either select the row directly or go through
 * checkCity, a network query whose answer selects the row, opens a register-or-bind dialog, or
 * shows a notice; every selection change goes through notifyCb, which rebinds all rows.
 */
package com.quanoto.automini.merchant.distribution.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.account.UserInfoHelper;
import com.quanoto.automini.merchant.account.activity.BindDadaActivity;
import com.quanoto.automini.merchant.account.activity.RegisterActivity;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.distribution.bean.CheckCityResultBean;
import com.quanoto.automini.merchant.distribution.bean.ThirdDistributionBean;
import com.quanoto.automini.merchant.view.CustomCloseDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他配送方式适配器
 */

public class OtherDistributionAdapter extends BaseAdapter {

    /**
     * Used for inflation, colors, dialogs and starting activities; showRegisterDadaDialog casts it
     * to AppCompatActivity, so it must be one whenever that dialog is shown.
     */
    private Context mContext;
    private List<ThirdDistributionBean.ThirdDeliveryPlatformJsonsBean> mDataList = new ArrayList<>();
    /**
     * 当前选中
     */
    private int mCurPosition = 0;
    /**
     * 上次选中
     */
    private int mOldChoice = 0;

    public OtherDistributionAdapter(Context context) {
        mContext = context;
    }

    public List<ThirdDistributionBean.ThirdDeliveryPlatformJsonsBean> getDataList() {
        return mDataList;
    }

    /**
     * Replaces the list reference with the caller's list, so later changes to that list show up
     * here. Scans for the first row with selected set; e.g. if rows 0 and 1 are false and row 2 is
     * true, both indices become 2. If no row is selected, or the list is empty, the previous
     * indices are kept.
     */
    public void setData(List<ThirdDistributionBean.ThirdDeliveryPlatformJsonsBean> mDataList) {
        this.mDataList.clear();
        this.mDataList = mDataList;
        if (!CheckUtil.isEmpty(mDataList)) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).selected) {
                    mCurPosition = i;
                    mOldChoice = i;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the same list as getDataList.
     */
    public List<ThirdDistributionBean.ThirdDeliveryPlatformJsonsBean> getDtat() {
        return mDataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ThirdDistributionBean.ThirdDeliveryPlatformJsonsBean bean = mDataList.get(position);
        ViewHolder viewHolder;
        // Rows are recycled: a new row is inflated and its child views cached in a ViewHolder tag
        // once, after which the holder is reused and setViewData rebinds it for the new position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_other_distribution, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            viewHolder.tv_reason = (TextView) convertView.findViewById(R.id.tv_describe);
            viewHolder.cb_selected = (CheckBox) convertView.findViewById(R.id.cb_check);
            viewHolder.iv_unselect = (ImageView) convertView.findViewById(R.id.iv_not_select);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        setViewData(position, viewHolder, bean);
        return convertView;
    }

    /**
     * Returns the row at mCurPosition, or null while the list has no such row (no platforms).
     */
    public ThirdDistributionBean.ThirdDeliveryPlatformJsonsBean getChoice() {
        if (mCurPosition >= mDataList.size()) {
            return null;
        }
        return (ThirdDistributionBean.ThirdDeliveryPlatformJsonsBean) getItem(mCurPosition);
    }

    /**
     * True once the user picks a row other than the one selected when setData ran; e.g. starting
     * at 2, tapping row 0 through notifyCb makes this true, and tapping row 2 again makes it
     * false.
     */
    public boolean isChange() {
        return mOldChoice != mCurPosition;
    }

    private void setViewData(final int position, final ViewHolder viewHolder, final ThirdDistributionBean.ThirdDeliveryPlatformJsonsBean bean) {
        viewHolder.tv_name.setText(bean.platformName);    //设置配送方式名
        // Rows without a platform code need no opening check: the checkbox is shown and a tap
        // selects the row straight away.
        if (CheckUtil.isEmpty(bean.platformCode)) {
            viewHolder.cb_selected.setVisibility(View.VISIBLE);
            viewHolder.iv_unselect.setVisibility(View.GONE);
            viewHolder.tv_status.setVisibility(View.GONE);
            viewHolder.tv_reason.setVisibility(View.GONE);
            viewHolder.cb_selected.setChecked(position == mCurPosition);
            viewHolder.cb_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyCb(position);
                }
            });
        } else {
            viewHolder.tv_status.setVisibility(View.VISIBLE);
            // openStatus picks the row's look: 0 and 1 show not opened, 2 awaiting authorisation
            // and 3 opening with the checkbox replaced by a grey icon, 4 opened, and 5 opening
            // failed in red with its reason. Any other value leaves the recycled row's checkbox,
            // icon and reason as they were.
            switch (bean.openStatus) {
                case 0:
                case 1:
                    viewHolder.cb_selected.setVisibility(View.VISIBLE);
                    viewHolder.cb_selected.setChecked(position == mCurPosition);
                    viewHolder.iv_unselect.setVisibility(View.GONE);
                    viewHolder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    viewHolder.tv_status.setText("未开通");
                    viewHolder.tv_reason.setVisibility(View.GONE);
                    viewHolder.cb_selected.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The tap has already toggled the checkbox; unchecking it at once
                            // means the row only shows as checked after checkCity calls notifyCb
                            // and the list rebinds.
                            viewHolder.cb_selected.setChecked(false);
                            //判断用户这个城市是否有达达的配送
                            checkCity(bean.platformCode, bean.openStatus, position);
                        }
                    });
                    break;
                case 2:
                    // The checkbox is hidden here, so any listener left from a recycled row cannot
                    // be tapped and none is set.
                    viewHolder.cb_selected.setVisibility(View.GONE);
                    viewHolder.iv_unselect.setVisibility(View.VISIBLE);
                    viewHolder.tv_status.setText("待授权");
                    viewHolder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    viewHolder.tv_reason.setText(bean.openFailReason);
                    viewHolder.tv_reason.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    viewHolder.cb_selected.setVisibility(View.GONE);
                    viewHolder.iv_unselect.setVisibility(View.VISIBLE);
                    viewHolder.tv_status.setText("开通中");
                    viewHolder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    viewHolder.tv_reason.setText(bean.openFailReason);
                    viewHolder.tv_reason.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    viewHolder.cb_selected.setVisibility(View.VISIBLE);
                    viewHolder.cb_selected.setChecked(position == mCurPosition);
                    viewHolder.iv_unselect.setVisibility(View.GONE);
                    viewHolder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    // A store status of 2 marks the store offline: the checkbox still reflects
                    // mCurPosition but its listener is cleared, so a recycled row's old handler
                    // cannot change the selection.
                    if (bean.storeStatus == 2) {
                        viewHolder.tv_status.setText("门店已下线");
                        viewHolder.cb_selected.setOnClickListener(null);
                        viewHolder.tv_reason.setText(bean.openFailReason);
                        viewHolder.tv_reason.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tv_status.setText("已开通");
                        viewHolder.tv_reason.setVisibility(View.GONE);
                        viewHolder.cb_selected.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                viewHolder.cb_selected.setChecked(false);
                                checkCity(bean.platformCode, bean.openStatus, position);
                            }
                        });
                    }
                    break;
                case 5:
                    viewHolder.cb_selected.setVisibility(View.VISIBLE);
                    viewHolder.cb_selected.setChecked(position == mCurPosition);
                    viewHolder.iv_unselect.setVisibility(View.GONE);
                    viewHolder.tv_status.setText("开通失败");
                    viewHolder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff3344));
                    viewHolder.tv_reason.setText(bean.openFailReason);
                    viewHolder.tv_reason.setVisibility(View.VISIBLE);
                    viewHolder.cb_selected.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            viewHolder.cb_selected.setChecked(false);
                            checkCity(bean.platformCode, bean.openStatus, position);
                        }
                    });
                    break;

            }
        }
    }

    //刷新各个checkbox选中状态
    public void notifyCb(int pos) {
        // Selection is kept only as an index; rebinding all rows re-evaluates position ==
        // mCurPosition, so the old row unchecks and the new one checks.
        this.mCurPosition = pos;
        notifyDataSetChanged();
    }

    /**
     * 显示注册达达账号dialog
     */
    private void showRegisterDadaDialog() {
        // The dialog offers to bind an existing account or register a new one, the latter
        // prefilled with the user's stored mobile number; a tap on the close image matches neither
        // case, so no activity starts.
        CustomCloseDialog registerDadaDialog = CustomCloseDialog.newInstance(R.layout.dialog_other_distribution_not_dada);
        registerDadaDialog.setOnDialogClickListener(new CustomCloseDialog.OnDialogClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_bind_dada:
                        Intent intent = new Intent(mContext, BindDadaActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case R.id.btn_register_dada:
                        RegisterActivity.jump(mContext, UserInfoHelper.getInstance().getMobile());
                        break;
                }
            }
        });
        registerDadaDialog.setCancelable(false);
        registerDadaDialog.setClickListener(R.id.btn_register_dada);
        registerDadaDialog.setClickListener(R.id.btn_bind_dada);
        registerDadaDialog.setClickListener(R.id.img_close);
        registerDadaDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "distribution");
    }

    /**
     * 查询城市是否开通该配送
     *
     * @param distribution 配送平台编码
     * @param type         开通状态 0、1 未开通，4 已开通，5 开通失败
     * @param position     所在位置
     */
    private void checkCity(final String distribution, final int type, final int position) {
        // Only the result handling is moved to the main thread, since it touches views and
        // dialogs; ProgressSubscriber is given the context.
        JyAPIUtil.jyApi.checkCityAvailNoBycity(distribution)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<CheckCityResultBean>(mContext) {
                    @Override
                    public void onResponse(CheckCityResultBean result) {
                        // When the city has the service, statuses 0, 1 and 5 lead to the
                        // register-or-bind dialog and 4 selects the row; e.g. tapping an opened
                        // row at position 3 ends in notifyCb(3). Other statuses do nothing.
                        if (result.result) {  //城市开通
                            switch (type) {
                                case 0:  //未开通
                                    showRegisterDadaDialog();  //提示 注册或者绑定达达账号
                                    break;
                                case 1:
                                    showRegisterDadaDialog();  //提示 注册或者绑定达达账号
                                    break;
                                case 4:  //已开通，直接选中
                                    notifyCb(position);
                                    break;
                                case 5: //开通失败
                                    showRegisterDadaDialog();  //提示 注册或者绑定达达账号
                                    break;
                            }
                        } else {
                            // Without service in the city, a single-button notice tells the user
                            // to choose another delivery method; its confirm handler has no body,
                            // so the selection is left unchanged.
                            DialogManager.getInstance().creatConfirmDialog(mContext, "您所在的城市未开通达达配送服务，请选择其他配送方式")
                                    .hideCancleButton()
                                    .setConfirm(R.string.dialog_comfirm, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }).show();
                        }
                    }
                });
    }

    /**
     * Caches a row's child views in its tag so getView skips the findViewById lookups on recycled
     * rows.
     */
    class ViewHolder {
        public TextView tv_name;
        public TextView tv_status;
        public TextView tv_reason;
        public CheckBox cb_selected;
        public ImageView iv_unselect; //灰色选中提示
    }
}
