/*
 * Renders a template's list of components on the merchant decoration screen. getItemViewType maps
 * each component's componentTag to a view type. onCreateViewHolder wraps a component-specific
 * manager in a DefaultViewManager and returns its holder. onBindViewHolder and onItemSelected
 * later read that DefaultViewManager back from the holder's itemView tag. Edit mode starts on and
 * is pushed to the manager at each bind. The ItemTouchHelper and the ComponentEditListener reach a
 * manager only when its holder is created, so they must be set before rows appear. Null or unknown
 * tags get the DEFAULT type, which is never bound.
 */
package com.quanoto.automini.merchant.miniapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.ViewGroup;

import com.quanoto.automini.merchant.miniapp.bean.ComponentsInTemplate;
import com.quanoto.automini.merchant.miniapp.view.ComponentEditListener;
import com.quanoto.automini.merchant.miniapp.viewmanager.ActivityViewManager;
import com.quanoto.automini.merchant.miniapp.viewmanager.BannerViewManager;
import com.quanoto.automini.merchant.miniapp.viewmanager.DefaultViewManager;
import com.quanoto.automini.merchant.miniapp.viewmanager.ImageTextManager;
import com.quanoto.automini.merchant.miniapp.viewmanager.OnlyImageViewManage;
import com.quanoto.automini.merchant.miniapp.viewmanager.PromotionViewManager;
import com.quanoto.automini.merchant.miniapp.viewmanager.ScenicSpotMapViewManager;
import com.quanoto.automini.merchant.miniapp.viewmanager.ShopButtonViewManager;
import com.quanoto.automini.merchant.miniapp.viewmanager.ShopDetailViewManager;
import com.quanoto.automini.merchant.miniapp.viewmanager.ShopNameManager;
import com.quanoto.automini.merchant.miniapp.viewmanager.ShopScenicViewManager;
import com.quanoto.automini.merchant.miniapp.viewmanager.ShopWindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家装修页面的adapter
 */

public class MerchantDecorationDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Read only in onBindViewHolder, so changes reach rows only when they are rebound.
     */
    private boolean isEdit;
    /**
     * View type ids returned by getItemViewType. SHOP_WINDOW_BIG, SHOP_WINDOW_DOUBLE and
     * SHOP_WINDOW_SINGLE all create the same ShopWindowManager.
     */
    private static final int SHOP_MODULE = 0;//店铺
    private static final int SHOP_DETAIL_MODULE = 1;//简介
    private static final int MANAGER_RECOMMEND_MODULE = 2;//活动
    private static final int TIME_PROMOTION_MODULE = 3;//促销
    private static final int TIME_BUTTONS = 4;//快捷按钮
    private static final int DEFAULT = 5;//占位模块
    private static final int SCENIC_SPOT_LIST = 6;//景点列表
    private static final int SCENIC_SPOT_MAP = 7;//景点地图
    private static final int SHOP_WINDOW_BIG = 8;//橱窗大图
    private static final int SHOP_WINDOW_DOUBLE = 9;//橱窗
    private static final int SHOP_WINDOW_SINGLE = 10;//橱窗
    private static final int ONLY_IMAGE_VIEW = 11;//广告位
    private static final int IMAGE_TEXT = 12;//图文素材
    private static final int BANNER_MODULE = 13;//广告
    /**
     * Used only in onCreateViewHolder; holders created before setHelper keep whatever helper was
     * set when they were created.
     */
    private ItemTouchHelper helper;
    private List<ComponentsInTemplate> data;
    private ComponentEditListener componentEditListener;

    public void setHelper(ItemTouchHelper helper) {
        this.helper = helper;
    }


    public MerchantDecorationDetailAdapter(List<ComponentsInTemplate> data) {
        this.data = data;
        isEdit = true;
    }

    /**
     * Keeps the list by reference and redraws every row.
     */
    public void setData(List<ComponentsInTemplate> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter; the new mode shows only after rows are rebound, for example
     * after setData.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public boolean isEdit() {
        return isEdit;
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Example: componentTag "ZJ043" gives SHOP_WINDOW_DOUBLE (9), "10000" gives TIME_BUTTONS (4),
     * and any unlisted tag such as "ZJ999", a null tag or a null list gives DEFAULT (5).
     */
    @Override
    public int getItemViewType(int position) {
        int value = DEFAULT;
        // Assumes position is within the list; an index past its end throws.
        if (data != null && data.get(position).componentTag != null) {
            switch (data.get(position).componentTag) {
                case "002":
                    value = SHOP_MODULE;
                    break;
                case "003":
                    value = SHOP_DETAIL_MODULE;
                    break;
                case "008":
                    value = MANAGER_RECOMMEND_MODULE;
                    break;
                case "006":
                    value = TIME_PROMOTION_MODULE;
                    break;
                case "10000":
                    value = TIME_BUTTONS;
                    break;
                case "ZJ030":
                    value = SCENIC_SPOT_LIST;
                    break;
                case "ZJ031":
                    value = SCENIC_SPOT_MAP;
                    break;
                case "ZJ045":
                    value = SHOP_WINDOW_BIG;
                    break;
                case "ZJ044":
                    value = SHOP_WINDOW_SINGLE;
                    break;
                case "ZJ043":
                    value = SHOP_WINDOW_DOUBLE;
                    break;
                case "028":
                    value = ONLY_IMAGE_VIEW;
                    break;
                case "ZJ042":
                    value = IMAGE_TEXT;
                    break;
                case "ZJ041":
                    value = BANNER_MODULE;
                    break;
                default:
                    value = DEFAULT;
                    break;
            }
        } else {
            value = DEFAULT;
        }
        return value;
    }

    /**
     * Lazily creates an empty list so callers never receive null. Rows added to it appear only
     * after the adapter is notified.
     */
    public List<ComponentsInTemplate> getData() {
        if (data == null) {
            data = new ArrayList<ComponentsInTemplate>();
        }
        return data;
    }

    public void setComponentEditListener(ComponentEditListener listener) {
        componentEditListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DefaultViewManager manager = null;
        // Every branch, default included, assigns manager, so the setHelper call below never sees
        // null.
        switch (viewType) {
            case SHOP_MODULE://店铺
                manager = new DefaultViewManager(parent.getContext()
                        , new ShopNameManager(parent.getContext()), componentEditListener);
                break;
            case SHOP_DETAIL_MODULE://简介
                manager = new DefaultViewManager(parent.getContext()
                        , new ShopDetailViewManager(parent.getContext()), componentEditListener);
                break;
            case MANAGER_RECOMMEND_MODULE://活动
                manager = new DefaultViewManager(parent.getContext()
                        , new ActivityViewManager(parent.getContext()), componentEditListener);
                break;
            case TIME_PROMOTION_MODULE://促销
                manager = new DefaultViewManager(parent.getContext()
                        , new PromotionViewManager(parent.getContext()), componentEditListener);
                break;
            case TIME_BUTTONS://快捷按钮
                manager = new DefaultViewManager(parent.getContext()
                        , new ShopButtonViewManager(parent.getContext()), componentEditListener);
                break;
            case SCENIC_SPOT_LIST://景点列表
                manager = new DefaultViewManager(parent.getContext()
                        , new ShopScenicViewManager(parent.getContext()), componentEditListener);
                break;
            case SCENIC_SPOT_MAP://景点地图
                manager = new DefaultViewManager(parent.getContext()
                        , new ScenicSpotMapViewManager(parent.getContext()), componentEditListener);
                break;
            case SHOP_WINDOW_BIG://橱窗
            case SHOP_WINDOW_SINGLE://橱窗
            case SHOP_WINDOW_DOUBLE://橱窗
                manager = new DefaultViewManager(parent.getContext()
                        , new ShopWindowManager(parent.getContext()), componentEditListener);
                break;
            case ONLY_IMAGE_VIEW://广告位
                manager = new DefaultViewManager(parent.getContext()
                        , new OnlyImageViewManage(parent.getContext()), componentEditListener);
                break;
            case IMAGE_TEXT://图文素材
                manager = new DefaultViewManager(parent.getContext()
                        , new ImageTextManager(parent.getContext()), componentEditListener);
                break;
            case BANNER_MODULE://广告
                manager = new DefaultViewManager(parent.getContext()
                        , new BannerViewManager(parent.getContext()), componentEditListener);
                break;
            // DEFAULT rows get a shop-name view, but onBindViewHolder skips them, so that view
            // never receives data.
            case DEFAULT:
            default:
                manager = new DefaultViewManager(parent.getContext()
                        , new ShopNameManager(parent.getContext()), componentEditListener);
                break;
        }

        // The helper is handed over only here, when the holder is created.
        manager.setHelper(helper);
        return manager.getHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Relies on the itemView tag being the DefaultViewManager that created the holder, because
        // the cast fails otherwise.
        if (getItemViewType(position) != DEFAULT) {
            DefaultViewManager manager = (DefaultViewManager) holder.itemView.getTag();
            manager.setData(data.get(position));
            manager.setIsEdit(isEdit);
            // Only quick-button rows receive setInVisibilityMove, driven by the same edit flag.
            if (getItemViewType(position) == TIME_BUTTONS) {
                manager.setInVisibilityMove(isEdit);
            }
            // Ad-slot rows hide their edit view in edit mode; outside edit mode, this adapter
            // leaves that view untouched.
            if (getItemViewType(position) == ONLY_IMAGE_VIEW && isEdit) {
                manager.setHideEditView();
            }
        }
    }


    /**
     * Passes the drag selection state to the row's manager; the holder must come from this adapter
     * so that its tag is a DefaultViewManager.
     */
    public void onItemSelected(boolean status, RecyclerView.ViewHolder holder) {
        DefaultViewManager manager = (DefaultViewManager) holder.itemView.getTag();
        manager.setDragStatus(status);
    }


}
