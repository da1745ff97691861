/*
 * Renders a shop-window component, a title plus a list of goods, from template JSON. The
 * constructor inflates the layout once and binds its widgets through the holder. setData parses
 * the component's JSON with Gson, builds an adapter for the window type, picks a two-column grid
 * or a vertical list by component tag, and fills in the title. setData returns true only when
 * every step completes.
 */
package com.quanoto.automini.merchant.miniapp.viewmanager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.ShopWindowTypeUtils;
import com.quanoto.automini.merchant.miniapp.adapter.ShopWindowAdapter;
import com.quanoto.automini.merchant.miniapp.bean.ComponentsInTemplate;
import com.quanoto.automini.merchant.miniapp.bean.ShopWindowBean;
import com.quanoto.automini.merchant.miniapp.view.ComponentBaseViewHolder;
import com.quanoto.automini.merchant.miniapp.view.IComponentViewManager;

public class ShopWindowManager implements IComponentViewManager {

    private ShopWindowManagerHolder holder;
    private View view;
    private Context context;

    public ShopWindowManager(Context context) {
        this.context = context;
        view = View.inflate(context, R.layout.item_shop_window, null);
        // The holder is given this manager, and it is the one that getHolder returns.
        holder = new ShopWindowManagerHolder(view, this);
    }

    public static class ShopWindowManagerHolder extends ComponentBaseViewHolder {
        @BindView(R.id.item_shop_window_big_titile)
        TextView tvShopWindowTitle;
        @BindView(R.id.item_shop_window_big_rc)
        RecyclerView recyclerView;

        public ShopWindowManagerHolder(View itemView, IComponentViewManager viewManager) {
            super(itemView, viewManager);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public boolean setData(ComponentsInTemplate data) {
        boolean isSuc = false;
        ShopWindowBean variateBean;
        // Null, absent or empty componentData skips all work and returns false.
        if (data != null && data.componentData != null && !"".equals(data.componentData)) {
            try {
                Gson gson = new Gson();
                variateBean = gson.fromJson(data.componentData, ShopWindowBean.class);
                // The window's integer type becomes a string through ShopWindowTypeUtils, and the
                // adapter is also given the fixed source tag SOURCE_HOMEPAGE.
                ShopWindowAdapter shopWindowAdapter = new ShopWindowAdapter(context, ShopWindowTypeUtils.getIntToStringType(variateBean.getType()),"SOURCE_HOMEPAGE");
                // the large shop window is shown as a two-column grid
                if (data.componentTag.equals("ZJ043")){
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                    holder.recyclerView.setLayoutManager(gridLayoutManager);
                }else{
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    holder.recyclerView.setLayoutManager(linearLayoutManager);
                }
                // The adapter is attached before its data is set, and is then filled from the
                // window's goods list.
                holder.recyclerView.setAdapter(shopWindowAdapter);
                shopWindowAdapter.setData(variateBean.getWindowGoodVoList());
                holder.tvShopWindowTitle.setText(variateBean.getWindowName());
                isSuc = true;
            } catch (Exception e) {
                // Any exception from parsing or binding lands here and leaves the result false,
                // but widgets changed before the exception keep their new state.
                e.printStackTrace();
            }
        }
        return isSuc;
    }

    @Override
    public ComponentsInTemplate getData() {
        return null;
    }

    @Override
    public ComponentBaseViewHolder getHolder() {
        return holder;
    }
}
