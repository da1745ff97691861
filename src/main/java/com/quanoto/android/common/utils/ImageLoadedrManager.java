/*
 * Loads images into ImageView through Glide, using one instance created when the class loads.
 * Plain loads pass the URL straight to Glide, optionally with one drawable used for both
 * placeholder and error. The header variant maps the URL through APIAddressConstants.mapUrl and
 * bypasses both of Glide's caches. The rounded variant center-crops and then applies the nested
 * GlideRoundTransform, which paints the bitmap through a shader into a rounded rectangle.
 * getBitmapByUrl blocks until the image is loaded at full size.
 */
package com.quanoto.android.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.Target;
import com.quanoto.automini.merchant.api.APIAddressConstants;

import java.util.Map;

/**
 * 图片加载（Glide）
 */
public class ImageLoadedrManager {
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static ImageLoadedrManager instance = new ImageLoadedrManager();

    public static ImageLoadedrManager getInstance() {
        return instance;
    }

    public void display(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void display(Context context, String url, ImageView imageView, @DrawableRes int defaultRes) {
        // The same resource is shown while loading and again if the load fails.
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(imageView);
    }

    /**
     * 带请求头加载（图片验证码），每次都从网络取，不走缓存
     */
    public void display(Context context, String url, ImageView imageView, Map<String, String> headers) {
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        // A null map means no extra headers, and entries with a null key or value are skipped.
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }
        }
        GlideUrl glideUrl = new GlideUrl(APIAddressConstants.mapUrl(url), builder.build());
        // Disk and memory caching are both off, so each display makes a new network request with
        // the current headers.
        Glide.with(context).load(glideUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
    }

    /**
     * 圆角图片
     *
     * @param radius 圆角大小，单位dp
     */
    public void displayRound(Context context, String url, ImageView imageView, int radius) {
        // CenterCrop runs first, so the corners are rounded on the bitmap already cropped to the
        // view's size.
        Glide.with(context).load(url).transform(new CenterCrop(context), new GlideRoundTransform(context, radius)).into(imageView);
    }

    /**
     * 同步取图，不能在主线程调用
     */
    public Bitmap getBitmapByUrl(Context context, String url) throws Exception {
        // SIZE_ORIGINAL on both axes asks for the source dimensions; get() waits for the load and
        // reports a failed load by throwing.
        return Glide.with(context).load(url).asBitmap().into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
    }

    /**
     * 圆角变换
     */
    public static class GlideRoundTransform extends BitmapTransformation {
        /**
         * Corner radius in pixels, already converted from dp.
         */
        private float radius;

        public GlideRoundTransform(Context context, int dp) {
            super(context);
            // Converts dp to px by display density; for example, 8 dp at density 3.0 gives a
            // radius of 24 px.
            this.radius = context.getResources().getDisplayMetrics().density * dp;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            if (toTransform == null) {
                return null;
            }
            // Reuses a pooled ARGB_8888 bitmap of the source size when one is free. The output
            // keeps the source dimensions rather than outWidth and outHeight.
            Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The CLAMP shader paints source pixels at the same coordinates inside the rounded
            // shape; nothing is drawn outside the rounded rectangle.
            paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide's cache key for this transform includes the rounded radius, so different radii
            // are cached apart; a 24.0 px radius gives the class name followed by 24.
            return getClass().getName() + Math.round(radius);
        }
    }
}
