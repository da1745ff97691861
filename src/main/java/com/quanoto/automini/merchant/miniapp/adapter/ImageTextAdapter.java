/*
 * Two-column grid adapter for ImageBean items. Each picture gets half the screen width, less 85
 * dp, at a 4:3 ratio. The image loads with rounded corners and the title sits below it. When the
 * adapter is built with editing on, each item also shows edit and delete controls: delete reports
 * its position to DeleteLister, and edit writes the position onto the bean and opens
 * AddEditImageTextActivity with it. The context must be an Activity, because it is cast to one to
 * read the screen width.
 */
package com.quanoto.automini.merchant.miniapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanoto.android.common.utils.ImageLoadedrManager;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.android.common.utils.UIUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.miniapp.bean.ImageBean;
import com.quanoto.automini.merchant.miniapp.ui.AddEditImageTextActivity;

import java.util.List;

public class ImageTextAdapter extends RecyclerView.Adapter<ImageTextAdapter.ImageTextViewHolder> {

    public final String TAG = getClass().getSimpleName().toString();

    private Context mContext;
    private List<ImageBean> datas;
    private boolean mDataSource;//是否可以编辑 true可以编辑

    DeleteLister mDeleteLister;

    public ImageTextAdapter(Context context, boolean data, DeleteLister lister) {
        this.mContext = context;
        this.mDataSource = data;
        mDeleteLister = lister;
    }

    /**
     * Keeps the list by reference; when CheckUtil.isEmpty(datas) holds, getItemCount reports zero
     * rows.
     */
    public void setDatas(List<ImageBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ImageTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's XML layout params, so child view sizes are
        // set in code during binding.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_image_text, null);
        ImageTextViewHolder viewHolder = new ImageTextViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ImageTextViewHolder holder, final int position) {
        final ImageBean bean = datas.get(position);

        // Worked example: a 1080 px screen where 85 dp is 255 px gives (1080 - 255) / 2 = 412 px
        // wide, then 412 * 0.75 = 309 px high.
        int pic_width = new Double((UIUtil.getScreenWidth((Activity) mContext) - CommonUtils.dip2px(mContext, 85)) / 2).intValue();
        int pic_height = new Double(pic_width * 0.75).intValue();

        // When the bean is empty nothing is rebound, so a recycled holder keeps the views of its
        // previous item.
        if (!CheckUtil.isEmpty(bean)) {
            // The picture size and the edit overlay are set only when the bean has an image URL.
            if (!CheckUtil.isEmpty(bean.getImageUrl())) {
                LogUtils.d(TAG + pic_width);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pic_width + 0,
                        pic_height + 0);
                holder.mImageTextPic.setLayoutParams(params);
                // The margin changes the params object that the view already holds, so it applies
                // at the next layout pass.
                params.setMargins(0, CommonUtils.dip2px(mContext, 10), 0, 0);
                holder.mImageTextPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.mImageTextPic.setRight(position % 2 == 0 ? CommonUtils.dip2px(mContext, 25) : 0);
                ImageLoadedrManager.getInstance().displayRound(mContext, bean.getImageUrl(), holder.mImageTextPic, 5);
                holder.mTvEdit.setVisibility(mDataSource ? View.VISIBLE : View.GONE);
                // The edit bar matches the picture's width, is 24 dp high, and is aligned to the
                // picture's bottom edge, so it overlays the picture.
                RelativeLayout.LayoutParams paramsEdit = new RelativeLayout.LayoutParams(pic_width + 0,
                        CommonUtils.dip2px(mContext, 24));
                paramsEdit.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image_text_pic);
                holder.mTvEdit.setLayoutParams(paramsEdit);
            }

            RelativeLayout.LayoutParams paramsName = new RelativeLayout.LayoutParams(pic_width,
                    CommonUtils.dip2px(mContext, bean.isShowTitle() ? 40 : 10));
            paramsName.addRule(RelativeLayout.BELOW, R.id.image_text_pic);
            holder.mShopWindowTitle.setLayoutParams(paramsName);
            holder.mShopWindowTitle.setMaxLines(2);
            holder.mShopWindowTitle.setText(bean.getImageTitle());//title
            holder.mShopWindowTitle.setVisibility(bean.isShowTitle() ? View.VISIBLE : View.INVISIBLE);

            holder.mShopWindowDel.setVisibility(mDataSource ? View.VISIBLE : View.GONE);

            holder.mShopWindowDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CheckUtil.isEmpty(mDeleteLister)) {
                        // Reports the bind-time position; removing the item and refreshing the
                        // adapter are left to the listener.
                        mDeleteLister.remove(position);
                    }
                }
            });

            holder.mTvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //编辑图文素材
                    bean.setPosition(position);
                    mContext.startActivity(AddEditImageTextActivity.jump(mContext, bean));
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return !CheckUtil.isEmpty(datas) ? datas.size() : 0;
    }

    /**
     * Fields are filled by the generated ImageTextAdapter$ImageTextViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
    static class ImageTextViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_expand)
        RelativeLayout mRlExpand;
        @BindView(R.id.image_text_pic)
        ImageView mImageTextPic;
        @BindView(R.id.tv_edit)
        TextView mTvEdit;
        @BindView(R.id.tv_title)
        TextView mShopWindowTitle;
        @BindView(R.id.image_text_del)
        TextView mShopWindowDel;

        public ImageTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface DeleteLister {
        void remove(int position);
    }
}
