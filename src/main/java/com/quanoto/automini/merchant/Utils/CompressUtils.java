/*
 * Shrinks an image file before upload. It reads only the bounds, chooses a power-of-two sample so
 * the longest side is at most 1280, decodes at that scale and writes a JPEG at quality 80 to a
 * timestamped file in the cache folder.
 */
package com.quanoto.automini.merchant.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quanoto.android.common.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 上传前压缩图片
 */
public class CompressUtils {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * 缩到最长边不超过1280并压成JPEG放到缓存目录；无法解码时返回原文件
     */
    public static File getCompressedFile(Context context, File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // inJustDecodeBounds fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        // Doubles with integer division until the longest side fits; 4000x3000 tries 4000/2 = 2000
        // and then 4000/4 = 1000, so the sample is 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            // An input that cannot be decoded is returned unchanged.
            return file;
        }
        // The timestamp gives each output its own name in the cache folder.
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            fos.close();
            return out;
        } catch (Exception e) {
            LogUtils.e("CompressUtils", e.getMessage());
            return file;
        } finally {
            // Recycling in finally frees the pixels on both the success path and the failure path.
            bitmap.recycle();
        }
    }
}
