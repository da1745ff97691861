/*
 * Lets a merchant edit the shop address as two parts, an area line and a free-text detail line,
 * and hands the result back in an Intent with result code 200. The incoming province, city,
 * district, coordinates and detail text are copied into mBean and the two fields, and the starting
 * text is kept for change detection. Tapping the area row opens ShopAddressMapActivity; its 200
 * result replaces mBean and refills the fields. Saving checks that both fields are filled, then
 * returns at once or, when the address changed and the check flag is set, first asks the server
 * whether the city is served. Back and the title's left icon discard edits only after a
 * confirmation.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.shop.bean.ShopMapBean;
import com.quanoto.automini.merchant.shop.bean.checkCityAvailableByCityBean;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 商家信息地址
 */

public class ShopBasicAddressActivity extends BaseActivity {
    /**
     * Shows the area line; after a map pick it holds the city and the district joined by one
     * space.
     */
    @BindView(R.id.location_address)
    TextView location_address;
    /**
     * Editable detail text; its trimmed value becomes the bean's address on save.
     */
    @BindView(R.id.detail_address)
    EditText detail_address;
    @BindView(R.id.title_view)
    CommonTitleView title_view;
    /**
     * Tapping this row opens the map picker with the current coordinates.
     */
    @BindView(R.id.location_layout)
    RelativeLayout location_layout;

    /**
     * Extra keys shared by newIntent, jump and initViewsAndEvents, so a key changed in one of them
     * must change in all three.
     */
    protected static final String LOCATION_ADD = "locationAddress";
    protected static final String DETAIL_ADD = "detailAddress";
    protected static final String LONGITUDE = "longitude";
    protected static final String LATITUDE = "latitude";
    protected static final String PROVINCE = "province";
    protected static final String CITY = "city";
    protected static final String DISTRICT = "district";
    /**
     * Key under which resultIntent stores the bean; onActivityResult reads the map result under
     * the literal "bean" instead.
     */
    protected static final String BEAN = "bean";

    /**
     * When true, a changed address is checked against the server before it is returned; an
     * unchanged address never is.
     */
    protected static final String IS_NEED_CHECK_DADA = "is_need_check_dada";

    protected String locationAddress;
    protected String detailAddress;

    /**
     * Coordinates kept as strings; the map click listener blanks both unless each one parses to a
     * number above zero.
     */
    protected String mLongitude;
    protected String mLatitude;

    protected boolean mIsNeedCheckDada;

    /**
     * Accumulates everything that is returned on save. onActivityResult replaces the whole object,
     * so the province and city that checkCity sends then come from the map result.
     */
    protected ShopMapBean mBean = new ShopMapBean();


    /**
     * Snapshots of the incoming text. They are compared with the field text to decide whether
     * saving needs the server check and whether leaving needs confirmation.
     */
    protected String oldLocationAddress;

    protected String oldDetailAddress;

    /**
     * Builds the launch Intent without starting it, so a caller can use startActivityForResult and
     * receive the 200 result set by beforeProcedure.
     */
    public static Intent newIntent(Activity activity, String locationAddress, String detailAddress, String longitude,
                                   String latitude, String province, String city, String district, boolean is_need_check_dada) {
        Intent intent = new Intent(activity, ShopBasicAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(LOCATION_ADD, locationAddress);
        bundle.putString(DETAIL_ADD, detailAddress);
        bundle.putString(LONGITUDE, longitude);
        bundle.putString(LATITUDE, latitude);
        bundle.putString(PROVINCE, province);
        bundle.putString(CITY, city);
        bundle.putString(DISTRICT, district);
        bundle.putBoolean(IS_NEED_CHECK_DADA, is_need_check_dada);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Puts the same extras as newIntent but starts the screen with startActivity, so the result
     * set on save is not delivered to this caller.
     */
    public static void jump(Activity activity, String locationAddress, String detailAddress, String longitude,
                            String latitude, String province, String city, String district, boolean is_need_check_dada) {
        Intent intent = new Intent(activity, ShopBasicAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(LOCATION_ADD, locationAddress);
        bundle.putString(DETAIL_ADD, detailAddress);
        bundle.putString(LONGITUDE, longitude);
        bundle.putString(LATITUDE, latitude);
        bundle.putString(PROVINCE, province);
        bundle.putString(CITY, city);
        bundle.putString(DISTRICT, district);
        bundle.putBoolean(IS_NEED_CHECK_DADA, is_need_check_dada);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    /**
     * Wraps a bean under the BEAN key in an Intent addressed to ShopBasicInformationActivity.
     */
    public static Intent resultIntent(Activity activity, ShopMapBean bean) {
        Intent intent = new Intent(activity, ShopBasicInformationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BEAN, bean);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_shop_basic_address;
    }


    @Override
    public void loadData() {

    }

    @Override
    public void initViewsAndEvents() {
        // Expects extras built by newIntent or jump. A missing province, city or district leaves
        // null in mBean, while missing coordinates default to empty strings.
        Bundle bundle = getIntent().getExtras();
        locationAddress = bundle.getString(LOCATION_ADD);
        detailAddress = bundle.getString(DETAIL_ADD);
        // Taken before any edit, so later comparisons catch changes made either through the map or
        // by typing.
        oldLocationAddress = locationAddress;
        oldDetailAddress = detailAddress;
        mLongitude = bundle.getString(LONGITUDE, "");
        mLatitude = bundle.getString(LATITUDE, "");
        mIsNeedCheckDada = bundle.getBoolean(IS_NEED_CHECK_DADA);
        location_address.setText(locationAddress);
        detail_address.setText(detailAddress);

        // The district is stored through setRaion; onActivityResult reads it back with getRaion to
        // build the area line.
        mBean.setProvince(bundle.getString(PROVINCE));
        mBean.setCity(bundle.getString(CITY));
        mBean.setRaion(bundle.getString(DISTRICT));
        mBean.setLongitude(mLongitude);
        mBean.setLatitude(mLatitude);
        mBean.setAddress(detailAddress);

        location_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Both values must parse and be above zero to be sent to the map. For example
                    // "113.9" and "22.5" pass, while "0" or "" for either one blanks both, and a
                    // parse failure does the same through the catch.
                    if (!(Double.parseDouble(mLongitude) > 0 && Double.parseDouble(mLatitude) > 0)) {
                        mLongitude = "";
                        mLatitude = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mLongitude = "";
                    mLatitude = "";
                }


                // Request code 2 is not checked on return, because onActivityResult acts on result
                // code 200 alone. The current detail text and the bean's province and city go
                // along so the map can start near the existing address.
                startActivityForResult(ShopAddressMapActivity.newIntent(ShopBasicAddressActivity.this, mLongitude, mLatitude
                        , detail_address.getText().toString(), mBean.getProvince(), mBean.getCity()), 2);
            }
        });

        title_view.setTitleMsg(getString(R.string.store_address));
        title_view.setRightText(R.string.baisc_preservation);
        title_view.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                rightClick();
            }
        });
        title_view.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                // Text equal to both snapshots means there is nothing to lose, so the screen
                // closes without asking.
                if (location_address.getText().toString().equals(oldLocationAddress) &&
                        detail_address.getText().toString().equals(oldDetailAddress)) {
                    finish();
                } else {
                    // Changed text asks before closing. Cancel only dismisses the dialog and keeps
                    // the screen; confirm dismisses it and finishes without setting a result.
                    final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(ShopBasicAddressActivity.this, "您确认要退出编辑？");
                    dialog.setContent("您编辑的内容将不保存");
                    dialog.setConfirmText("退出");
                    dialog.setCancelClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.setConfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            finish();
                        }
                    });


                    dialog.show();
                }

            }
        });

    }

    /**
     * Both fields must be non-blank after trimming, otherwise a toast is shown and nothing is
     * returned. Unchanged text is returned directly even when the check flag is set; for changed
     * text the flag chooses between the server check and returning directly.
     */
    protected void rightClick() {
        if (!TextUtils.isEmpty(location_address.getText().toString().trim()) &&
                !TextUtils.isEmpty(detail_address.getText().toString().trim())) {
            if (location_address.getText().toString().equals(oldLocationAddress) &&
                    detail_address.getText().toString().equals(oldDetailAddress)) {//一致提交
                beforeProcedure();
            } else {//不一致进行判断是不是开通达达
                if (mIsNeedCheckDada) {
                    checkCity();

                } else {
                    beforeProcedure();
                }
            }

        } else {
            //未完整填写地址
            Toast.makeText(ShopBasicAddressActivity.this, R.string.sucess_adress, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the trimmed field text into mBean, then returns a display string with type "2" and
     * result code 200, the same custom code this screen expects from the map picker.
     */
    protected void beforeProcedure() {
        mBean.setAddress(detail_address.getText().toString().trim());
        mBean.setAddressCity(location_address.getText().toString().trim());
        // Spaces are removed from the area line only, so "CityA DistrictB" plus "Road 1" gives
        // "CityADistrictBRoad 1".
        String resultAddress = location_address.getText().toString().replace(" ", "") + detail_address.getText().toString();
        setResult(200, ShopBasicInformationActivity.resultIntent(this, "2", resultAddress, mBean));
        finish();
    }

    /**
     * Asks the server whether the bean's province and city are served and handles the reply on the
     * main thread, with the ProgressSubscriber bound to this screen.
     */
    protected void checkCity() {
        JyAPIUtil.jyApi
                .checkCityAvailable(mBean.getProvince(), mBean.getCity())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<checkCityAvailableByCityBean>(this) {
                    @Override
                    public void onResponse(checkCityAvailableByCityBean result) {
                        // When ifOpenThirdDelivery is false, the address is returned at once with
                        // no dialog.
                        if (result.ifOpenThirdDelivery) {
                            // With both flags true, a one-button dialog is shown and the address
                            // is returned only after it is confirmed.
                            if (result.ifOpenCityDelivery) {
                                DialogManager.getInstance().creatConfirmDialog(ShopBasicAddressActivity.this, "您已开通第三方配送，我们会将您的店铺地址同步到第三方配送商")
                                        .hideCancleButton()
                                        .setConfirm(R.string.dialog_comfirm, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                beforeProcedure();
                                            }
                                        })
                                        .show();
                            } else {
                                // With ifOpenCityDelivery false, the one-button dialog's confirm
                                // closes the screen without a result, which drops the edit.
                                DialogManager.getInstance().creatConfirmDialog(ShopBasicAddressActivity.this, "您修改的所在城市尚未开通达达服务，地址修改失败")
                                        .hideCancleButton()
                                        .setConfirm(R.string.dialog_comfirm, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                finish();
                                            }
                                        })
                                        .show();
                            }
                        } else {
                            beforeProcedure();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles result code 200 from any request; the returned bean replaces mBean entirely,
        // including its province, city and district.
        if (resultCode == 200) {
            ShopMapBean bean = (ShopMapBean) data.getExtras().getSerializable("bean");
            mBean = bean;
            // A non-empty address refreshes both fields. The area line becomes the city, a space,
            // then the district, with null or empty parts turned into "", so city "A" with no
            // district gives "A ". An empty address keeps the fields and only takes the new
            // coordinates.
            if (bean.getAddress().length() > 0) {
                mLongitude = bean.getLongitude();
                mLatitude = bean.getLatitude();
                detail_address.setText(bean.getAddress());
                location_address.setText(new StringBuilder()
                        .append(TextUtils.isEmpty(bean.getCity()) ? "" : bean.getCity()).append(" ")
                        .append(TextUtils.isEmpty(bean.getRaion()) ? "" : bean.getRaion())

                        .toString());

            } else {
                mLongitude = bean.getLongitude();
                mLatitude = bean.getLatitude();
            }

        }

    }

    @Override
    public void onBackPressed() {
        // Uses the same change test and confirmation as the title's left icon, so the system back
        // button and the icon behave alike.
        if (location_address.getText().toString().equals(oldLocationAddress) &&
                detail_address.getText().toString().equals(oldDetailAddress)) {
            finish();
        } else {
            final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(ShopBasicAddressActivity.this, "您确认要退出编辑？");
            dialog.setContent("您编辑的内容将不保存");
            dialog.setConfirmText("退出");
            dialog.setCancelClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setConfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });


            dialog.show();
        }
    }

    @Override
    protected View isNeedLec() {
        return null;
    }
}
