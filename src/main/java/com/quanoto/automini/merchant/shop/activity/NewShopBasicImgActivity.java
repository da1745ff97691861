/*
 * Extends the shop image editor so the title bar's right action saves the image list only when it
 * differs from the list the screen started with. updateInfo collects the image paths from
 * mImgList, skipping placeholder entries, and compares them in order with oldData. When they match
 * it just closes the screen. Otherwise it sends the paths, joined with a comma separator, as the
 * shop's business images and closes after a successful response. jump opens the screen with the
 * current image list as a serializable Bundle extra.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.StringUtil;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.shop.bean.ShopDetailUpdateBean;
import com.quanoto.automini.merchant.shop.bean.UpdateShopBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewShopBasicImgActivity extends ShopBasicImgActivity {

    public static void jump(Activity activity, List<String > imgList) {
        Intent intent = new Intent(activity, NewShopBasicImgActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("imgList", (Serializable)imgList);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
    @Override
    protected void rightClick() {
        updateInfo();
    }

    //更新一些信息
    private void updateInfo() {
        //这里需要判断一下数据是否有变化
        boolean flagUpdate = true;
        // Entries whose path is the literal addimg are left out of both the comparison and the
        // saved value, so only real picture paths count.
        List<String> list =new ArrayList<String>();
        for (int i = 0; i < mImgList.size(); i++) {
            if(!mImgList.get(i).getPath().equals("addimg")){
                list.add(mImgList.get(i).getPath());
            }
        }

        LogUtils.e("oldData.size()-->" + oldData.size());
        LogUtils.e("list.size()-->" + list.size());
        // flagUpdate stays true only when both lists have the same length and equal strings at
        // every index, which means nothing changed. For example, old [a, b] and new [b, a] differ
        // at index 0, so a reorder alone is sent as an update. An empty old list with every
        // picture removed also matches, and the screen simply closes.
        if (oldData.size() == list.size()) {
            for (int j = 0; j < oldData.size(); j++) {
                LogUtils.e("oldData-->" + oldData.get(j).toString());
                LogUtils.e("list-->" + list.get(j).toString());
                // The loop keeps running after a mismatch, but one mismatch is enough to clear the
                // flag for good.
                if (!oldData.get(j).toString().equals(list.get(j).toString())) {
                    flagUpdate = false;
                }
            }
        } else {
            flagUpdate = false;
        }

        if (flagUpdate) {
            finish();
        } else {

            UpdateShopBean mBean = new UpdateShopBean();
            mBean.setBusinessNum(BaseContext.getInstance().getUserInfo().getMerchantCode());
            // Only the merchant code and the comma-joined paths are set on the request bean, so an
            // empty list still sends a request when the old list was not empty.
            mBean.setBusinessImg(StringUtil.listToString(list, ','));

            Gson gson = new Gson();
            String route = gson.toJson(mBean);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), route);
            JyAPIUtil.jyApi.updateShopBasic(body)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<ShopDetailUpdateBean>(this) {
                        @Override
                        public void onResponse(ShopDetailUpdateBean decodeBean) {
                            CommonUtils.showToast(R.string.common_save_success);
                            finish();
                        }
                    });
        }
    }
}
