/*
 * Screen for editing bottom-bar menu items that a caller passes in as a serialized list. It sorts
 * the items by horizontal position, shows them in a list of switches between fixed home and
 * profile rows, and records each switch change in the item's isOn flag. Turning on the ZJ021 item
 * first asks the server whether rapid pay is open, and reverts the switch if it is not or if the
 * call fails. The title's right button returns the edited list as RESULT_OK; the back key and left
 * icon close without a result.
 */
package com.quanoto.automini.merchant.template.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.account.UserInfoHelper;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ErrorResponseBean;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.template.adapter.BottomBarAdapter;
import com.quanoto.automini.merchant.template.bean.RapidPayOpenStatusBean;
import com.quanoto.automini.merchant.template.model.MenuItem;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

/**
 * description：底部栏管理
 */
public class BottomBarActivity extends BaseActivity {

    @BindView(R.id.index_title)
    CommonTitleView titleView;
    @BindView(R.id.rv_bar)
    ListView mListView;
    private Context mContext;
    BottomBarAdapter adapter;
    ArrayList<MenuItem> dataResult;
    Intent intent;

    /**
     * Puts the list under the "data" key, which initViewsAndEvents reads back with
     * getSerializableExtra; ArrayList selects the Serializable putExtra overload.
     */
    public static Intent newInstanceForResult(Activity context, ArrayList<MenuItem> data){
        Intent intent = new Intent(context,BottomBarActivity.class);
        intent.putExtra("data", data);
        return intent;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_bottombar;
    }

    @Override
    public void initViewsAndEvents() {
        mContext = this;
        adapter = new BottomBarAdapter(this);

        intent = getIntent();
        if(intent.hasExtra("data")){
            if(intent.getSerializableExtra("data")!=null){
                dataResult = (ArrayList<MenuItem>)intent.getSerializableExtra("data");
                if(!CheckUtil.isEmpty(dataResult)){
                    // In-place selection sort by compPositionHoriz, ascending. For positions
                    // [3,1,2]: with i=0, 3>1 swaps to [1,3,2]; with i=1, 3>2 swaps to [1,2,3].
                    for(int i=0;i<dataResult.size();i++){
                        MenuItem iTemp = dataResult.get(i);
                        int compPositionHoriz = iTemp.compPositionHoriz;
                        for(int j=i+1;j<dataResult.size();j++){
                            MenuItem menuItem = dataResult.get(j);
                            if(compPositionHoriz > menuItem.compPositionHoriz){
                                dataResult.set(i,menuItem);
                                dataResult.set(j,iTemp);
                                // keep comparing against the item now at position i
                                iTemp = menuItem;
                                compPositionHoriz = menuItem.compPositionHoriz;
                            }
                        }
                    }
                }
                // dataResult stays null if the extra is missing; the switch listener and the save
                // button both work on this same list object.
                adapter.setData(dataResult);
            }
        }
        // Reuses the launching intent as the result, so the caller gets back the sorted list with
        // the current isOn flags.
        titleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                intent.putExtra("data",dataResult);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        // Leaving this way sets no result, so the caller sees RESULT_CANCELED and every switch
        // change is dropped.
        titleView.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                backWithOutEdit();
            }
        });
        mListView.setAdapter(adapter);
        // The home and profile rows come from initHeaderOrFooterView, not from dataResult, so they
        // are never sorted, toggled or returned.
        mListView.addHeaderView(initHeaderOrFooterView(true));
        mListView.addFooterView(initHeaderOrFooterView(false));
        adapter.setCheckedChangedListener(new BottomBarAdapter.OnCheckedChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked, int position, CompoundButton compoundButton) {
                // Only switching ZJ021 on needs a server check. Until the response arrives, isOn
                // keeps its old value, so saving in the meantime returns the unchanged flag.
                if (dataResult.get(position).componentTag.equals("ZJ021")) {
                    if (isChecked) {
                        JyAPIUtil.jyApi.getRapidPayOpenStatus(UserInfoHelper.getInstance().getMerchantCode())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ProgressSubscriber<RapidPayOpenStatusBean>() {

                                    @Override
                                    public void onResponse(RapidPayOpenStatusBean result) {
                                        // A false data field means rapid pay is not open. A dialog
                                        // asks the merchant to open it first, and the switch is
                                        // forced back off.
                                        if (!result.data) {
                                            ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(BottomBarActivity
                                                    .this, R.string.kuaisumaidan_title)
                                                    .setContent("请前往“店铺-快速买单”中开通")
                                                    .hideCancleButton()
                                                    .setIsCanceledOnTouchOutside(false).setConfirm
                                                            ("我知道了", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    compoundButton.setChecked(false);
                                                                    dataResult.get(position).isOn = false;
                                                                }
                                                            });

                                            // The dialog has no cancel button and ignores outside
                                            // touches, but this listener still reverts the switch
                                            // if it is dismissed some other way, such as the back
                                            // key.
                                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialog) {
                                                    compoundButton.setChecked(false);
                                                    dataResult.get(position).isOn = false;
                                                }
                                            });
                                            dialog.show();
                                        } else {
                                            // Rapid pay is open, so the switch keeps its new
                                            // state.
                                            dataResult.get(position).isOn = isChecked;
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Network failures and server error responses both leave
                                        // the item off, so it can't be saved as on without a
                                        // successful check.
                                        super.onError(e);
                                        compoundButton.setChecked(false);
                                        dataResult.get(position).isOn = false;
                                    }

                                    @Override
                                    public boolean onError(ErrorResponseBean errorResponseBean) {
                                        compoundButton.setChecked(false);
                                        dataResult.get(position).isOn = false;
                                        return super.onError(errorResponseBean);
                                    }
                                });
                    } else {
                        // Turning ZJ021 off, like any change to other items, is recorded with no
                        // server call.
                        dataResult.get(position).isOn = isChecked;
                    }
                } else {
                    dataResult.get(position).isOn = isChecked;
                }
            }
        });
    }

    private void backWithOutEdit() {
        finish();
    }

    /**
     * Nothing to fetch; all data arrives through the intent.
     */
    @Override
    public void loadData() {

    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Goes through the same no-result path as the title's left icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backWithOutEdit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Inflates the ordinary row layout with a null parent and hides its switch, so the fixed rows
     * match the menu rows but can't be toggled.
     */
    private View initHeaderOrFooterView(boolean isHeader) {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_bottombar, null);
        if (isHeader) {
            ((TextView)headerView.findViewById(R.id.tv_name)).setText("首页");
        } else {
            ((TextView)headerView.findViewById(R.id.tv_name)).setText("我的");
        }
        headerView.findViewById(R.id.sw_status).setVisibility(View.GONE);
        return headerView;
    }

}
