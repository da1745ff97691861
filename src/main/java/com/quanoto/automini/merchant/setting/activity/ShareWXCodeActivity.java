/*
 * Shows a code image loaded from a URL and lets the user share it as a bitmap or save it to
 * storage. initViewsAndEvents reads the DEFAULT_VALUE (image URL) and TITLE extras, loads the
 * image with Glide and keeps the decoded bitmap in mShareBitmap for share(). Saving goes through
 * SDFileHelper with the URL after checking WRITE_EXTERNAL_STORAGE. If that permission is not
 * granted, the request result comes back through onRequestPermissionsResult and doNext, which
 * saves only when the first result is granted.
 */
package com.quanoto.automini.merchant.setting.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.SDFileHelper;
import com.quanoto.automini.merchant.Utils.UmsAgentUtil;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ShareDialog;

/**
 * 功能：分享业务
 */

public class ShareWXCodeActivity extends BaseActivity {

    @BindView(R.id.code)
    ImageView mCode;
    @BindView(R.id.share)
    TextView mShare;
    @BindView(R.id.tv_save_code)
    TextView mTvSaveCode;

    @BindView(R.id.title)
    CommonTitleView textTitle;
    /**
     * Set by the Glide listener once the image is ready; it stays null until then or if loading
     * fails, and share() passes it on as it is.
     */
    private Bitmap mShareBitmap;
    String url = "";
    String title = "";
    ShareDialog mShareDialog;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_settings_share;
    }

    @Override
    public void initViewsAndEvents() {
        url = getIntent().getStringExtra("DEFAULT_VALUE");
        title = getIntent().getStringExtra("TITLE");

        // With an empty or null URL no load starts, so mShareBitmap stays null.
        if (!TextUtils.isEmpty(url)) {
            RequestListener loadListener = new RequestListener() {
                @Override
                public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                    // Returning false lets Glide show the error image itself.
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                    // The cast expects Glide to deliver a GlideBitmapDrawable. Returning false
                    // means Glide still sets the image on mCode.
                    mShareBitmap = ((GlideBitmapDrawable) resource).getBitmap();
                    return false;
                }
            };

            Glide.with(this).load(url).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).listener(loadListener).into(mCode);

        }
        if (!TextUtils.isEmpty(title)) {
            textTitle.setTitleMsg(title);
        } else {
            // Without a title, setTitle is called with an empty string instead of setTitleMsg.
            textTitle.setTitle("");
        }


        mTvSaveCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //需要申请写入权限
                if (ContextCompat.checkSelfPermission(ShareWXCodeActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // The save is not done here; it happens in doNext once the user grants the
                    // permission.
                    ActivityCompat.requestPermissions(ShareWXCodeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    //直接写入
                    SDFileHelper sdFileHelper = new SDFileHelper(ShareWXCodeActivity.this);
                    // savePicture receives the URL, not the loaded bitmap.
                    sdFileHelper.savePicture(url);
                }

            }
        });

    }

    @Override
    public void loadData() {

    }

    @Override
    protected View isNeedLec() {
        return null;
    }


    @OnClick(R.id.share)
    public void share() {

        UmsAgentUtil.onEvent("a_yundian_setting_bt_007");

        // A new dialog is built on each tap, using whatever bitmap is loaded at that moment.
        new ShareDialog(this, mShareBitmap).show();

    }

    /**
     * Request code 1 is matched in doNext and must stay equal to the code passed to
     * requestPermissions.
     */
    private int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 0x01;

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        //处理权限回调结果
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //如果请求被取消，grantResults数组为空
        doNext(requestCode, grantResults);

    }

    /**
     * 根据权限的状态，处理下一步操作
     *
     * @param requestCode
     * @param grantResults
     */
    private void doNext(int requestCode, int[] grantResults) {
        // Example: a grant yields grantResults {PERMISSION_GRANTED} and the picture is saved; a
        // denial, or a cancelled request with an empty array, saves nothing.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SDFileHelper sdFileHelper = new SDFileHelper(this);
                sdFileHelper.savePicture(url);
            }

        }
    }
}
