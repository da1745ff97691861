/*
 * Wraps a RecyclerView in a SwipeRefreshLayout inside a FrameLayout that also holds a container
 * for the empty view. The list's scroll listener triggers load-more at the bottom and the swipe
 * triggers refresh; the owner ends either one with completeFlashOrLoad or loadComplete, which
 * reset the loading flag and the footer text. Headers and the footer live in this view and are
 * handed by reference to the adapter set with setXAdapter. That adapter's data observer switches
 * between the list and the empty view.
 */
package com.quanoto.automini.merchant.view;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list with pull-to-refresh (SwipeRefreshLayout) and load-more: scrolling to the end calls
 * OnXRecycleListener.onLoadMore while load-more is enabled. An XRecycleViewAdapter set with
 * setXAdapter also shows the added headers and the footer, and the empty view while it has no
 * data.
 */
public class XRecycleView extends FrameLayout {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private FrameLayout mEmptyContainer;
    private View mEmptyView;
    private View mFooterView;
    private TextView mFooterText;
    /**
     * Shared by reference with the adapter, so a header added here also appears in the adapter's
     * list.
     */
    private final List<View> mHeaders = new ArrayList<>();
    private XRecycleViewAdapter mAdapter;

    private OnXRecycleListener mOnXRecycleListener;
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener;
    private boolean mLoadMoreEnable = false;
    /**
     * Set when onLoadMore is called and cleared by a refresh, completeFlashOrLoad or loadComplete;
     * while it is set, further scrolls to the bottom do not ask again.
     */
    private boolean mLoading = false;

    /**
     * Only events that can change emptiness are observed; a range change keeps the item count.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public XRecycleView(Context context) {
        super(context);
        init(context);
    }

    public XRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_xrecycle, this, true);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.xrv_swipe);
        mRecyclerView = (RecyclerView) findViewById(R.id.xrv_recycler);
        mEmptyContainer = (FrameLayout) findViewById(R.id.xrv_empty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Inflated once with the list as parent for its layout params but not attached; the
        // adapter places it as its last row.
        mFooterView = LayoutInflater.from(context).inflate(R.layout.view_xrecycle_footer, mRecyclerView, false);
        mFooterText = (TextView) mFooterView.findViewById(R.id.crv_foot_load);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.view_accent);
        // The list sits in a FrameLayout with the empty view, so the swipe asks the list itself
        // whether it can still scroll up.
        mSwipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, View child) {
                // A hidden list counts as scrolled to the top, and canScrollVertically(-1) asks
                // whether the list can still move toward its start.
                return mRecyclerView.getVisibility() == View.VISIBLE && mRecyclerView.canScrollVertically(-1);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets mLoading, so a load-more cut short by the refresh does not
                // block the next one.
                mLoading = false;
                // When both listeners are set, both are told.
                if (mOnRefreshListener != null) {
                    mOnRefreshListener.onRefresh();
                }
                if (mOnXRecycleListener != null) {
                    mOnXRecycleListener.onFlash();
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) being false
                // means the last row is fully shown.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        // Sets the initial footer text; load-more starts disabled, so the text is empty.
        setFooterText(null);
    }

    private void loadMore() {
        // Each guard blocks an unwanted request: load-more is disabled, a page is already loading,
        // a refresh is running, or no listener is set.
        if (!mLoadMoreEnable || mLoading || mSwipeRefreshLayout.isRefreshing() || mOnXRecycleListener == null) {
            return;
        }
        mLoading = true;
        mFooterText.setText(R.string.view_xrecycle_loading);
        mOnXRecycleListener.onLoadMore();
    }

    private void setFooterText(String text) {
        if (text != null) {
            mFooterText.setText(text);
        } else {
            // A null text picks the default: the load-more hint while load-more is enabled,
            // otherwise empty.
            mFooterText.setText(mLoadMoreEnable ? getContext().getString(R.string.view_xrecycle_load_more) : "");
        }
    }

    private void checkEmpty() {
        // No adapter counts as not empty, so the list stays shown; the empty view needs both a
        // view and empty data, e.g. setData(null) with an empty view set shows it.
        boolean empty = mAdapter != null && mAdapter.getData().isEmpty();
        if (mEmptyView != null && empty) {
            mEmptyContainer.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mEmptyContainer.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setXAdapter(XRecycleViewAdapter adapter) {
        // The old adapter is unhooked first so its later changes no longer switch the empty view.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            // The adapter takes this view's header list and footer in place of its own; both are
            // assigned before setAdapter, so the list's first count already includes them.
            adapter.mHeaders = mHeaders;
            adapter.mFooterView = mFooterView;
            adapter.registerAdapterDataObserver(mDataObserver);
        }
        mRecyclerView.setAdapter(adapter);
        // Emptiness is checked now so the right view shows for the data the adapter already has.
        checkEmpty();
    }

    public XRecycleViewAdapter getXAdapter() {
        return mAdapter;
    }

    public XRecycleViewAdapter getAdapter() {
        return mAdapter;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    /**
     * Headers stand above the data rows of the XRecycleViewAdapter, in the order added.
     */
    public void addHeader(View header) {
        // With no adapter yet, the header is only stored; setXAdapter passes the list along later.
        mHeaders.add(header);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public View getFooterView() {
        return mFooterView;
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    /**
     * Shown in place of the list while the XRecycleViewAdapter has no data; pulling it still
     * refreshes.
     */
    public void setEmptyView(View emptyView) {
        // Only one empty view is kept; a view already inside another parent is detached first,
        // since a view can have only one parent.
        mEmptyContainer.removeAllViews();
        mEmptyView = emptyView;
        if (emptyView != null) {
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            mEmptyContainer.addView(emptyView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        checkEmpty();
    }

    public void setOnXRecycleListener(OnXRecycleListener listener) {
        mOnXRecycleListener = listener;
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * Turns pull-to-refresh on or off.
     */
    public void setFlashEnable(boolean enable) {
        // This only affects the swipe; load-more is controlled separately.
        mSwipeRefreshLayout.setEnabled(enable);
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
        // While a page is loading, the footer keeps its loading text; completeFlashOrLoad updates
        // it afterwards.
        if (!mLoading) {
            setFooterText(null);
        }
    }

    /**
     * Ends a refresh or a load-more; the next page may be asked for again.
     */
    public void completeFlashOrLoad() {
        mSwipeRefreshLayout.setRefreshing(false);
        // a text loadComplete put up stays
        if (mLoadMoreEnable || mLoading) {
            setFooterText(null);
        }
        // Cleared last, after the footer check above has read it.
        mLoading = false;
    }

    /**
     * No more pages: load-more stops and the footer shows footerText.
     */
    public void loadComplete(String footerText) {
        mSwipeRefreshLayout.setRefreshing(false);
        mLoading = false;
        // With load-more disabled, later bottom scrolls call nothing until
        // setLoadMoreEnable(true); a null footerText leaves the footer empty.
        mLoadMoreEnable = false;
        setFooterText(footerText);
    }

    public interface OnXRecycleListener {
        void onFlash();

        void onLoadMore();
    }

    /**
     * Binds one item layout per row. setViewData gets the data item and its index in getData();
     * header and footer rows are handled here.
     */
    public abstract static class XRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_ITEM = 0;
        private static final int TYPE_FOOTER = -1;
        /**
         * View types are 0 for data rows, -1 for the footer, and -1000 minus the index for each
         * header; e.g. the third header (index 2) gets -1002, so every header has its own type.
         */
        private static final int TYPE_HEADER = -1000;

        private final int mItemLayoutId;
        private List<T> mData = new ArrayList<>();
        /**
         * Replaced by setXAdapter with the owning view's list.
         */
        List<View> mHeaders = new ArrayList<>();
        View mFooterView;

        public XRecycleViewAdapter(@LayoutRes int itemLayoutId) {
            mItemLayoutId = itemLayoutId;
        }

        public abstract void setViewData(RecyclerView.ViewHolder holder, T item, int position);

        public List<T> getData() {
            return mData;
        }

        /**
         * Keeps the given list itself (null becomes an empty list) and redraws.
         */
        public void setData(List<T> data) {
            // Because the list is not copied, changes the caller makes to it later show only after
            // a notify call.
            mData = data == null ? new ArrayList<T>() : data;
            notifyDataSetChanged();
        }

        /**
         * Puts item at the data index position and redraws that row.
         */
        public void notifyItemChange(int position, T item) {
            mData.set(position, item);
            // Adapter positions include the headers: with 2 headers, data index 0 is row 2.
            notifyItemChanged(position + mHeaders.size());
        }

        @Override
        public int getItemViewType(int position) {
            if (position < mHeaders.size()) {
                return TYPE_HEADER - position;
            }
            // The footer is the row just after the data; with 3 headers and 5 items, it is
            // position 8.
            if (mFooterView != null && position == mHeaders.size() + mData.size()) {
                return TYPE_FOOTER;
            }
            return TYPE_ITEM;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView;
            if (viewType == TYPE_ITEM) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(mItemLayoutId, parent, false);
            } else {
                // Header and footer views are single instances; each holder gets a box the view is
                // moved into when it is bound.
                itemView = new FrameLayout(parent.getContext());
                // MATCH_PARENT width lets a header or footer span the list; the height follows the
                // view placed inside.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == TYPE_ITEM) {
                // Subtracting the header count turns the adapter position into the data index
                // passed to setViewData.
                int index = position - mHeaders.size();
                setViewData(holder, mData.get(index), index);
                return;
            }
            // TYPE_HEADER - viewType recovers the header index: -1000 - (-1002) = 2.
            View view = viewType == TYPE_FOOTER ? mFooterView : mHeaders.get(TYPE_HEADER - viewType);
            FrameLayout box = (FrameLayout) holder.itemView;
            // When the box already holds this view, nothing moves; otherwise the view leaves its
            // old parent, since a view can have only one parent, and replaces whatever this box
            // showed.
            if (view.getParent() != box) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                box.removeAllViews();
                box.addView(view);
            }
        }

        @Override
        public int getItemCount() {
            // One extra row is added for the footer when it exists; with 2 headers, 5 items and a
            // footer, the list has 8 rows.
            return mHeaders.size() + mData.size() + (mFooterView != null ? 1 : 0);
        }
    }
}
