/*
 * Shows shop templates in a RecyclerView with each template's name, description and an in-use
 * marker, and opens the decoration detail screen when one is tapped. setData swaps the backing
 * list and redraws everything. onCreateViewHolder inflates item_template, and TemplateHolder looks
 * up its three text views once. onBindViewHolder fills them for a position and installs the click
 * handler for that template.
 */
package com.quanoto.automini.merchant.template.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.miniapp.ui.MerchantDecorationDetailActivity;
import com.quanoto.automini.merchant.template.model.Template;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺模板列表，点击模板进入装修页编辑该模板
 */
public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateHolder> {
    /** 装修页的来源：模板管理 */
    private static final int FROM_TEMPLATE = 3;
    private Context mContext;
    /**
     * Starts as an empty list so getItemCount works before any setData call.
     */
    private List<Template> mData = new ArrayList<>();

    public TemplateAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<Template> data) {
        // The caller's list is used as is; null becomes an empty list, so getItemCount never sees
        // null.
        mData = data == null ? new ArrayList<Template>() : data;
        notifyDataSetChanged();
    }

    @Override
    public TemplateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TemplateHolder(LayoutInflater.from(mContext).inflate(R.layout.item_template, parent, false));
    }

    @Override
    public void onBindViewHolder(TemplateHolder holder, int position) {
        final Template template = mData.get(position);
        holder.tvName.setText(template.templateName);
        holder.tvDesc.setText(template.templateDesc);
        // Only the value 1 shows the marker; for example 0 or 2 both hide it.
        holder.tvUsing.setVisibility(template.templateUsing == 1 ? View.VISIBLE : View.GONE);
        // Set again on every bind so a recycled holder opens the template it now shows, not the
        // one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast to Activity here, so the adapter must be created with an
                // Activity context or a tap throws ClassCastException.
                MerchantDecorationDetailActivity.startMerchantDecorationActivity((Activity) mContext, FROM_TEMPLATE, 0, template.templateName, template.templateId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds the looked-up views so binding does not repeat findViewById for each row.
     */
    static class TemplateHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDesc;
        TextView tvUsing;

        TemplateHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_template_name);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_template_desc);
            tvUsing = (TextView) itemView.findViewById(R.id.tv_template_using);
        }
    }
}
