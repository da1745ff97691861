/*
 * Base activity that fixes the startup order for every screen: layout, view binding, registration
 * with AppManager, optional empty/loading/error overlay, optional event-bus subscription, then the
 * subclass's view setup and data load. Network subscriptions passed to addDisposable are disposed
 * in onDestroy, which also undoes the event-bus registration and the AppManager entry. The show
 * and set methods drive an EmptyLayout wrapped around the view returned by isNeedLec, and they do
 * nothing when that view is null.
 */
package com.quanoto.automini.merchant.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.AppManager;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.view.EmptyLayout;
import com.wbtech.ums.UmsAgent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created only when isNeedLec returns a view; otherwise it stays null, and every show and set
     * method below does nothing.
     */
    private EmptyLayout emptyLayout;
    /** 保存网络请求 */
    private ArrayList<Disposable> disposableList = new ArrayList<>();

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Filled from R.string.load_ing by BaseActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate.
     */
    @BindString(R.string.load_ing)
    String load_ing;


    /**
     * 所有的子类，生命周期都从这个类开始
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A zero layout id skips all setup and reaches the IllegalArgumentException below.
        if (getContentViewLayoutId() != 0) {
            setContentView(getContentViewLayoutId());

            //控件绑定
            ButterKnife.bind(this);
            //把当前activity添加到AppManagerr里面，用户可以通过AppManagerr来操作栈中的Activity
            AppManager.getAppManager().addActivity(this);
            // isNeedLec is called here and again inside intEmptyLyaout, so it should return the
            // same view on both calls.
            if (isNeedLec() != null) {
                intEmptyLyaout();
            }

            //判断是否注册了EventBus，默认是否，如果需要就重新isRegistEventBus方法
            if (isRegistEventBus()) {
                // Events are delivered on the main thread and forwarded to onMsgEvent. onDestroy
                // unregisters only if isRegistEventBus still returns true, so that method should
                // return a fixed value.
                EventBus.getDefault().registerOnMainThread(this, new EventBus.EventCallback<EventBusCenter>() {
                    @Override
                    public void onEvent(EventBusCenter value) {
                        onMsgEvent(value);
                    }
                });
            }

            //开始初始化控件，并加载数据
            initViewsAndEvents();
            // Runs after initViewsAndEvents, so loading code can use the bound views and the empty
            // layout set up above.
            loadData();
            //如果想用默认的具体哪方法可以到UmsAgent中查看
            UmsAgent.postClientData(this);

        } else {
            //为了程序的健壮性最后判断一下，如果页面没有布局，直接抛出：
            // "You must return a right contentView layout resource Id"错误
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.onPause(this);
    }


    /**
     * 需要显示加载、空数据、错误状态的视图，不需要时返回null
     *
     * @return
     */
    protected abstract View isNeedLec();

    /**
     * 内容视图的资源ID，主要用于生成View并且设置给基类
     *
     * @return 内容视图ID
     */
    public abstract int getContentViewLayoutId();

    /**
     * 初始化控件和事件
     */
    public abstract void initViewsAndEvents();

    /**
     * 加载数据
     */
    public abstract void loadData();

    /**
     * 子类可以重写这个方法来决定是否需要接收EventBus发送过来的消息
     *
     * @return false 当前页面不接收EventBus消息， true 当前页面接收EventBus消息
     */
    public boolean isRegistEventBus() {
        // Checked in both onCreate and onDestroy, so registration and unregistration stay paired.
        return false;
    }

    /**
     * 接收消息，要去接收直接重写即可
     *
     * @param eventBusCenter
     */
    public void onMsgEvent(EventBusCenter eventBusCenter) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegistEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Disposes every still-active request registered through addDisposable; the list itself is
        // not emptied.
        disposableAllRequest();
        AppManager.getAppManager().finishActivity(this);
    }


    /**
     * Builds the overlay once; a second call leaves the existing EmptyLayout untouched.
     */
    private void intEmptyLyaout() {
        if (emptyLayout == null) {
            emptyLayout = new EmptyLayout(this);
            emptyLayout.setView(isNeedLec());
        }
    }

    public void showLoadingView() {
        if (emptyLayout != null) {
            emptyLayout.showLoading();
        }
    }

    public void showNormalConten() {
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

    public void setEmptyBtnRes(String btnMsg) {
        if (emptyLayout != null) {
            emptyLayout.setEmptyBtnMsg(btnMsg);
        }
    }

    public void showNoNetView() {
        if (emptyLayout != null) {
            // Overwrites any error message and icon set earlier through setErrorRes with the
            // no-network text and icon, then shows the error state.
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

    /**
     * 添加请求入管理器
     *
     * @param disposable
     */
    public void addDisposable(Disposable disposable) {
        disposableList.add(disposable);
    }

    /**
     * 移除
     *
     * @param disposable
     * @return
     */
    public boolean removeDisposable(Disposable disposable) {
        // Returns true only if the disposable was in the list; it is removed without being
        // disposed.
        return disposableList.remove(disposable);
    }

    /**
     * 取消list内尚未结束的请求
     */
    protected void disposableAllRequest() {
        // Null entries and already disposed ones are skipped, so a second call disposes nothing
        // again.
        for (Disposable disposable : disposableList) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

}
