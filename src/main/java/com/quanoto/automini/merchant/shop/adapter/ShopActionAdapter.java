/*
 * Lists the shop's function menu as icon-and-name tiles; tapping either the name or the icon
 * passes the entry's menuTag to JumpJutil.jump. Data comes from the constructor or from setDatas,
 * which redraws the whole list. While binding the entry tagged "MF023", the adapter also queries
 * the printer list and may show a dialog prompting to connect a printer. The shared-preference
 * flag "isFirst" limits that prompt to the first bind of that entry.
 */
package com.quanoto.automini.merchant.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanoto.android.common.utils.ImageLoadedrManager;
import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.JumpJutil;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.print.bean.PrinterBean;
import com.quanoto.automini.merchant.print.bean.reponse.PrinterListResponse;
import com.quanoto.automini.merchant.print.printermanager.OnRequestCallback;
import com.quanoto.automini.merchant.print.printermanager.PrinterManager;
import com.quanoto.automini.merchant.print.ui.PrinterActivity;
import com.quanoto.automini.merchant.shop.bean.ShopMenuBean;

import java.util.List;

/**
 * 商户功能Adapter
 */

public class ShopActionAdapter extends RecyclerView.Adapter<ShopActionAdapter.ShopActionViewHolder> {
    /**
     * Activity used for navigation, image loading, preferences and the printer dialog; it is held
     * for the adapter's lifetime.
     */
    BaseActivity context;
    List<ShopMenuBean.Menu> datas;

    /**
     * Replaces the list reference and redraws every row; a null list is allowed and shows no rows.
     */
    public void setDatas(List<ShopMenuBean.Menu> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public ShopActionAdapter(BaseActivity context) {
        this.context = context;
    }

    public ShopActionAdapter(BaseActivity context, List<ShopMenuBean.Menu> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ShopActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShopActionViewHolder viewHolder = new ShopActionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_action, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ShopActionViewHolder holder, int position) {
        final ShopMenuBean.Menu data = datas.get(position);
        holder.tv_name.setText(data.menuName);

        // Runs on every bind of the "MF023" row, so each rebind sends another printer query; the
        // one-time flag below stops the dialog from repeating.
        showPrinterDialog(data);

        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpJutil.jump(context, data.menuTag);
            }
        });
        holder.ivAcion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpJutil.jump(context, data.menuTag);
            }
        });
        ImageLoadedrManager.getInstance().display(context, data.menuIcon, holder.ivAcion);
    }

    private void showPrinterDialog(final ShopMenuBean.Menu data) {
        //首次进入时，若有打印机但未连接，提示去连接
        if ("MF023".equals(data.menuTag)) {
            // Reads "isFirst" with a default of true and clears it at once, before the query
            // answers. Example: the first bind reads true and stores false, and every later bind
            // reads false and returns early in onResponse.
            final boolean hasShown = SharedPrefUtil.getBoolean(context, "isFirst", true);
            if(hasShown) SharedPrefUtil.saveBoolean(context, "isFirst", false);
            // Queries the printer list with arguments 1 and 30; errors are ignored, so a failed
            // query shows nothing.
            PrinterManager.getInstance(context).queryPrinterList(1, 30, new OnRequestCallback<PrinterListResponse<PrinterBean>>() {
                @Override
                public void onError(String errorMsg) {

                }

                @Override
                public void onResponse(PrinterListResponse<PrinterBean> printerBeanPrinterListResponse) {
                    // No dialog when the response holds no printers.
                    if(printerBeanPrinterListResponse.data == null || printerBeanPrinterListResponse.data.isEmpty()) return;
                    // Goes on only when the connect status is 0 and this was the first bind; any
                    // other status, or a later bind, ends here.
                    if(PrinterManager.getInstance(context).getPrinterConnectStatus() != 0 || !hasShown) return;
                    DialogManager.getInstance().creatConfirmDialog(context, R.string.shop_dialog_title)
                            .setContent("请连接您的打印机").setCancleText(context.getResources().getString(R.string.shop_dialog_chancel))
                            .setConfirm("去设置", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Confirm opens the printer settings screen.
                                    PrinterActivity.startPrinterActivity(context);
                                }
                            }).show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not reached without data.
        return (datas == null) ? 0 : datas.size();
    }

    /**
     * Static holder that binds its own views in the constructor.
     */
    public static class ShopActionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_action)
        ImageView ivAcion;
        @BindView(R.id.iv_name)
        TextView tv_name;

        public ShopActionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
