/*
 * Shows and edits a shop's basic information: name, phones, address and the number of shop
 * pictures. It loads the shop from the server, fills null fields with empty values, and turns the
 * stored coordinates into a region name through Tencent reverse geocoding. It then builds one
 * clickable row per field. Name edits happen in a dialog; phone, address and picture edits happen
 * in child screens that return a bundle, which modifyData applies to informationBean, the
 * coordinates and SharedPreferences before the rows are rebuilt. The save action sends everything
 * as one JSON update. Four flags decide whether leaving the screen asks for confirmation.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.android.common.utils.NetUtil;
import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.account.UserInfo;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ErrorResponseBean;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.miniapp.bean.AutoMiniFragmentFlashEvent;
import com.quanoto.automini.merchant.shop.bean.ShopBasicBean;
import com.quanoto.automini.merchant.shop.bean.ShopBasicInformationBean;
import com.quanoto.automini.merchant.shop.bean.ShopDetailUpdateBean;
import com.quanoto.automini.merchant.shop.bean.ShopMapBean;
import com.quanoto.automini.merchant.shop.bean.ShopUpdateRequestBean;
import com.quanoto.automini.merchant.shop.callback.ShopBasicCallBack;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmEditDialog;
import com.quanoto.automini.merchant.view.ShopBasicView;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Also acts as its own ShopBasicCallBack, so the geocoding result comes back to localizeAddress on
 * this instance.
 */
public class ShopBasicInformationActivity extends BaseActivity implements ShopBasicCallBack {


    @BindView(R.id.title_view)
    CommonTitleView titleView;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.shop_phone)
    ImageView shop_phone;
    @BindView(R.id.shop_address)
    TextView shop_address;
    @BindView(R.id.shop_wechat)
    ImageView shop_wechat;
    @BindView(R.id.basic_layout)
    LinearLayout basic_layout;
    @BindView(R.id.lecContent)
    LinearLayout lecContent;

    private Context mContext;

    @BindView(R.id.ll_horizontal)
    LinearLayout ll_horizontal;

    /**
     * Row labels in fixed order: name, phone, address, pictures. Every list indexed by row uses
     * the same order.
     */
    private List<String> basicName;

    private List<String> basicValue;

    /**
     * Collects the displayed values in the same order as basicName, filled by localizeAddress and
     * persisted by makeData.
     */
    private List<String> demoList;

    /**
     * Server result after formatRequest, so its fields are never null when localizeAddress reads
     * them.
     */
    private ShopBasicBean basicBean;

    /**
     * Points at this activity; getDataFromNet and the geocoder listener go through it to reach
     * localizeAddress.
     */
    private ShopBasicCallBack callBack = this;

    /**
     * Bundle keys for returned edits. The resultIntent factories write the same literals.
     */
    private static final String TYPE = "TYPE";
    private static final String KEY = "key";
    private static final String BEAN = "bean";
    private static final String IMGLIST = "imgList";
    private static final String MOBLE = "moble";
    private static final String TEL = "tel";

    /**
     * Coordinates sent by lastRequest: first the server's values, then replaced by the address
     * screen's result. Empty until loaded.
     */
    private String mLongitude = "";
    private String mLatitude = "";

    /**
     * Working copy of all editable values; lastRequest builds the update request from it.
     */
    private ShopBasicInformationBean informationBean;

    /**
     * Each flag is set when its field's new value differs from the old one. If any is true, the
     * back icon asks before leaving.
     */
    private boolean firstChange = false;
    private boolean phoneChange = false;
    private boolean addressChange = false;
    private boolean imageChange = false;


    /**
     * Normal entry point: the extras bundle is empty, so loadData finds no TYPE and fetches from
     * the server.
     */
    public static Intent newIntent(Activity activity) {
        Intent intent = new Intent(activity, ShopBasicInformationActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * 返回修改后的图片列表
     */
    public static Intent resultIntent(Activity activity, String type, String key,List<String > imgList) {
        Intent intent = new Intent(activity, ShopBasicInformationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("TYPE",type);
        bundle.putString("key",key);
        bundle.putSerializable("imgList", (Serializable) imgList);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * 返回修改后的地址
     */
    public static Intent resultIntent(Activity activity, String type, String key,ShopMapBean bean) {
        Intent intent = new Intent(activity, ShopBasicInformationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("TYPE",type);
        bundle.putString("key",key);
        bundle.putSerializable("bean",bean);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * 返回修改后的电话
     */
    public static Intent resultIntent(Activity activity, String type, String key,String mobleNumber,String telNumber) {
        Intent intent = new Intent(activity, ShopBasicInformationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("TYPE",type);
        bundle.putString("key",key);
        bundle.putString("moble",mobleNumber);
        bundle.putString("tel",telNumber);
        intent.putExtras(bundle);
        return intent;
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_shop_basic_information;
    }


    @Override
    public void initViewsAndEvents() {
        titleView.setTitleMsg(getString(R.string.shop_baseinfo));
        titleView.setRightText(R.string.baisc_preservation);
        // Saving sends the whole current state, not only the changed fields.
        titleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                lastRequest();
            }
        });
        titleView.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                // Without any change, the back icon closes at once. Otherwise closing waits for
                // the user's confirmation.
                if(firstChange||phoneChange||addressChange||imageChange) {
                    DialogManager.getInstance().creatConfirmDialog(ShopBasicInformationActivity.this, R.string.activity_quit_edit).setContent(R.string.activity_quit_edit_content)
                            .setConfirm(R.string.common_sure, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            }).show();
                }else{
                    finish();
                }
            }
        });
        // The application context is kept for SharedPreferences reads and row views that must not
        // hold the activity.
        mContext = getApplicationContext();
        informationBean = new ShopBasicInformationBean();
        demoList = new ArrayList<>();
        basicName =makeName();
        // The error view's click retries the same server fetch.
        setErrorClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataFromNet();
            }
        });
    }

    /**
     * Picks between a fresh server load and applying an edit carried in the launch extras. The
     * TYPE extra decides: newIntent leaves it absent.
     */
    @Override
    public void loadData() {
        if (!NetUtil.isNetworkConnected(this)) {
            showNoNetView();
        } else {
            Bundle bundle = getIntent().getExtras();
            if(bundle.get("TYPE")==null) {
                LogUtils.e("first");
                getDataFromNet();
            }else {
                LogUtils.e("received");
                modifyData(bundle);
            }
        }
    }

    /**
     * Builds the update request from informationBean and the current coordinates and sends it as
     * JSON. Only a response with isUpdate true changes anything locally.
     */
    private void lastRequest(){
    //将所有的参数打包成一个bean类
        ShopUpdateRequestBean bean = new ShopUpdateRequestBean();
        bean.setBusinessNum(BaseContext.getInstance().getUserInfo().getMerchantCode());
        bean.setBusinessName(informationBean.getShopName());
        bean.setPhone(informationBean.getMobleNumber());
        bean.setTelephone(informationBean.getTelNumber());
        bean.setLatitude(mLatitude);
        bean.setLongitude(mLongitude);
        bean.setProvinceName(informationBean.getProvince());
        bean.setCityName(informationBean.getCity());
        bean.setCountyName(informationBean.getDistrict());
        bean.setAddress(informationBean.getRequestAddress());
        String businessImg = "";
        // Joins the picture list with commas and no trailing comma: [a, b, c] gives "a,b,c", and
        // an empty list gives "".
        List<String> list = informationBean.getImgList();
        for(int i = 0;i<list.size();i++){
            if(i==list.size()-1) {
                businessImg += list.get(i);
            }else{
                businessImg += (list.get(i)+",");
            }
        }
        LogUtils.e("businessImg-->"+businessImg);
        bean.setBusinessImg(businessImg);
        String json = new Gson().toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json);
        JyAPIUtil.jyApi.updateShopBasic(requestBody).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<ShopDetailUpdateBean>() {
            @Override
            public void onResponse(ShopDetailUpdateBean result) {
                // After a confirmed update, the cached user info takes the new coordinates and is
                // saved. The refresh event tells other screens to reload, and the screen closes.
                if (result.isUpdate()){
                    UserInfo userInfo = BaseContext.getInstance().getUserInfo().getUserInfo();
                    userInfo.setLatitude(mLatitude);
                    userInfo.setLongitude(mLongitude);
                    BaseContext.getInstance().saveUserInfo(userInfo, true);
                    EventBus.getDefault().post(new AutoMiniFragmentFlashEvent());
                    finish();
                }
            }
        });
    }

    //将为空的字段替换为默认值
    private ShopBasicBean formatRequest(ShopBasicBean result){
        ShopBasicBean formatResult = new ShopBasicBean();
        LogUtils.e("result.getTelephone()-->"+String.valueOf(result.getTelephone()).equals("null"));
        if(result.getMerchantName() == null){
            formatResult.setMerchantName("");
        }else{
            formatResult.setMerchantName(result.getMerchantName());
        }
        if(result.getShopImgList() == null){
            formatResult.setShopImgList(new ArrayList<String>());
        }else {
            formatResult.setShopImgList(result.getShopImgList());
        }
        if(result.getPhone() == null){
            formatResult.setPhone(new ArrayList<String>());
        }else {
            formatResult.setPhone(result.getPhone());
        }
        if(result.getMobilePhone() == null){
            formatResult.setMobilePhone("");
        }else {
            formatResult.setMobilePhone(result.getMobilePhone());
        }
        if(result.getTelephone() == null){
            formatResult.setTelephone("");
        }else {
            formatResult.setTelephone(result.getTelephone());
        }
        if(result.getAddress() == null){
            formatResult.setAddress("");
        }else {
            formatResult.setAddress(result.getAddress());
        }
        if(result.getLongitude() == null){
            formatResult.setLongitude("");
        }else {
            formatResult.setLongitude(result.getLongitude());
        }
        if(result.getLatitude() == null){
            formatResult.setLatitude("");
        }else {
            formatResult.setLatitude(result.getLatitude());
        }
        if(result.getDetailAddress() == null){
            formatResult.setDetailAddress("");
        }else {
            formatResult.setDetailAddress(result.getDetailAddress());
        }
        return formatResult;
    }

    /**
     * Fetches the shop and feeds localizeAddress with geocoded region parts. If a coordinate is
     * empty, it feeds empty strings directly, so the rows still appear without a region.
     */
    private void getDataFromNet() {

        JyAPIUtil.jyApi.getShopBasic().observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<ShopBasicBean>() {
            @Override
            public void onResponse(ShopBasicBean result) {
                showNormalConten();
                ShopBasicBean bean = formatRequest(result);
                //获取到商店信息后获取经纬度，然后转换成地址传递过去
                basicBean = bean;
                String longitude = bean.getLongitude();
                String latitude = bean.getLatitude();
                mLongitude = longitude;
                mLatitude = latitude;
                // Both coordinates must be non-empty to geocode. formatRequest guarantees they are
                // not null, so equals is safe here.
                if(!mLatitude.equals("")&&!mLongitude.equals("")) {
                    setAddress(longitude, latitude);
                }else{
                    callBack.localizeAddress("","","","");
                }
            }

            @Override
            public boolean onError(ErrorResponseBean errorResponseBean) {
                showErrorView();
                return true;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrorView();
            }
        });
    }

    /**
     * Reverse-geocodes the coordinates. The string is built latitude first, "lat,lng", because
     * str2Coordinate reads the first part as latitude. If parsing fails, location is null, no
     * request is made, and localizeAddress is not called.
     */
    private void setAddress(String longitude,String latitude) {
        String lola = latitude + "," + longitude;
        Location location = str2Coordinate(this, lola);
        if (location != null) {
            // 逆地址解析回调器
            TencentSearch tencentSearch = new TencentSearch(this);
            Geo2AddressParam geo2AddressParam = new Geo2AddressParam().location(location).get_poi(true);
            tencentSearch.geo2address(geo2AddressParam, new HttpResponseListener() {

                @Override
                public void onSuccess(int statusCode, BaseObject baseObject) {
                    // Any region part missing from the result becomes "". The combined "city
                    // district" text is set only when both parts exist. For example, city A and
                    // district B give "A B", while a missing district gives "".
                    if (baseObject != null) {
                        Geo2AddressResultObject obj = (Geo2AddressResultObject) baseObject;
                        LogUtils.e("obj.result.ad_info.city + \" \" + obj.result.ad_info.district-->"+obj.result.ad_info.city + " " + obj.result.ad_info.district);
                        String localize = "";
                        String province = "";
                        String city = "";
                        String district = "";
                        try {

                            if (obj.result.ad_info.city != null && obj.result.ad_info.district != null) {
                                localize = obj.result.ad_info.city + " " + obj.result.ad_info.district;
                            }
                            if (obj.result.ad_info.province != null) {
                                province = obj.result.ad_info.province;
                            }
                            if (obj.result.ad_info.city != null) {
                                city = obj.result.ad_info.city;
                            }
                            if (obj.result.ad_info.district != null) {
                                district = obj.result.ad_info.district;
                            }
                            callBack.localizeAddress(localize, province, city, district);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // A geocoding failure shows the error view, and the rows are not built.
                @Override
                public void onFailure(int i, String s, Throwable throwable) {
                    showErrorView();
                }
            });
        }

    }

    /**
     * Parses "lat,lng" into a Location. "31.2,121.4" gives latitude 31.2 and longitude 121.4.
     * Without a comma, or when a number doesn't parse, it shows a toast and returns null.
     */
    private Location str2Coordinate(Context context, String coordinate) {
        Location location = null;
        if (!coordinate.contains(",")) {
            Toast.makeText(context, "经纬度用\",\"分割", Toast.LENGTH_SHORT).show();
        } else {
            String[] strs = coordinate.split(",");
            float lat, lng;
            try {
                lat = Float.parseFloat(strs[0]);
                lng = Float.parseFloat(strs[1]);
            } catch (NumberFormatException e) {
                Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                return location;
            }
            location = new Location(lat, lng);
        }
        return location;
    }

    @Override
    protected View isNeedLec() {
        return lecContent;
    }

    /**
     * Persists the four display values under fixed preference keys. moidfyView reads these keys
     * back after an edit. The list must hold at least four entries in the basicName order.
     */
    private void makeData(List<String> demoList) {
        SharedPrefUtil.saveString(this,"shopName",demoList.get(0));
        SharedPrefUtil.saveString(this,"shopPhone",demoList.get(1));
        SharedPrefUtil.saveString(this,"shopAddress",demoList.get(2));
        SharedPrefUtil.saveString(this,"shopPicture",demoList.get(3));
    }

    private List<String> makeName(){
        List<String> list = new ArrayList<>();
        list.add("店铺名称");
        list.add("店铺电话");
        list.add("店铺地址");
        list.add("店铺图片");
        return list;
    }

    /**
     * Every child screen is started with request code 1, so only the result code is checked.
     * Results other than 200 are ignored. The bundle is then routed exactly as in loadData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.e("requestCode-->"+requestCode);
        LogUtils.e("resultCode-->"+resultCode);
        if(resultCode == 200) {
            Bundle bundle = data.getExtras();
            LogUtils.e("------------------------"+(bundle.get("TYPE") == null));
            if (bundle.get("TYPE") == null) {
                LogUtils.e("first");
                getDataFromNet();
            } else {
                LogUtils.e("received");
                modifyData(bundle);
            }
        }
    }

    /**
     * Applies one returned edit, chosen by TYPE: "1" for phones, "2" for address, "3" for
     * pictures. It sets the matching change flag, stores the key text for display, and then
     * rebuilds the rows. An unknown type only rebuilds.
     */
    private void modifyData(Bundle bundle){
        switch (bundle.get("TYPE").toString()){
            case "1":
                // A phone counts as changed only when an old value exists and differs from the
                // returned one.
                if(informationBean.getMobleNumber() != null && !informationBean.getMobleNumber().equals(bundle.getString(MOBLE))){
                    phoneChange = true;
                }
                if(informationBean.getTelNumber() != null && !informationBean.getTelNumber().equals(bundle.getString(TEL))){
                    phoneChange = true;
                }
                informationBean.setMobleNumber(bundle.getString(MOBLE));
                informationBean.setTelNumber(bundle.getString(TEL));
                SharedPrefUtil.saveString(this,"shopPhone",bundle.get(KEY).toString());
                break;
            case "2":
                //修改地址
                ShopMapBean bean = (ShopMapBean) bundle.getSerializable(BEAN);
                // Only the detail address is compared, so a change of coordinates alone does not
                // set addressChange.
                if(!informationBean.getDetailAddress().equals(bean.getAddress())){
                    addressChange = true;
                }
                LogUtils.e("bean.getCity() + \" \" + bean.getRaion()-->"+bean.getCity() + " " + bean.getRaion());
                if(bean.getCity() != null && bean.getRaion() != null) {
                    informationBean.setLocalize(bean.getCity() + " " + bean.getRaion());
                }else{
                    informationBean.setLocalize("");
                }
                informationBean.setProvince(bean.getProvince());
                informationBean.setCity(bean.getCity());
                informationBean.setDistrict(bean.getRaion());
                informationBean.setDetailAddress(bean.getAddress());
                LogUtils.e("getAddress-->"+bean.getAddress());
                // The picked coordinates replace the server's values and are what lastRequest
                // sends.
                mLongitude = bean.getLongitude();
                mLatitude = bean.getLatitude();
                LogUtils.e("mLongitude-->"+mLongitude);
                informationBean.setRequestAddress(bean.getAddress());
                SharedPrefUtil.saveString(this,"shopAddress",bundle.get(KEY).toString());
                break;
            case "3" :
                // The pictures count as changed if the sizes differ or any old image is missing
                // from the new list. Old [a, b] and new [b, a] give no change; old [a, b] and new
                // [a, c] give a change.
                if(informationBean.getImgList().size()!= ((List<String > )bundle.getSerializable(IMGLIST)).size()){
                    imageChange = true;
                }else{
                    for(String imageStr : informationBean.getImgList()){
                        if(!((List<String > )bundle.getSerializable(IMGLIST)).contains(imageStr)){
                            imageChange = true;
                        }
                    }
                }
                informationBean.setImgList((List<String > )bundle.getSerializable(IMGLIST));
                SharedPrefUtil.saveString(this,"shopPicture",bundle.get(KEY).toString());
                break;
            default:
        }
        moidfyView();
    }

    /**
     * Rebuilds every row from the preference values rather than from informationBean. The cleared
     * layout keeps rows from being added twice.
     */
    private void moidfyView(){
        List<String> moList = new ArrayList<>();
        moList.add(SharedPrefUtil.getString(mContext,"shopName",""));
        moList.add(SharedPrefUtil.getString(mContext,"shopPhone",""));
        moList.add(SharedPrefUtil.getString(mContext,"shopAddress",""));
        moList.add(SharedPrefUtil.getString(mContext,"shopPicture",""));
        basic_layout.removeAllViews();
        decorateData(basicName,moList);
    }

    /**
     * Adds one row per label. The last row shows the value as a picture count, so "3" becomes
     * "已上传3张照片", and its divider is hidden. Row 0's value is also written back as the shop name.
     */
    private void decorateData(final List<String> key, List<String> value){
        for(int i = 0;i<key.size();i++){
            final ShopBasicView view = new ShopBasicView(mContext);
            if(i==key.size()-1){
                view.setDividerVisibility(false);
                view.setTheText(key.get(i),"已上传"+value.get(i)+"张照片");
            }else{
                view.setTheText(key.get(i),value.get(i));
            }
            if(i==0){
                informationBean.setShopName(value.get(i));
            }
            switch (i){
                case 0:
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The name editor starts with the current name and its cursor at the
                            // end. Empty text is rejected inside the dialog, which then stays
                            // open.
                            final ConfirmEditDialog mDialog = DialogManager.getInstance().creatConfirmEditDialog(ShopBasicInformationActivity.this, "店铺名称", 20);
                            mDialog.getEditCount().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                            mDialog.getEditCount().setText(informationBean.getShopName());
                            mDialog.setEditFinishedListener(new ConfirmEditDialog.OnEditFinishedListener() {
                                @Override
                                public void onFinished(String text) {
                                    if (TextUtils.isEmpty(text)) {
                                        mDialog.showError("店铺名称不能为空");
                                    } else {
                                        view.setTheText(key.get(0),text);
                                        // The change flag is set only when the new name differs;
                                        // the new value is then saved both in memory and in
                                        // preferences.
                                        if(!text.equals(informationBean.getShopName())){
                                            firstChange = true;
                                        }
                                        informationBean.setShopName(text);
                                        SharedPrefUtil.saveString(ShopBasicInformationActivity.this, "shopName", text);
                                        CommonUtils.closeKeybord(mDialog.getEditCount(), mContext);
                                        mDialog.dismiss();
                                    }
                                }
                            });
                            mDialog.setCancleEvent(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    CommonUtils.closeKeybord(mDialog.getEditCount(), mContext);
                                    mDialog.dismiss();
                                }
                            });

                            mDialog.getEditCount().setSelection(informationBean.getShopName().length());
                            mDialog.show();
                            CommonUtils.openSoftKeyBoard(mContext);
                        }
                    });
                    break;
                // Phone, address and picture rows each open a child screen seeded with the current
                // values, and onActivityResult receives what comes back.
                case 1:
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivityForResult(ShopBasicModifyActivity.newIntent(ShopBasicInformationActivity.this,
                                    informationBean.getMobleNumber(),informationBean.getTelNumber()),1);
                        }
                    });
                    break;
                case 2:
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                         startActivityForResult(ShopBasicAddressActivity.newIntent(ShopBasicInformationActivity.this,informationBean.getLocalize(),informationBean.getDetailAddress(),
                                 mLongitude,mLatitude,informationBean.getProvince(),informationBean.getCity(),informationBean.getDistrict(),true),1);
                        }
                    });
                    break;
                case 3:
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                         startActivityForResult(ShopBasicImgActivity.newIntent(ShopBasicInformationActivity.this,informationBean.getImgList()),1);
                        }
                    });
                    break;
            }
            basic_layout.addView(view);
        }
    }



    @Override
    public void requestBean(ShopMapBean bean) {

    }

    @Override
    public void poiList(List<ShopMapBean> list, int type) {

    }

    /**
     * Receives the region parts, whether from geocoding or as empty strings, and fills
     * informationBean and demoList from basicBean. It then persists the values and builds the
     * rows. basicBean must already be set by getDataFromNet.
     */
    @Override
    public void localizeAddress(String result, String province, String city, String district) {
        demoList.add(basicBean.getMerchantName());
        informationBean.setMobleNumber(basicBean.getMobilePhone());
        informationBean.setTelNumber(basicBean.getTelephone());
        // Mobile "A" and landline "B" give "A\nB". A missing mobile gives "\nB", and a missing
        // landline gives just "A".
        String resultPhone;
        if(basicBean.getMobilePhone().length()==0){
            resultPhone = "\n" + basicBean.getTelephone().toString();

        }else if(basicBean.getTelephone().length()==0){
            resultPhone = basicBean.getMobilePhone().toString();
        }else{
            resultPhone = basicBean.getMobilePhone().toString() +"\n"+ basicBean.getTelephone().toString();
        }
        demoList.add(resultPhone);

        LogUtils.e("有没有结果啊！！！address-->"+result);
        informationBean.setLocalize(result);
        informationBean.setProvince(province);
        informationBean.setCity(city);
        informationBean.setDistrict(district);
        LogUtils.e("basicBean.getDetailAddress()-->"+basicBean.getDetailAddress());
        // The detail address is both shown to the address screen and sent as the request address
        // until an edit replaces it.
        informationBean.setDetailAddress(basicBean.getDetailAddress());
        informationBean.setRequestAddress(basicBean.getDetailAddress());
        informationBean.setImgList(basicBean.getShopImgList());
        demoList.add(basicBean.getAddress());
        // The picture row stores the count, not the images. An absent list counts as "0".
        if(basicBean.getShopImgList() == null){
            demoList.add("0");
        }else {
            demoList.add(String.valueOf(basicBean.getShopImgList().size()));
        }
        makeData(demoList);
        basicValue =demoList;
        decorateData(basicName, basicValue);
    }

}
