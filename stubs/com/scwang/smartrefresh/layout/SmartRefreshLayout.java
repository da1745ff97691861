/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): a ViewGroup that holds
 * one content child from its layout, a header above it and a footer below it. Pulling the content
 * down past the header (or calling autoRefresh) starts a refresh, pulling it up past the footer
 * (or calling autoLoadmore) starts a load-more; the listener is told, and the header/footer stay
 * shown until finishRefresh/finishLoadmore. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Keeps refresh and load-more state in two flags and places the content, header and footer purely
 * by one offset in onLayout: the finger's drag distance while pulling, the header height while
 * refreshing, and minus the footer height while loading. Unlike the library, which damps the pull
 * and animates the header and footer into place and back, this stub moves the content exactly as
 * far as the finger and jumps straight between positions on each requestLayout, including when
 * finishRefresh or finishLoadmore is called.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;

    private boolean mEnableLoadmore = true;
    private boolean mEnableLoadmoreWhenContentNotFull;
    private boolean mEnableAutoLoadmore = true;
    private boolean mLoadmoreFinished;
    private boolean mRefreshing;
    private boolean mLoading;

    private final int mTouchSlop;
    private float mDownY;
    /** 0 no pull, 1 pulling down (refresh), -1 pulling up (load-more). */
    private int mPullMode;
    private int mDragOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
    }

    /** Auto load-more: starts once the content is scrolled to its end. */
    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (mEnableAutoLoadmore && mContent != null && mContent.canScrollVertically(-1)
                    && !mContent.canScrollVertically(1)) {
                autoLoadmore();
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
        if (mHeader == null && sHeaderCreater != null) {
            setRefreshHeader(sHeaderCreater.createRefreshHeader(getContext(), this));
        }
        if (mFooter == null && sFooterCreater != null) {
            mFooter = sFooterCreater.createRefreshFooter(getContext(), this);
            addView(mFooter.getView());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        addView(header.getView());
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        mEnableLoadmoreWhenContentNotFull = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadmore(boolean enable) {
        mEnableAutoLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        mLoading = false;
        requestLayout();
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        requestLayout();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        if (mRefreshing || mLoading || !mEnableLoadmore || mLoadmoreFinished) {
            return false;
        }
        mLoading = true;
        requestLayout();
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
        return true;
    }

    private int headerHeight() {
        return mHeader == null ? 0 : mHeader.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return mFooter == null ? 0 : mFooter.getView().getMeasuredHeight();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int w = 0;
        int h = 0;
        if (mContent != null) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            w = mContent.getMeasuredWidth();
            h = mContent.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(w + padH, widthMeasureSpec), resolveSize(h + padV, heightMeasureSpec));
        int innerW = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - padH, MeasureSpec.EXACTLY);
        if (mContent != null) {
            mContent.measure(innerW, MeasureSpec.makeMeasureSpec(getMeasuredHeight() - padV, MeasureSpec.EXACTLY));
        }
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mContent) {
                child.measure(innerW, getChildMeasureSpec(free, 0, child.getLayoutParams().height));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int right = r - l - getPaddingRight();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        int offset = mDragOffset;
        if (mRefreshing) {
            offset = headerHeight();
        } else if (mLoading) {
            offset = -footerHeight();
        }
        if (mContent != null) {
            mContent.layout(left, top + offset, right, bottom + offset);
        }
        if (mHeader != null) {
            mHeader.getView().layout(left, top + offset - headerHeight(), right, top + offset);
        }
        if (mFooter != null) {
            mFooter.getView().layout(left, bottom + offset, right, bottom + offset + footerHeight());
        }
    }

    private boolean canLoadmoreByPull() {
        return mEnableLoadmore && !mLoadmoreFinished
                && (mEnableLoadmoreWhenContentNotFull || mContent.canScrollVertically(-1));
    }

    /** Decides from the finger's way since ACTION_DOWN whether a pull starts. */
    private boolean startPull(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (mContent == null || mRefreshing || mLoading) {
            return false;
        }
        if (dy > mTouchSlop && !mContent.canScrollVertically(-1)) {
            mPullMode = 1;
        } else if (dy < -mTouchSlop && !mContent.canScrollVertically(1) && canLoadmoreByPull()) {
            mPullMode = -1;
        }
        return mPullMode != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullMode = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mPullMode != 0 || startPull(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullMode = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPullMode != 0 || startPull(ev)) {
                    float dy = ev.getY() - mDownY;
                    mDragOffset = (int) (mPullMode > 0 ? Math.max(0, dy) : Math.min(0, dy));
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pulled = mDragOffset;
                int mode = mPullMode;
                mDragOffset = 0;
                mPullMode = 0;
                requestLayout();
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (mode > 0 && pulled >= Math.max(headerHeight(), mTouchSlop)) {
                        autoRefresh();
                    } else if (mode < 0 && -pulled >= Math.max(footerHeight(), mTouchSlop)) {
                        autoLoadmore();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
