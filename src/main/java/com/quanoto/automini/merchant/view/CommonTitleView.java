/*
 * Toolbar subclass that draws its own title bar, inflated from simple_common_title: a centred
 * title, a left back control and a right text-or-icon control. When the view is built from XML,
 * init inflates the layout once and setUpViews reads the CommonTitleView attributes for the title,
 * the back text and its visibility, and the right text and icon. Clicks on all three controls go
 * to onClick, which forwards them to optional listeners. The left control finishes the hosting
 * Activity unless a TitleLeftIconClickListener is set. Most setters use the bound views directly,
 * so the layout must be inflated first, either by XML construction or by calling inflaterView.
 */
package com.quanoto.automini.merchant.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanoto.automini.merchant.R;

/**
 * function :全局通用的导航栏
 */
public class CommonTitleView  extends Toolbar implements View.OnClickListener{
    private TitleRightClickListener titleRightClickListener;
    private TitleOnclickListerner titleOnclickListerner;
    /**
     * Stops init from inflating a second time once it has run with attributes.
     */
    private boolean hasInflate = false;
    /**
     * Attributes kept from construction for later setup.
     */
    private AttributeSet attrs = null;
    private TitleLeftIconClickListener leftIconClickListener;

    /**
     * 分割线
     */
    @BindView(R.id.divider) View divider;
    @BindView(R.id.tv_commontoolbar_title)
    TextView mTitleTextView;
    @BindView(R.id.tv_commontoolbar_left)
    TextView mBackTextView;
    @BindView(R.id.tv_commontoolbar_right)
    TextView mOKTextView;
    @BindView(R.id.rl_commonToolbar_rootView)
    RelativeLayout rootView;

    /**
     * Built from code with no attributes, so init skips inflation; call inflaterView before using
     * the setters.
     */
    public CommonTitleView(Context context) {
        super(context);
        init(null);
    }

    public CommonTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CommonTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Inflates the bar layout into this view and binds the annotated fields; any setter that
     * touches those fields must run after this.
     */
    public void inflaterView() {
        inflate(getContext(), R.layout.simple_common_title, this);
        ButterKnife.bind(this);
    }

    private void init(AttributeSet attrs) {
        //state,这个属性的是为了解决第一次加载问题
        setMinimumHeight(0);
        // Without attributes nothing is inflated here; hasInflate is set before inflating, so
        // later calls return early.
        if (hasInflate || attrs == null ) {
            return;
        }
        this.attrs = attrs;
        hasInflate = true;
        inflaterView();
        setUpViews(attrs);
    }

    public void setUpViews(AttributeSet attrs) {

        rootView = (RelativeLayout) findViewById(R.id.rl_commonToolbar_rootView);
        // Copies a background set on the Toolbar onto the inner root layout.
        if (getBackground() != null) {
            rootView.setBackgroundDrawable(getBackground());
        }

        // The three readers below all use this one TypedArray, so it is recycled only after the
        // last of them.
        TypedArray attribute = getContext().obtainStyledAttributes(attrs,
                R.styleable.CommonTitleView);

        setTitle(attribute);
        setBackInfo(attribute);
        setRightInfo(attribute);

        attribute.recycle();
    }

    private void setTitle(TypedArray attribute) {
        // Index 4 of the CommonTitleView styleable holds the title text; clicks on the title go to
        // onClick.
        String title = attribute.getString(4);
        mTitleTextView.setOnClickListener(this);
        setTitleMsg(title);
    }

    private void setRightInfo(TypedArray attribute) {
        // Index 1 gives the right text and index 2 an optional drawable resource, with -1 meaning
        // none. The right control is made visible even when both are absent, and the icon is
        // placed to the left of the text.
        String okText = attribute.getString(1);
        int okButton = attribute.getResourceId(2, -1);
        if (mOKTextView != null) {
            mOKTextView.setText(okText);
            mOKTextView.setVisibility(View.VISIBLE);
            if (okButton != -1) {
                Drawable drawable = getResources()
                        .getDrawable(okButton);
                // setCompoundDrawables draws with the drawable's current bounds, so they are first
                // set to its minimum size.
                drawable.setBounds(0, 0,
                        drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());//这一步必须要做,否则不会显示.
                mOKTextView.setCompoundDrawables(drawable, null,
                        null, null);
                mOKTextView.setVisibility(View.VISIBLE);
            } else {
                mOKTextView.setCompoundDrawables(null, null, null, null);
            }
            mOKTextView.setOnClickListener(this);
        }
    }

    /**
     * A value of 0 clears the drawable. If loading the resource throws, the exception is swallowed
     * and the previous drawable stays.
     */
    public void setLeftTextLeftDrawable(@DrawableRes int drawable) {
        if (mBackTextView != null) {
            if (drawable == 0) {
                mBackTextView.setCompoundDrawables(null, null, null, null);
            } else {
                try {
                    Drawable leftDrawable = getResources().getDrawable(drawable);
                    leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                    mBackTextView.setCompoundDrawables(leftDrawable, null, null, null);
                } catch (Exception e) {

                }
            }

        }
    }

    private void setBackInfo(TypedArray attribute) {
        // Index 3 controls whether the back control is shown and defaults to shown; index 0
        // replaces its text only when that text is non-empty.
        boolean showBack = attribute.getBoolean(3, true);
        if (mBackTextView != null) {
            if (showBack) {
                mBackTextView.setVisibility(View.VISIBLE);
            } else {
                mBackTextView.setVisibility(View.GONE);
            }
        }
        String backString = attribute.getString(0);
        if (mBackTextView != null && !TextUtils.isEmpty(backString)) {
            mBackTextView.setText(backString);
        }
        // Clicks on the back control go through leftClick, the same path onClick uses for it.
        mBackTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                leftClick();
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (hasWindowFocus && !hasInflate) {
            hasInflate = true;
            init(attrs);
        }

        super.onWindowFocusChanged(hasWindowFocus);

    }

    /**
     * Takes a string resource id, not a number to display.
     */
    public void setOkImageViewText(int text) {
        mOKTextView.setText(text);
    }

    public void setBackVisiable(boolean isVisiable) {
        int visiable = isVisiable ? View.VISIBLE : View.GONE;
        mBackTextView.setVisibility(visiable);
    }

    public void setTightViewEnable(boolean isEnable) {
        mOKTextView.setEnabled(isEnable);
    }

    /**
     * A set TitleLeftIconClickListener replaces the default action, which finishes the hosting
     * Activity; when the context is not an Activity, nothing happens.
     */
    private void leftClick() {
        if (leftIconClickListener != null) {
            leftIconClickListener.clickLeftIcon();
        } else if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    /**
     * 是否显示标题和返回
     *
     * @param backView
     * @param titleView .
     */
    public void setVisibleElement(int backView, int titleView) {
        // Both arguments are View visibility constants such as View.VISIBLE or View.GONE.
        mBackTextView.setVisibility(backView);
        mTitleTextView.setVisibility(titleView);
    }

    /**
     * 是否显示分割线
     *
     */
    public void showDivider(boolean isShow){
        if(isShow){
            divider.setVisibility(VISIBLE);
        }else{
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题文本信息
     *
     * @param msg String
     */
    public void setTitleMsg(String msg) {
        mTitleTextView.setText(msg);
    }

    public void setTitleMsg(int id) {
        mTitleTextView.setText(id);
    }

    /**
     * Toolbar's own title is not shown; setTitle(CharSequence) and setTitle(int) fill the centred
     * title. Toolbar's constructor may call this before the layout is inflated.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
    }

    /**
     * 设置返回的文本
     *
     * @param msg .
     */
    public CommonTitleView setLeftMsg(String msg) {
        // A null message leaves the back control unchanged; any other text also makes the control
        // visible.
        if (msg != null) {
            mBackTextView.setVisibility(View.VISIBLE);
            mBackTextView.setText(msg);
        }
        return this;
    }

    public TextView getmLeftMsg() {
        return mBackTextView;
    }

    public TextView getRightText() {
        return mOKTextView;
    }

    /**
     * 设置标题区域点击监听
     *
     * @param titleOnclickListerner TitleOnclickListerner
     */
    public void setTitleOnclickListerner(TitleOnclickListerner titleOnclickListerner) {
        this.titleOnclickListerner = titleOnclickListerner;
    }

    /**
     * 设置右边区域点击监听
     */
    public CommonTitleView setTitleRightClickListener(TitleRightClickListener titleRightClickListener) {
        this.titleRightClickListener = titleRightClickListener;
        return this;
    }

    /**
     * 设置右边文本内容，在右边文本区可以被点击的时候使用
     *
     * @param rightText 字符串资源id，为0时隐藏
     */
    public CommonTitleView setRightText(@StringRes int rightText) {
        // A value of 0 hides the right control; otherwise the control is shown, made clickable and
        // given the text.
        if (rightText != 0) {
            mOKTextView.setOnClickListener(this);
            mOKTextView.setVisibility(View.VISIBLE);
            mOKTextView.setText(rightText);
        } else {
            mOKTextView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置右边图片，在右边区域可以被点击的时候使用
     *
     * @param drawableRes 资源图片的id
     */
    public CommonTitleView setRightImg(@DrawableRes int drawableRes) {
        // Clears any text and puts the icon on the right side, unlike the XML attribute path,
        // which puts it on the left; a value of 0 hides the control.
        if (drawableRes != 0) {
            mOKTextView.setOnClickListener(this);
            mOKTextView.setVisibility(View.VISIBLE);
            mOKTextView.setText("");
            Drawable drawable = getResources().getDrawable(drawableRes);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//这一步必须要做,否则不会显示.
            mOKTextView.setCompoundDrawables(null, null, drawable, null);
        } else {
            mOKTextView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置左边文本内容，在左边文本区可以被点击的时候使用
     *
     * @param leftText 字符串资源id，为0时隐藏
     */
    public CommonTitleView setLeftText(@StringRes int leftText) {
        if (leftText != 0) {
            mBackTextView.setVisibility(View.VISIBLE);
            mBackTextView.setText(leftText);
        } else {
            mBackTextView.setVisibility(View.GONE);
        }
        return this;
    }

    public TextView getRightTextView(){
        return mOKTextView;
    }

    /**
     * 设置左边图标点击事件,会删除默认的点击事件
     *
     * @param leftIconListener
     */
    public void setTitleLeftIconClickListener(TitleLeftIconClickListener leftIconListener) {
        // Once set, the left control calls this listener instead of finishing the Activity;
        // passing null restores the default.
        leftIconClickListener = leftIconListener;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: title and right clicks reach their listeners only when those are
        // set, and left clicks go to leftClick.
        switch (v.getId()) {
            case R.id.tv_commontoolbar_title:
                //标题点击事件， 如果设置了标题点击事件的监听就触发该监听
                if (titleOnclickListerner != null) {
                    titleOnclickListerner.clickTitle();
                }
                break;
            case R.id.tv_commontoolbar_left:
                leftClick();
                break;
            case R.id.tv_commontoolbar_right:
                if (titleRightClickListener != null) {
                    titleRightClickListener.clickRight();
                }
                break;
        }
    }

    public interface TitleLeftIconClickListener {
        void clickLeftIcon();
    }

    /**
     * 标题点击事件监听
     *
     */
    public interface TitleOnclickListerner {
        /**
         * 点击标题回调函数
         *
         */
        void clickTitle();
    }

    /**
     * 右侧文本点击事件的回调监听
     *
     */
    public interface TitleRightClickListener {

        /**
         * 点击了右侧区域的回调.
         */
        void clickRight();
    }
}
