/*
 * Wraps its single content child with an EmptyLayout created in the constructor and hands that
 * child to it as the view to manage. Every public accessor, setter and show or hide call forwards
 * unchanged to the inner EmptyLayout, so the behaviour of the state views lives there. onViewAdded
 * enforces the child rule as children are attached, including those inflated from XML.
 */
package com.quanoto.automini.merchant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.quanoto.automini.merchant.R;

/**
 * 空布局切换
 **/
public class EmptyAbleLayout extends RelativeLayout {

    /**
     * Created in each constructor before any child can be added, so the forwarding methods and
     * onViewAdded find it set.
     */
    private EmptyLayout emptyLayout;

    /**
     * Loading, empty and error views can each be given as a ViewGroup or as a layout resource id;
     * the pairs below pass either form straight through.
     */
    public ViewGroup getLoadingView() {
        return emptyLayout.getLoadingView();
    }

    public void setLoadingView(ViewGroup loadingView) {
        emptyLayout.setLoadingView(loadingView);
}

    public void setLoadingViewRes(int res) {
        emptyLayout.setLoadingViewRes(res);
}

    public ViewGroup getEmptyView() {
        return emptyLayout.getEmptyView();
}

    public void setEmptyView(ViewGroup emptyView) {
        emptyLayout.setEmptyView(emptyView);
}

    public void setEmptyViewRes(int res) {
        emptyLayout.setEmptyViewRes(res);
}

    public ViewGroup getErrorView() {
        return emptyLayout.getErrorView();
}

    public void setErrorView(ViewGroup errorView) {
        emptyLayout.setErrorView(errorView);
}

    public void setErrorViewRes(int res) {
        emptyLayout.setErrorViewRes(res);
}

    /**
     * The loading animation likewise accepts an Animation object or an animation resource id.
     */
    public Animation getLoadingAnimation() {
        return emptyLayout.getLoadingAnimation();
}

    public void setLoadingAnimation(Animation animation) {
        emptyLayout.setLoadingAnimation(animation);
}

    public void setLoadingAnimationRes(int animationResource) {
        emptyLayout.setLoadingAnimationRes(animationResource);
}

    public int getEmptyType() {
        return emptyLayout.getEmptyType();
}

    public void setEmptyType(int emptyType) {
        emptyLayout.setEmptyType(emptyType);
    }

    /**
     * Same call onViewAdded makes with the content child, available for setting the view from
     * code.
     */
    public void setView(View v) {
        emptyLayout.setView(v);
    }

    public String getErrorMessage() {
        return emptyLayout.getErrorMessage();
    }

    /**
     * Each message setter has a form taking the id of the view to show the text in and a form
     * without it; both are forwarded as given.
     */
    public void setErrorMessage(String errorMessage, int messageViewId) {
        emptyLayout.setErrorMessage(errorMessage, messageViewId);
    }

    public void setErrorIcon(int errorIcon) {
        emptyLayout.setErrorIcon(errorIcon);
    }
    public void setErrorMessage(String errorMessage) {
        emptyLayout.setErrorMessage(errorMessage);
    }


    public String getEmptyMessage() {
        return emptyLayout.getEmptyMessage();
}

    public void setEmptyMessage(String emptyMessage, int messageViewId) {
        emptyLayout.setEmptyMessage(emptyMessage, messageViewId);
    }

    public void setEmptyBtnMsg(String msg) {
        emptyLayout.setEmptyBtnMsg(msg);
    }

    public void setEmptyMessage(String emptyMessage) {
        emptyLayout.setEmptyMessage(emptyMessage);
    }
    public void setEmptyIcon(int emptyIcon) {
        emptyLayout.setEmptyIcon(emptyIcon);
    }

    public String getLoadingMessage() {

        return emptyLayout.getLoadingMessage();
    }

    public void setLoadingMessage(String loadingMessage, int messageViewId) {
        emptyLayout.setLoadingMessage(loadingMessage, messageViewId);
    }
    public void setLoadingIcon(int loadingIcon) {
        emptyLayout.setLoadingIcon(loadingIcon);
    }
    public void setLoadingMessage(String loadingMessage) {
        emptyLayout.setLoadingMessage(loadingMessage);
    }

    public int getLoadingAnimationViewId() {

        return emptyLayout.getLoadingAnimationViewId();
    }

    public void setLoadingAnimationViewId(int loadingAnimationViewId) {
        emptyLayout.setLoadingAnimationViewId(loadingAnimationViewId);
    }

    /**
     * Click listeners for the loading, empty and error buttons are stored on the inner layout; the
     * matching button ids and show flags are set further down.
     */
    public View.OnClickListener getLoadingClickListener() {
        return emptyLayout.getLoadingClickListener();
    }

    public void setLoadingClickListener(View.OnClickListener loadingButtonClickListener) {
        emptyLayout.setLoadingClickListener(loadingButtonClickListener);
}

    public View.OnClickListener getEmptyClickListener() {
        return emptyLayout.getEmptyClickListener();
}

    public void setEmptyClickListener(View.OnClickListener emptyButtonClickListener) {
        emptyLayout.setEmptyClickListener(emptyButtonClickListener);
}

    public View.OnClickListener getErrorClickListener() {
        return emptyLayout.getErrorClickListener();
}

    public void setErrorClickListener(View.OnClickListener errorButtonClickListener) {
        emptyLayout.setErrorClickListener(errorButtonClickListener);
}

    public boolean isEmptyButtonShown() {
        return emptyLayout.isEmptyButtonShown();
}

    public void setShowEmptyButton(boolean showEmptyButton) {
        emptyLayout.setShowEmptyButton(showEmptyButton);
}

    public boolean isLoadingButtonShown() {
        return emptyLayout.isLoadingButtonShown();
}

    public void setShowLoadingButton(boolean showLoadingButton) {
        emptyLayout.setShowLoadingButton(showLoadingButton);
}

    public boolean isErrorButtonShown() {
        return emptyLayout.isErrorButtonShown();
}

    public void setShowErrorButton(boolean showErrorButton) {
        emptyLayout.setShowErrorButton(showErrorButton);
}

    public int getmLoadingViewButtonId() {
        return emptyLayout.getmLoadingViewButtonId();
}

    public void setLoadingViewButtonId(int loadingViewButtonId) {
        emptyLayout.setLoadingViewButtonId(loadingViewButtonId);
}

    public int getErrorViewButtonId() {
        return emptyLayout.getErrorViewButtonId();
}

    public void setErrorViewButtonId(int errorViewButtonId) {
        emptyLayout.setErrorViewButtonId(errorViewButtonId);
}

    public int getEmptyViewButtonId() {
        return emptyLayout.getEmptyViewButtonId();
}

    public void setEmptyViewButtonId(int emptyViewButtonId) {
        emptyLayout.setEmptyViewButtonId(emptyViewButtonId);
    }

    /**
     * The three show calls and hideAll are the state switches; they forward with no check of which
     * state is current.
     */
    public void showEmpty() {
        emptyLayout.showEmpty();
    }

    public void showLoading() {
        emptyLayout.showLoading();
    }

    public void showError() {
        emptyLayout.showError();
    }

    public void hideAll() {
        emptyLayout.hideAll();
    }

    /**
     * Gives direct access for anything the forwarders here do not cover.
     */
    public EmptyLayout getEmptyLayout() {
        return emptyLayout;
    }

    /**
     * Code-created instance; init runs before any child can be added.
     */
    public EmptyAbleLayout(Context context) {
        super(context);
        init(context);
    }

    /**
     * Used when inflated from XML; the child views are attached after this returns, by which time
     * emptyLayout exists.
     */
    public EmptyAbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        emptyLayout = new EmptyLayout(context);
    }

    /**
     * Called for every child attached to this layout, whether from XML or through addView.
     */
    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        // A child with id id_empty is let through without the count check or setView.
        if (child.getId() != R.id.id_empty) {
            // The check counts all children, the current one included: with one id_empty child and
            // one content child the count is 2 and passes, while a third child makes 3 and throws.
            if (getChildCount() > 2) {
                throw new RuntimeException("EmptyAbleLayout的子View只能有一个");
            }
            // Each accepted child becomes the inner layout's view.
            emptyLayout.setView(child);
        }
    }

}
