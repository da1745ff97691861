/*
 * Shows a three-page swipeable intro of images with a row of dots that tracks the current page.
 * The user leaves by tapping the text on the last page or by dragging further left on it.
 * initViewsAndEvents inflates one page per picture into mViews, which the adapter shares by
 * reference, and initPoint wires up dot views that already exist in the layout. Page changes from
 * swiping (onPageSelected) and from tapping a dot (onClick) both go through setCurDot, which keeps
 * the dot at currentIndex as the disabled one. startbutton decides where the user goes next.
 */
package com.quanoto.automini.merchant.index;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quanoto.automini.merchant.MainActivity;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.mine.ui.LoginActivity;

import java.util.ArrayList;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener,
        View.OnTouchListener {

    //引导图片
    private static final int[] mGuidePics = new int[]{R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};

    /**
     * Built before any page is added, yet it still sees every page, because it holds the same list
     * object as mViews.
     */
    ViewPagerAdapter mViewPagerAdapter;
    /**
     * Filled by the binding class and assigned again by findViewById in initViewsAndEvents; both
     * lookups use R.id.viewPager.
     */
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * One inflated page per entry of mGuidePics, in the same order.
     */
    private ArrayList<View> mViews;

    //  底部小点图片
    private ImageView[] mPoints;
    //记录当前选中位置
    private int currentIndex;
    private Button startBtn;
    private LayoutInflater inflater;
    /**
     * Cleared when a drag starts (state 1) and set when the pager settles on its own (state 2).
     */
    private boolean misScrolled;

    /**
     * Read from the INT_TAG extra and 0 when the extra is absent. Only the value 1 changes what
     * startbutton does.
     */
    private int type = 0;
    /**
     * X position, in pixels, where the current touch went down. onTouch uses it to measure a
     * leftward drag.
     */
    private int last_x = 0;

    /**
     * Android accepts requestWindowFeature only before the window's content is set, so this call
     * must happen before any setContentView.
     */
    @Override
    public int getContentViewLayoutId() {
        // 隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_guide;
    }

    @Override
    public void initViewsAndEvents() {
        inflater = getLayoutInflater();
        //设置主界面
        setContentView(R.layout.activity_guide);

        //  获取 intent 参数
        type = getIntent().getIntExtra("INT_TAG", 0);

        //  初始化引导页面
        mViews = new ArrayList<>();

        //得到控件
        mViewPager = (ViewPager) findViewById(R.id.viewPager);

        //实例化adapter
        mViewPagerAdapter = new ViewPagerAdapter(mViews);

        //加载引导图片进list
        for (int i = 0; i < mGuidePics.length; i++) {
            // Each page is a separate inflation of view_gudie, so the pages share a layout but not
            // view instances.
            View view = View.inflate(this, R.layout.view_gudie, null);
            ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide);
            final TextView textView = (TextView) view.findViewById(R.id.tv_guide);

            // Pages are set up by index, and only 0, 1 and 2 have branches. Adding a picture to
            // mGuidePics therefore also needs a branch here.
            if (i == 0) {
                //实例化图片
                ivGuide.setImageResource(mGuidePics[i]);
                //隐藏进入按钮
                textView.setVisibility(View.INVISIBLE);
            } else if (i == 1) {
                ivGuide.setImageResource(mGuidePics[i]);
                //隐藏进入按钮
                textView.setVisibility(View.INVISIBLE);
            } else if (i == 2) {
                // Index 2 is the last page, and the only one whose text is visible and clickable.
                ivGuide.setImageResource(mGuidePics[i]);
                //最后一页显示进入按钮
                textView.setVisibility(View.VISIBLE);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the text leaves the guide the same way the drag past the last
                        // page does in onTouch.
                        startbutton(v);
                    }
                });
            }
            //加入list
            mViews.add(view);
        }

        //设置adapter
        mViewPager.setAdapter(mViewPagerAdapter);

        //设置监听，主要是设置底部小点的选中状态
        mViewPager.setOnPageChangeListener(this);

        // The touch listener watches for a drag past the last page.
        mViewPager.setOnTouchListener(this);

        //初始化底部小点
        initPoint();
    }

    // 初始化小点
    private void initPoint() {
        // One dot per picture. The dots are existing children of ll_container, so the layout must
        // hold at least mGuidePics.length ImageViews, in page order.
        mPoints = new ImageView[mGuidePics.length];
        //得到包裹所有点 容器
        LinearLayout mLinearLayout = (LinearLayout) findViewById(R.id.ll_container);

        //循环给mPoints赋值，都是imageView类型
        for (int i = 0; i < mGuidePics.length; i++) {
            mPoints[i] = (ImageView) mLinearLayout.getChildAt(i);
            mPoints[i].setEnabled(true);
            mPoints[i].setOnClickListener(this);
            // The tag is the page index that onClick reads back.
            mPoints[i].setTag(i);
        }
        //设置当前索引值
        currentIndex = 0;
        //当前点不可选中
        mPoints[currentIndex].setEnabled(false);
    }

    @Override
    public void loadData() {
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        //设置底部小点选中状态
        setCurDot(position);
        // Assigned again here so currentIndex follows the page even when setCurDot returns early.
        currentIndex = position;
    }

    //    （参数=1）手指正在屏幕上拖拽滚动中。
    //    （参数=2）手指松开后的自动滚动中。
    //    （参数=0）空闲状态。
    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case 1:
                misScrolled = false;
                break;
            case 2:
                misScrolled = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The dots are the views that register this listener, and each carries the Integer index
        // set in initPoint.
        int position = (Integer) v.getTag();
        // The pager moves first. setCurDot then changes the dots only if currentIndex still
        // differs from the tapped index, so a second update for the same page does nothing.
        setCurView(position);
        setCurDot(position);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                last_x = (int) event.getX();
                break;
            // Example: a finger goes down at x=600 and moves to x=480, a difference of 120, which
            // is over 100. On page index 2 that calls startbutton. A rightward drag gives a
            // negative difference and never triggers it.
            case MotionEvent.ACTION_MOVE:
                // 最后一页继续向左滑动时进入
                // Later moves of the same drag find the screen already finishing and start nothing.
                if (last_x - event.getX() > 100 && currentIndex == mGuidePics.length - 1 && !isFinishing()) {
                    startbutton(null);
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the ViewPager still scrolls normally.
        return false;
    }

    //设置当前页面
    private void setCurView(int position) {
        // Indexes outside the pictures are ignored instead of being passed to the pager.
        if (position < 0 || position >= mGuidePics.length) {
            return;
        }
        mViewPager.setCurrentItem(position);
    }

    //  设置当前的小点
    private void setCurDot(int positon) {
        // Returns early for a negative index or for the page that is already current, so repeated
        // calls are harmless.
        if (positon < 0 || positon > mGuidePics.length || currentIndex == positon) {
            return;
        }
        // The new page's dot is disabled and the old one re-enabled, which keeps the current
        // page's dot as the single disabled one.
        mPoints[positon].setEnabled(false);
        mPoints[currentIndex].setEnabled(true);
        currentIndex = positon;
    }

    // ViewPager 页面适配器
    class ViewPagerAdapter extends PagerAdapter {

        private ArrayList<View> views;

        public ViewPagerAdapter(ArrayList<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return views != null ? views.size() : 0;
        }

        /**
         * Adds the prebuilt page and returns the view itself as the page key, which
         * isViewFromObject then matches by identity.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position), 0);
            return views.get(position);

        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        /**
         * Removes the view from the pager but keeps it in the list, so the same instance is added
         * back when the page returns.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));

        }
    }

    /**
     * v may be null, since onTouch calls this without a view.
     */
    public void startbutton(View v) {
        // With INT_TAG equal to 1 the guide just closes, without opening another screen.
        if (type == 1) {
            //跳转过来的时候之间关闭
            finish();
        } else {
            //判断是否登录，登录进入主页面或者登录页面
            if (BaseContext.getInstance().getUserInfo().isLogin()) {
                // A logged-in user goes straight to the main screen; otherwise the login screen
                // opens.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            } else {
                LoginActivity.newInstance(this);
            }
            // finish runs after the next screen starts, so the guide does not stay in the back
            // stack.
            finish();
        }
    }
}
