/*
 * Shows one activity as a row of recommended goods in a horizontal list, with optional delete,
 * edit and select controls. Each constructor runs init, which reads XML attributes into the show
 * and color fields, inflates and binds the layout, wires the adapter and applies visibility, so
 * those fields hold their values before any view exists. setDatas then fills the adapter and the
 * name from an ActivityBean and keeps that bean, which the three click handlers pass to
 * OnActionMenuClickListener. The setShow setters change one control at a time and call isShowLine
 * so the divider tracks the flags.
 */
package com.quanoto.automini.merchant.shop.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.shop.adapter.ShowShopOwnerRecGoodsAdapter;
import com.quanoto.automini.merchant.shop.bean.ActivityBean;
import com.quanoto.automini.merchant.view.recyclerviewflexibledivider.VerticalDividerItemDecoration;

/**
 * 活动组件
 */
public class ActivityItemView extends LinearLayout {

    /**
     * Holds the result of inflating with this view as the root, so it is this view itself.
     */
    private View rootView;

    @BindView(R.id.shopOwner_comp_goods_list)
    RecyclerView shopOwner_comp_goods_list;

    @BindView(R.id.shopOwner_comp_delete)
    TextView shopOwner_comp_delete;
    @BindView(R.id.shopOwner_comp_edit)
    TextView shopOwner_comp_edit;

    @BindView(R.id.module_name)
    TextView module_name;

    @BindView(R.id.layout_shopOwner_comp_title)
    RelativeLayout layout_title;

    @BindView(R.id.shopOwner_comp_checked)
    CheckBox shopOwner_comp_checked;

    @BindView(R.id.v_line)
    View v_line;

    /**
     * Read only when the adapter is given its mode, in init and in each setDatas call, so set it
     * before setDatas for it to take effect.
     */
    public boolean isViewManagerMode = false;

    private ShowShopOwnerRecGoodsAdapter showRecGoodsAdapter;
    private OnActionMenuClickListener onActionMenuClickListener;
    /**
     * Last non-null bean passed to setDatas; null until then, so a click before any data reports
     * null to the listener.
     */
    private ActivityBean activityBean;

    /**
     * Defaults kept when attrs is null or lacks the matching attribute; init overwrites them from
     * XML and the setters change them later.
     */
    private boolean showDelete = true;
    private boolean showEdit = true;
    private boolean showCheckbox = true;
    private int deleteColor = 0xFF333333;
    private int editColor = 0xFF333333;

    public ActivityItemView(Context context) {
        super(context);
        init(context, null);
    }

    public ActivityItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ActivityItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {

        //获取自定义属性
        if (attrs != null) {
            // Attributes are read by index in the ShopownerRecView styleable, and each getter
            // falls back to the current field value, so an unset attribute keeps the default
            // above.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShopownerRecView);
            if (ta != null) {
                deleteColor = ta.getColor(0, deleteColor);
                editColor = ta.getColor(1, editColor);

                showCheckbox = ta.getBoolean(2, showCheckbox);
                showDelete = ta.getBoolean(3, showDelete);
                showEdit = ta.getBoolean(4, showEdit);

                // Returns the TypedArray for reuse, so it must come after the last read.
                ta.recycle();
            }
        }

        // Binding must follow inflation, because the bound fields are looked up in the inflated
        // children and stay null until then.
        rootView = View.inflate(context, R.layout.view_shopownerrec_comp, this);
        ButterKnife.bind(this, rootView);

        // 推荐活动商品条目
        showRecGoodsAdapter = new ShowShopOwnerRecGoodsAdapter(getContext());
        // init runs from the constructor, so this passes false; setDatas hands the mode on again.
        showRecGoodsAdapter.setIsViewManagerMode(isViewManagerMode);
        shopOwner_comp_goods_list.addItemDecoration(
                new VerticalDividerItemDecoration.Builder(context)
                        .color(Color.TRANSPARENT)
                        .sizeResId(R.dimen.dp_10)
                        .build());
        // Horizontal orientation lays the goods out in one row that scrolls sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shopOwner_comp_goods_list.setLayoutManager(layoutManager);
        shopOwner_comp_goods_list.setAdapter(showRecGoodsAdapter);

        // Applies the flags read from XML; the setters below repeat the same logic at runtime.
        if (!showCheckbox) {
            shopOwner_comp_checked.setVisibility(GONE);
        } else {
            shopOwner_comp_checked.setVisibility(VISIBLE);
        }

        if (!showDelete) {
            shopOwner_comp_delete.setVisibility(GONE);
        } else {
            shopOwner_comp_delete.setVisibility(VISIBLE);
        }

        if (!showEdit) {
            shopOwner_comp_edit.setVisibility(GONE);
        } else {
            // 编辑入口暂不开放，初始化时始终隐藏
            shopOwner_comp_edit.setVisibility(GONE);
        }
        // Runs after all three flags are final, so the divider reflects the XML values.
        isShowLine();
        shopOwner_comp_delete.setTextColor(deleteColor);
        shopOwner_comp_edit.setTextColor(editColor);

        // 删除事件
        shopOwner_comp_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before a listener is set are ignored.
                if (onActionMenuClickListener != null) {
                    onActionMenuClickListener.onDeleteClick(v, activityBean);
                }
            }
        });

        // 编辑事件
        shopOwner_comp_edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionMenuClickListener != null) {
                    onActionMenuClickListener.onEditClick(v, activityBean);
                }
            }
        });

        // 选中事件
        shopOwner_comp_checked.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionMenuClickListener != null) {
                    // A CheckBox toggles itself before its click handler runs, so the listener can
                    // read the new state from the view it receives.
                    onActionMenuClickListener.onSecletClick(v, activityBean);
                }
            }
        });
    }

    /**
     * 设置状态
     *
     * @param checked
     */
    public void setChecked(boolean checked) {
        // Changing the state here does not go through the click handler, so no selection is
        // reported to the listener.
        shopOwner_comp_checked.setChecked(checked);
    }

    // 操作项全部隐藏时隐藏分割线
    private void isShowLine() {
        // Only all three flags false hides the line; with checkbox false, delete false and edit
        // true it stays visible. It tests flags, not actual visibility, so showEdit true counts
        // even while init keeps edit hidden.
        if (!showCheckbox && !showDelete && !showEdit) {
            v_line.setVisibility(GONE);
        } else {
            v_line.setVisibility(VISIBLE);
        }
    }

    /**
     * 是否显示删除
     *
     * @param showDelete
     */
    public void setShowDelete(boolean showDelete) {
        // Stores the flag first so isShowLine sees the new value.
        this.showDelete = showDelete;
        if (!showDelete) {
            shopOwner_comp_delete.setVisibility(GONE);
        } else {
            shopOwner_comp_delete.setVisibility(VISIBLE);
        }

        isShowLine();
    }

    /**
     * 是否显示编辑
     *
     * @param showEdit
     */
    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
        if (!showEdit) {
            shopOwner_comp_edit.setVisibility(GONE);
        } else {
            // Calling this with true is the only path that makes the edit control visible.
            shopOwner_comp_edit.setVisibility(VISIBLE);
        }
        isShowLine();
    }

    /**
     * 是否显示选择框
     *
     * @param showCheckbox
     */
    public void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
        if (!showCheckbox) {
            shopOwner_comp_checked.setVisibility(GONE);
        } else {
            shopOwner_comp_checked.setVisibility(VISIBLE);
        }
        isShowLine();
    }

    public void setDatas(ActivityBean bean) {

        // A null bean is ignored, leaving the earlier goods, name, title state and bean in place.
        if (bean != null) {
            this.activityBean = bean;
            // The mode is passed again before the goods so the adapter binds them in the current
            // mode.
            showRecGoodsAdapter.setIsViewManagerMode(isViewManagerMode);
            showRecGoodsAdapter.setDatas(bean.getRecommendGoodVoList());
            module_name.setText(bean.getActivityName());
            // The title is hidden on every load, so setTitleShow must be called after setDatas to
            // show it.
            layout_title.setVisibility(GONE);
        }

    }

    /**
     * 用于用来显示推荐模块时，显示标题
     */
    public void setTitleShow() {
        layout_title.setVisibility(VISIBLE);
    }

    /**
     * A class with empty methods rather than an interface, so a caller overrides only the clicks
     * it handles.
     */
    public static class OnActionMenuClickListener {

        /**
         * 编辑
         */
        public void onEditClick(View view, ActivityBean activityBean) {

        }

        /**
         * 删除
         */
        public void onDeleteClick(View view, ActivityBean activityBean) {

        }

        /**
         * 选中(即点击删除按钮时，有选择模块)
         */
        public void onSecletClick(View view, ActivityBean activityBean) {

        }
    }

    /**
     * Replaces any earlier listener; null turns off all three callbacks.
     */
    public void setOnActionMenuClickListener(OnActionMenuClickListener onActionMenuClickListener) {
        this.onActionMenuClickListener = onActionMenuClickListener;
    }
}
