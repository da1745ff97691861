/*
 * Draws one picture into the holder's ImageView. setData stores the component, picks a URL, and
 * then either sets the bundled drawable or hands the URL to Glide. It replaces the base class's
 * setData entirely, so showData is not used and the JSON is parsed here.
 */
package com.quanoto.automini.merchant.miniapp.viewmanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.miniapp.bean.ComponentsInTemplate;
import com.quanoto.automini.merchant.miniapp.bean.ShopNameBean;
import com.quanoto.automini.merchant.miniapp.view.ComponentBaseViewHolder;
import com.quanoto.automini.merchant.miniapp.view.IComponentViewManager;

/**
 * Shows the single-image component (tag 028). DefaultViewManager has no default picture for this
 * tag, so the view starts with its own default picture; the picture is the picUrl of
 * componentData (JSON like ShopNameBean), else the component's preview URL.
 */
public class OnlyImageViewManage extends BaseComponentViewManager<OnlyImageViewManage.OnlyImageViewHolder> {

    /**
     * Kept for the Glide.with call made on each setData.
     */
    private final Context context;

    public OnlyImageViewManage(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.view_only_image, null);
        holder = new OnlyImageViewHolder(view, this);
    }

    /**
     * Always shows something, so it always returns true.
     */
    @Override
    public boolean setData(ComponentsInTemplate componentsInTemplate) {
        data = componentsInTemplate;
        // componentUrl is taken first as the fallback, and a non-empty picUrl in componentData
        // overrides it.
        String url = componentsInTemplate == null ? null : componentsInTemplate.componentUrl;
        if (componentsInTemplate != null && !TextUtils.isEmpty(componentsInTemplate.componentData)) {
            try {
                ShopNameBean bean = new Gson().fromJson(componentsInTemplate.componentData, ShopNameBean.class);
                if (bean != null && !TextUtils.isEmpty(bean.getPicUrl())) {
                    url = bean.getPicUrl();
                }
            } catch (Exception e) {
                // A parse failure is only logged and keeps the fallback URL, whereas the base
                // setData would return false.
                e.printStackTrace();
            }
        }
        // For example, componentData {"picUrl":""} with componentUrl "p.png" loads p.png. Null
        // componentData with an empty componentUrl sets the bundled drawable without calling
        // Glide.
        if (TextUtils.isEmpty(url)) {
            holder.ivImage.setImageResource(R.drawable.miniapp_only_image_default);
        } else {
            // The same drawable serves as placeholder and error image, so a slow or failing load
            // still shows the default picture.
            Glide.with(context).load(url)
                    .placeholder(R.drawable.miniapp_only_image_default)
                    .error(R.drawable.miniapp_only_image_default)
                    .into(holder.ivImage);
        }
        return true;
    }

    static class OnlyImageViewHolder extends ComponentBaseViewHolder {
        ImageView ivImage;

        OnlyImageViewHolder(View itemView, IComponentViewManager parentView) {
            super(itemView, parentView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_only_image);
        }
    }
}
