/*
 * Lets the merchant choose between area delivery (wayCode 1) and distance delivery (any other
 * code, set to 2 by this screen) and save that choice. loadData fetches the list of settings and
 * keeps the first entry marked selected, or a default bean if there is none or the request fails.
 * It records that bean's wayCode in lastCode. Taps on the area or distance row change the bean and
 * redraw the check icons. The edit icons fetch that mode's configuration and open its editor.
 * Saving posts the wayCode and returns it to the caller. Leaving by back or the title icon
 * compares the current code with lastCode and asks before discarding a change.
 */
package com.quanoto.automini.merchant.distribution.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ErrorResponseBean;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.distribution.bean.DistributionSettingBean;
import com.quanoto.automini.merchant.distribution.bean.request.AreaRequestBean;
import com.quanoto.automini.merchant.distribution.bean.request.DistanceRequestBean;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class DistributionSettingActivity extends BaseActivity {
    /**
     * The same key carries the incoming bean, the int wayCode in the result intent, and the
     * configuration object passed to the two editor screens.
     */
    public static final String CONTENT = "content";
    public static final int REQUEST_CODE = 15;  //配送方式设置 Activity 请求码

    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;

    @BindView(R.id.area_select_img)
    ImageView areaSelectImg;
    @BindView(R.id.area_edit_img)
    ImageView areaEditImg;
    @BindView(R.id.distance_select_img)
    ImageView distanceSelectImg;
    @BindView(R.id.distance_edit_img)
    ImageView distanceEditImg;
    private Context mContext = this;
    /**
     * Null until a loadData callback assigns it. backActivity checks for null, but the click
     * handlers and save assume the load has finished.
     */
    private DistributionSettingBean distributionSettingBean;  //对象的持有者
    /**
     * The wayCode as loaded, used only to tell whether the user changed the selection before
     * leaving.
     */
    private int lastCode;

    /**
     * 进入该页面
     *
     * @param context 跳入的Activity
     * @param content 数据传入
     */
    public static void startDistributionActivity(Activity context, DistributionSettingBean content) {
        // Started for result so the caller gets the saved wayCode under CONTENT, with
        // REQUEST_CODE, after a successful save.
        Intent intent = new Intent(context, DistributionSettingActivity.class);
        intent.putExtra(CONTENT, content);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_distribution_setting;
    }

    @Override
    public void initViewsAndEvents() {
        commonTitleView.setLeftMsg("");
        commonTitleView.setTitle(R.string.distribution_setting);
        commonTitleView.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                backActivity();
            }
        });
        commonTitleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                // Only the wayCode is sent. A true result reports success and returns to the
                // caller; false shows a toast and keeps the screen open so the user can retry.
                JyAPIUtil.jyApi.saveDistribution(distributionSettingBean.wayCode).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressSubscriber<Boolean>(mContext) {
                            @Override
                            public void onResponse(Boolean result) {
                                if (result) {
                                    CommonUtils.showToast("保存成功");
                                    backDistributionActivity();
                                } else {
                                    CommonUtils.showToast("保存失败");
                                }
                            }
                        });
            }
        });
    }

    /**
     * 用于配送方式跳转回调
     */
    private void backDistributionActivity() {
        // Reuses the launching intent as the result. Its CONTENT extra held the incoming bean and
        // is replaced here by the int wayCode, so the caller must read an int.
        Intent intent = getIntent();
        intent.putExtra(CONTENT, distributionSettingBean.wayCode);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 根据当前配送方式设置选中图标
     */
    private void setImageResource() {
        // Exactly 1 marks area as selected; every other code, for example 2, shows distance as
        // selected.
        if (distributionSettingBean.wayCode == 1) {
            areaSelectImg.setImageResource(R.mipmap.icon_select);
            distanceSelectImg.setImageResource(R.mipmap.icon_unselect);
        } else {
            areaSelectImg.setImageResource(R.mipmap.icon_unselect);
            distanceSelectImg.setImageResource(R.mipmap.icon_select);
        }
    }

    @Override
    public void loadData() {
        JyAPIUtil.jyApi.queryDistribution().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<List<DistributionSettingBean>>(mContext) {
                    @Override
                    public void onResponse(List<DistributionSettingBean> result) {


                        // Keeps only entries with selected set and copies them into a list. If
                        // several are selected, the first one in server order is used.
                        List<DistributionSettingBean> beans = Lists.newArrayList(Collections2.filter(result, new Predicate<DistributionSettingBean>() {
                            @Override
                            public boolean apply(DistributionSettingBean input) {
                                return input.selected ? true : false;
                            }
                        }));

                        // No selected entry leaves nothing meaningful to show, so a fresh bean
                        // with its default values is used instead.
                        if (beans.isEmpty()) {
                            distributionSettingBean = new DistributionSettingBean();
                            distributionSettingBean.setDefaultValue();
                        } else {
                            //只有selected == true，该对象才有意义，否则没有意义
                            distributionSettingBean = beans.get(0);
                        }
                        // Taking lastCode from the loaded bean means an untouched screen exits
                        // without the confirm dialog.
                        lastCode = distributionSettingBean.wayCode;
                        setImageResource();
                    }

                    @Override
                    public boolean onError(ErrorResponseBean errorResponseBean) {
                        // A server error falls back to the same default bean, so the screen stays
                        // usable; the base handler's return value is passed through unchanged.
                        distributionSettingBean = new DistributionSettingBean();
                        distributionSettingBean.setDefaultValue();
                        lastCode = distributionSettingBean.wayCode;
                        setImageResource();
                        return super.onError(errorResponseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or other exceptions take the same fallback, after the base
                        // handling has run.
                        super.onError(e);
                        distributionSettingBean = new DistributionSettingBean();
                        distributionSettingBean.setDefaultValue();

                        lastCode = distributionSettingBean.wayCode;
                        setImageResource();
                    }
                });

    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    @OnClick({R.id.area_edit_img, R.id.area_select_img, R.id.area_tv, R.id.distance_edit_img, R.id.distance_select_img, R.id.distance_tv})
    public void onViewClicked(View view) {
        // Select icons and labels change the mode locally (1 area, 2 distance) and redraw the
        // icons; nothing is saved until the title's right action. Edit icons leave the mode
        // untouched.
        switch (view.getId()) {
            case R.id.area_edit_img:
                loadAreaData();
                break;
            case R.id.area_select_img:
            case R.id.area_tv:
                distributionSettingBean.setDIstributionMsg(1);
                setImageResource();
                break;
            case R.id.distance_edit_img:
                loadDistance();

                break;
            case R.id.distance_select_img:
            case R.id.distance_tv:
                distributionSettingBean.setDIstributionMsg(2);
                setImageResource();
                break;
            default:
                break;
        }
    }

    /**
     * 请求距离配送数据
     */
    private void loadDistance() {
        // On success opens the distance editor with the fetched configuration under CONTENT. It is
        // started without a request code, so nothing comes back to this screen. Errors show the
        // server message and then defer to the base handling.
        JyAPIUtil.jyApi.queryDistanceDistribution().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<DistanceRequestBean>(this) {
                    @Override
                    public void onResponse(DistanceRequestBean result) {
                        Intent intent = new Intent(mContext, DistanceDistributionActivity.class);
                        intent.putExtra(CONTENT, result);
                        mContext.startActivity(intent);
                    }

                    @Override
                    public boolean onError(ErrorResponseBean errorResponseBean) {
                        CommonUtils.showToast(errorResponseBean.message);
                        return super.onError(errorResponseBean);
                    }
                });


    }

    /**
     * 请求区域配送数据
     */
    private void loadAreaData() {
        // Same flow as loadDistance, but for the area configuration and the area editor.
        JyAPIUtil.jyApi.queryAreaDistribution().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<AreaRequestBean>(this) {
                    @Override
                    public void onResponse(AreaRequestBean result) {
                        Intent intent = new Intent(mContext, AreaDistributionActivity.class);
                        intent.putExtra(CONTENT, result);
                        mContext.startActivity(intent);
                    }

                    @Override
                    public boolean onError(ErrorResponseBean errorResponseBean) {
                        CommonUtils.showToast(errorResponseBean.message);
                        return super.onError(errorResponseBean);
                    }
                });

    }

    @Override
    public void onBackPressed() {
        // The hardware back button goes through the same unsaved-change check as the title's back
        // icon.
        backActivity();
    }

    private void backActivity() {
        // Example: loaded with 1, then tapped distance, so the code is 2, which differs from 1 and
        // the dialog appears. Tapping area again restores 1 and exits directly. A bean still null
        // also exits directly.
        if (distributionSettingBean != null && lastCode != distributionSettingBean.wayCode) {   //修改值作提示
            final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(mContext, "您确认要退出？");
            dialog.setContent("您编辑的内容将不保存");
            dialog.setConfirmText("退出");
            dialog.setCancelClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setConfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Finishing without setResult leaves the caller with RESULT_CANCELED, so the
                    // unsaved choice is not reported.
                    finish();
                }
            });
            dialog.show();
        } else {
            finish();
        }
    }
}
