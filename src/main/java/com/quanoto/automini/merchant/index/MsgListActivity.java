/*
 * Shows a message center with two tabs, each backed by a MsgListFragment inside a ViewPager.
 * initViewsAndEvents fills the tab bar first and then builds the pager. Two listeners keep the bar
 * and the pager in step: picking a tab moves the pager, and a page change selects the tab. Both
 * paths clear the red badge of the tab that is reached. Index i means the same tab in mTitles,
 * mListFragments and hideRedMsg, so adding a tab needs all three changed.
 */
package com.quanoto.automini.merchant.index;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.index.adapter.MsgFragemntAdapter;
import com.quanoto.automini.merchant.index.bean.MsgCustomTabEntity;
import com.quanoto.automini.merchant.index.fragment.MsgListFragment;
import com.quanoto.automini.merchant.view.CommonTitleView;

import java.util.ArrayList;

/**
 * 消息中心
 */
public class MsgListActivity extends BaseActivity {
    /**
     * Tab titles, whose order must match the fragments added in initViewPager.
     */
    private String[] mTitles = {"系统", "活动"};

    @BindView(R.id.tablayout)
    CommonTabLayout mTablayout;
    @BindView(R.id.title_view_id)
    CommonTitleView mTitleView;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private ArrayList<Fragment> mListFragments;
    /**
     * Filled once in initMsgTab with one entry per title, each built with zero for its other two
     * values.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_msglist;
    }

    @Override
    public void initViewsAndEvents() {
        // Tab data is set first, so mTablayout already has both tabs when the pager listeners
        // refer to them.
        initMsgTab();
        initViewPager();
    }

    @Override
    public void loadData() {

    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    private void initMsgTab() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new MsgCustomTabEntity(mTitles[i], 0, 0));
        }

        mTablayout.setTabData(mTabEntities);
    }

    private void initViewPager() {

        mListFragments = new ArrayList<>();
        // The first fragment goes with the first tab and the second with the second.
        mListFragments.add(new MsgListFragment("1"));
        mListFragments.add(new MsgListFragment("2"));
        mViewPager.setAdapter(new MsgFragemntAdapter(getSupportFragmentManager(), mListFragments));
        //默认显示第一页
        mViewPager.setCurrentItem(0 );
        //设置viewPager保留界面不重新加载的页面数量
        mViewPager.setOffscreenPageLimit(2);

        //点击事件
        mTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The badge is cleared first, then the pager scrolls to the tapped tab's page with
                // animation.
                hideRedMsg(position);
                mViewPager.setCurrentItem(position, true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //viewpager切换监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A swipe selects the matching tab, so the bar and the pager show the same index.
                mTablayout.setCurrentTab(i);

                hideRedMsg(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    /**
     * Opens this screen from any activity; no extras are needed.
     */
    public static void startMsgActivity(Activity activity) {
        Intent intent = new Intent(activity, MsgListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Exposes the tab bar to code outside this activity.
     */
    public CommonTabLayout getTabLayout() {
        return mTablayout;
    }

    /**
     * 小红点消失
     */
    private void hideRedMsg(int i) {
        // The tab being viewed loses its badge. Any other index changes nothing.
        if (i == 0) {
            mTablayout.hideMsg(0);
        } else if (i == 1) {
            mTablayout.hideMsg(1);
        }
    }
}
