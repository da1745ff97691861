/*
 * Shows three options in a bottom dialog, and picking any of them closes it. The two share options
 * save the bitmap to the device's image store and send its URI to a fixed activity in another
 * app's package. Each failure (no bitmap, a failed save or the app missing) ends in a short toast
 * instead of a share.
 */
package com.quanoto.automini.merchant.view;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.quanoto.automini.merchant.R;

/**
 * 分享: sends the picture to a WeChat friend or to WeChat moments through the system share
 * intent.
 */
public class ShareDialog extends BottomDialog implements View.OnClickListener {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String WECHAT_FRIEND = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String WECHAT_TIMELINE = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    private Context mContext;
    private Bitmap mBitmap;

    public ShareDialog(Context context, Bitmap bitmap) {
        super(context);
        mContext = context;
        mBitmap = bitmap;
        View view = View.inflate(context, R.layout.dialog_share, null);
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        view.findViewById(R.id.tv_share_timeline).setOnClickListener(this);
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(this);
        setBottomView(view);
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed first on every click, so cancel needs no branch of its own.
        dismiss();
        int id = v.getId();
        if (id == R.id.tv_share_wechat) {
            share(WECHAT_FRIEND);
        } else if (id == R.id.tv_share_timeline) {
            share(WECHAT_TIMELINE);
        }
    }

    private void share(String target) {
        if (mBitmap == null) {
            Toast.makeText(mContext, R.string.view_share_no_image, Toast.LENGTH_SHORT).show();
            return;
        }
        // insertImage writes the bitmap into MediaStore and returns its content URI as a string,
        // or null when the insert fails.
        String path = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), mBitmap,
                mContext.getString(R.string.app_name), null);
        if (path == null) {
            Toast.makeText(mContext, R.string.view_share_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // An explicit component sends the intent straight to that activity and skips the chooser;
        // if the activity does not exist, startActivity throws ActivityNotFoundException.
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, target));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        // NEW_TASK is needed because mContext may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, R.string.view_share_no_wechat, Toast.LENGTH_SHORT).show();
        }
    }
}
