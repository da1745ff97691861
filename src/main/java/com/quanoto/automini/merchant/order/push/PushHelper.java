/*
 * Manages the JPush binding and a refresh signal. setJPushAlias resumes a stopped push service and
 * then binds the alias with the single tag "Online". clearAlias unbinds by sending an empty alias
 * and tag set, and then stops push. Both report through one shared callback that only logs.
 * onNewPush reads the trade notify type and posts a refresh event for dine-in or reservation
 * orders.
 */
package com.quanoto.automini.merchant.order.push;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.base.BaseContext;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class PushHelper {

    /**
     * Resume has to come before setAliasAndTags, because settings made while push is stopped do
     * not take effect.
     */
    public static void setJPushAlias(String alias) {
        // 推送服务被暂停时设置别名和标签不会生效，需先恢复
        if (JPushInterface.isPushStopped(BaseContext.getInstance().getApplicationContext())) {
            // 恢复SDK对push的控制功能
            JPushInterface.resumePush(BaseContext.getInstance().getApplicationContext());
        }
        Set<String> tags = new HashSet<>();
        tags.add("Online");
        JPushInterface.setAliasAndTags(BaseContext.getInstance(), alias, tags, mAliasCallback);
    }

    /**
     * The result is only logged; a 6002 timeout is not retried, so callers must call setJPushAlias
     * again themselves.
     */
    private static final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        String TAG = "JPush set alias CallBack";
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.e(TAG, logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.e(TAG, logs);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }
    };

    /**
     * Unbinds first, then stops push; a later setJPushAlias resumes push before binding again.
     */
    public static void clearAlias() {
        // 别名为空、tags为空，会解绑定
        JPushInterface.setAliasAndTags(BaseContext.getInstance(), "", new HashSet<String>(), mAliasCallback);
        JPushInterface.stopPush(BaseContext.getInstance().getApplicationContext());
    }

    /**
     * The bundle must be non-null. Unlike decode, a missing tradeNotifyType key throws here, and
     * the exception is caught and printed.
     */
    public static void onNewPush(Bundle bundle) {
        String json2 = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if (null != json2) {
            try {
                JSONObject jo = new JSONObject(json2);
                String tradeNotifyType = jo.getString("tradeNotifyType");
                if (!TextUtils.isEmpty(tradeNotifyType)) {
                    JSONObject tradeNotifyTypeJO = new JSONObject(tradeNotifyType);
                    String voiceType = tradeNotifyTypeJO.getString("voiceType");
                    // 1：餐厅点餐支付，用户下单提醒；2：餐厅点餐支付，餐厅确认接单提醒；3：餐厅点餐支付，口令核销提醒
                    // 4:餐厅预定支付，用户下单提醒；5：餐厅预定支付，口令核销提醒
                    // 6：闪惠订单支付，用户下单提醒
                    switch (voiceType) {
                        case "1":
                        case "3":
                            // 餐厅点餐
                            EventBus.getDefault().post(new OrderRefreshPushEvent());
                            break;
                        case "4":
                        case "5":
                            // 餐厅预定
                            EventBus.getDefault().post(new OrderReservationRefreshPushEvent());
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
