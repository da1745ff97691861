/*
 * Turns a component's JSON into a running picture carousel. The constructor inflates the view,
 * builds the holder and configures the Banner with a Glide-based loader. The base class's setData
 * then calls showData, which parses BannerPageBean, collects the usable picture URLs and starts
 * the Banner.
 */
package com.quanoto.automini.merchant.miniapp.viewmanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.quanoto.android.common.utils.ImageLoadedrManager;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.miniapp.bean.BannerListBean;
import com.quanoto.automini.merchant.miniapp.bean.BannerPageBean;
import com.quanoto.automini.merchant.miniapp.view.ComponentBaseViewHolder;
import com.quanoto.automini.merchant.miniapp.view.IComponentViewManager;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the banner component (tag ZJ041): componentData is JSON BannerPageBean, and the pictures of
 * data[0].images run in a Banner.
 */
public class BannerViewManager extends BaseComponentViewManager<BannerViewManager.BannerViewHolder> {

    public BannerViewManager(Context context) {
        View view = View.inflate(context, R.layout.view_banner_component, null);
        holder = new BannerViewHolder(view, this);
        holder.banner.setBannerStyle(2);
        holder.banner.setIndicatorGravity(7);
        // The loader is set once here, so every later update() draws its pages through
        // BannerImageLoader.
        holder.banner.setImageLoader(new BannerImageLoader());
    }

    /**
     * Returns false when there is no picture, so the default picture is shown.
     */
    @Override
    boolean showData(String componentData) {
        // Malformed JSON makes Gson throw, and the base class's setData catches that and returns
        // false.
        BannerPageBean bean = new Gson().fromJson(componentData, BannerPageBean.class);
        // Only the first entry of data is read; any later entries are ignored.
        if (bean == null || bean.data == null || bean.data.isEmpty() || bean.data.get(0).images == null) {
            return false;
        }
        List<String> urls = new ArrayList<>();
        // Blank URLs are skipped. For example, images whose picUrl values are "a.jpg", "" and null
        // give one URL. If every picUrl is blank, the list stays empty and the method returns
        // false.
        for (BannerListBean image : bean.data.get(0).images) {
            if (!TextUtils.isEmpty(image.picUrl)) {
                urls.add(image.picUrl);
            }
        }
        if (urls.isEmpty()) {
            return false;
        }
        // The URLs are handed to the Banner and then it is started. A later setData repeats both
        // steps with its own list.
        holder.banner.update(urls);
        holder.banner.start();
        return true;
    }

    static class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Each page loads through Glide with corners rounded by GlideRoundTransform(context,
            // 4). The no-data banner picture shows while loading and on failure. String.valueOf
            // turns path into text, so a URL string passes through unchanged.
            Glide.with(context).load(String.valueOf(path)).placeholder(R.mipmap.ic_no_data_banner)
                    .error(R.mipmap.ic_no_data_banner)
                    .transform(new ImageLoadedrManager.GlideRoundTransform(context, 4)).into(imageView);
        }
    }

    static class BannerViewHolder extends ComponentBaseViewHolder {
        Banner banner;

        BannerViewHolder(View itemView, IComponentViewManager parentView) {
            super(itemView, parentView);
            banner = (Banner) itemView.findViewById(R.id.banner_component);
        }
    }
}
