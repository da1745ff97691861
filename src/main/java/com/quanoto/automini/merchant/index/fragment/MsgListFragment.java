/*
 * Shows one paged list of messages for the status string given to the constructor, loading 20 per
 * page from the API into a MsgListAdapter. Pull-to-refresh, the first load and the EventBus event
 * with code 64 all go through doRefresh, and load-more goes through doMore. Both call getList,
 * which uses pageNow and the isRefresh flag to decide whether to replace or append rows and which
 * refresh indicator to finish. After the first response it sends a mark-as-read request for the
 * same status, and sends it again whenever the fragment becomes visible. Unread counts that come
 * with each non-empty page set a badge on the tab layout of the hosting MsgListActivity.
 */
package com.quanoto.automini.merchant.index.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.account.bean.CommonResponseBean;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseFragment;
import com.quanoto.automini.merchant.base.HeaderRefresh;
import com.quanoto.automini.merchant.index.MsgListActivity;
import com.quanoto.automini.merchant.index.adapter.MsgListAdapter;
import com.quanoto.automini.merchant.index.bean.MsgBean;
import com.quanoto.automini.merchant.index.bean.MsgListBean;
import com.quanoto.automini.merchant.index.bean.RequestUpdateReadMsgBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * The lint check is suppressed because the message status arrives through a constructor argument
 * rather than a no-argument constructor.
 */
@SuppressLint("ValidFragment")
public class MsgListFragment extends BaseFragment {
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Holds every row loaded so far; a refresh clears it and load-more appends to it.
     */
    private MsgListAdapter mAdapter;
    //标记 进入页面后是否查询到数据，也就是 把查询到的未读消息数变成已读
    private boolean mIsRefreshed;
    //页码  首先是1
    private int pageNow = 1;
    //true 代表 第一次请求；false 代表 加载更多
    private boolean isRefresh;
    /**
     * Taken from the host activity, so the fragment must sit inside a MsgListActivity or the cast
     * in initViewsAndEvents throws ClassCastException.
     */
    private CommonTabLayout mTabLayout;
    /**
     * Sent as the list filter and as the mark-read type; "1" updates the badge on tab 0 and "2"
     * updates the badge on tab 1.
     */
    private String mMsgStatus;

    @SuppressLint("ValidFragment")
    public MsgListFragment(String msgStatus) {
        this.mMsgStatus = msgStatus;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initViewsAndEvents() {
        // Text and icon used when a refresh returns an empty first page.
        setEmptyRes("暂无消息", R.mipmap.ic_not_msg);

        mTabLayout = ((MsgListActivity) getActivity()).getTabLayout();

        mAdapter = new MsgListAdapter(getActivity());
        mListView.setAdapter(mAdapter);

        HeaderRefresh headerRefresh = new HeaderRefresh(getActivity());
        // Pushes the header text down by 40dp, converted to pixels for the current screen density.
        headerRefresh.setPadding(0, CommonUtils.dip2px(getActivity(), 40), 0, 0);
        headerRefresh.setRefreshTextColor(R.color.color_000000);
        mSmartRefreshLayout.setRefreshHeader(headerRefresh);
        // Pull-down goes to doRefresh and pull-up goes to doMore, so both gestures share getList.
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                doMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                doRefresh();
            }
        });
    }

    @Override
    protected void loadData() {
        doRefresh();
    }

    @Override
    protected View isNeedLec() {
        return mSmartRefreshLayout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Before the first response, getList sends the mark-read itself, so this branch only
        // repeats it on later visits to the page.
        if (isVisibleToUser && mIsRefreshed) {
            updateReadMsg();
        }
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    public void onMsgEvent(EventBusCenter eventBusCenter) {
        // Event code 64 reloads the list from page 1; all other codes are ignored.
        if (eventBusCenter.getEvenCode() == 64) {
            doRefresh();
        }
    }

    private void doRefresh() {
        // Re-enables load-more, which a previous empty page may have switched off.
        mSmartRefreshLayout.setLoadmoreFinished(false);
        isRefresh = true;
        pageNow = 1;
        getList();
    }

    private void doMore() {
        isRefresh = false;
        getList();
    }

    private void getList() {
        // With no network, both indicators are finished so that neither spinner keeps running, and
        // no request is sent.
        if (!CommonUtils.isNetworkConnected(getActivity())) {
            showNoNetView();
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadmore();
                showNoNetView();
            }
        } else {
            // Requests page pageNow with a page size of 20. Results are observed on the main
            // thread because the adapter and views are touched in onResponse.
            JyAPIUtil.jyApi.getMsgList(mMsgStatus, pageNow, 20).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new ProgressSubscriber<CommonResponseBean<MsgListBean>>(getActivity()) {
                        @Override
                        public void onResponse(CommonResponseBean<MsgListBean> result) {
                            // The first response of the fragment's life sends the mark-read
                            // request once; after that, setUserVisibleHint handles it.
                            if (!mIsRefreshed) {
                                updateReadMsg();
                                mIsRefreshed = true;
                            }

                            if (result != null) {
                                // The page number advances on every non-null result. For example,
                                // refresh sets it to 1, the response moves it to 2, and the next
                                // load-more asks for page 2.
                                pageNow++;
                                List<MsgBean> list = result.data.result;
                                if (!CheckUtil.isEmpty(list)) {

                                    // A refresh replaces the old rows, and load-more keeps them.
                                    // isRefresh is cleared so that a later response is not treated
                                    // as a refresh.
                                    if (isRefresh) {
                                        isRefresh = false;
                                        mAdapter.clear();

                                        if (mSmartRefreshLayout != null) {
                                            mSmartRefreshLayout.finishRefresh();
                                        }
                                    } else {
                                        if (mSmartRefreshLayout != null) {
                                            mSmartRefreshLayout.finishLoadmore();
                                        }
                                    }

                                    mAdapter.addAll(list);

                                    // Badge counts are only updated when the page has rows.
                                    showUnreadMsgNum(result);

                                    showNormalContent();
                                } else {
                                    // An empty page on refresh clears the old rows and shows the
                                    // empty view. An empty page on load-more switches load-more
                                    // off until the next doRefresh turns it back on.
                                    if (isRefresh) {
                                        isRefresh = false;
                                        mAdapter.clear();

                                        if (mSmartRefreshLayout != null) {
                                            mSmartRefreshLayout.finishRefresh();
                                        }

                                        showEmptyView();
                                    } else {
                                        //加载更多没有数据的时候
                                        mSmartRefreshLayout.setLoadmoreFinished(true);

                                        if (mSmartRefreshLayout != null) {
                                            mSmartRefreshLayout.finishLoadmore();
                                        }
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Marks this status's messages as read on the server; the response string is ignored.
     */
    private void updateReadMsg() {
        RequestUpdateReadMsgBean requestBean = new RequestUpdateReadMsgBean();
        requestBean.type = mMsgStatus;
        JyAPIUtil.jyApi.updateReadMsg(requestBean).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<String>(getActivity()) {
            @Override
            public void onResponse(String result) {

            }
        });
    }

    /**
     * A count of zero hides the badge instead of showing 0. Status values other than "1" and "2"
     * leave both tabs unchanged.
     */
    private void showUnreadMsgNum(CommonResponseBean<MsgListBean> result) {
        if ("1".equals(mMsgStatus)) {
            if (result.data.unreadSysMsgCount != 0) {
                mTabLayout.showMsg(0, result.data.unreadSysMsgCount);
            } else {
                mTabLayout.hideMsg(0);
            }
        } else if ("2".equals(mMsgStatus)) {
            if (result.data.unreadActivityMsgCount != 0) {
                mTabLayout.showMsg(1, result.data.unreadActivityMsgCount);
            } else {
                mTabLayout.hideMsg(1);
            }
        }
    }
}
