/*
 * Shows store-setup tiles in a RecyclerView, each an image with a check mark that is visible when
 * its OpenStoreBean flag is set. A tile's click action depends on its list position, not on its
 * bean, so setDatas must supply the tiles in the order the switch expects. Positions 0 to 4 log an
 * event and then open a web page, the authorization screen or MiniAppActivity, and any later
 * position does nothing.
 */
package com.quanoto.automini.merchant.index.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.UmsAgentUtil;
import com.quanoto.automini.merchant.base.WebviewActivity;
import com.quanoto.automini.merchant.index.bean.OpenStoreBean;
import com.quanoto.automini.merchant.miniapp.ui.MiniAppActivity;
import com.quanoto.automini.merchant.setting.activity.MiniAppAuthorized;

import java.util.List;

public class OpenStoreAdapter extends RecyclerView.Adapter<OpenStoreAdapter.MyViewHolder> {

    private Context mContext;
    private List<OpenStoreBean> datas;

    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    public void setDatas(List<OpenStoreBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
    public OpenStoreAdapter(Context mContext) {
        this.mContext = mContext;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null parent, the layout_ attributes on the root of item_open_store are not
        // applied.
        View itemView = View.inflate(mContext,R.layout.item_open_store,null);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {
        final OpenStoreBean item = datas.get(position);
        // img is a drawable resource id and is applied as the background.
        viewHolder.mIvImg.setBackgroundResource(item.img);
        viewHolder.mIvCheck.setVisibility(item.flag?View.VISIBLE:View.GONE);
        viewHolder.mIvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keys on the bound position, so the first five entries get these actions in
                // order, whatever their images are.
                switch (position){
                    case 0:
                        UmsAgentUtil.onEvent("a_yundian_shop_set_018");
                        String url = "http://m.shop.example/xcxzc.html";
                        WebviewActivity.newInstance(mContext,url,null);
                        break;
                    case 1://微信小程序授权
                        UmsAgentUtil.onEvent("a_yundian_shop_set_019");
                        // For this tile, flag means authorization is already done, so a toast is
                        // shown instead of opening the authorization screen.
                        if(item.flag){
                            CommonUtils.showToast("已授权");
                        }else{
                            mContext.startActivity(new Intent(mContext, MiniAppAuthorized.class));
                        }
                        break;
                    case 2://服务购买
                        UmsAgentUtil.onEvent("a_yundian_shop_set_020");
                        WebviewActivity.newInstance(mContext,"https://pay.shop.example/#/rechargeForWeixin",mContext.getString(R.string.mini_app_service));
                        break;
                    case 3://编辑发布
                        UmsAgentUtil.onEvent("a_yundian_shop_set_021");
                        Intent intent = new Intent(mContext, MiniAppActivity.class);
                        // The edit and submit tiles both save miniapp_from as 1 before launching
                        // MiniAppActivity; only the submit tile also adds is_show_image_dialog.
                        SharedPrefUtil.saveInt(mContext,"miniapp_from",1);
                        mContext.startActivity(intent);
                        break;
                    case 4://提交审核
                        UmsAgentUtil.onEvent("a_yundian_shop_set_022");
                        Intent intentPublish = new Intent(mContext, MiniAppActivity.class);
                        SharedPrefUtil.saveInt(mContext,"miniapp_from",1);
                        intentPublish.putExtra("is_show_image_dialog",true);
                        mContext.startActivity(intentPublish);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when CheckUtil.isEmpty reports datas empty, so no row is bound and datas.get
        // is not reached.
        return !CheckUtil.isEmpty(datas)?datas.size():0;
    }

    /**
     * The fields are package-private so ButterKnife can assign them. bind runs in the constructor
     * so both views are set before onBindViewHolder uses them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_img)
        ImageView mIvImg;
        @BindView(R.id.iv_check)
        ImageView mIvCheck;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
