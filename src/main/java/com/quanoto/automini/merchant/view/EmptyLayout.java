/*
 * Keeps one current state in mEmptyType and routes every change through changeEmptyType. That
 * method lazily builds the three state views, applies the configured texts, icons, buttons and
 * listeners, shows only the view for the current state, and swaps visibility between the state
 * container and the content. Every setter stores its value and then calls changeEmptyType, so a
 * setting takes effect at once after setView. Before setView, changeEmptyType returns at once and
 * the values wait. Custom state views replace the inflated defaults and are attached on the next
 * refresh.
 */
package com.quanoto.automini.merchant.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;

/**
 * Shows a loading, empty or error state in place of a content view. setView puts one state
 * container (id id_empty) next to the content in the content's parent; a shown state hides the
 * content, hideAll brings it back.
 */
public class EmptyLayout {

    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_LOADING = 2;
    public static final int TYPE_ERROR = 3;
    public static final int TYPE_HIDE = 4;

    private Context mContext;
    private View mContentView;
    /**
     * Created on the first setView and reused after that; it is moved, never recreated, when the
     * content view changes.
     */
    private FrameLayout mStateView;
    private ViewGroup mLoadingView;
    private ViewGroup mEmptyView;
    private ViewGroup mErrorView;
    private Animation mLoadingAnimation;
    /**
     * Only the animation lookup uses this id; the loading icon is always set on imageViewLoading.
     */
    private int mLoadingAnimationViewId = R.id.imageViewLoading;
    /**
     * Starts hidden, so attaching to a content view leaves the content visible.
     */
    private int mEmptyType = TYPE_HIDE;

    private String mErrorMessage;
    private String mEmptyMessage;
    private String mLoadingMessage;
    private int mErrorMessageViewId = R.id.tv_error_msg;
    private int mEmptyMessageViewId = R.id.tv_empty_msg;
    private int mLoadingMessageViewId = R.id.id_tv_loadingmsg;
    /**
     * An icon of 0 means none was configured, and the layout's own image stays.
     */
    private int mErrorIcon;
    private int mEmptyIcon;
    private int mLoadingIcon;
    private String mEmptyBtnMsg;

    private View.OnClickListener mLoadingClickListener;
    private View.OnClickListener mEmptyClickListener;
    private View.OnClickListener mErrorClickListener;

    /**
     * A button shows only when its flag is true and its listener is set; the loading button is off
     * by default.
     */
    private boolean mShowEmptyButton = true;
    private boolean mShowLoadingButton = false;
    private boolean mShowErrorButton = true;
    private int mLoadingViewButtonId = R.id.buttonLoading;
    private int mErrorViewButtonId = R.id.buttonError;
    private int mEmptyViewButtonId = R.id.buttonEmpty;

    public EmptyLayout(Context context) {
        mContext = context;
    }

    /**
     * Attaches the state container beside v. A later call moves it to the new content view.
     */
    public void setView(View v) {
        // The old content is hidden while a state is shown, so it is made visible again before it
        // is replaced.
        if (mContentView != null && mContentView != v && mEmptyType != TYPE_HIDE) {
            mContentView.setVisibility(View.VISIBLE);
        }
        mContentView = v;
        if (mStateView == null) {
            mStateView = new FrameLayout(mContext);
            mStateView.setId(R.id.id_empty);
            // Starts GONE until a state other than TYPE_HIDE is applied.
            mStateView.setVisibility(View.GONE);
        } else if (mStateView.getParent() != null) {
            ((ViewGroup) mStateView.getParent()).removeView(mStateView);
        }
        // If v is null or not yet inside a ViewGroup, the container stays detached and only the
        // content's visibility changes.
        if (v != null && v.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) v.getParent();
            // The content's own LayoutParams object is reused so the container takes the same
            // place in the parent.
            ViewGroup.LayoutParams params = v.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // Inserted right after the content; for example, content at index 0 puts the container
            // at index 1, so in a FrameLayout it draws on top.
            parent.addView(mStateView, parent.indexOfChild(v) + 1, params);
        }
        // Applies the current state to the new content; for example, if loading was showing, the
        // new content is hidden at once.
        changeEmptyType();
    }

    public void showEmpty() {
        mEmptyType = TYPE_EMPTY;
        changeEmptyType();
    }

    public void showLoading() {
        mEmptyType = TYPE_LOADING;
        changeEmptyType();
    }

    public void showError() {
        mEmptyType = TYPE_ERROR;
        changeEmptyType();
    }

    public void hideAll() {
        mEmptyType = TYPE_HIDE;
        changeEmptyType();
    }

    private void changeEmptyType() {
        // Nothing to show into until setView has created the container.
        if (mStateView == null) {
            return;
        }
        // Must run first, because the lines below dereference all three state views.
        setDefaultViews();
        refreshMessages();
        mLoadingView.setVisibility(mEmptyType == TYPE_LOADING ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(mEmptyType == TYPE_EMPTY ? View.VISIBLE : View.GONE);
        mErrorView.setVisibility(mEmptyType == TYPE_ERROR ? View.VISIBLE : View.GONE);

        View loadingAnimationView = mLoadingView.findViewById(mLoadingAnimationViewId);
        if (loadingAnimationView != null) {
            // The animation runs only in the loading state; in any other state it is cleared so it
            // does not keep running while hidden.
            if (mEmptyType == TYPE_LOADING && mLoadingAnimation != null) {
                loadingAnimationView.startAnimation(mLoadingAnimation);
            } else {
                loadingAnimationView.clearAnimation();
            }
        }

        // Any value other than TYPE_HIDE, including an unknown one passed to setEmptyType, shows
        // the container and hides the content.
        if (mEmptyType == TYPE_HIDE) {
            mStateView.setVisibility(View.GONE);
            if (mContentView != null) {
                mContentView.setVisibility(View.VISIBLE);
            }
        } else {
            mStateView.setVisibility(View.VISIBLE);
            if (mContentView != null) {
                mContentView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates the default state views the first time, and puts each given view into the
     * container once.
     */
    private void setDefaultViews() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (mLoadingView == null) {
            // Inflated with the container as parent for layout params but not attached; attach
            // adds it below.
            mLoadingView = (ViewGroup) inflater.inflate(R.layout.view_empty_loading, mStateView, false);
        }
        if (mEmptyView == null) {
            mEmptyView = (ViewGroup) inflater.inflate(R.layout.view_empty_empty, mStateView, false);
        }
        if (mErrorView == null) {
            mErrorView = (ViewGroup) inflater.inflate(R.layout.view_empty_error, mStateView, false);
        }
        // attach does nothing for a view already in the container, so repeated refreshes do not
        // add duplicates.
        attach(mLoadingView);
        attach(mEmptyView);
        attach(mErrorView);

        // Runs on every refresh so changed listeners, flags or button ids take effect.
        bindButton(mLoadingView, mLoadingViewButtonId, mShowLoadingButton, mLoadingClickListener);
        bindButton(mEmptyView, mEmptyViewButtonId, mShowEmptyButton, mEmptyClickListener);
        bindButton(mErrorView, mErrorViewButtonId, mShowErrorButton, mErrorClickListener);
    }

    private void attach(ViewGroup stateView) {
        // A view held by another parent is removed from it first, since addView throws for a view
        // that already has a parent.
        if (stateView.getParent() != mStateView) {
            if (stateView.getParent() != null) {
                ((ViewGroup) stateView.getParent()).removeView(stateView);
            }
            mStateView.addView(stateView);
        }
    }

    private void bindButton(ViewGroup stateView, int buttonId, boolean shown, View.OnClickListener listener) {
        View button = stateView.findViewById(buttonId);
        if (button != null) {
            button.setOnClickListener(listener);
            // For example, mShowEmptyButton true but no mEmptyClickListener still leaves the
            // button GONE.
            button.setVisibility(shown && listener != null ? View.VISIBLE : View.GONE);
        }
        // The whole state area reacts to a tap too.
        stateView.setOnClickListener(listener);
        // setOnClickListener(null) does not make a view unclickable, so this resets it and lets
        // taps reach views behind when there is no listener.
        stateView.setClickable(listener != null);
    }

    private void refreshMessages() {
        // A null message leaves the layout's default text; "" clears it.
        setText(mLoadingView, mLoadingMessageViewId, mLoadingMessage);
        setText(mEmptyView, mEmptyMessageViewId, mEmptyMessage);
        setText(mErrorView, mErrorMessageViewId, mErrorMessage);
        setIcon(mLoadingView, R.id.imageViewLoading, mLoadingIcon);
        setIcon(mEmptyView, R.id.empty_img, mEmptyIcon);
        setIcon(mErrorView, R.id.error_img, mErrorIcon);
        // With null the layout's own button label stays.
        if (mEmptyBtnMsg != null) {
            View button = mEmptyView.findViewById(mEmptyViewButtonId);
            if (button instanceof TextView) {
                ((TextView) button).setText(mEmptyBtnMsg);
            }
        }
    }

    private void setText(ViewGroup stateView, int viewId, String message) {
        if (message == null) {
            return;
        }
        View view = stateView.findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(message);
        }
    }

    private void setIcon(ViewGroup stateView, int viewId, int icon) {
        // 0 is the unset value, so a configured icon can never be removed again by passing 0.
        if (icon == 0) {
            return;
        }
        View view = stateView.findViewById(viewId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(icon);
        }
    }

    public ViewGroup getLoadingView() {
        return mLoadingView;
    }

    public void setLoadingView(ViewGroup loadingView) {
        // The old view is removed only if it sits in the container; the new one is attached on the
        // next refresh, and null makes that refresh inflate the default again.
        removeFromState(mLoadingView);
        mLoadingView = loadingView;
        changeEmptyType();
    }

    public void setLoadingViewRes(int res) {
        // Before setView the container is null, so the root's layout attributes of the inflated
        // view are not applied.
        setLoadingView((ViewGroup) LayoutInflater.from(mContext).inflate(res, mStateView, false));
    }

    public ViewGroup getEmptyView() {
        return mEmptyView;
    }

    public void setEmptyView(ViewGroup emptyView) {
        removeFromState(mEmptyView);
        mEmptyView = emptyView;
        changeEmptyType();
    }

    public void setEmptyViewRes(int res) {
        setEmptyView((ViewGroup) LayoutInflater.from(mContext).inflate(res, mStateView, false));
    }

    public ViewGroup getErrorView() {
        return mErrorView;
    }

    public void setErrorView(ViewGroup errorView) {
        removeFromState(mErrorView);
        mErrorView = errorView;
        changeEmptyType();
    }

    public void setErrorViewRes(int res) {
        setErrorView((ViewGroup) LayoutInflater.from(mContext).inflate(res, mStateView, false));
    }

    private void removeFromState(View view) {
        if (view != null && mStateView != null && view.getParent() == mStateView) {
            mStateView.removeView(view);
        }
    }

    public Animation getLoadingAnimation() {
        return mLoadingAnimation;
    }

    public void setLoadingAnimation(Animation animation) {
        mLoadingAnimation = animation;
        // If loading is already showing, the new animation starts right away.
        changeEmptyType();
    }

    public void setLoadingAnimationRes(int animationResource) {
        setLoadingAnimation(AnimationUtils.loadAnimation(mContext, animationResource));
    }

    public int getEmptyType() {
        return mEmptyType;
    }

    public void setEmptyType(int emptyType) {
        mEmptyType = emptyType;
        changeEmptyType();
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * messageViewId must belong to a TextView inside the error view, or the text is not shown.
     */
    public void setErrorMessage(String errorMessage, int messageViewId) {
        mErrorMessage = errorMessage;
        mErrorMessageViewId = messageViewId;
        changeEmptyType();
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
        changeEmptyType();
    }

    public void setErrorIcon(int errorIcon) {
        mErrorIcon = errorIcon;
        changeEmptyType();
    }

    public String getEmptyMessage() {
        return mEmptyMessage;
    }

    public void setEmptyMessage(String emptyMessage, int messageViewId) {
        mEmptyMessage = emptyMessage;
        mEmptyMessageViewId = messageViewId;
        changeEmptyType();
    }

    public void setEmptyMessage(String emptyMessage) {
        mEmptyMessage = emptyMessage;
        changeEmptyType();
    }

    public void setEmptyIcon(int emptyIcon) {
        mEmptyIcon = emptyIcon;
        changeEmptyType();
    }

    /**
     * A non-empty text shows the empty view's button with it, an empty one hides the button.
     */
    public void setEmptyBtnMsg(String msg) {
        mEmptyBtnMsg = msg;
        // For example, null or "" hides the button; "" is still written as the label, while null
        // keeps the layout's label. A click listener is still needed for the button to appear.
        mShowEmptyButton = msg != null && msg.length() > 0;
        changeEmptyType();
    }

    public String getLoadingMessage() {
        return mLoadingMessage;
    }

    public void setLoadingMessage(String loadingMessage, int messageViewId) {
        mLoadingMessage = loadingMessage;
        mLoadingMessageViewId = messageViewId;
        changeEmptyType();
    }

    public void setLoadingMessage(String loadingMessage) {
        mLoadingMessage = loadingMessage;
        changeEmptyType();
    }

    public void setLoadingIcon(int loadingIcon) {
        mLoadingIcon = loadingIcon;
        changeEmptyType();
    }

    public int getLoadingAnimationViewId() {
        return mLoadingAnimationViewId;
    }

    public void setLoadingAnimationViewId(int loadingAnimationViewId) {
        mLoadingAnimationViewId = loadingAnimationViewId;
        changeEmptyType();
    }

    public View.OnClickListener getLoadingClickListener() {
        return mLoadingClickListener;
    }

    /**
     * The same listener serves the loading button and taps anywhere on the loading view.
     */
    public void setLoadingClickListener(View.OnClickListener loadingButtonClickListener) {
        mLoadingClickListener = loadingButtonClickListener;
        changeEmptyType();
    }

    public View.OnClickListener getEmptyClickListener() {
        return mEmptyClickListener;
    }

    public void setEmptyClickListener(View.OnClickListener emptyButtonClickListener) {
        mEmptyClickListener = emptyButtonClickListener;
        changeEmptyType();
    }

    public View.OnClickListener getErrorClickListener() {
        return mErrorClickListener;
    }

    public void setErrorClickListener(View.OnClickListener errorButtonClickListener) {
        mErrorClickListener = errorButtonClickListener;
        changeEmptyType();
    }

    public boolean isEmptyButtonShown() {
        return mShowEmptyButton;
    }

    public void setShowEmptyButton(boolean showEmptyButton) {
        // This only records the wish; the button still needs a click listener to appear.
        mShowEmptyButton = showEmptyButton;
        changeEmptyType();
    }

    public boolean isLoadingButtonShown() {
        return mShowLoadingButton;
    }

    public void setShowLoadingButton(boolean showLoadingButton) {
        mShowLoadingButton = showLoadingButton;
        changeEmptyType();
    }

    public boolean isErrorButtonShown() {
        return mShowErrorButton;
    }

    public void setShowErrorButton(boolean showErrorButton) {
        mShowErrorButton = showErrorButton;
        changeEmptyType();
    }

    public int getmLoadingViewButtonId() {
        return mLoadingViewButtonId;
    }

    public void setLoadingViewButtonId(int loadingViewButtonId) {
        // Only the new id is bound on refresh; the view under the old id keeps whatever listener
        // it already had.
        mLoadingViewButtonId = loadingViewButtonId;
        changeEmptyType();
    }

    public int getErrorViewButtonId() {
        return mErrorViewButtonId;
    }

    public void setErrorViewButtonId(int errorViewButtonId) {
        mErrorViewButtonId = errorViewButtonId;
        changeEmptyType();
    }

    public int getEmptyViewButtonId() {
        return mEmptyViewButtonId;
    }

    public void setEmptyViewButtonId(int emptyViewButtonId) {
        mEmptyViewButtonId = emptyViewButtonId;
        changeEmptyType();
    }
}
