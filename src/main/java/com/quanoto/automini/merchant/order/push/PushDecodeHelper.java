/*
 * Handles JPush intents in two modes, chosen by the intent action. On a received notification, and
 * only for a logged-in user, a merchant message posts list events and queries the server for
 * unread messages. Any other push has its alert text spoken, but only within the configured time
 * window, and has its order printed when printerOrderInfo is present. On an opened notification,
 * the voiceType or userMessage field picks the screen to start. Printing chains four steps: it
 * queries the printer list, checks the connection status, fetches the order's print data and then
 * prints. Each failure along the way is shown as a notification, a dialog or a toast, depending on
 * Utils.isBackground.
 */
package com.quanoto.automini.merchant.order.push;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.android.common.utils.Utils;
import com.quanoto.automini.merchant.MainActivity;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.account.UserInfoHelper;
import com.quanoto.automini.merchant.account.bean.CommonResponseBean;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.base.WebviewActivity;
import com.quanoto.automini.merchant.index.MsgListActivity;
import com.quanoto.automini.merchant.order.ui.OrderActivity;
import com.quanoto.automini.merchant.order.ui.OrderReservationActivity;
import com.quanoto.automini.merchant.print.bean.PrinterBean;
import com.quanoto.automini.merchant.print.bean.reponse.PrinterListResponse;
import com.quanoto.automini.merchant.print.bean.reponse.PrinterOrderResponse;
import com.quanoto.automini.merchant.print.printermanager.OnPrintCallBack;
import com.quanoto.automini.merchant.print.printermanager.OnRequestCallback;
import com.quanoto.automini.merchant.print.printermanager.PrinterManager;
import com.quanoto.automini.merchant.print.ui.PrinterActivity;
import com.quanoto.automini.merchant.print.util.NotificationUtils;
import com.quanoto.automini.merchant.shop.activity.QuickPayRecordActivity;
import com.quanoto.automini.merchant.shop.bean.VoiceReceiveOrderSettingBean;
import com.quanoto.automini.merchant.view.ConfirmDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import org.json.JSONObject;

/**
 * 推送统一消息格式处理类
 */
public class PushDecodeHelper {

    /**
     * Log tag used by every Log.e call in this class.
     */
    public static final String TAG = PushDecodeHelper.class.getSimpleName();

    /**
     * Only the "jpush" pusher reads the extras, so any other pusher leaves json empty and returns
     * below; actions other than received and opened fall through and do nothing.
     */
    public static void decode(Context context, String pusher, final Intent intent) {
        Bundle bundle = intent.getExtras();
        // Starting from "" means an unknown pusher or a missing extra both end at the isEmpty
        // check below.
        String json = "";
        if (bundle == null || TextUtils.isEmpty(pusher)) {
            return;
        } else {
            switch (pusher) {
                case "jpush":
                    json = bundle.getString(JPushInterface.EXTRA_EXTRA);
                    break;
            }
        }

        // Both branches depend on this guard, so a push without EXTRA_EXTRA content is ignored
        // completely.
        if (TextUtils.isEmpty(json)) return;
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // While logged out, received pushes are dropped: no voice, no printing, no list
            // refresh.
            if (UserInfoHelper.getInstance().isLogin()) {
                Log.e(TAG, "[JPushReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                Log.e(TAG, "[JPushReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                String orderJSON = bundle.getString(JPushInterface.EXTRA_EXTRA);
                Log.e(TAG, "[JPushReceiver] 接收到推送下来的JSON: " + orderJSON);
                try {
                    // A JSON parse failure here, or in any nested parse below, is caught at the
                    // end of this block and only logged.
                    JSONObject jsonObject = new JSONObject(orderJSON);
                    String alertContent = bundle.getString(JPushInterface.EXTRA_ALERT);
                    // userMessage takes precedence, so a merchant-message push never triggers
                    // voice playback or printing, even if it also carries printerOrderInfo.
                    if (jsonObject.has("userMessage")) {//获取商家消息
                        //刷新列表 如果在消息页，则刷；如果在其他页，则小红点点亮
                        EventBus.getDefault().post(new EventBusCenter<String>(64));
                        JyAPIUtil.jyApi.hasNewMessage()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ProgressSubscriber<CommonResponseBean<Boolean>>() {
                                    @Override
                                    public void onResponse(CommonResponseBean<Boolean> result) {
                                        EventBus.getDefault().post(new EventBusCenter<>(56, result.data));
                                    }
                                });
                    } else {
                        // 语音合成播报
                        playVoice(context, alertContent);
                        // 自动打印
                        if (jsonObject.has("printerOrderInfo")) {
                            // printerOrderInfo holds a JSON string rather than a nested object, so
                            // it is parsed a second time; if orderIdPriKey is missing, getString
                            // throws, and the deliveryFail refresh below is skipped as well.
                            String orderInfoJson = jsonObject.getString("printerOrderInfo");
                            JSONObject printerOrderInfo = new JSONObject(orderInfoJson);
                            String orderId = printerOrderInfo.getString("orderIdPriKey");
                            doPrint(context, orderId);
                        }
                        // 刷新订单列表
                        if (jsonObject.has("deliveryFail")) {
                            // A plain String event, not an EventBusCenter, so subscribers must
                            // listen for String.
                            EventBus.getDefault().post("update_all_order_list");
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.e(TAG, "[JPushReceiver] 用户点击打开了通知");
            //打开自定义的Activity
            String json2 = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Log.e(TAG, "[JPushReceiver] 用户点击打开了通知JSON  " + json2);
            // An empty action_type means no rule matched, so resultIntent stays pointed at
            // MainActivity.
            String action_type = "";
            if (null != json2) {
                try {
                    JSONObject jo = new JSONObject(json2);
                    if (jo.has("tradeNotifyType")) {
                        String tradeNotifyType = jo.getString("tradeNotifyType");
                        if (!TextUtils.isEmpty(tradeNotifyType)) {
                            // tradeNotifyType is a JSON string holding its own JSON; a missing
                            // voiceType throws, which is caught at the outer catch, and no screen
                            // is opened.
                            JSONObject tradeNotifyTypeJO = new JSONObject(tradeNotifyType);
                            String voiceType = tradeNotifyTypeJO.getString("voiceType");
                            // 1：餐厅点餐支付，用户下单提醒；2：餐厅点餐支付，餐厅确认接单提醒；3：餐厅点餐支付，口令核销提醒
                            // 4:餐厅预定支付，用户下单提醒；5：餐厅预定支付，口令核销提醒
                            // 6：闪惠订单支付，用户下单提醒
                            switch (voiceType) {
                                case "1":
                                case "2":
                                case "3":
                                    // 餐厅点餐
                                    action_type = "goto_order";
                                    break;
                                case "4":
                                case "5":
                                    // 餐厅预定
                                    action_type = "goto_reservation_order";
                                    break;
                                case "6":
                                    // 闪惠订单
                                    action_type = "goto_quickpay_order";
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    // Checked after the voiceType mapping, so a push carrying both fields always
                    // goes to the message flow.
                    if (jo.has("userMessage")) {
                        action_type = "goto_msg";
                    }

                    Intent resultIntent = new Intent();
                    // Fallback target; each matched action_type below replaces the class, and only
                    // the order and reservation targets also get an intent action.
                    resultIntent.setClass(context, MainActivity.class);
                    if ("goto_order".equals(action_type)) {
                        resultIntent.setClass(context, OrderActivity.class);//点餐
                        resultIntent.setAction("goto_order");
                    } else if ("goto_reservation_order".equals(action_type)) {
                        resultIntent.setClass(context, OrderReservationActivity.class);//预定
                        resultIntent.setAction("goto_reservation_order");
                    } else if ("goto_msg".equals(action_type)) {
                        //跳转消息管理
                        try {
                            // If userMessage or its url is missing or malformed, the exception is
                            // caught here and resultIntent still opens MainActivity.
                            String msgContext = jo.getString("userMessage");
                            JSONObject jsonObject = new JSONObject(msgContext);
                            String msgUrl = jsonObject.getString("url");
                            if (!TextUtils.isEmpty(msgUrl)) {
                                Log.e(TAG, "[JPushReceiver]  msgUrl=  " + msgUrl);
                                // A non-empty url opens the web page and returns, so startActivity
                                // below is skipped for this case.
                                WebviewActivity.newInstance(context, msgUrl, null);
                                return;
                            } else {//打开进入商家消息页面
                                resultIntent.setClass(context, MsgListActivity.class);
                            }
                        } catch (Exception e) {
                            LogUtils.e(e.toString());
                        }
                        
                    } else if ("goto_quickpay_order".equals(action_type)) {
                        resultIntent.setClass(context, QuickPayRecordActivity.class);//打开闪惠订单列表
                    }
                    // NEW_TASK is needed because the context is not necessarily an Activity;
                    // CLEAR_TOP removes any activities above an existing instance of the target.
                    resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(resultIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Settings are fetched fresh from the server for every push. On success they are cached under
     * "VoiceReceiveOrderSettingBean" and then used. On error, the cached copy is used instead, and
     * if nothing was ever cached, nothing is spoken.
     */
    private static void playVoice(final Context context, final String content) {
        JyAPIUtil.jyApi.getVoiceControl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<VoiceReceiveOrderSettingBean>() {

                    @Override
                    public void onResponse(VoiceReceiveOrderSettingBean result) {
                        // 保存语音播报选项
                        SharedPrefUtil.saveObj(context, "VoiceReceiveOrderSettingBean", result);
                        // Saving before playing means the next failed fetch still has these
                        // settings to fall back on.
                        playByTime(context, result, content);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 获取语音播报失败后加载本地配置
                        VoiceReceiveOrderSettingBean savedVoiceReceiveOrderSettingBean =
                                (VoiceReceiveOrderSettingBean) SharedPrefUtil.getObj(context, "VoiceReceiveOrderSettingBean");
                        // The cache is null until at least one fetch has succeeded.
                        if (savedVoiceReceiveOrderSettingBean != null) {
                            playByTime(context, savedVoiceReceiveOrderSettingBean, content);
                        }
                    }
                });
    }

    /**
     * Speaks content when the 24-hour flag is set, or when the current time lies between start and
     * end inclusive. All three calendars are cleared, so they share one date and only hour and
     * minute are compared. Example with a window of 09:00–22:00: at 22:00, endCal.before(current)
     * is false, so the text plays; at 22:01, it is true, so nothing plays; at 08:59,
     * startCal.after(current) is true, so nothing plays.
     */
    protected static void playByTime(Context context, VoiceReceiveOrderSettingBean result, String content) {
        boolean b = true;
        // 判断是否为24小时播报
        if (result.isIs24HoursPrompt()) {
            b = true;
        } else {
            // 开始时间
            Calendar startCal = Calendar.getInstance();
            // clear() resets the date and seconds; without it, calendars built at different
            // instants would differ in seconds and milliseconds and skew the comparison.
            startCal.clear();
            startCal.set(Calendar.HOUR_OF_DAY, result.getVoiceStartTimeHours());
            startCal.set(Calendar.MINUTE, result.getVoiceStartTimeMinute());
            // 当前时间
            Calendar currentCal = Calendar.getInstance();
            currentCal.clear();
            // Current hour and minute are copied onto a cleared calendar, so they compare with
            // start and end on the same date.
            currentCal.set(Calendar.HOUR_OF_DAY, Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
            currentCal.set(Calendar.MINUTE, Calendar.getInstance().get(Calendar.MINUTE));
            if (startCal.after(currentCal)) {
                // 还未到开始时间
                b = false;
            } else {
                // 是否过了结束时间
                Calendar endCal = Calendar.getInstance();
                endCal.clear();
                endCal.set(Calendar.HOUR_OF_DAY, result.getVoiceEndTimeHours());
                endCal.set(Calendar.MINUTE, result.getVoiceEndTimeMinute());
                if (endCal.before(currentCal)) {
                    b = false;
                } else {
                    b = true;
                }
            }
        }
        // b is false only when the time window check excludes now.
        if (b) {
            SpeechManager.getInstance(context).addString(content);
        }
    }

    /**
     * Retry from the dialog calls back into this method, which restarts the whole chain from the
     * printer list query. Every failure except a print error and a printer-list query error also
     * calls printOrderInfo(orderId, null, 0, null) after reporting.
     */
    private static void doPrint(final Context context, final String orderId) {
        PrinterManager.getInstance(context).queryPrinterList(1, 30, new OnRequestCallback<PrinterListResponse<PrinterBean>>() {
            @Override
            public void onResponse(PrinterListResponse<PrinterBean> printerBeanPrinterListResponse) {
                // A null or empty list goes to the no-printer branch, which shows a dialog only,
                // even when the app is in the background.
                if (printerBeanPrinterListResponse.data != null && printerBeanPrinterListResponse.data.size() > 0) {
                    // 连接状态 3 表示已连接
                    if (PrinterManager.getInstance(context).getPrinterConnectStatus() == 3) {
                        // 已连接上打印机，直接打印
                        // 获取订单打印数据
                        PrinterManager.getInstance(context).queryPrinterDataByOrder(orderId, null,
                                SharedPrefUtil.getString(context, "last_connected_printer_uuid", ""),
                                new OnRequestCallback<PrinterOrderResponse>() {

                                    @Override
                                    public void onResponse(PrinterOrderResponse response) {

                                        // 打印
                                        PrinterManager.getInstance(context).print(orderId, response, null, new OnPrintCallBack() {
                                            @Override
                                            public void onPrinterComplete() {

                                            }

                                            @Override
                                            public void onPrinterError(String msg) {
                                                // In the background, a tap-to-open system
                                                // notification to the order list replaces the
                                                // dialog; the failure notifications here all pass 10
                                                // as the first argument.
                                                if (Utils.isBackground(context)) {
                                                    Intent resultIntent = new Intent(context, OrderActivity.class);
                                                    resultIntent.setAction("goto_order");
                                                    resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    NotificationUtils.notify(context, 10, 0,
                                                            "您有一笔订单打印失败，点此查看>>",
                                                            0, "提示", "您有一笔订单打印失败，点此查看>>", resultIntent,
                                                            Notification.FLAG_AUTO_CANCEL);
                                                } else {
                                                    // The dialog needs a live activity; if the weak
                                                    // reference is empty or the activity is finishing,
                                                    // the failure is not shown at all.
                                                    WeakReference<Activity> activityWeakReference = BaseContext.getInstance().getCurActivityWeakRef();
                                                    if (null != activityWeakReference && null != activityWeakReference.get()) {
                                                        if (!activityWeakReference.get().isFinishing()) {
                                                            final ConfirmDialog dialogManager = DialogManager.getInstance()
                                                                    .creatConfirmDialog(activityWeakReference.get(), "打印失败，请重试");
                                                            dialogManager.setConfirm("重试", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    // Retry restarts from the printer list query, so a
                                                                    // printer that has disconnected in the meantime
                                                                    // takes the not-connected branch.
                                                                    doPrint(context, orderId);
                                                                }
                                                            });
                                                            dialogManager.show();
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(String errorMsg) {
                                        if (Utils.isBackground(context)) {
                                            Intent resultIntent = new Intent(context, OrderActivity.class);
                                            resultIntent.setAction("goto_order");
                                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            NotificationUtils.notify(context, 10, 0,
                                                    "您有一笔订单打印失败，点此查看>>",
                                                    0, "提示", "您有一笔订单打印失败，点此查看>>", resultIntent,
                                                    Notification.FLAG_AUTO_CANCEL);
                                        } else {
                                            CommonUtils.showToast(errorMsg);
                                        }
                                        // Runs after the failure has been reported, whether the
                                        // app is in the background or the foreground.
                                        PrinterManager.getInstance(context).printOrderInfo(orderId, null, 0, null);
                                    }
                                });
                    } else {
                        // 未连接打印机，无法打印
                        if (Utils.isBackground(context)) {
                            // This notification opens the printer screen rather than the order
                            // list, so the user can reconnect.
                            Intent intent = new Intent(context, PrinterActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            NotificationUtils.notify(context, 10, 0,
                                    "打印机未连接，订单无法打印，请连接打印机后尝试，立即前往>>",
                                    0, "提示", "打印机未连接，订单无法打印，请连接打印机后尝试，立即前往>>", intent,
                                    Notification.FLAG_AUTO_CANCEL);
                        } else {
                            // As with print errors, the dialog is skipped when there is no live,
                            // unfinished current activity.
                            WeakReference<Activity> activityWeakReference = BaseContext.getInstance().getCurActivityWeakRef();
                            if (null != activityWeakReference && null != activityWeakReference.get()) {
                                if (!activityWeakReference.get().isFinishing()) {
                                    final ConfirmDialog dialogManager = DialogManager.getInstance()
                                            .creatConfirmDialog(activityWeakReference.get(), "打印机未连接，订单无法打印，请连接打印机后尝试");
                                    dialogManager.setConfirm("去连接", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(context, PrinterActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            context.startActivity(intent);
                                        }
                                    });
                                    dialogManager.show();
                                }
                            }
                        }
                        // Runs whether or not a notification or dialog was shown.
                        PrinterManager.getInstance(context).printOrderInfo(orderId, null, 0, null);
                    }
                } else {
                    // 未添加任何打印机，无法打印
                    WeakReference<Activity> activityWeakReference = BaseContext.getInstance().getCurActivityWeakRef();
                    if (null != activityWeakReference && null != activityWeakReference.get()) {
                        if (!activityWeakReference.get().isFinishing()) {
                            final ConfirmDialog dialogManager = DialogManager.getInstance()
                                    .creatConfirmDialog(activityWeakReference.get(), "您还未添加打印机设备，无法打印");
                            // Unlike the other dialogs here, touching outside does not dismiss it,
                            // so the user has to answer the prompt.
                            dialogManager.setCanceledOnTouchOutside(false);
                            dialogManager.setConfirm("去添加", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, PrinterActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(intent);
                                }
                            });
                            dialogManager.show();
                        }
                    }
                    // Called even when no dialog could be shown.
                    PrinterManager.getInstance(context).printOrderInfo(orderId, null, 0, null);
                }
            }

            @Override
            public void onError(String errorMsg) {
                // A failed printer-list query only shows a toast; there is no notification and no
                // printOrderInfo call.
                CommonUtils.showToast(errorMsg);
            }
        });
    }
}
