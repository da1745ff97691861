package com.quanoto.automini.merchant.miniapp.viewmanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.account.UserInfo;
import com.quanoto.automini.merchant.account.UserInfoHelper;
import com.quanoto.automini.merchant.miniapp.bean.ShopNameBean;
import com.quanoto.automini.merchant.miniapp.view.ComponentBaseViewHolder;
import com.quanoto.automini.merchant.miniapp.view.IComponentViewManager;

/**
 * Shows the shop sign component (tag 002): the shop picture from componentData (JSON
 * ShopNameBean) and the merchant name. Also the placeholder view of unknown tags.
 */
public class ShopNameManager extends BaseComponentViewManager<ShopNameManager.ShopNameViewHolder> {

    private final Context context;

    public ShopNameManager(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.view_shop_name, null);
        holder = new ShopNameViewHolder(view, this);
    }

    /**
     * Returns false when componentData is empty, does not parse or holds no picture, so the
     * default picture is shown instead.
     */
    @Override
    boolean showData(String componentData) {
        ShopNameBean bean = new Gson().fromJson(componentData, ShopNameBean.class);
        if (bean == null || TextUtils.isEmpty(bean.getPicUrl())) {
            return false;
        }
        Glide.with(context).load(bean.getPicUrl())
                .placeholder(R.mipmap.icon_default_shop)
                .error(R.mipmap.icon_default_shop)
                .into(holder.ivPic);
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
        holder.tvName.setText(userInfo == null ? "" : userInfo.getMerchantName());
        return true;
    }

    static class ShopNameViewHolder extends ComponentBaseViewHolder {
        ImageView ivPic;
        TextView tvName;

        ShopNameViewHolder(View itemView, IComponentViewManager parentView) {
            super(itemView, parentView);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_shop_name_pic);
            tvName = (TextView) itemView.findViewById(R.id.tv_shop_name);
        }
    }
}
