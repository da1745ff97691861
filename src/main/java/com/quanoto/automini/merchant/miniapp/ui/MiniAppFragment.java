/*
 * Displays and edits a merchant's mini-app page as the passive view of AutoMiniFragmentPresenter.
 * initViewsAndEvents reads the fragment arguments, builds the presenter, starts its load with
 * onStart, and then wires the title bar, the add-module button and two event-bus subscriptions
 * back to the presenter. The presenter drives the screen through the IMiniAppView callbacks:
 * showButtonState and changeState set up the title bar and bottom bars, setAdapterAndHelper
 * installs the component list, and other callbacks show dialogs or start activities for a result.
 * Activity results go to the presenter first. The event-bus subscriptions made at start-up are
 * removed in onDestroyView.
 */
package com.quanoto.automini.merchant.miniapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.Utils.UmsAgentUtil;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.base.BaseFragment;
import com.quanoto.automini.merchant.miniapp.MainActivityTabVisibleEvent;
import com.quanoto.automini.merchant.miniapp.MiniAppRefreshEvent;
import com.quanoto.automini.merchant.miniapp.adapter.ShowCardBean;
import com.quanoto.automini.merchant.miniapp.bean.AutoMiniFragmentFlashEvent;
import com.quanoto.automini.merchant.miniapp.bean.ComponentsInTemplate;
import com.quanoto.automini.merchant.miniapp.presenter.AutoMiniFragmentPresenter;
import com.quanoto.automini.merchant.miniapp.view.IMiniAppView;
import com.quanoto.automini.merchant.miniapp.view.MiniAppCardDialog;
import com.quanoto.automini.merchant.order.ui.adapter.MainTabSelectListener;
import com.quanoto.automini.merchant.template.activity.BottomBarActivity;
import com.quanoto.automini.merchant.template.activity.TemplateManageActivity;
import com.quanoto.automini.merchant.template.model.MenuItem;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;
import com.quanoto.automini.merchant.view.EmptyAbleLayout;
import com.quanoto.automini.merchant.view.ImageConfirmDialog;

import java.util.ArrayList;

/**
 *  文 件 名: MiniAppFragment.java
 *  描    述: 小程序
 */
public class MiniAppFragment extends BaseFragment implements MainTabSelectListener, IMiniAppView {
    /**
     * Filled by MiniAppFragment_ViewBinding from the inflated layout and set back to null by its
     * unbind, so these views are only usable between binding and unbinding.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyview;
    @BindView(R.id.rl_add_module)
    RelativeLayout rlAddModule;
    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.ll_bottom_new_board)

    LinearLayout llBottomNewBoard;
    @BindView(R.id.btn_go_templ)
    RelativeLayout mLayoutGoTempl;
    /**
     * Created after the presenter and given a reference to it, so that picking a card in the
     * dialog reaches the same presenter that owns the list.
     */
    private MiniAppCardDialog miniAppCardDialog;
    @BindView(R.id.tv_bootom_now_board)
    TextView tvBootomNowBoard;
    @BindView(R.id.emptyAbleLayout)
    EmptyAbleLayout emptyAbleLayout;
    @BindView(R.id.layout_quick_pay)
    FrameLayout mLayoutQuickPay;
    @BindView(R.id.view_pay_funcation)
    View mQuickPayFuncationView;

    /**
     * Created in initViewsAndEvents; the click listeners, event callbacks and onActivityResult all
     * use it, so they rely on that method having run first.
     */
    private AutoMiniFragmentPresenter autoMiniFragmentPresenter;
    /**
     * Read from the argument "mini_app_show_view_type" (0 when missing) and passed to the
     * presenter; a value of 1 also adds the fix-shop view at start-up and changes the left title
     * text in changeState edit mode.
     */
    private int mShowMiniType;
    /**
     * Page title from the "titleName" argument; showButtonState cases 2 to 4 show it as the title
     * message.
     */
    private String titleName;
    private static final int STATUS_EDIT_COMPONENT_POSITION = 2;
    private static final int STATUS_NORMAL = 1;

    public MiniAppFragment() {
        //default constructor
    }

    @Override
    public void onTabSelectStateChanged(boolean selected) {
        // Records the page event only when the tab becomes selected; deselection records nothing.
        if (selected) {
            UmsAgentUtil.onEvent("a_yundian_xcx_PAGE");
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_merchant_decoration_detail;
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    /**
     * The error state's click listener, set in initViewsAndEvents, retries the load by calling
     * presenter.onStart again.
     */
    @Override
    public void showNoNetView() {
        emptyAbleLayout.showError();
    }

    /**
     * Left empty because loading starts in initViewsAndEvents through presenter.onStart.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected void initViewsAndEvents() {
        emptyAbleLayout.setErrorMessage(getString(R.string.net_state_error));
        emptyAbleLayout.setErrorIcon(R.mipmap.ic_state_no_net);
        // Retry reruns the same presenter entry point as the first load.
        emptyAbleLayout.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoMiniFragmentPresenter.onStart();
            }
        });
        Bundle bundle = getArguments();
        if (bundle != null) {
            titleName = bundle.getString("titleName");
        }
        // The emptiness check comes before equals, so a missing title never reaches equals.
        if (!TextUtils.isEmpty(titleName) && titleName.equals(getString(R.string.create_templete2))) {
            UmsAgentUtil.onEvent("a_yundian_moban_create_page");
        }
        // With no arguments, mShowMiniType stays 0 and no publish hint dialog is shown.
        if (getArguments() != null) {
            mShowMiniType = getArguments().getInt("mini_app_show_view_type", 0);
            // The hint dialog has its cancel button hidden, and confirm only dismisses it.
            if (getArguments().getBoolean("is_show_image_dialog", false)) {
                ImageConfirmDialog imageDialog = new ImageConfirmDialog(getActivity(), "发布小程序");
                imageDialog.setContent("装修完成，点击“发布”，即可发布小程序");
                imageDialog.setImageViewRes(R.mipmap.ic_publish_res);
                imageDialog.setCancelClick(null);
                imageDialog.hideCancleButton();
                imageDialog.setConfirmText(R.string.dialog_comfirm);
                imageDialog.setConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageDialog.dismiss();
                    }
                });
                imageDialog.show();
            }
        }
        // Built after mShowMiniType is read so that the presenter receives the requested show
        // type.
        autoMiniFragmentPresenter = new AutoMiniFragmentPresenter(this, mShowMiniType);
        autoMiniFragmentPresenter.onStart();
        // show add dialog
        miniAppCardDialog = new MiniAppCardDialog(getActivity(), autoMiniFragmentPresenter);
        commonTitleView.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                autoMiniFragmentPresenter.onClickTitleLeftButton();
            }
        });

        commonTitleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                autoMiniFragmentPresenter.onClickTitleRightButton();
            }
        });
        // 添加模块,点击
        rlAddModule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmsAgentUtil.onEvent("a_yundian_zx_add");
                miniAppCardDialog.showDialog(autoMiniFragmentPresenter.getExtraComponents(getActivity()));
            }
        });

        // Both subscriptions are keyed to this fragment and delivered on the main thread;
        // onDestroyView removes them with unregister(this).
        EventBus.getDefault().registerOnMainThread(this, new EventBus.EventCallback<AutoMiniFragmentFlashEvent>() {
            @Override
            public void onEvent(AutoMiniFragmentFlashEvent value) {
                autoMiniFragmentPresenter.onStart();
            }
        });

        EventBus.getDefault().registerOnMainThread(this, new EventBus.EventCallback<MiniAppRefreshEvent>() {
            @Override
            public void onEvent(MiniAppRefreshEvent value) {
                // Only an event with refresh set reloads; before reloading, it stores 1 under
                // "miniapp_from" in shared preferences.
                if (value.refresh) {
                    SharedPrefUtil.saveInt(getActivity(), "miniapp_from", 1);
                    autoMiniFragmentPresenter.onStart();
                }
            }
        });
        // Runs after onStart, so the fix-shop view is requested once loading has begun.
        if (mShowMiniType == 1) {
            autoMiniFragmentPresenter.showFixShopView();
        }
    }

    /**
     * Save and publish cast the host to BaseActivity, so this fragment must be hosted by a
     * BaseActivity or those clicks throw ClassCastException.
     */
    @OnClick({R.id.btn_go_templ, R.id.btn_mini_app_save, R.id.btn_mini_app_publish, R.id.view_pay_funcation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go_templ:
                UmsAgentUtil.onEvent("a_yundian_xcx_bt_001");
                // The result for request code 1006 comes back through onActivityResult, which
                // hands it to the presenter.
                viewStartActivityForResult(new Intent(BaseContext.getInstance(), TemplateManageActivity.class), 1006);
                break;
            case R.id.btn_mini_app_save:
                UmsAgentUtil.onEvent("a_yundian_moban_create_save");
                autoMiniFragmentPresenter.saveBoard((BaseActivity) getActivity());
                break;
            case R.id.btn_mini_app_publish:
                UmsAgentUtil.onEvent("a_yundian_moban_create_fabu");
                autoMiniFragmentPresenter.publishBoard((BaseActivity) getActivity());
                break;
            case R.id.view_pay_funcation:
                autoMiniFragmentPresenter.quickPayClickFuncation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter returns true when it consumed the result; only unconsumed results fall
        // through to the default handling.
        if (!autoMiniFragmentPresenter.viewOnActivityResult(data, requestCode, resultCode)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void viewStartActivityForResult(Intent intent, int requestTemplate) {
        startActivityForResult(intent, requestTemplate);
    }

    /**
     * Configures the title bar and bottom bars for the board type id; ids 3 and 4 give the same
     * layout, and any other id leaves the views unchanged.
     */
    @Override
    public void showButtonState(long id) {
        // Type 1 shows the template button, hides the add-module bar and both bottom bars, and
        // posts a tab-visible event to the hosting activity.
        if (id == 1L) {
            EventBus.getDefault().post(new MainActivityTabVisibleEvent(true));
            commonTitleView.setLeftTextLeftDrawable(0);
            commonTitleView.setLeftTextLeftDrawable(R.drawable.ic_back);
            commonTitleView.setRightText(R.string.my_mini_edit);
            commonTitleView.setTitleMsg(R.string.my_mini_app);
            rlAddModule.setVisibility(View.GONE);
            llBottomNewBoard.setVisibility(View.GONE);
            mLayoutGoTempl.setVisibility(View.VISIBLE);
            tvBootomNowBoard.setVisibility(View.GONE);
        } else if (id == 2L) {
            commonTitleView.setLeftTextLeftDrawable(R.drawable.ic_back);
            commonTitleView.setLeftText(R.string.my_auto_mini_null);
            commonTitleView.setRightText(R.string.my_mini_edit);
            commonTitleView.setTitleMsg(titleName);
            llBottomNewBoard.setVisibility(View.GONE);
            mLayoutGoTempl.setVisibility(View.GONE);
            tvBootomNowBoard.setVisibility(View.VISIBLE);
        } else if (id == 3L) {
            commonTitleView.setLeftTextLeftDrawable(R.drawable.ic_back);
            commonTitleView.setLeftText(R.string.my_auto_mini_null);
            commonTitleView.setRightText(R.string.my_mini_edit);
            commonTitleView.setTitleMsg(titleName);
            llBottomNewBoard.setVisibility(View.VISIBLE);
            mLayoutGoTempl.setVisibility(View.GONE);
            tvBootomNowBoard.setVisibility(View.GONE);
        } else if (id == 4L) {
            commonTitleView.setLeftTextLeftDrawable(R.drawable.ic_back);
            commonTitleView.setLeftText(R.string.my_auto_mini_null);
            commonTitleView.setRightText(R.string.my_mini_edit);
            commonTitleView.setTitleMsg(titleName);
            llBottomNewBoard.setVisibility(View.VISIBLE);
            mLayoutGoTempl.setVisibility(View.GONE);
            tvBootomNowBoard.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAdapterAndHelper(RecyclerView.Adapter adapter, ItemTouchHelper helper) {
        // The layout manager is set and the touch helper attached before the adapter, so items can
        // be dragged or swiped as soon as they appear; nested scrolling is turned off for the
        // list.
        recyview.setLayoutManager(new LinearLayoutManager(getActivity()));
        helper.attachToRecyclerView(recyview);
        recyview.setAdapter(adapter);
        recyview.setNestedScrollingEnabled(false);
    }

    @Override
    public void showDelteMessageDialog(final ComponentsInTemplate dataObj) {
        // Cancel only dismisses; confirm hands the chosen component to the presenter for removal.
        final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(getActivity(), getResources().getString(R.string.components_del_message));
        dialog.setCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoMiniFragmentPresenter.removeComponent(dataObj);
            }
        });
        dialog.show();
    }

    @Override
    public void viewStartBottomBarActivityForResult(ArrayList<MenuItem> data, int mCurrentEditType) {
        // The edit type doubles as the request code, so the presenter can tell which editor
        // returned in viewOnActivityResult.
        startActivityForResult(BottomBarActivity.newInstanceForResult(getActivity(), data), mCurrentEditType);
    }

    @Override
    public void viewStartQuickPaySettingActivityForResult(ComponentsInTemplate obj, String boardId, int currentEditType) {
        startActivityForResult(QuickPaySettingActivity.newInstanceForResult(getActivity(), obj, boardId), currentEditType);
    }

    /**
     * State codes: 0 shows the add-module bar, 1 is component edit mode, 2 is the display mode
     * with the template button, 8 hides the add-module bar, 10 is an edit mode with a finish
     * action; any other value changes nothing.
     */
    @Override
    public void changeState(int state) {
        switch (state) {
            case 0:
                rlAddModule.setVisibility(View.VISIBLE);
                break;
            case 1:
                //编辑模式
                rlAddModule.setVisibility(View.VISIBLE);
                tvBootomNowBoard.setVisibility(View.GONE);
                // The left icon is cleared first; for example, with mShowMiniType 1 it is then set
                // back to the back arrow with a back label, and for any other type the label
                // becomes cancel with no icon.
                commonTitleView.setLeftTextLeftDrawable(0);
                commonTitleView.setRightText(R.string.my_mini_publish);
                if (mShowMiniType == 1) {
                    commonTitleView.setLeftText(R.string.common_back);
                    commonTitleView.setLeftTextLeftDrawable(R.drawable.ic_back);
                } else {
                    commonTitleView.setLeftText(R.string.common_cancel);
                }
                commonTitleView.setTitleMsg(R.string.mini_app_fitment);
                mLayoutGoTempl.setVisibility(View.GONE);
                break;
            case 2:
                rlAddModule.setVisibility(View.GONE);
                commonTitleView.setLeftTextLeftDrawable(R.drawable.ic_back);
                commonTitleView.setLeftText(R.string.common_back);
                commonTitleView.setRightText(R.string.my_mini_edit);
                commonTitleView.setTitleMsg(R.string.my_mini_app);
                mLayoutGoTempl.setVisibility(View.VISIBLE);
                // Like showButtonState type 1, the display mode asks the hosting activity to show
                // its tab.
                EventBus.getDefault().post(new MainActivityTabVisibleEvent(true));
                break;
            case 8:
                rlAddModule.setVisibility(View.GONE);
                break;
            case 10:
                rlAddModule.setVisibility(View.VISIBLE);
                llBottomNewBoard.setVisibility(View.GONE);
                tvBootomNowBoard.setVisibility(View.GONE);
                commonTitleView.setLeftTextLeftDrawable(0);
                commonTitleView.setRightText(R.string.my_auto_mini_finish);
                commonTitleView.setLeftText(R.string.common_cancel);
                commonTitleView.setTitleMsg(R.string.mini_app_fitment);
                break;
            default:
                break;
        }
    }

    @Override
    public void showQuickPayView(boolean isShow) {
        if (isShow) {
            mLayoutQuickPay.setVisibility(View.VISIBLE);
        } else {
            mLayoutQuickPay.setVisibility(View.GONE);
        }
    }

    @Override
    public void changeQuickPayBackGround(boolean isEdit) {
        // true gives the edit background, false gives the delete background.
        if (isEdit) {
            mQuickPayFuncationView.setBackgroundResource(R.drawable.ic_component_edit);
        } else {
            mQuickPayFuncationView.setBackgroundResource(R.drawable.ic_component_delete);
        }
    }

    @Override
    public void finishFragment() {
        // The host activity finishes with RESULT_OK, so whoever started it sees a successful
        // result.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }


    private ShowCardBean getTestShowCardState() {
        return autoMiniFragmentPresenter.showTestShowCardState();
    }

    @Override
    public void showNormalContent() {
        emptyAbleLayout.hideAll();
    }

    public void changeTitle(String title) {
        commonTitleView.setTitle(title);
    }

    /**
     * Removes both event subscriptions from initViewsAndEvents so that their callbacks no longer
     * reach the presenter after the views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gives the presenter this fragment through the view interface.
     */
    @Override
    public Fragment getFragment() {
        return this;
    }
}
