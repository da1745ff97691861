/*
 * Wraps another component's view manager so a template editor can show either that component's
 * real layout or a fallback picture, with edit and move buttons on top. The constructor inflates
 * the frame, binds the views and nests the wrapped manager's item view inside flComponentRoot.
 * setData then picks a title and calls showComponentView, falling back to showImageByTag when the
 * data is empty or the wrapped manager refuses it. The isEdit flag, set through setIsEdit, decides
 * whether the right button reports by click or by touch-down, and whether a long press starts a
 * drag through the ItemTouchHelper given by setHelper. setData must run before setIsEdit(false) or
 * a move-mode touch on the right button, since both read data.componentTag.
 */
package com.quanoto.automini.merchant.miniapp.viewmanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.miniapp.bean.ComponentsInTemplate;
import com.quanoto.automini.merchant.miniapp.bean.ImageTextBean;
import com.quanoto.automini.merchant.miniapp.bean.ShopWindowBean;
import com.quanoto.automini.merchant.miniapp.view.ComponentBaseViewHolder;
import com.quanoto.automini.merchant.miniapp.view.ComponentEditListener;
import com.quanoto.automini.merchant.miniapp.view.IComponentViewManager;
import com.wbtech.ums.UmsAgent;

/**
 * Acts as an IComponentViewManager itself, so callers can treat the wrapper like any other
 * component.
 */
public class DefaultViewManager implements IComponentViewManager {

    private DefaultViewViewHolder holder;
    /**
     * The wrapped manager: its holder's itemView lives inside flComponentRoot, and its setData
     * decides whether the real layout can be shown.
     */
    private final IComponentViewManager componentViewManager;
    /**
     * Receives onClickLeft and onClickRight with the current data and this wrapper's holder, never
     * the inner holder.
     */
    private final ComponentEditListener listener;
    private View rootView;

    @BindView(R.id.ibDefaultComponentLeft)
    View ibDefaultComponentLeft;
    @BindView(R.id.ibDefaultComponentRight)
    View ibDefaultComponentRight;
    @BindView(R.id.flComponentRoot)
    FrameLayout flComponentRoot;

    //是否是编辑模式
    private boolean isEdit = true;
    /**
     * Only set through setHelper; the long-press listener calls startDrag on it, so it must be set
     * before a long press happens in move mode.
     */
    private ItemTouchHelper helper;
    @BindView(R.id.iv_default_component)
    ImageView ivDefaultComponent;

    private final Context context;
    /**
     * Last value passed to setData; the touch listener, click handler, showImage and setIsEdit all
     * read it.
     */
    private ComponentsInTemplate data;
    /**
     * Kept so the next showImage can clear the earlier request, and a slow earlier load cannot
     * then overwrite the new picture.
     */
    private SimpleTarget<GlideDrawable> imageTarget;
    @BindView(R.id.tv_temp_tittle)
    TextView mTvTempTittle;

    @SuppressLint("ClickableViewAccessibility")
    public DefaultViewManager(Context context, IComponentViewManager componentViewManager, ComponentEditListener listener) {
        this.context = context;
        // Inflated with a null parent, so whoever shows the holder attaches rootView itself;
        // binding must follow at once so the @BindView fields are filled before they are used
        // below.
        rootView = View.inflate(context, R.layout.view_my_auto_mini_default_component, null);
        ButterKnife.bind(this, rootView);
        this.componentViewManager = componentViewManager;
        this.listener = listener;
        holder = new DefaultViewViewHolder(rootView, this);

        // A view can have only one parent, so the wrapped manager's itemView must not already be
        // attached elsewhere, or Android throws IllegalStateException here.
        flComponentRoot.addView(componentViewManager.getHolder().itemView);
        ibDefaultComponentRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on touch-down in move mode; in edit mode the same button goes through
                // onViewClicked instead, so each mode reports the right button once.
                if (event != null && event.getAction() == MotionEvent.ACTION_DOWN && !isEdit) {
                    // The switch reads data.componentTag, so setData must have run first; tags not
                    // listed send no event but still reach the listener.
                    switch (data.componentTag) {//埋点
                        case "002":
                            UmsAgent.onEvent(context, "a_yundian_zx_bt_mov_003");
                            break;
                        case "003":
                            UmsAgent.onEvent(context, "a_yundian_zx_bt_mov_004");
                            break;
                        case "006":
                            UmsAgent.onEvent(context, "a_yundian_zx_bt_mov_005");
                            break;
                        case "008":
                            UmsAgent.onEvent(context, "a_yundian_zx_bt_mov_006");
                            break;
                    }
                    listener.onClickRight(data, getHolder());
                }
                // Returning false leaves the event unconsumed, so the button's normal click
                // handling still runs afterwards.
                return false;
            }
        });
        rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A drag starts only for wrappers that don't hold a ShopButtonViewManager, and
                // only while isEdit is false.
                if (!(componentViewManager instanceof ShopButtonViewManager)) {//如果是快捷菜单，则不可以移动
                    if (!isEdit) {//如果是编辑模式，不可能选中移动
                        helper.startDrag(getHolder());
                    }
                }

                // Consuming the long press keeps it from also being handled as a click.
                return true;
            }
        });

        //设置图片的宽高
        ivDefaultComponent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The first layout pass may report zero width, so the listener waits for a real
                // width. Example: a width of 300 gives a max width of 300 and a max height of
                // 1500.
                if (ivDefaultComponent.getWidth() > 0) {
                    ivDefaultComponent.setMaxWidth(ivDefaultComponent.getWidth());
                    ivDefaultComponent.setMaxHeight(ivDefaultComponent.getWidth() * 5);

                    // Removed once the caps are applied, so they are set a single time and not on
                    // every later layout pass.
                    ivDefaultComponent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    //显示对应的默认图，动态赋值
    private void showImage(int resource) {
        // INVISIBLE rather than GONE keeps the frame's space in the layout while the picture is
        // shown.
        flComponentRoot.setVisibility(View.INVISIBLE);
        ivDefaultComponent.setVisibility(View.VISIBLE);
        if (imageTarget != null) {
            Glide.clear(imageTarget);
        }
        // The given resource serves as both placeholder and error image, so an empty or failing
        // componentUrl still ends on the tag's default picture; dontAnimate swaps images without a
        // crossfade.
        imageTarget = Glide.with(context).load(data.componentUrl).dontAnimate().placeholder(resource).error(resource).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                // The cleared request's picture is released, so the placeholder replaces it.
                if (placeholder != null) {
                    ivDefaultComponent.setImageDrawable(placeholder);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (errorDrawable != null) {
                    ivDefaultComponent.setImageDrawable(errorDrawable);
                }
            }

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                if (resource != null) {
                    ivDefaultComponent.setImageDrawable(resource);
                }
            }
        });
    }

    @Override
    public boolean setData(ComponentsInTemplate data) {
        // Stays false only when componentData is empty; any non-empty data returns true, even if
        // the fallback picture ends up shown.
        boolean result = false;
        this.data = data;

        //轮播组件和028组件不显示标题
        if (CheckUtil.isEmpty(data.componentName)) {
            // An empty name hides the title for every tag, before any tag is checked.
            mTvTempTittle.setVisibility(View.GONE);
        } else {
            if ("ZJ041".equals(data.componentTag) || "028".equals(data.componentTag)) {
                mTvTempTittle.setVisibility(View.GONE);
            } else if ("ZJ042".equals(data.componentTag)) {
                //图文组件显示
                setImageTextTitle(data);
            } else if ("008".equals(data.componentTag) && !CheckUtil.isEmpty(data.componentData)) {
                // Parsed without a try, so componentData that is not a JSON array throws out of
                // setData. Example: an array whose first object has activityName A shows the title
                // A, while an empty array shows componentName.
                JsonArray jsonArray = new JsonParser().parse(data.componentData).getAsJsonArray();
                if (jsonArray != null && jsonArray.size() > 0) {
                    JsonObject jsonObject = jsonArray.get(0).getAsJsonObject();
                    if (jsonObject != null && !CheckUtil.isEmpty(jsonObject.get("activityName"))) {
                        mTvTempTittle.setText(jsonObject.get("activityName").getAsString());
                    } else {
                        mTvTempTittle.setText(data.componentName);
                    }
                } else {
                    mTvTempTittle.setText(data.componentName);
                }
            } else {
                //其他的都显示
                mTvTempTittle.setVisibility(View.VISIBLE);
                switch (data.componentTag) {
                    case "ZJ045":
                    case "ZJ043":
                    case "ZJ044":
                        // For the three shop-window tags the title is the parsed window name;
                        // componentName is used only when there is no data.
                        if (!TextUtils.isEmpty(data.componentData)) {
                            ShopWindowBean bean = new Gson().fromJson(data.componentData, ShopWindowBean.class);
                            mTvTempTittle.setText(bean.getWindowName());
                        } else {
                            mTvTempTittle.setText(data.componentName);
                        }
                        break;
                    default:
                        mTvTempTittle.setText(data.componentName);
                        break;
                }
            }
        }
        //没有数据时显示默认图
        if (TextUtils.isEmpty(data.componentData)) {
            showImageByTag(data.componentTag);
        } else {
            //如果店招有数据才显示
            if ("ZJ045".equalsIgnoreCase(data.componentTag) || "ZJ043".equalsIgnoreCase(data.componentTag) || "ZJ044".equalsIgnoreCase(data.componentTag)) {
                // Shop-window data counts as empty when its goods list is null or empty, so such a
                // component gets its default picture even with data present. This tag match
                // ignores case, unlike the title checks above.
                ShopWindowBean bean = new Gson().fromJson(data.componentData, ShopWindowBean.class);
                if (bean.getWindowGoodVoList() == null || bean.getWindowGoodVoList().isEmpty()) {
                    showImageByTag(data.componentTag);
                } else {
                    // The wrapped manager may still reject the data, and then the default picture
                    // is shown instead.
                    if (!showComponentView()) {
                        showImageByTag(data.componentTag);
                    }
                }
            } else {
                //除了店招其他本身就是有数据的
                if (!showComponentView()) {
                    showImageByTag(data.componentTag);
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * 设置图文组件标题
     */
    private void setImageTextTitle(ComponentsInTemplate data) {
        // Made visible whatever the parse outcome; on a parse failure or a blank image-text title
        // the component name is shown.
        mTvTempTittle.setVisibility(View.VISIBLE);
        try {
            ImageTextBean bean = new Gson().fromJson(data.componentData, ImageTextBean.class);
            if (!CheckUtil.isEmpty(bean) && !CheckUtil.isEmpty(bean.getImageTextTitle())) {
                mTvTempTittle.setText(bean.getImageTextTitle());
            } else {
                mTvTempTittle.setText(data.componentName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mTvTempTittle.setText(data.componentName);
        }
    }

    /**
     * 显示图片
     */
    private void showImageByTag(String data) {
        // Tags not listed change nothing, so the frame and picture keep whatever visibility and
        // image they already had.
        switch (data) {
            case "002":
                showImage(R.drawable.ic_index_shop_base_info_new);
                break;
            case "003":
                showImage(R.drawable.ic_index_shop_detail_new);
                break;
            case "008":
                showImage(R.drawable.ic_index_manager_recommand_new);
                break;
            case "006":
                showImage(R.drawable.ic_index_today_promotion_new);
                break;
            case "10000":
                showImage(R.drawable.ic_index_buttons);
                break;
            case "ZJ043":
                showImage(R.drawable.default_shop_window_double);
                break;
            case "ZJ044":
                showImage(R.drawable.default_shop_window_single);
                break;
            case "ZJ045":
                showImage(R.drawable.default_shop_window_big);
                break;
            case "ZJ030":
                showImage(R.drawable.icon_scenic_default_zi);
                break;
            case "ZJ031":
                showImage(R.drawable.ic_scenic_spot_map);
                break;
            case "ZJ042":
                showImage(R.drawable.ic_no_data_image_text);
                break;
            case "ZJ041":
                showImage(R.mipmap.ic_no_data_banner);
                break;
        }
    }

    /**
     * 显示的是组件真实的布局
     */
    private boolean showComponentView() {
        boolean result = false;
        // The wrapped manager's own setData is the test. On false the image view is made visible
        // but nothing is loaded into it, so callers follow up with showImageByTag.
        if (componentViewManager.setData(data)) {
            flComponentRoot.setVisibility(View.VISIBLE);
            ivDefaultComponent.setVisibility(View.GONE);
            result = true;
        } else {
            flComponentRoot.setVisibility(View.INVISIBLE);
            ivDefaultComponent.setVisibility(View.VISIBLE);
        }

        return result;
    }

    @Override
    public ComponentsInTemplate getData() {
        // Returns the wrapped manager's data, not this.data. For example, an ImageTextManager
        // given empty componentData keeps its earlier value, possibly null, while this.data
        // already holds the new one.
        return componentViewManager.getData();
    }

    @Override
    public DefaultViewViewHolder getHolder() {
        return holder;
    }

    /**
     * The left button reports through onClickLeft only when data is set. The right button reports
     * here only in edit mode, because in move mode it is handled on touch-down.
     */
    @Deprecated
    @OnClick({R.id.ibDefaultComponentLeft, R.id.ibDefaultComponentRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibDefaultComponentLeft:
                if (data != null) {//data 可能为 null
                    switch (data.componentTag) {//埋点
                        case "002":
                            UmsAgent.onEvent(context, "a_yundian_zx_bt_del_003");
                            break;
                        case "003":
                            UmsAgent.onEvent(context, "a_yundian_zx_bt_del_004");
                            break;
                        case "006":
                            UmsAgent.onEvent(context, "a_yundian_zx_bt_del_005");
                            break;
                        case "008":
                            UmsAgent.onEvent(context, "a_yundian_zx_bt_del_006");
                            break;
                        case "10000":
                            UmsAgent.onEvent(context, "a_yundian_zx_bt_del_007");
                            break;
                    }
                    listener.onClickLeft(data, getHolder());
                }
                break;
            case R.id.ibDefaultComponentRight://编辑按钮
                if (isEdit) {
                    listener.onClickRight(data, getHolder());
                }
                break;
        }
    }

    /**
     * 设置编辑状态
     */
    public void setIsEdit(boolean edit) {
        // Edit mode shows the edit icon and hides the left button. Move mode shows the left button
        // and the move icon, and hides the right button for tag 10000; that branch reads
        // data.componentTag, so setData must come first.
        isEdit = edit;
        if (isEdit) {
            ibDefaultComponentRight.setBackgroundResource(R.drawable.ic_component_edit);
            ibDefaultComponentLeft.setVisibility(View.INVISIBLE);
            ibDefaultComponentRight.setVisibility(View.VISIBLE);
        } else {
            ibDefaultComponentRight.setBackgroundResource(R.drawable.ic_component_move);
            ibDefaultComponentLeft.setVisibility(View.VISIBLE);
            if ("10000".equals(data.componentTag)) {//如果是快捷访问隐藏箭头
                ibDefaultComponentRight.setVisibility(View.INVISIBLE);
            } else {
                ibDefaultComponentRight.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 仅仅只显示，箭头和改变按钮
     */
    public void setInVisibilityMove(boolean isEdit) {
        // The cast requires the left button's parent to be a RelativeLayout. Rules are added to
        // the existing params, so rules from an earlier call stay in place.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ibDefaultComponentLeft.getLayoutParams();
        if (isEdit) {
            ibDefaultComponentRight.setVisibility(View.VISIBLE);
            ibDefaultComponentRight.setBackgroundResource(R.drawable.ic_component_edit);
            ibDefaultComponentLeft.setVisibility(View.INVISIBLE);
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.ibDefaultComponentRight);
        } else {
            ibDefaultComponentRight.setVisibility(View.GONE);
            ibDefaultComponentLeft.setVisibility(View.GONE);
            // ALIGN_PARENT_END exists only from API 17, so older devices get ALIGN_RIGHT alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, R.id.flComponentRoot);
            }
            layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.flComponentRoot);
        }
        // Setting the params back makes the view apply the changed rules on its next layout.
        ibDefaultComponentLeft.setLayoutParams(layoutParams);

    }

    public void setHideEditView() {
        // Only the right button is hidden; the left button and isEdit are left as they were.
        ibDefaultComponentRight.setVisibility(View.GONE);

    }


    public void setDragStatus(boolean isDrag) {
        // Both views get the background so that the shadow shows on whichever of them is visible,
        // the real layout or the fallback picture.
        if (isDrag) {
            flComponentRoot.setBackgroundResource(R.drawable.shadow_card);
            ivDefaultComponent.setBackgroundResource(R.drawable.shadow_card);
        } else {
            flComponentRoot.setBackgroundResource(R.drawable.bg_ffffff_10px_solid);
            ivDefaultComponent.setBackgroundResource(R.drawable.bg_ffffff_10px_solid);
        }
    }

    public void setHelper(ItemTouchHelper helper) {
        this.helper = helper;
    }


    /**
     * Built with the wrapper itself as its manager, rather than the inner component.
     */
    public static class DefaultViewViewHolder extends ComponentBaseViewHolder {

        public DefaultViewViewHolder(View itemView, IComponentViewManager componentViewManager) {
            super(itemView, componentViewManager);
        }
    }
}
