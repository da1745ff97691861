package com.quanoto.automini.merchant.miniapp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.Utils.UmsAgentUtil;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ErrorResponseBean;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.miniapp.EmptyComponentBeanGenerater;
import com.quanoto.automini.merchant.miniapp.MainActivityTabVisibleEvent;
import com.quanoto.automini.merchant.miniapp.adapter.MerchantDecorationDetailAdapter;
import com.quanoto.automini.merchant.miniapp.adapter.ShowCardBean;
import com.quanoto.automini.merchant.miniapp.bean.BannerPageBean;
import com.quanoto.automini.merchant.miniapp.bean.CommonBooleanResponse;
import com.quanoto.automini.merchant.miniapp.bean.ComponentLanguage;
import com.quanoto.automini.merchant.miniapp.bean.ComponentsInTemplate;
import com.quanoto.automini.merchant.miniapp.bean.MerchantTemplateRequest;
import com.quanoto.automini.merchant.miniapp.bean.MerchantUsingTemplate;
import com.quanoto.automini.merchant.miniapp.bean.MerchantUsingTemplateRequest;
import com.quanoto.automini.merchant.miniapp.bean.ShopWindowBean;
import com.quanoto.automini.merchant.miniapp.ui.BannerActivity;
import com.quanoto.automini.merchant.miniapp.ui.ImageTextActivity;
import com.quanoto.automini.merchant.miniapp.ui.ShopWindowEditActivity;
import com.quanoto.automini.merchant.miniapp.view.ComponentEditListener;
import com.quanoto.automini.merchant.miniapp.view.DecorationItemTouchHelper;
import com.quanoto.automini.merchant.miniapp.view.IMiniAppView;
import com.quanoto.automini.merchant.shop.activity.ActivityListActivity;
import com.quanoto.automini.merchant.shop.activity.PromotionActivity;
import com.quanoto.automini.merchant.shop.activity.ScenicManageActivity;
import com.quanoto.automini.merchant.shop.activity.ScenicSpotMapSettingActivity;
import com.quanoto.automini.merchant.shop.activity.ShopBasicInformationActivity;
import com.quanoto.automini.merchant.shop.activity.ShopDetailsActivity;
import com.quanoto.automini.merchant.shop.bean.ActivityBean;
import com.quanoto.automini.merchant.template.model.MenuItem;
import com.quanoto.automini.merchant.view.ConfirmEditDialog;
import com.quanoto.automini.merchant.view.NoConfirmDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import retrofit2.Response;

/**
 * All editing state lives in instance fields that are read and changed from UI callbacks and
 * main-thread network results; the synchronized list wrappers used below make single calls atomic
 * but not compound steps such as indexOf followed by remove.
 */
public class AutoMiniFragmentPresenter implements IAutoMiniFragmentPresenter {


    /**
     * Every UI change, activity launch and fragment or activity lookup goes through this view; the
     * ProgressSubscriber bindings cast its fragment's activity to BaseActivity, so that activity
     * must be one.
     */
    private final IMiniAppView iMiniAppView;

    /**
     * mShowMiniType is only read when a cancelled sort is confirmed from the left title button; a
     * value of 1 closes the fragment there instead of returning to the normal page.
     */
    public AutoMiniFragmentPresenter(IMiniAppView iMiniAppView, int mShowMiniType) {
        this.iMiniAppView = iMiniAppView;
        this.mShowMiniType = mShowMiniType;
    }

    /**
     * Request codes passed with each editor launch; viewOnActivityResult switches on them, so a
     * new editor needs both a code here and a case there for its result to be acted on.
     */
    private static final int REQUEST_FUNCTION_BUTTONS = 1001;
    private static final int REQUEST_MANAGER_RECOMMEND = 1002;
    private static final int REQUEST_SHOP_BASIC = 1003;
    private static final int REQUEST_SHOP_DETAIL = 1004;
    private static final int REQUEST_PROMOTION = 1005;
    public static final int REQUEST_TEMPLATE_MANAGE = 1006;
    private static final int REQUEST_SCENIC_SPOT_LIST = 1007;
    private static final int REQUEST_SCENIC_SPOT_MAP = 1008;
    public static final int REQUEST_SHOP_WINDOW = 1009;

    /* 成像录入*/
    private static final int REQUEST_IMAGE_TEXT = 10013;
    /* 轮播图 */
    private static final int REQUEST_BANNER_MODULE = 10014;

    /**
     * 正常状态
     */
    public static final int STATUS_NORMAL = 1;

    /**
     * 编辑组件排序状态
     */
    public static final int STATUS_EDIT_COMPONENT_POSITION = 2;

    /**
     * 编辑组件点击返回后状态
     */
    public static final int STATUS_EDIT_RETURN = 3;

    /**
     * 编辑完成
     */
    public static final int STATUS_EDIT_FINISH = 10;

    /**
     * 控制界面变化
     */
    private int pageStatus = STATUS_NORMAL;

    /**
     * Set once in the constructor and never changed.
     */
    private int mShowMiniType;

    /**
     * Decides how a confirmed cancel from sort mode restores the title bar; initPageStatus sets it
     * to STATUS_NORMAL only for from 1 and to STATUS_EDIT_RETURN for from 2, 3 and 4, and the
     * cancel flows reassign it with the same rule.
     */
    private int leftPageStatus = STATUS_NORMAL;

    /**
     * 管理adapter
     */
    private MerchantDecorationDetailAdapter adapter;

    /**
     * Recreated in onStart; componentEditListener calls startDrag on it when a row's right control
     * is tapped in sort mode.
     */
    private ItemTouchHelper helper;

    /**
     * Drag callback wrapping the adapter; long-press drag is switched on when sort mode starts and
     * off again after a cancel or a successful publish.
     */
    private DecorationItemTouchHelper itemTouchCallback;
    /**
     * Template from the last successful load; resetListAndNotify rebuilds rows from it and
     * getResultMerchantTemplate clones it as the base of every upload.
     */
    private MerchantUsingTemplate merchantUsingTemplate;

    /**
     * Pool of components the user may still add, each with how many more copies may be placed in
     * maxUse; entries leave the pool when that count reaches zero and come back through
     * removeComponent.
     */
    private List<ComponentsInTemplate> extraComponents = Collections.synchronizedList(new ArrayList<>());

    /**
     * Rows the adapter shows, in display order; the button row is kept last, and onSelectComponent
     * and viewOnActivityResult change this list and then only call the adapter's notify methods.
     */
    private List<ComponentsInTemplate> componentListToAdapter;

    /**
     * Tag-keyed lookups rebuilt from each response; synthetic rows and button beans carry none of
     * these values, so deprocessComponentsInTemplate and menuItemToComponent restore id,
     * horizontal position, language and mutex tags from them.
     */
    private HashMap<String, String> componentTagAndIdMap;
    private HashMap<String, Integer> componentTagAndPositionMap;
    private HashMap<String, Map<String, ComponentLanguage>> componentTagAndLangMap;
    /**
     * Also read by getExtraComponents, where the mutex tags of "017" decide which picker entries
     * the button row hides.
     */
    private HashMap<String, List<String>> componentTagAndTagsMap;
    private String TAG = "AutoMiniFragmentPresenter";
    /**
     * debug use area
     */
    /* 1 模拟发布成功，2 模拟未购买组件 */
    private int debugMode = 0;
    /**
     * 快捷支付显示框
     */
    private ComponentsInTemplate mQuickPayTemplate;

    /**
     * Row callbacks set on the adapter; the right control either opens an editor or starts a drag
     * depending on the adapter's edit flag.
     */
    private ComponentEditListener componentEditListener = new ComponentEditListener() {
        @Override
        public void onClickLeft(ComponentsInTemplate dataObj, RecyclerView.ViewHolder holder) {
            // The left control always goes to deletion, in either mode.
            showDeleteMessageDialog(dataObj);
        }

        @Override
        public void onClickRight(ComponentsInTemplate dataObj, RecyclerView.ViewHolder holder) {
            // A true edit flag means the normal page, where tapping opens the editor for that
            // component; showFixShopView and the sort branch of onClickTitleRightButton set it
            // false, which turns the same tap into a drag.
            if (adapter.isEdit()) {
                Intent intent = new Intent();
                // Raw JSON stored on the row; only the shop window cases read it through this
                // name.
                String homeData = dataObj.componentData;
                switch (dataObj.componentTag) {
                    // Each case opens the editor for its tag with its request code; most of those
                    // codes make viewOnActivityResult reload the whole template from the server
                    // afterwards.
                    case "002":
                        UmsAgentUtil.onEvent("a_yundian_xcx_bt_003");
                        iMiniAppView.viewStartActivityForResult(ShopBasicInformationActivity.newIntent(iMiniAppView.getFragment().getActivity()), REQUEST_SHOP_BASIC);
                        break;
                    case "003":
                        UmsAgentUtil.onEvent("a_yundian_xcx_bt_004");
                        iMiniAppView.viewStartActivityForResult(new Intent(BaseContext.getInstance(), ShopDetailsActivity.class), REQUEST_SHOP_DETAIL);
                        break;
                    case "008":
                        UmsAgentUtil.onEvent("a_yundian_xcx_bt_006");
                        // The row's data is expected to be a JSON list of ActivityBean whose first
                        // entry is passed on; an empty list or a parse failure falls back to a
                        // blank bean that carries only the row's instanceId, and null data passes
                        // a null bean.
                        String data = dataObj.componentData;
                        if (data != null) {
                            try {
                                ActivityBean activityBean = new ActivityBean();
                                List<ActivityBean> beans = gson.fromJson(data, new TypeToken<List<ActivityBean>>() {
                                }.getType());
                                if (beans != null && beans.size() > 0) {
                                    activityBean = beans.get(0);
                                }
                                activityBean.setInstanceId(dataObj.instanceId);
                                iMiniAppView.viewStartActivityForResult(ActivityListActivity.jump(BaseContext.getInstance(), activityBean), REQUEST_MANAGER_RECOMMEND);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ActivityBean activityBean = new ActivityBean();
                                activityBean.setInstanceId(dataObj.instanceId);
                                iMiniAppView.viewStartActivityForResult(ActivityListActivity.jump(BaseContext.getInstance(), activityBean), REQUEST_MANAGER_RECOMMEND);
                            }
                        } else {
                            iMiniAppView.viewStartActivityForResult(ActivityListActivity.jump(BaseContext.getInstance(), null), REQUEST_MANAGER_RECOMMEND);
                        }
                        break;
                    case "006":
                        UmsAgentUtil.onEvent("a_yundian_xcx_bt_005");
                        iMiniAppView.viewStartActivityForResult(new Intent(BaseContext.getInstance(), PromotionActivity.class), REQUEST_PROMOTION);
                        break;
                    // The synthetic button row; its data is the MenuItem list JSON built in
                    // processComponentsInTemplate or onSelectComponent, and the edited list comes
                    // back under REQUEST_FUNCTION_BUTTONS.
                    case "10000":
                        UmsAgentUtil.onEvent("a_yundian_xcx_bt_007");
                        ArrayList<MenuItem> list = gson.fromJson(dataObj.componentData, new TypeToken<ArrayList<MenuItem>>() {
                        }.getType());
                        iMiniAppView.viewStartBottomBarActivityForResult(list, REQUEST_FUNCTION_BUTTONS);
                        break;
                    case "ZJ030":
                        iMiniAppView.viewStartActivityForResult(new Intent(BaseContext.getInstance(), ScenicManageActivity.class), REQUEST_SCENIC_SPOT_LIST);
                        break;
                    case "ZJ031":
                        iMiniAppView.viewStartActivityForResult(new Intent(BaseContext.getInstance(), ScenicSpotMapSettingActivity.class), REQUEST_SCENIC_SPOT_MAP);
                        break;
                    // Three shop window variants share one editor; the tag goes along as
                    // componentType so the editor can tell them apart, and empty row data starts
                    // from a new bean that still gets the row's instanceId.
                    case "ZJ043":
                    case "ZJ044":
                    case "ZJ045":
                        ShopWindowBean shopWindowBean;
                        if (!TextUtils.isEmpty(homeData)) {
                            shopWindowBean = gson.fromJson(homeData, new TypeToken<ShopWindowBean>() {
                            }.getType());
                        } else {
                            shopWindowBean = new ShopWindowBean();
                        }
                        shopWindowBean.setInstanceId(dataObj.instanceId);
                        intent.putExtra("componentType", dataObj.componentTag);
                        intent.putExtra("ShopWindowData", shopWindowBean);
                        intent.setClass(BaseContext.getInstance(), ShopWindowEditActivity.class);
                        iMiniAppView.viewStartActivityForResult(intent, REQUEST_SHOP_WINDOW);
                        break;
                    case "ZJ042":
                        // Without a row instanceId nothing is opened for this tag.
                        if (!CheckUtil.isEmpty(dataObj) && !CheckUtil.isEmpty(dataObj.instanceId)) {
                            Intent i = ImageTextActivity.jump(BaseContext.getInstance(), dataObj.instanceId);
                            iMiniAppView.viewStartActivityForResult(i, REQUEST_IMAGE_TEXT);
                        }
                        break;
                    case "ZJ041":
                        // Only the first slide's id is passed; a null or empty slide list sends a
                        // null id together with the row's instanceId.
                        BannerPageBean bannerPageBean = new Gson().fromJson(dataObj.componentData, BannerPageBean.class);
                        String bannerId = null;
                        if (bannerPageBean != null && bannerPageBean.data != null && !bannerPageBean.data.isEmpty()) {
                            bannerId = bannerPageBean.data.get(0).slideShowId;
                        }
                        iMiniAppView.viewStartActivityForResult(BannerActivity.jump(BaseContext.getInstance(), bannerId, dataObj.instanceId), REQUEST_BANNER_MODULE);
                        break;
                }

            } else {
                // In sort mode the button row is kept from being dragged by this tap so that it
                // stays the last row; every other row starts a drag.
                if (!"10000".equals(dataObj.componentTag)) {
                    helper.startDrag(holder);
                } else {
                    CommonUtils.showToast(R.string.component_cannot_move);
                }
            }
        }
    };

    /**
     * Takes a row off the page and gives its capacity back to the pool, so the picker can offer it
     * again.
     */
    public void removeComponent(ComponentsInTemplate dataObj) {
        // The index is looked up before removal because the notify calls below need the old
        // position.
        int position = componentListToAdapter.indexOf(dataObj);
        // Removing the first row refreshes everything; otherwise the removal is animated and,
        // unless the last row was removed, all remaining rows are rebound, e.g. removing index 2
        // of 5 leaves 4 rows and rebinds 0 to 4, while removing index 4 leaves 4 rows and rebinds
        // none.
        if (position == 0) {
            adapter.getData().remove(dataObj);
            adapter.notifyDataSetChanged();
        } else {
            adapter.getData().remove(dataObj);
            adapter.notifyItemRemoved(position);
            if (position != adapter.getData().size())
                adapter.notifyItemRangeChanged(0, adapter.getData().size());
        }
        // A content row increments the matching pool entry (e.g. "008" with maxUse 1 becomes 2)
        // and stops; if none exists the row object itself joins the pool with maxUse 1. A button
        // row instead adds one pool bean per switched-on menu item.
        if (!isButtonType(dataObj)) {
            for (int i = 0; i < extraComponents.size(); i++) {
                if (extraComponents.get(i).componentTag.equals(dataObj.componentTag)) {
                    extraComponents.get(i).maxUse++;
                    return;
                }
            }
            dataObj.maxUse = 1;
            extraComponents.add(dataObj);
        } else {
            extraComponents.addAll(menuItemToComponent(0, dataObj));
        }
    }


    /**
     * 刪除组件
     */
    private void showDeleteMessageDialog(ComponentsInTemplate dataObj) {
        // These five tags go through the view's delete confirmation; any other tag is removed at
        // once.
        switch (dataObj.componentTag) {
            case "ZJ045":
            case "ZJ043":
            case "ZJ044":
            case "ZJ042":
            case "ZJ041":
                iMiniAppView.showDelteMessageDialog(dataObj);
                break;
            default:
                removeComponent(dataObj);
        }
    }

    /**
     * Shared converter for the JSON held in componentData.
     */
    private Gson gson = new Gson();

    /**
     * Also called again by onPublishBoardSuccess, so a successful publish replaces the adapter and
     * drag helper and reloads the template.
     */
    @Override
    public void onStart() {
        // The adapter is built first because the drag callback wraps it, and it is handed to the
        // view before loading so the response has somewhere to show.
        adapter = new MerchantDecorationDetailAdapter(new ArrayList<>());
        adapter.setComponentEditListener(componentEditListener);
        itemTouchCallback = new DecorationItemTouchHelper(adapter);
        helper = new ItemTouchHelper(itemTouchCallback);
        // Drag starts off; only sort mode turns long-press drag on.
        itemTouchCallback.setLongPressDragEnabled(false);
        adapter.setHelper(helper);
        iMiniAppView.setAdapterAndHelper(adapter, helper);
        // Mode and template id are re-read on every call, defaulting to 0 and an empty string;
        // from 1 to 4 choose the request in getDataFromNet and any other value uses the plain
        // request.
        from = SharedPrefUtil.getInt(iMiniAppView.getFragment().getActivity(), "miniapp_from", 0);
        templateId = SharedPrefUtil.getString(iMiniAppView.getFragment().getActivity(), "miniapp_from_id", "");
        iMiniAppView.showButtonState(from);
        initPageStatus(from);
        getDataFromNet(from);
    }

    /**
     * Both component lists feed the maps; extraComponents is read second, so for a tag present in
     * both lists its values win.
     */
    private void generateComponentTagAndIdMap(MerchantUsingTemplate result) {
        componentTagAndIdMap = new HashMap<>();
        componentTagAndPositionMap = new HashMap<>();
        componentTagAndTagsMap = new HashMap<>();
        componentTagAndLangMap = new HashMap<>();
        for (ComponentsInTemplate componentsInTemplate : result.componentsInTemplate) {
            componentTagAndIdMap.put(componentsInTemplate.componentTag, componentsInTemplate.componentId);
            componentTagAndPositionMap.put(componentsInTemplate.componentTag, componentsInTemplate.compPositionHoriz);
            componentTagAndLangMap.put(componentsInTemplate.componentTag, componentsInTemplate.componentLang);
            componentTagAndTagsMap.put(componentsInTemplate.componentTag, componentsInTemplate.mutexComponentTags);
        }
        for (ComponentsInTemplate componentsInTemplate : result.extraComponents) {
            componentTagAndIdMap.put(componentsInTemplate.componentTag, componentsInTemplate.componentId);
            componentTagAndPositionMap.put(componentsInTemplate.componentTag, componentsInTemplate.compPositionHoriz);
            componentTagAndLangMap.put(componentsInTemplate.componentTag, componentsInTemplate.componentLang);
            componentTagAndTagsMap.put(componentsInTemplate.componentTag, componentsInTemplate.mutexComponentTags);
        }
    }

    /**
     * Every handled mode starts on the normal page; only from 1 gets STATUS_NORMAL for the left
     * button, and a value outside 1 to 4 leaves both fields unchanged.
     */
    private void initPageStatus(long from) {
            if (from == 1) {
                pageStatus = STATUS_NORMAL;
                leftPageStatus = STATUS_NORMAL;
            } else if (from == 2) {
                pageStatus = STATUS_NORMAL;
                leftPageStatus = STATUS_EDIT_RETURN;
            } else if (from == 3) {
                pageStatus = STATUS_NORMAL;
                leftPageStatus = STATUS_EDIT_RETURN;
            } else if (from == 4) {
                pageStatus = STATUS_NORMAL;
                leftPageStatus = STATUS_EDIT_RETURN;
            }
    }

    @Override
    public void resetListAndNotify() {
        // Rebuilds the rows and the pool from the stored template in its list order, so rows
        // added, removed or dragged since the last load are dropped.
        setupByMerchantTemplate(merchantUsingTemplate);
    }

    @Override
    public boolean viewOnActivityResult(Intent data, int requestCode, int resultCode) {
        // Any result other than RESULT_OK is reported as not handled and changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_FUNCTION_BUTTONS:
                    if (data != null) {
                        // The edited button menu comes back as a serializable MenuItem list under
                        // "data".
                        ArrayList<MenuItem> serializableExtra = (ArrayList) data.getSerializableExtra("data");
                        boolean isButtonOn = false;
                        for (int i = 0; i < serializableExtra.size(); i++) {
                            if (serializableExtra.get(i).isOn) {
                                isButtonOn = true;
                                break;
                            }
                        }
                        // The last row is taken to be the button row, which
                        // processComponentsInTemplate appends last and onSelectComponent keeps
                        // last; its JSON is replaced with the edited menu.
                        ComponentsInTemplate item = componentListToAdapter.get(componentListToAdapter.size() - 1);
                        item.componentData = gson.toJson(serializableExtra);
                        adapter.notifyDataSetChanged();
                        // In modes 1 and 2 a changed button menu is published straight away, with
                        // no confirmation dialog.
                        if (from == 1 || from == 2) {
                            gotoPublishBoard(iMiniAppView.getFragment().getContext());
                        }
                    }
                    break;
                // These editors save on their own, so the page reloads from the server; the reload
                // also rebuilds the pool and drops any local row changes not yet saved.
                case REQUEST_MANAGER_RECOMMEND:
                case REQUEST_SHOP_BASIC:
                case REQUEST_SHOP_DETAIL:
                case REQUEST_PROMOTION:
                case REQUEST_TEMPLATE_MANAGE:
                case REQUEST_SCENIC_SPOT_LIST:
                case REQUEST_SHOP_WINDOW:
                case REQUEST_IMAGE_TEXT:
                case REQUEST_BANNER_MODULE:
                    getDataFromNet(from);
                    break;
                case REQUEST_QUICK_PAY:
                    // Only the quick pay display text is updated; nothing is reloaded.
                    mQuickPayTemplate.compShow = data.getStringExtra("data");
                    break;
                default:
                    // Unknown request codes return false so the caller can handle them.
                    return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Template id read from preferences in onStart; only the from 3 request uses it.
     */
    private String templateId;
    /**
     * Mode read from preferences in onStart; it selects the template request, the title-button
     * behaviour, whether saving asks for a name, and whether a successful publish closes the host
     * activity.
     */
    private int from;

    private void getDataFromNet(long from) {
        // The plain request is the fallback for modes outside 1 to 4; modes 1 and 2 ask for the
        // template in use with both flags set, 3 asks by templateId, 4 asks for the default
        // template.
        Observable<Response<MerchantUsingTemplate>> observable = JyAPIUtil.jyApi.findMerchantUsingTemplate(new MerchantUsingTemplateRequest());
        if (from == 1 || from == 2) {
            observable = JyAPIUtil.jyApi.findMerchantUsingTemplate(new MerchantUsingTemplateRequest(true, true));
        } else if (from == 3) {
            observable = JyAPIUtil.jyApi.findMerchantTemplateById(new MerchantTemplateRequest(templateId));
        } else if (from == 4) {
            observable = JyAPIUtil.jyApi.findMerchantDefaultTemplate(new MerchantUsingTemplateRequest(true, true));
        }
        // The quick pay view is hidden before loading; processComponentsInTemplate shows it again
        // only if the response has ZJ021 among the placed components.
        iMiniAppView.showQuickPayView(false);
        if (observable != null) {
            observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<MerchantUsingTemplate>(iMiniAppView.getFragment().getContext()) {
                        @Override
                        public void onResponse(MerchantUsingTemplate result) {
                            // Cleared first so that a template without ZJ021 leaves no quick pay
                            // component from the previous load.
                            mQuickPayTemplate = null;
                            setupByMerchantTemplate(result);
                            // The maps are filled after the rows are built; they are needed only
                            // later, when rows are turned back into components for upload.
                            generateComponentTagAndIdMap(result);
                            iMiniAppView.showNormalContent();

                        }

                        // Both failure paths show the no-network view; this one also passes the
                        // throwable to the base handler first.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            iMiniAppView.showNoNetView();
                        }

                        @Override
                        public boolean onError(ErrorResponseBean errorResponseBean) {
                            iMiniAppView.showNoNetView();
                            return super.onError(errorResponseBean);
                        }
                    }.bind((BaseActivity) iMiniAppView.getFragment().getActivity()));
        }
    }


    /**
     * Stores the template before processing because processComponentsInTemplate and
     * initExtraComponents read it from the field.
     */
    private void setupByMerchantTemplate(MerchantUsingTemplate result) {
        merchantUsingTemplate = result;
        processComponentsInTemplate();
        adapter.setData(componentListToAdapter);
    }

    private void processComponentsInTemplate() {
        // Keyed by tag so each button type yields one menu item even if it appears in both
        // component lists.
        HashMap<String, MenuItem> menuItemMap = new HashMap<>();
        componentListToAdapter = Collections.synchronizedList(new ArrayList<>());
        ArrayList<MenuItem> menuItemList = new ArrayList<>();
        // With no template or no placed components the rows stay empty, no button row is added and
        // the previous pool is kept.
        if (!CheckUtil.isEmpty(merchantUsingTemplate) && !CheckUtil.isEmpty(merchantUsingTemplate.componentsInTemplate)) {
            for (ComponentsInTemplate componentsInTemplate : merchantUsingTemplate.componentsInTemplate) {
                // Placed button components become switched-on menu items instead of rows.
                if (isButtonType(componentsInTemplate)) {
                    menuItemMap.put(componentsInTemplate.componentTag, generateMenuItem(componentsInTemplate, true));
                    menuItemList.add(menuItemMap.get(componentsInTemplate.componentTag));
                } else {
                    if (!CheckUtil.isEmpty(componentsInTemplate.componentTag)) {
                        // Only tags in this list become rows; any other tag is left out of the
                        // rows and therefore out of the uploaded layout.
                        if (componentsInTemplate.componentTag.equals("002")
                                || componentsInTemplate.componentTag.equals("003")
                                || componentsInTemplate.componentTag.equals("008")
                                || componentsInTemplate.componentTag.equals("006")
                                || componentsInTemplate.componentTag.equals("ZJ030")
                                || componentsInTemplate.componentTag.equals("ZJ031")
                                || componentsInTemplate.componentTag.equals("028")
                                || componentsInTemplate.componentTag.equals("ZJ043")
                                || componentsInTemplate.componentTag.equals("ZJ044")
                                || componentsInTemplate.componentTag.equals("ZJ045")
                                || componentsInTemplate.componentTag.equals("ZJ042")
                                || componentsInTemplate.componentTag.equals("ZJ041")
                                || componentsInTemplate.componentTag.equals("028")) {
                            componentListToAdapter.add(componentsInTemplate);
                        }
                        // The placed quick pay component is held aside rather than shown as a row;
                        // isShow false marks it as placed, and deprocessComponentsInTemplate
                        // uploads it only in that state.
                        if (componentsInTemplate.componentTag.equals("ZJ021")) {
                            mQuickPayTemplate = componentsInTemplate;
                            mQuickPayTemplate.isShow = false;
                            iMiniAppView.showQuickPayView(true);
                            iMiniAppView.changeQuickPayBackGround(adapter.isEdit());
                        }
                    } else {
                        // An empty tag stops processing at once: later components, the trailing
                        // button row and the pool rebuild are skipped, leaving
                        // componentListToAdapter partly filled.
                        return;
                    }
                }
            }
            // Button components that are only available become switched-off menu items, unless the
            // same tag was already placed.
            for (ComponentsInTemplate componentsInTemplate : merchantUsingTemplate.extraComponents) {
                if (isButtonType(componentsInTemplate)) {
                    if (menuItemMap.get(componentsInTemplate.componentTag) == null) {
                        menuItemMap.put(componentsInTemplate.componentTag, generateMenuItem(componentsInTemplate, false));
                        menuItemList.add(menuItemMap.get(componentsInTemplate.componentTag));
                    }
                }
                // Quick pay in the pool is marked unplaced and the view hidden; because this loop
                // runs after the first, a ZJ021 present in both lists ends up unplaced.
                if (componentsInTemplate.componentTag.equals("ZJ021")) {
                    mQuickPayTemplate = componentsInTemplate;
                    mQuickPayTemplate.isShow = true;
                    iMiniAppView.showQuickPayView(false);
                }
            }
            // The synthetic button row is appended last with the row count as its position; e.g.
            // "017" placed and "016" only available gives the JSON of [017 on, 016 off].
            ComponentsInTemplate componentsInTemplateTemp = EmptyComponentBeanGenerater.getComponentBean("10000", componentListToAdapter.size(), new ArrayList<>(), "");
            componentsInTemplateTemp.componentData = gson.toJson(menuItemList);
            componentListToAdapter.add(componentsInTemplateTemp);
            initExtraComponents();
        }
    }

    /**
     * This is a new list holding copies of the objects in merchantUsingTemplate.extraComponents,
     * so a rebuild from the same template counts down from the server's maxUse again.
     */
    private void initExtraComponents() {
        // A new list replaces the old pool, so references to the previous list stop seeing
        // changes.
        extraComponents = Collections.synchronizedList(new ArrayList<>());
        if (merchantUsingTemplate.extraComponents != null) {
            ComponentsInTemplate[] strings = new ComponentsInTemplate[merchantUsingTemplate.extraComponents.size()];
            System.arraycopy(merchantUsingTemplate.extraComponents.toArray(), 0, strings, 0, merchantUsingTemplate.extraComponents.size());
            for (int i = 0; i < strings.length; i++)
                strings[i] = strings[i].cloneSelf();
            extraComponents.addAll(Arrays.asList(strings));
        }
        boolean isButtonInUsing = false;
        // Each placed component uses up one copy of its pool entry; e.g. "008" with maxUse 2 and
        // two placed "008" rows goes 1 then 0 and is removed.
        for (int i = 0; i < merchantUsingTemplate.componentsInTemplate.size(); i++) {
            ComponentsInTemplate componentsInTemplate = merchantUsingTemplate.componentsInTemplate.get(i);
            if (isButtonType(componentsInTemplate)) {
                isButtonInUsing = true;
            }
            for (int j = 0; j < extraComponents.size(); j++)
                if (componentsInTemplate.componentTag.equals(extraComponents.get(j).componentTag)) {
                    extraComponents.get(j).maxUse = extraComponents.get(j).maxUse - 1;
                    if (extraComponents.get(j).maxUse <= 0) {
                        extraComponents.remove(j);
                    }
                }
        }
        // If any button component is placed, every button type leaves the pool, since the single
        // button row already manages them all; j is stepped back after each removal so the entry
        // that shifts into place is still checked.
        if (isButtonInUsing)
            for (int j = 0; j < extraComponents.size(); j++) {
                if (isButtonType(extraComponents.get(j).componentTag)) {
                    extraComponents.remove(j);
                    j--;
                }
            }
    }

    /**
     * "017", "016" and the synthetic "10000" are the tags folded into the single button row; the
     * constant-first equals makes a null tag simply not a button.
     */
    private boolean isButtonType(ComponentsInTemplate componentsInTemplate) {
        return "017".equals(componentsInTemplate.componentTag) || "016".equals(componentsInTemplate.componentTag) || "10000".equals(componentsInTemplate.componentTag);
    }

    private boolean isButtonType(String componentsInTemplate) {
        return "017".equals(componentsInTemplate) || "016".equals(componentsInTemplate) || "10000".equals(componentsInTemplate);
    }

    /**
     * isOn records whether the button is placed; the name comes from the "buttonName" language
     * entry, and if it is missing or reading it throws, the name stays unset.
     */
    private MenuItem generateMenuItem(ComponentsInTemplate componentsInTemplate, boolean isButtonIn) {
        MenuItem menuItem = new MenuItem();
        menuItem.isOn = isButtonIn;
        if (componentsInTemplate.componentLang != null && componentsInTemplate.componentLang.get("buttonName") != null) {
            try {
                menuItem.menuName = componentsInTemplate.componentLang.get("buttonName").fieldIndustryName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        menuItem.componentTag = componentsInTemplate.componentTag;
        menuItem.compPositionHoriz = componentsInTemplate.compPositionHoriz;
        return menuItem;
    }

    /**
     * Enters sort mode without checking pageStatus: the adapter's edit flag goes false so taps
     * start drags, long-press drag is enabled, and "is_click_fitment" is saved as true.
     */
    public void showFixShopView() {
        UmsAgentUtil.onEvent("a_yundian_xcx_bt_002");
        pageStatus = STATUS_EDIT_COMPONENT_POSITION;
        adapter.setEdit(false);
        iMiniAppView.changeQuickPayBackGround(false);
        itemTouchCallback.setLongPressDragEnabled(true);
        SharedPrefUtil.saveBoolean(iMiniAppView.getFragment().getActivity(), "is_click_fitment", true);
        adapter.notifyDataSetChanged();
        // Modes 1 and 2 post tab visibility as from != 1, so mode 1 hides the tabs and mode 2
        // shows them; modes 3 and 4 get the edit-finish title state, and any other mode leaves the
        // title unchanged.
        if (from == 1 || from == 2) {
            EventBus.getDefault().post(new MainActivityTabVisibleEvent(!(from == 1)));
            iMiniAppView.changeState(STATUS_NORMAL);
        } else if (from == 4 || from == 3) {
            iMiniAppView.changeState(STATUS_EDIT_FINISH);
        }
    }

    @Override
    public void onClickTitleRightButton() {

        // The right title button toggles between the normal page and sort mode; the entry steps
        // match showFixShopView.
        if (pageStatus == STATUS_NORMAL) {
            UmsAgentUtil.onEvent("a_yundian_xcx_bt_002");
            pageStatus = STATUS_EDIT_COMPONENT_POSITION;
            adapter.setEdit(false);
            iMiniAppView.changeQuickPayBackGround(false);
            itemTouchCallback.setLongPressDragEnabled(true);
            SharedPrefUtil.saveBoolean(iMiniAppView.getFragment().getActivity(), "is_click_fitment", true);
            adapter.notifyDataSetChanged();
            if (from == 1 || from == 2) {
                EventBus.getDefault().post(new MainActivityTabVisibleEvent(!(
                        from == 1)));
                iMiniAppView.changeState(STATUS_NORMAL);
            } else if (from == 4 || from == 3) {
                iMiniAppView.changeState(STATUS_EDIT_FINISH);
            }
        } else if (pageStatus == STATUS_EDIT_COMPONENT_POSITION) {
            // In sort mode, modes 1 and 2 publish from here, while 3 and 4 only leave sort mode
            // and restore the normal title and edit flag; saving for 3 and 4 goes through
            // saveBoard.
            if (from == 1 || from == 2) {
                UmsAgentUtil.onEvent("a_yundian_zx_fabu");
                publishBoard(iMiniAppView.getFragment().getActivity());
            } else if (from == 4 || from == 3) {
                //处于组件排序状态
                pageStatus = STATUS_NORMAL;
                leftPageStatus = STATUS_EDIT_RETURN;
                iMiniAppView.showButtonState(from);
                iMiniAppView.changeState(8);
                adapter.setEdit(true);
                iMiniAppView.changeQuickPayBackGround(true);
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onClickTitleLeftButton() {
        // On the normal page both left-button states close the fragment; another value would do
        // nothing.
        if (pageStatus == STATUS_NORMAL) {
            if (leftPageStatus == STATUS_NORMAL) {
                iMiniAppView.finishFragment();
            } else if (leftPageStatus == STATUS_EDIT_RETURN) {
                iMiniAppView.finishFragment();
            }
        } else if (pageStatus == STATUS_EDIT_COMPONENT_POSITION) {
            UmsAgentUtil.onEvent("a_yundian_zx_cancel");
            DialogManager
                    .getInstance()
                    .creatConfirmDialog(iMiniAppView.getFragment().getActivity(), R.string.tips)
                    .setContent(R.string.my_mini_channel_commit)
                    .setConfirm(R.string.common_sure, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adapter.setEdit(true);
                            adapter.notifyDataSetChanged();
                            iMiniAppView.changeQuickPayBackGround(true);
                            resetListAndNotify();
                            itemTouchCallback.setLongPressDragEnabled(false);
                            // Which title state follows depends on leftPageStatus, mShowMiniType
                            // and from; mode 1 resets the left state to normal and shows the tabs,
                            // other modes keep STATUS_EDIT_RETURN and restore the mode's buttons.
                            if (leftPageStatus == STATUS_NORMAL) {
                                pageStatus = STATUS_NORMAL;
                                if (mShowMiniType == 1) {
                                    iMiniAppView.finishFragment();
                                } else {
                                    resetListAndNotify();
                                    if (from == 1) {
                                        leftPageStatus = STATUS_NORMAL;
                                        iMiniAppView.changeState(2);
                                        EventBus.getDefault().post(new MainActivityTabVisibleEvent(true));
                                    } else {
                                        leftPageStatus = STATUS_EDIT_RETURN;
                                        iMiniAppView.showButtonState(from);
                                        iMiniAppView.changeState(8);
                                    }
                                }

                            } else if (leftPageStatus == STATUS_EDIT_RETURN) {
                                pageStatus = STATUS_NORMAL;
                                if (from == 1) {
                                    leftPageStatus = STATUS_NORMAL;
                                    iMiniAppView.changeState(2);
                                    EventBus.getDefault().post(new MainActivityTabVisibleEvent(true));

                                } else {
                                    leftPageStatus = STATUS_EDIT_RETURN;
                                    iMiniAppView.showButtonState(from);
                                    iMiniAppView.changeState(8);
                                }
                            }
                        }
                    }).show();
        }
    }

    @Override
    public void onSelectComponent(String componentType, List<String> mutexComponentTags, String componentName) {
        // Quick pay never becomes a row: picking it marks the held component placed and shows its
        // view with the sort-mode background, and the pool count is not changed.
        if ("ZJ021".equals(componentType)) {
            if (mQuickPayTemplate != null) {
                mQuickPayTemplate.isShow = false;
            }
            iMiniAppView.showQuickPayView(true);
            iMiniAppView.changeQuickPayBackGround(false);
        } else {
            // postion starts as the append index and, after an insert before the button row, is
            // moved back to the new row's index for the adapter notification.
            int postion = componentListToAdapter.size();
            // With no rows or no trailing button row the new component is appended; a new button
            // row starts with every "016" pool entry switched on.
            if (postion == 0 || !isButtonType(componentListToAdapter.get(postion - 1).componentTag)) {
                if (isButtonType(componentType)) {
                    ComponentsInTemplate componentsInTemplate = EmptyComponentBeanGenerater.getComponentBean(componentType, postion, mutexComponentTags, componentName);
                    ArrayList<MenuItem> menuItemList = new ArrayList<>();
                    for (int i = 0; i < extraComponents.size(); i++) {
                        if ("016".equals(extraComponents.get(i).componentTag)) {
                            menuItemList.add(generateMenuItem(extraComponents.get(i), true));
                        }
                    }
                    componentsInTemplate.componentData = gson.toJson(menuItemList);
                    componentListToAdapter.add(componentsInTemplate);
                } else {
                    componentListToAdapter.add(EmptyComponentBeanGenerater.getComponentBean(componentType, postion, mutexComponentTags, componentName));
                }
            } else {
                // 最后一项是功能按钮时，新组件插在它前面
                if (isButtonType(componentListToAdapter.get(postion - 1).componentTag)) {
                    componentListToAdapter.add(componentListToAdapter.size() - 1, EmptyComponentBeanGenerater.getComponentBean(componentType, postion, mutexComponentTags, componentName));
                    postion = postion - 1;
                } else if (isButtonType(componentType)) {
                    ComponentsInTemplate componentsInTemplate = EmptyComponentBeanGenerater.getComponentBean(componentType, postion, mutexComponentTags, componentName);
                    ArrayList<MenuItem> menuItemList = new ArrayList<>();
                    for (int i = 0; i < extraComponents.size(); i++) {
                        if (isButtonType(extraComponents.get(i))) {
                            menuItemList.add(generateMenuItem(extraComponents.get(i), true));
                        }
                    }
                    componentsInTemplate.componentData = gson.toJson(menuItemList);
                    componentListToAdapter.add(componentsInTemplate);
                } else {
                    componentListToAdapter.add(EmptyComponentBeanGenerater.getComponentBean(componentType, postion, mutexComponentTags, componentName));
                }
            }
            // The synthetic button row spends a copy of the "016" pool entry; any other pick
            // spends a copy of its own tag.
            if (componentType.equals("10000")) {
                processExtraComponents("016");
            } else {
                processExtraComponents(componentType);
            }
            adapter.notifyItemInserted(postion);
        }
    }

    /**
     * Spends one copy of each pool entry with this tag; maxUse 2 becomes 1 and stays, maxUse 1 or
     * less is set to 0 and the entry removed, with i stepped back so the next entry is not
     * skipped.
     */
    private void processExtraComponents(String componentType) {
        for (int i = 0; i < extraComponents.size(); i++) {
            ComponentsInTemplate componentsInTemplate = extraComponents.get(i);
            if (componentType.equals(componentsInTemplate.componentTag)) {
                if (componentsInTemplate.maxUse <= 1) {
                    componentsInTemplate.maxUse = 0;
                    extraComponents.remove(componentsInTemplate);
                    i--;
                } else {
                    componentsInTemplate.maxUse--;
                }
            }
        }
    }


    @Override
    public void saveBoard(Context context) {
        // Mode 4 must name the template first; an empty name shows an error and keeps the dialog
        // open, and other modes reuse the stored template's name.
        if (from == 4) {
            final ConfirmEditDialog editNameDialog = DialogManager.getInstance().creatConfirmEditDialog(context, context.getString(R.string.mini_app_error_title), 10);
            editNameDialog.setEditFinishedListener(new ConfirmEditDialog.OnEditFinishedListener() {
                @Override
                public void onFinished(String text) {
                    if (!TextUtils.isEmpty(text)) {
                        editNameDialog.dismiss();
                        gotoSaveBoard(text);
                    } else {
                        editNameDialog.showError(context.getString(R.string.mini_app_error_msg));
                    }
                }
            });
            editNameDialog.show();
        } else {
            gotoSaveBoard(getResultMerchantTemplate().templateName);
        }

    }

    /**
     * The name is written onto the freshly built upload object, not onto the stored template.
     */
    private void gotoSaveBoard(String text) {
        MerchantUsingTemplate resultMerchantTemplate = getResultMerchantTemplate();
        resultMerchantTemplate.templateName = text;
        JyAPIUtil.jyApi.updateTemplate(resultMerchantTemplate).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                ProgressSubscriber<CommonBooleanResponse>() {
                    @Override
                    public void onResponse(CommonBooleanResponse result) {
                        // On success the host activity gets RESULT_OK when the fragment is still
                        // attached, and the fragment closes either way; failures are left to the
                        // base subscriber.
                        if (iMiniAppView.getFragment() != null) {
                            iMiniAppView.getFragment().getActivity().setResult(Activity.RESULT_OK);
                        }
                        iMiniAppView.finishFragment();
                    }
                }.bind((BaseActivity) iMiniAppView.getFragment().getActivity()));
    }

    /**
     * Starts from a clone of the last-loaded template and replaces only its component list, so the
     * other template fields go back as they were loaded.
     */
    private MerchantUsingTemplate getResultMerchantTemplate() {
        MerchantUsingTemplate merchantUsingTemplate = this.merchantUsingTemplate.getClone();
        merchantUsingTemplate.componentsInTemplate = deprocessComponentsInTemplate();
        return merchantUsingTemplate;
    }

    /**
     * Turns rows back into the server's flat component list and renumbers each row's compPosition
     * to its index, changing the row objects themselves.
     */
    private ArrayList<ComponentsInTemplate> deprocessComponentsInTemplate() {
        ArrayList<ComponentsInTemplate> componentsInTemplates = new ArrayList<>();
        for (int i = 0; i < componentListToAdapter.size(); i++) {
            ComponentsInTemplate componentsInTemplate = componentListToAdapter.get(i);
            componentsInTemplate.compPosition = i;
            // Synthetic rows have no id, so it is restored by tag; a tag absent from both loaded
            // lists gets whatever the map returns for it.
            componentsInTemplate.componentId = componentTagAndIdMap.get(componentsInTemplate.componentTag);
            // The button row expands into one component per switched-on button, all sharing the
            // row's index; if expanding throws, the buttons are left out of the upload.
            if (isButtonType(componentsInTemplate)) {
                try {
                    componentsInTemplates.addAll(menuItemToComponent(i, componentsInTemplate));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                componentsInTemplates.add(componentsInTemplate);
            }
        }
        // Quick pay is appended last only while marked placed; e.g. rows [003, 008, 10000 with 017
        // on] and placed quick pay give 003 at 0, 008 at 1, 017 at 2, then ZJ021.
        if (mQuickPayTemplate != null && !mQuickPayTemplate.isShow) {
            componentsInTemplates.add(mQuickPayTemplate);
        }
        return componentsInTemplates;
    }

    /**
     * Switched-off menu items are dropped; each switched-on one is rebuilt from the stored
     * template at position i, then gets its horizontal position, id, language and mutex tags from
     * the tag maps.
     */
    private ArrayList<ComponentsInTemplate> menuItemToComponent(int i, ComponentsInTemplate componentsInTemplate) {
        ArrayList<ComponentsInTemplate> componentsInTemplates = new ArrayList<>();
        ArrayList<MenuItem> menuItems = gson.fromJson(componentsInTemplate.componentData, new TypeToken<ArrayList<MenuItem>>() {
        }.getType());
        for (MenuItem menuItem : menuItems) {
            if (menuItem.isOn) {
                ComponentsInTemplate localComponentBean = EmptyComponentBeanGenerater.getButtonComponentBeanFromServiceTemplate(merchantUsingTemplate, menuItem.componentTag, i);
                localComponentBean.compPositionHoriz = componentTagAndPositionMap.get(menuItem.componentTag);
                localComponentBean.componentId = componentTagAndIdMap.get(menuItem.componentTag);
                localComponentBean.componentLang = componentTagAndLangMap.get(menuItem.componentTag);
                localComponentBean.mutexComponentTags = componentTagAndTagsMap.get(menuItem.componentTag);
                componentsInTemplates.add(localComponentBean);
            }
        }
        return componentsInTemplates;
    }

    @Override
    public void publishBoard(final Context context) {
        // Mode 4 skips the confirmation here because gotoPublishBoard asks for a name and confirms
        // afterwards; other modes confirm first.
        if (from == 4) {
            gotoPublishBoard(context);
        } else {
            DialogManager.getInstance()
                    .creatConfirmDialog(context, R.string.tips)
                    .setContent(R.string.my_mini_publish_commit)
                    .setConfirm(R.string.common_sure, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gotoPublishBoard(context);
                        }
                    }).show();
        }
        // The sort flag in preferences is cleared as soon as publishing is requested, whether or
        // not the user confirms.
        SharedPrefUtil.saveBoolean(iMiniAppView.getFragment().getActivity(), "is_click_fitment", false);
    }

    private void gotoPublishBoard(final Context context) {
        UmsAgentUtil.onEvent("a_yundian_zx_fabu_ok");
        // A non-zero debugMode skips the request: 1 runs the success path and 2 the
        // unpurchased-component path.
        if (debugMode == 1) {
            onPublishBoardSuccess();
        } else if (debugMode == 2) {
            onHasNoPurchaseComponent(context);
        } else {
            // Mode 4 asks for a name, then confirms, then uploads the renamed template; other
            // modes upload the current layout under the stored name.
            if (from == 4) {
                final ConfirmEditDialog editNameDialog = DialogManager.getInstance().creatConfirmEditDialog(context, context.getString(R.string.mini_app_error_title), 10);
                editNameDialog.setEditFinishedListener(new ConfirmEditDialog.OnEditFinishedListener() {
                    @Override
                    public void onFinished(final String text) {
                        if (!TextUtils.isEmpty(text)) {
                            editNameDialog.dismiss();
                            DialogManager.getInstance()
                                    .creatConfirmDialog(context, R.string.tips)
                                    .setContent(R.string.my_mini_publish_commit)
                                    .setConfirm(R.string.common_sure, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            MerchantUsingTemplate resultMerchantTemplate = getResultMerchantTemplate();
                                            resultMerchantTemplate.templateName = text;
                                            saveAndPublishPort(resultMerchantTemplate, context);
                                        }
                                    }).show();
                        } else {
                            editNameDialog.showError(context.getString(R.string.mini_app_error_msg));
                        }
                    }
                });
                editNameDialog.show();
            } else {
                saveAndPublishPort(getResultMerchantTemplate(), context);
            }
        }
    }

    /**
     * Saves and publishes in one request; on success the server's message is shown and the success
     * path runs.
     */
    private void saveAndPublishPort(MerchantUsingTemplate merchantUsingTemplate, final Context context) {
        JyAPIUtil.jyApi.saveAndPublishTemplate(merchantUsingTemplate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<CommonBooleanResponse>() {
                    @Override
                    public void onResponse(CommonBooleanResponse result) {
                        CommonUtils.showToast(result.message);
                        onPublishBoardSuccess();
                    }

                    @Override
                    public boolean onError(ErrorResponseBean errorResponseBean) {
                        // Each listed server code gets its own dialog; any other code shows the
                        // server message or a fixed fallback text, and true is returned in every
                        // branch without calling the base handler.
                        if (errorResponseBean.code == 101) {//买
                            onHasNoPurchaseComponent(context);
                        } else if (errorResponseBean.code == 400008000) {
                            showNoConfirmDialog(context, true, false);
                        } else if (errorResponseBean.code == 400008005) {
                            showNoConfirmDialog(context, false, false);
                        } else {
                            if (!CheckUtil.isEmpty(errorResponseBean.message)) {
                                CommonUtils.showToast(errorResponseBean.message);
                            } else {
                                CommonUtils.showToast("发布失败");
                            }
                        }
                        return true;
                    }
                }.bind((BaseActivity) iMiniAppView.getFragment().getActivity()));
    }

    /**
     * The two flags go straight to the dialog's setDrawble; closing it reloads the template,
     * leaves sort mode and restores the mode's title state.
     */
    private void showNoConfirmDialog(Context context, boolean sDraw, boolean aDraw) {
        final NoConfirmDialog dialog = new NoConfirmDialog(context);
        dialog.setDrawble(sDraw, aDraw);
        dialog.setFinishedListener(new NoConfirmDialog.OnFinishedListener() {
            @Override
            public void onFinished() {
                getDataFromNet(from);
                dialog.dismiss();
                adapter.setEdit(true);
                iMiniAppView.changeQuickPayBackGround(true);
                pageStatus = STATUS_NORMAL;
                if (from == 1) {
                    iMiniAppView.changeState(2);
                    EventBus.getDefault().post(new MainActivityTabVisibleEvent(true));
                } else {
                    iMiniAppView.showButtonState(from);
                    iMiniAppView.changeState(8);
                }
            }
        });
        dialog.show();
    }

    /**
     * Mode 1 gets no toast; modes other than 1 and 2 hand RESULT_OK to the host activity and
     * finish it, and the steps after that still run.
     */
    private void onPublishBoardSuccess() {
        if (from != 1) {
            CommonUtils.showToast(R.string.publish_miniapp_success);
        }
        if (from != 1 && from != 2 && iMiniAppView.getFragment() != null) {
            iMiniAppView.getFragment().getActivity().setResult(Activity.RESULT_OK);
            iMiniAppView.getFragment().getActivity().finish();
        }
        pageStatus = STATUS_NORMAL;
        adapter.setEdit(true);
        adapter.notifyDataSetChanged();
        iMiniAppView.changeQuickPayBackGround(true);
        itemTouchCallback.setLongPressDragEnabled(false);
        // Mode 1 returns to the tabbed page; other modes restore their own buttons.
        if (from == 1) {
            iMiniAppView.changeState(2);
            EventBus.getDefault().post(new MainActivityTabVisibleEvent(true));
        } else {
            iMiniAppView.showButtonState(from);
            iMiniAppView.changeState(8);
        }
        // Re-running onStart replaces the adapter and drag helper, re-reads the mode from
        // preferences and reloads the published template.
        onStart();
    }

    /**
     * On confirm the layout is reverted to the stored template and the page returns to normal; the
     * adapter's edit flag and drag setting are not touched here.
     */
    private void onHasNoPurchaseComponent(Context context) {
        DialogManager.getInstance()
                .creatConfirmDialog(context, R.string.my_mini_pay_title)
                .setContent(R.string.my_mini_channel_commit)
                .setConfirm(R.string.common_sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetListAndNotify();
                        pageStatus = STATUS_NORMAL;
                        if (from == 1) {
                            iMiniAppView.changeState(2);
                            EventBus.getDefault().post(new MainActivityTabVisibleEvent(true));
                        } else {
                            iMiniAppView.showButtonState(from);
                            iMiniAppView.changeState(8);
                        }
                    }
                }).show();
    }

    @Override
    public ShowCardBean showTestShowCardState() {
        // Raises one flag per card type still in the pool; "017" and "016" share the function
        // card, and entries with a null tag or other tags are ignored.
        ShowCardBean showCardBean = new ShowCardBean();
        if (extraComponents != null)
            for (ComponentsInTemplate componentsInTemplate : extraComponents) {
                if (componentsInTemplate.componentTag != null)
                    switch (componentsInTemplate.componentTag) {
                        case "002":
                            showCardBean.shopCard = true;
                            break;
                        case "003":
                            showCardBean.shopDetailCard = true;
                            break;
                        case "008":
                            showCardBean.managerRecommendCard = true;
                            break;
                        case "006":
                            showCardBean.timePromotionCard = true;
                            break;
                        case "017":
                        case "016":
                            showCardBean.functionCard = true;
                            break;
                    }
            }
        return showCardBean;
    }


    @Override
    public List<ComponentsInTemplate> getExtraComponents(Context context) {
        // A TreeSet orders and de-duplicates by ComponentsInTemplate's natural ordering, so
        // entries that compare equal collapse into one and the class must be comparable.
        Set<ComponentsInTemplate> componentsInTemplateArrayList = new TreeSet<>();
        for (ComponentsInTemplate extraComponent : extraComponents) {
            ComponentsInTemplate temp = new ComponentsInTemplate();
            // Button types, quick pay and "001" are not offered from the pool; the rest are copied
            // with tag, remaining count, mutex tags and name.
            if (extraComponent.componentTag.equals("017") || extraComponent.componentTag.equals("016") || extraComponent.componentTag.equals("10000") || extraComponent.componentTag.equals("ZJ021") || extraComponent.componentTag.equals("001")) {
                continue;
            } else {
                temp.componentTag = extraComponent.componentTag;
                temp.maxUse = extraComponent.maxUse;
                temp.mutexComponentTags = extraComponent.mutexComponentTags;
                temp.componentName = extraComponent.componentName;
                componentsInTemplateArrayList.add(temp);
            }
        }
        for (ComponentsInTemplate componentList : componentListToAdapter) {
            ComponentsInTemplate temp = new ComponentsInTemplate();
            if (componentList.componentTag.equals("017") || componentList.componentTag.equals("016")) {
                continue;
            } else if (componentList.componentTag.equals("10000")) {
                Iterator<ComponentsInTemplate> iterator = componentsInTemplateArrayList.iterator();
                while (iterator.hasNext()) {
                    ComponentsInTemplate componentsInTemplate = iterator.next();
                    if (componentTagAndTagsMap.get("017") != null && componentTagAndTagsMap.get("017").contains(componentsInTemplate.componentTag)) {
                        componentsInTemplate.isShow = false;
                    }

                }
            } else if (componentList.componentTag.equals("001")) {
                continue;
            } else {
                temp.componentTag = componentList.componentTag;
                temp.mutexComponentTags = componentList.mutexComponentTags;
                temp.componentName = componentList.componentName;
                // A placed content row adds a copy without a remaining count and hides entries
                // already in the set whose tag is among its mutex tags; entries added after this
                // row are not hidden by it.
                if (componentList.mutexComponentTags != null && !componentList.mutexComponentTags.contains("017") && componentList.mutexComponentTags.contains("016")) {
                }
                if (componentList.mutexComponentTags != null) {
                    for (String tag : componentList.mutexComponentTags) {
                        for (ComponentsInTemplate componentsInTemplate : componentsInTemplateArrayList) {
                            if (componentsInTemplate.componentTag.equals(tag)) {
                                componentsInTemplate.isShow = false;
                            }
                        }
                    }
                }
                componentsInTemplateArrayList.add(temp);
            }
        }
        // The button row is always offered with a zero count, and quick pay is added as the held
        // object itself, so changes the picker makes to it reach mQuickPayTemplate.
        ComponentsInTemplate temp = new ComponentsInTemplate();
        temp.componentTag = "10000";
        temp.componentName = context.getString(R.string.dialog_function);
        temp.isShow = true;
        temp.maxUse = 0;
        componentsInTemplateArrayList.add(temp);
        if (mQuickPayTemplate != null) {
            componentsInTemplateArrayList.add(mQuickPayTemplate);
        }
        // Returned in the set's order.
        return new ArrayList<>(componentsInTemplateArrayList);


    }

    public void quickPayClickFuncation() {
        // In sort mode a tap removes quick pay from the page: any ZJ021 row is dropped, the
        // component is marked unplaced and its view hidden. On the normal page it opens the quick
        // pay settings, whose text returns under REQUEST_QUICK_PAY.
        if (!adapter.isEdit()) {
            for (ComponentsInTemplate componentsInTemplate : componentListToAdapter) {
                if ("ZJ021".equals(componentsInTemplate.componentTag)) {
                    componentListToAdapter.remove(componentsInTemplate);
                    break;
                }
            }
            mQuickPayTemplate.isShow = true;
            iMiniAppView.showQuickPayView(false);
        } else {
            iMiniAppView.viewStartQuickPaySettingActivityForResult(mQuickPayTemplate,merchantUsingTemplate.templateId, REQUEST_QUICK_PAY);
        }

    }


    /**
     * Request code for the quick pay settings screen; its result only updates the display text of
     * mQuickPayTemplate.
     */
    private static final int REQUEST_QUICK_PAY = 10012;
}
