/*
 * Lists template components as cards in a RecyclerView and shows each as available or greyed out.
 * The list comes from the constructor or from setData, which redraws every row. onBindViewHolder
 * reads maxUse and isShow to choose the enabled state, name colour and the icon returned by
 * getPic. It then installs the click handler through setUpItemEvent, so setOnItemClickListener
 * must be called before rows are bound for taps to reach the listener. getTxt maps some of the
 * same component tags to string resources.
 */
package com.quanoto.automini.merchant.miniapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.miniapp.bean.ComponentsInTemplate;

import java.util.List;

public class MiniAppCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter keeps the caller's list reference rather than its own list. A null list is shown
     * as zero rows by getItemCount, but onBindViewHolder indexes it directly, so it must be
     * non-null whenever rows are bound.
     */
    private List<ComponentsInTemplate> data;
    /**
     * Used to inflate rows and to read colours, drawables and strings, so it must stay valid for
     * as long as rows are bound.
     */
    private Context mContext;

    public MiniAppCardAdapter(List<ComponentsInTemplate> data, Context context) {
        this.data = data;
        mContext = context;
    }

    /**
     * Replaces the whole list and redraws every row rather than diffing. Passing null empties the
     * view, because getItemCount then returns 0.
     */
    public void setData(List<ComponentsInTemplate> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout params from the XML are not applied and
        // the RecyclerView supplies its defaults.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_item_card_recycle_layout, null);
        DialogViewHolder viewHolder = new DialogViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DialogViewHolder dialogViewHolder = (DialogViewHolder) holder;
        // Either condition alone disables the card: a component with no uses left (maxUse 0) or
        // one flagged as not shown. For example, maxUse 3 with isShow false still gives a grey
        // name and the unselected icon.
        if (data.get(position).maxUse == 0  || !data.get(position).isShow) {
            dialogViewHolder.imageButton.setEnabled(false);
            dialogViewHolder.cardName.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            Drawable drawable = getPic(data.get(position).componentTag, false);
            dialogViewHolder.cardPic.setImageDrawable(drawable);

        }else{
            // Both branches set the enabled state, colour and icon, so a recycled row never keeps
            // the look of the item it showed before.
            dialogViewHolder.imageButton.setEnabled(true);
            dialogViewHolder.cardName.setTextColor(mContext.getResources().getColor(R.color.kit_color_theme));
            Drawable drawable = getPic(data.get(position).componentTag, true);
            dialogViewHolder.cardPic.setImageDrawable(drawable);


        }
        // The name is set after the branch because it is the same in both states.
        dialogViewHolder.cardName.setText(data.get(position).componentName);
        // The handler is reattached on every bind, so a listener registered after earlier binds
        // applies once those rows are bound again.
        setUpItemEvent(dialogViewHolder);
    }

    /**
     * Looks up the three row views once per inflated row, so binding does not search the view tree
     * again.
     */
    static class DialogViewHolder extends RecyclerView.ViewHolder {

        ImageView imageButton, cardPic;
        TextView cardName;

        public DialogViewHolder(View itemView) {
            super(itemView);
            imageButton = itemView.findViewById(R.id.ib_shop_img_btn);
            cardName = itemView.findViewById(R.id.tv_shop_card_txt);
            cardPic = itemView.findViewById(R.id.iv_shop_img);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Does nothing when no listener is registered, leaving the row without a click handler. The
     * position is read with getLayoutPosition at click time, not at bind time, so a row that has
     * moved reports where it is now shown.
     */
    protected void setUpItemEvent(final DialogViewHolder viewHolder) {
        if (mOnItemClickListener != null) {

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, layoutPosition);
                }
            });

        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * Returns the selected image when isExist is true and the unselected one otherwise. For
     * example, "ZJ031" with isExist false gives ditubukexuan. Tags not listed return null, which
     * leaves the card's image empty. Because the switch is on a String, a null tag throws
     * NullPointerException.
     */
    public Drawable getPic(String componentTag, boolean isExist) {
        Drawable dwable = null;
        switch (componentTag) {
            case "002":
                if (isExist)
                    dwable = mContext.getResources().getDrawable(R.mipmap.shop_info_select);
                else
                    dwable = mContext.getResources().getDrawable(R.mipmap.shop_info_no_select);
                break;
            case "003":
                if (isExist)
                    dwable = mContext.getResources().getDrawable(R.mipmap.shop_detail_info_select);
                else
                    dwable = mContext.getResources().getDrawable(R.mipmap.shop_detail_info_no_select);
                break;
            case "008":
                if (isExist)
                    dwable = mContext.getResources().getDrawable(R.mipmap.manager_recommend_select);
                else
                    dwable = mContext.getResources().getDrawable(R.mipmap.manager_recommend_no_select);

                break;
            case "006":
                if (isExist)
                    dwable = mContext.getResources().getDrawable(R.mipmap.time_promotion_select);
                else
                    dwable = mContext.getResources().getDrawable(R.mipmap.time_promotion_no_select);
                break;
            case "10000":
                if (isExist)
                    dwable = mContext.getResources().getDrawable(R.mipmap.funcation_select_new);
                else
                    dwable = mContext.getResources().getDrawable(R.mipmap.funcation_no_select_new);
                break;
            case "ZJ030":
                if (isExist)
                    dwable = mContext.getResources().getDrawable(R.mipmap.liebiaokexuan);
                else
                    dwable = mContext.getResources().getDrawable(R.mipmap.liebiaobukexuan);
                break;
            case "ZJ031":
                if (isExist)
                    dwable = mContext.getResources().getDrawable(R.mipmap.ditukexuan);
                else
                    dwable = mContext.getResources().getDrawable(R.mipmap.ditubukexuan);
                break;
            case "ZJ043":
                if (isExist) {
                    dwable = mContext.getResources().getDrawable(R.mipmap.mini_default_choise_chuchuang_shuang);
                } else {
                    dwable = mContext.getResources().getDrawable(R.mipmap.mini_default_not_chuchuang_shuang);
                }
                break;
            case "ZJ044":
                if (isExist) {
                    dwable = mContext.getResources().getDrawable(R.mipmap.mini_default_choise_chuchuang_single);
                } else {
                    dwable = mContext.getResources().getDrawable(R.mipmap.mini_default_not_chuchuang_single);
                }
                break;
            case "ZJ045":
                if (isExist) {
                    dwable = mContext.getResources().getDrawable(R.mipmap.mini_default_choise_chuchuang_big);
                } else {
                    dwable = mContext.getResources().getDrawable(R.mipmap.mini_default_not_chuchuang_big);
                }
                break;
            case "ZJ042":
                if (isExist) {
                    dwable = mContext.getResources().getDrawable(R.mipmap.mini_default_choise_word);
                } else {
                    dwable = mContext.getResources().getDrawable(R.mipmap.mini_default_not_word);
                }
                break;
            case "ZJ041":
                if (isExist) {
                    dwable = mContext.getResources().getDrawable(R.mipmap.mini_default_choise_picture);
                } else {
                    dwable = mContext.getResources().getDrawable(R.mipmap.mini_default_not_picture);
                }
                break;
            case "ZJ021":
                if (isExist) {
                    dwable = mContext.getResources().getDrawable(R.mipmap.mini_default_choise_quick_pay);
                } else {
                    dwable = mContext.getResources().getDrawable(R.mipmap.mini_default_not_quick_pay);
                }
                break;
            case "028":
                if (isExist) {
                    dwable = mContext.getResources().getDrawable(R.mipmap.mini_default_choise_reserve);
                } else {
                    dwable = mContext.getResources().getDrawable(R.mipmap.mini_default_not_reserve);
                }
                break;

        }
        return dwable;
    }

    /**
     * Covers only the first seven tags handled by getPic. Any other tag returns the empty string,
     * and a null tag throws NullPointerException.
     */
    public CharSequence getTxt(String componentTag) {
        CharSequence name = "";
        switch (componentTag) {
            case "002":
                name = mContext.getString(R.string.dialog_shop_module);
                break;
            case "003":
                name = mContext.getString(R.string.dialog_shop_detail_module);
                break;
            case "008":
                name = mContext.getString(R.string.dialog_manager_recommend);
                break;
            case "006":
                name = mContext.getString(R.string.dialog_time_promotion);
                break;
            case "10000":
                name = mContext.getString(R.string.dialog_function);
                break;
            case "ZJ030":
                name = mContext.getString(R.string.dialog_liebiao);
                break;
            case "ZJ031":
                name = mContext.getString(R.string.dialog_jingqu_map);
                break;

        }
        return name;
    }
}
