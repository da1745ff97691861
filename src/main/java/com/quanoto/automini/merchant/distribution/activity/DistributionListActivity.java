/*
 * Shows the delivery overview: whether merchant self-delivery is on, the picked delivery platform,
 * its balance, and an optional balance tip with a top-up link. loadData() fetches all of this in
 * one request and sets the rows from the reply. Tapping the platform row opens a picker for a
 * result, and a successful pick runs loadData() again so the rows show the new choice. The setting
 * row opens DistributionActivity, and the tip's top-up text opens the stored charge URL in a web
 * view.
 */
package com.quanoto.automini.merchant.distribution.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanoto.android.common.utils.Utils;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ErrorResponseBean;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.WebviewActivity;
import com.quanoto.automini.merchant.distribution.bean.DisPickedBean;
import com.quanoto.automini.merchant.view.MenuItem;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DistributionListActivity extends BaseActivity {
    @BindView(R.id.menu_merchant)
    MenuItem mMenuItemMerchant;
    @BindView(R.id.menuitem_setting)
    MenuItem mMenuItemSetting;
    @BindView(R.id.menuitem_dis_pick)
    MenuItem mMenuItemPick;
    @BindView(R.id.menuitem_balance)
    MenuItem mMenuItemBalance;
    @BindView(R.id.ll_balance_tip)
    LinearLayout mLlTip;
    @BindView(R.id.tv_tip_text)
    TextView mTvTipText;


    /**
     * The request code for the platform picker, 0x65 (101), matched in onActivityResult().
     */
    private static final int REQUEST_CODE_PICK = 0x65;
    /**
     * The charge URL from the latest reply. It stays null until a non-null reply has arrived.
     */
    private String mTopUpUrl;


    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_distribution_list;
    }

    @Override
    public void initViewsAndEvents() {
    }

    /**
     * Only these three views are clickable here; the merchant and balance rows have no handler.
     */
    @OnClick({R.id.menuitem_dis_pick, R.id.menuitem_setting,R.id.tv_tip_topup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menuitem_dis_pick:
                OtherDistributionListActivity.startActivityForResult(this,REQUEST_CODE_PICK);
                break;
            case R.id.menuitem_setting:
                DistributionActivity.startDistributionActivity(this);
                break;
            case R.id.tv_tip_topup:
              // Opens whatever mTopUpUrl holds at tap time, which is the value from the most
              // recent reply.
              WebviewActivity.newInstance(this,mTopUpUrl,null);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData() {
        JyAPIUtil.jyApi.queryPickedDis().
                observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<DisPickedBean>(this) {
            @Override
            public void onResponse(DisPickedBean result) {
                if (result != null) {
                    mTopUpUrl = result.chargeUrl;
                    // The merchant row shows one of two fixed status labels, chosen by
                    // businessDelivery.
                    mMenuItemMerchant.setRightText(result.businessDelivery ? "已开启" : "未开通");
                    // The balance row is shown first, then hidden when no platform is set. With a
                    // platform but an empty tip, the tip row is hidden.
                    mMenuItemBalance.setVisibility(View.VISIBLE);
                    if (CheckUtil.isEmpty(result.platformName)) {
                        mLlTip.setVisibility(View.GONE);
                        mMenuItemBalance.setVisibility(View.GONE);
                    } else if (!CheckUtil.isEmpty(result.balanceTip)) {
                        // The tip row is visible only when there is both a platform name and a
                        // non-empty tip.
                        mLlTip.setVisibility(View.VISIBLE);
                    } else {
                        mLlTip.setVisibility(View.GONE);
                    }
                    // The platform name is set even when empty, so the pick row can show a blank
                    // value.
                    mMenuItemPick.setRightText(result.platformName);
                    // The balance text is set even when the row is hidden. It is formatted through
                    // Utils.doubleTrans and given a currency suffix.
                    mMenuItemBalance.setRightText(String.format("%s元", Utils.doubleTrans(result.balance)));
                    // An empty tip leaves the previous text in place. The tip row is hidden in
                    // every branch where the tip is empty, so stale text never shows.
                    if (!TextUtils.isEmpty(result.balanceTip)){
                        mTvTipText.setText(result.balanceTip);
                    }
                    // The colour is chosen on every reply, color_ff3344 when balanceTipRedColor is
                    // set and color_333333 otherwise, so a reload can switch it back.
                    if (result.balanceTipRedColor){
                        mTvTipText.setTextColor(ContextCompat.getColor(DistributionListActivity.this,R.color.color_ff3344));
                    }else {
                        mTvTipText.setTextColor(ContextCompat.getColor(DistributionListActivity.this,R.color.color_333333));
                    }
                } else {
                    // A null reply shows a not-set label on the pick row and hides the balance and
                    // tip rows. The merchant row keeps its earlier text.
                    mMenuItemPick.setRightText("未设置");
                    mMenuItemBalance.setVisibility(View.GONE);
                    mLlTip.setVisibility(View.GONE);
                }
            }

            // Delegates to the base error handling without change.
            @Override
            public boolean onError(ErrorResponseBean errorResponseBean) {
                return super.onError(errorResponseBean);
            }

        });
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only when the picker reports RESULT_OK for REQUEST_CODE_PICK; any other result
        // leaves the screen as it was.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PICK) {
            loadData();
        }
    }
}
