/*
 * Downloads an image from a URL through Glide as a Bitmap, then writes it as a JPEG into a folder
 * named after the app's package inside the public Pictures directory. The public
 * savePicture(String) only starts the asynchronous load. Glide's ready callback passes the decoded
 * bitmap to the private savePicture(Bitmap), which writes the file, asks the media scanner to
 * index it and shows a toast for success or failure.
 */
package com.quanoto.automini.merchant.Utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quanoto.android.common.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 把网络图片保存到相册目录
 */
public class SDFileHelper {
    /**
     * Used for Glide's request, the package name, the scan broadcast and the storage path, and
     * held for as long as this helper lives.
     */
    private Context context;

    public SDFileHelper(Context context) {
        this.context = context;
    }

    public void savePicture(String url) {
        // Glide loads asynchronously, so this returns before anything is written; each outcome
        // ends in exactly one toast, from onLoadFailed here or from the private overload.
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                savePicture(resource);
            }

            @Override
            public void onLoadFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
                CommonUtils.showToast("图片保存失败");
            }
        });
    }

    private void savePicture(Bitmap bitmap) {
        // The folder is named by the package name; if mkdirs cannot create it, opening the stream
        // below throws and the catch branch reports failure.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getPackageName());
        dir.mkdirs();
        // The file name is the current time in milliseconds plus ".jpg", so saves made at
        // different moments get different files.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; the stream is closed before the scan
            // broadcast so the scanner reads a complete file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            // 通知相册刷新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            CommonUtils.showToast("图片已保存到相册");
        } catch (Exception e) {
            // Any exception from opening, compressing, closing or broadcasting ends here: it is
            // logged and the failure toast is shown instead of the success one.
            LogUtils.e("SDFileHelper", e.getMessage());
            CommonUtils.showToast("图片保存失败");
        }
    }
}
