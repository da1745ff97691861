/*
 * Shows a list of shop photos full-screen in a pager, starting at a given index, and lets the
 * merchant delete the photo on screen. The list and start index arrive through newIntent's extras.
 * initViewsAndEvents drops the ADDIMG placeholder entries and calls showImg, which builds one page
 * per image and a new adapter each time it runs. Confirming a delete that empties the list, the
 * title's back icon and the system back button all return the current list through
 * ShopBasicImgActivity.resultIntent with result code 200, so the caller receives any deletions.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.quanoto.android.common.utils.ImageLoadedrManager;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.shop.adapter.ShowImgPagerAdapter;
import com.quanoto.automini.merchant.shop.bean.ShowImgTagBean;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopBasicShowImgActivity extends BaseActivity{
    /**
     * Extra key for the starting page index.
     */
    public static final String TYPE = "type";
    /**
     * Path value that marks the "add image" placeholder entry, which never gets a page of its own.
     */
    public static final String ADDIMG = "addimg";
    private static final String IMGLIST = "imgList";

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.title_view)
    CommonTitleView title_view;

    private List<View> viewList;
    private List<ShowImgTagBean> imgList;
    private int type;

    private ShowImgPagerAdapter mAdapter;

    public static Intent newIntent(Activity activity, List<ShowImgTagBean> imgList, int type){
        Intent intent = new Intent(activity, ShopBasicShowImgActivity.class);
        Bundle bundle = new Bundle();
        // The list is cast to Serializable, so the list passed in must be a serializable type such
        // as ArrayList, or the cast throws ClassCastException.
        bundle.putSerializable(IMGLIST, (Serializable) imgList);
        bundle.putInt(TYPE, type);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_shop_basic_show_img;
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        title_view.setRightImg(R.mipmap.ic_trashcan);
        title_view.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(ShopBasicShowImgActivity.this,"您确认要删除此照片吗?");
                dialog.setConfirmText("删除");
                dialog.setCancelClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the photo on the current page and rebuilds the pager at the same
                        // index; showImg clamps that index. For example, deleting the last of 3
                        // photos (index 2) leaves 2, so index 2 equals the size and page 1 is
                        // shown with the title "2/2".
                        imgList.remove(viewPager.getCurrentItem());
                        if (imgList.size() == 0) {
                            setResult(200, ShopBasicImgActivity.resultIntent(ShopBasicShowImgActivity.this, imgList));
                            finish();
                        } else {
                            showImg(viewPager.getCurrentItem(),imgList);
                        }
                    }
                });
                dialog.show();
            }
        });
        title_view.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                setResult(200, ShopBasicImgActivity.resultIntent(ShopBasicShowImgActivity.this, imgList));
                finish();
            }
        });

        Bundle bundle = getIntent().getExtras();
        imgList = (List<ShowImgTagBean>) bundle.getSerializable(IMGLIST);
        type = bundle.getInt(TYPE);
        for (int i = 0; i < imgList.size(); i++) {
            // Every entry's path must be non-null, or equals() throws here.
            if (imgList.get(i).getPath().equals(ADDIMG)) {
                imgList.remove(i);
            }
        }
        // type is the starting page index.
        showImg(type,imgList);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onBackPressed() {
        setResult(200, ShopBasicImgActivity.resultIntent(ShopBasicShowImgActivity.this, imgList));
        finish();
    }

    /**
     * Rebuilds viewList in place and replaces the adapter; the page listener reads viewList, so
     * the page count in the title stays current after deletions.
     */
    private void showImg(int type,List<ShowImgTagBean> imgList){
        if(viewList == null){
            viewList = new ArrayList<>();
        }
        viewList.clear();
        for(int j= 0 ;j<imgList.size();j++){
            LogUtils.e("imgList.get(" + j + ").getPath()--->" + imgList.get(j).getPath());
            View view = View.inflate(this,R.layout.pager_shop_basic, null);
            ImageView imageView = view.findViewById(R.id.view_img);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Each image is stretched to fill its page in both directions before the loader fills
            // it from the entry's path.
            imageView.setLayoutParams(layoutParams);
            ImageLoadedrManager.getInstance().display(this,imgList.get(j).getPath(),imageView);
            viewList.add(view);
        }
        LogUtils.e("viewList.size()-->" + viewList.size());
        viewPager.removeAllViews();
        mAdapter = new ShowImgPagerAdapter(viewList);
        viewPager.setAdapter(mAdapter);

        // A start index equal to the page count, one past the end, shows the last page instead.
        // Otherwise the title is 1-based, so index 0 of 4 shows "1/4".
        if(type == viewList.size()){
            viewPager.setCurrentItem(type - 1);
            title_view.setTitleMsg(type + "/" + viewList.size());
        }else{
            viewPager.setCurrentItem(type);
            title_view.setTitleMsg((type + 1) + "/" + viewList.size());
        }
        // Keeps the "current/total" title in step as the user swipes between pages.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                title_view.setTitleMsg((position + 1) + "/" + viewList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
