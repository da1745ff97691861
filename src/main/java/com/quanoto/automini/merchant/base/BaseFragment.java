/*
 * Fragment base that inflates its layout only once per instance and reuses that view when the
 * fragment's view is recreated, so view setup and data loading run only on the first onCreateView.
 * It can wrap the view from isNeedLec in an EmptyLayout that the show and set methods drive. When
 * isRegistEventBus returns true, it subscribes to the event bus from onAttach until onDestroy.
 */
package com.quanoto.automini.merchant.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.view.EmptyLayout;

public abstract class BaseFragment extends Fragment {

    /**
     * Set from R.string.load_ing by BaseFragment_ViewBinding during ButterKnife.bind.
     */
    @BindString(R.string.load_ing)
    String load_ing;


    private EmptyLayout emptyLayout;
    /**
     * Kept across onDestroyView, which is what allows the reuse in onCreateView; null until the
     * first inflate.
     */
    public View view;

    /**
     * 视图只创建一次，之后复用已创建的视图
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.d("onCreateView  has created");
        if (view == null) {
            // Inflated with a null parent, so layout parameters declared on the layout's root are
            // not applied.
            view = inflater.inflate(getContentViewLayoutId(), null);
            //控件绑定
            ButterKnife.bind(this, view);
            //这个是 空数据时的页面
            if (isNeedLec() != null) {
                // isNeedLec is queried here and again in intEmptyLyaout, so it should return the
                // same view both times.
                intEmptyLyaout();
            }

            initViewsAndEvents();
            loadData();
        } else {
            // 复用已创建的视图前，先从原父布局中移除
            ViewParent parent = view.getParent();
            // A view can have only one parent, so it is detached from its old container before the
            // fragment manager adds it to the new one; otherwise adding it throws
            // IllegalStateException.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (isRegistEventBus()) {
            // Registration happens on attach and removal on destroy, so events also reach the
            // fragment while its view is destroyed. isRegistEventBus should return the same value
            // at both points.
            EventBus.getDefault().registerOnMainThread(this, new EventBus.EventCallback<EventBusCenter>() {
                @Override
                public void onEvent(EventBusCenter value) {
                    onMsgEvent(value);
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegistEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Default false: no event-bus subscription unless a subclass overrides it.
     */
    public boolean isRegistEventBus() {
        return false;
    }

    public void onMsgEvent(EventBusCenter eventBusCenter) {

    }


    /**
     * 内容视图的资源ID，主要用于生成View并且设置给基类
     *
     * @return 内容视图ID
     */
    protected abstract int getContentViewLayoutId();

    /**
     * 初始化控件和事件
     */
    protected abstract void initViewsAndEvents();

    /**
     * 加载数据
     */
    protected abstract void loadData();

    /**
     * 数据空订制
     *
     * @return
     */
    protected abstract View isNeedLec();


    private void intEmptyLyaout() {
        if (emptyLayout == null) {
            // Uses getActivity(), so it must run while the fragment is attached, as it is during
            // onCreateView.
            emptyLayout = new EmptyLayout(getActivity());
            emptyLayout.setView(isNeedLec());
        }

    }

    public void showLoadingView() {
        if (emptyLayout != null) {
            emptyLayout.showLoading();
        }

    }

    public void showNormalContent() {
        if (emptyLayout != null) {
            emptyLayout.hideAll();
        }

    }

    public void showErrorView() {
        if (emptyLayout != null) {
            emptyLayout.showError();
        }
    }

    public void showEmptyView() {
        if (emptyLayout != null) {
            emptyLayout.showEmpty();
        }
    }

    public void showNoNetView() {
        if (emptyLayout != null) {
            // Replaces any earlier error text and icon with the no-network ones before showing the
            // error state.
            setErrorRes(getString(R.string.net_state_error), R.mipmap.ic_state_no_net);
            emptyLayout.showError();
        }
    }

    public void setLoadingRes(String msg, int iconId) {
        if (emptyLayout != null) {
            emptyLayout.setLoadingMessage(msg);
            emptyLayout.setLoadingIcon(iconId);
        }
    }

    public void setEmptyRes(String msg, int iconId) {
        if (emptyLayout != null) {
            emptyLayout.setEmptyMessage(msg);
            emptyLayout.setEmptyIcon(iconId);
        }
    }

    public void setEmptyBtnRes(String btnMsg) {
        if (emptyLayout != null) {
            emptyLayout.setEmptyBtnMsg(btnMsg);
        }
    }

    public void setErrorRes(String msg, int iconId) {
        if (emptyLayout != null) {
            emptyLayout.setErrorMessage(msg);
            emptyLayout.setErrorIcon(iconId);
        }
    }

    public void setEmtyClickListner(View.OnClickListener clickListner) {
        if (emptyLayout != null) {
            emptyLayout.setEmptyClickListener(clickListner);
        }
    }

    public void setErrorClickListner(View.OnClickListener clickListner) {
        if (emptyLayout != null) {
            emptyLayout.setErrorClickListener(clickListner);
        }
    }

}
