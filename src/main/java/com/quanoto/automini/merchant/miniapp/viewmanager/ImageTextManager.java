/*
 * Shows an image-text component as a titled two-column grid of images parsed from JSON. The
 * constructor inflates the layout and binds the holder. setData parses componentData into an
 * ImageTextBean, fills a fresh adapter and the title, and returns false for empty input or any
 * parse or binding failure, which lets a wrapper such as DefaultViewManager fall back to a default
 * picture.
 */
package com.quanoto.automini.merchant.miniapp.viewmanager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.miniapp.adapter.ImageTextAdapter;
import com.quanoto.automini.merchant.miniapp.bean.ComponentsInTemplate;
import com.quanoto.automini.merchant.miniapp.bean.ImageBean;
import com.quanoto.automini.merchant.miniapp.bean.ImageTextBean;
import com.quanoto.automini.merchant.miniapp.view.ComponentBaseViewHolder;
import com.quanoto.automini.merchant.miniapp.view.IComponentViewManager;

public class ImageTextManager implements IComponentViewManager{

    private View view;
    ImageTextManagerHolder mHolder;
    /**
     * Set only when setData gets non-empty data, so an empty call leaves the previous value in
     * place.
     */
    private ComponentsInTemplate mData;
    private Context context;

    public ImageTextManager(Context context) {
        this.context = context;
        // Inflated with a null parent, so the holder's itemView is attached by whoever shows it.
        view = View.inflate(context, R.layout.item_shop_window,null);
        mHolder = new ImageTextManagerHolder(view,this);

    }

    @Override
    public boolean setData(ComponentsInTemplate data) {
        // Stays true unless the input is empty or the try block throws.
        boolean result = true;
        if (!CheckUtil.isEmpty(data) && !CheckUtil.isEmpty(data.componentData)){
            mData = data;
            try {
                ImageTextBean imageTextBean = new Gson().fromJson(data.componentData, ImageTextBean.class);
                // A new adapter and layout manager replace any from an earlier call, so items from
                // earlier data are not kept.
                ImageTextAdapter adapter = new ImageTextAdapter(context, false, null);
                GridLayoutManager ms = new GridLayoutManager(context, 2);
                mHolder.recyclerView.setLayoutManager(ms);
                mHolder.recyclerView.setAdapter(adapter);
                if (!CheckUtil.isEmpty(imageTextBean) && !CheckUtil.isEmpty(imageTextBean.getImages())){
                    for (ImageBean item:imageTextBean.getImages()){
                        // Example: imageTitleShow 1 marks every image to show its title; 0 or any
                        // other value hides the titles.
                        item.setShowTitle(imageTextBean.getImageTitleShow() == 1 ? true : false);
                    }
                    adapter.setDatas(imageTextBean.getImages());
                }
                // This line sits outside the null check, so if Gson returns null for a JSON null
                // it throws, and the catch makes setData return false.
                mHolder.tvShopWindowTitle.setText(imageTextBean.getImageTextTitle());
            }catch (Exception e){
                e.printStackTrace();
                result = false;
            }
        }else {
            result = false;
        }

        return result;
    }

    @Override
    public ComponentsInTemplate getData() {
        return mData;
    }

    @Override
    public ComponentBaseViewHolder getHolder() {
        return mHolder;
    }

     static class ImageTextManagerHolder extends ComponentBaseViewHolder{
        @BindView(R.id.item_shop_window_big_rc)
        RecyclerView recyclerView;
        @BindView(R.id.item_shop_window_big_titile)
        TextView tvShopWindowTitle;
        public ImageTextManagerHolder(View itemView, IComponentViewManager componentViewManager) {
            super(itemView,componentViewManager);
            // Binding fills recyclerView and tvShopWindowTitle, which setData uses; until this
            // call both are null.
            ButterKnife.bind(this,itemView);
        }
    }
}
