/*
 * RxJava observer for Retrofit Response<T> that sorts each result into success, server error or
 * transport failure. onNext sends 2xx bodies to onResponse. Any other status is parsed into an
 * ErrorResponseBean: if parsing succeeds it goes to onError(ErrorResponseBean), where
 * CommonCodeHelper may handle the code and otherwise a toast shows the message; if not,
 * onError(Throwable) shows a network-error toast. A progress dialog opened in onStart is closed by
 * the first of onNext, onError or onComplete, and cancelling it disposes this observer. bind lets
 * a BaseActivity dispose the observer.
 */
package com.quanoto.automini.merchant.api.network;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.apkupdate.UpdateInfo;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.view.CustomProgressDialog;

import io.reactivex.observers.DisposableObserver;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 接口回调：2xx 交给 onResponse，其他状态码把 ErrorResponseBean 交给 onError(ErrorResponseBean)，
 * 网络或解析失败交给 onError(Throwable)。isShowProgress 为 true 且 context 是 Activity 时显示进度框。
 */
public abstract class ProgressSubscriber<T> extends DisposableObserver<Response<T>> implements ProgressCancelListener {

    /**
     * One shared Gson instance is used for every parse; Gson instances can be used from several
     * threads.
     */
    private static final Gson GSON = new Gson();

    protected Context mContext;
    private boolean isShowProgress;
    private CustomProgressDialog mProgressDialog;

    /**
     * With no context, no progress dialog is shown and getProgressDialogMessage uses the
     * application context.
     */
    public ProgressSubscriber() {
        this(null, false);
    }

    public ProgressSubscriber(Context context) {
        this(context, false);
    }

    public ProgressSubscriber(Context context, boolean isShowProgress) {
        this.mContext = context;
        this.isShowProgress = isShowProgress;
    }

    /**
     * 请求成功
     */
    public abstract void onResponse(T result);

    /**
     * 请求失败，返回 true 表示已处理
     */
    public boolean onError(ErrorResponseBean errorResponseBean) {
        // When CommonCodeHelper reports the code as handled, no toast is shown; this method always
        // returns true.
        boolean isHandled = CommonCodeHelper.processCode(mContext, errorResponseBean);
        if (!isHandled) {
            // An empty or null server message falls back to the generic server_error string.
            if (TextUtils.isEmpty(errorResponseBean.message)) {
                CommonUtils.showToast(R.string.server_error);
            } else {
                CommonUtils.showToast(errorResponseBean.message);
            }
        }
        return true;
    }

    /**
     * 进度框文字
     */
    protected String getProgressDialogMessage() {
        // Falls back to the application context when none was given.
        Context context = mContext != null ? mContext : BaseContext.getInstance();
        return context.getString(R.string.load_ing);
    }

    /**
     * Passes this observer to the activity's addDisposable and returns it, so the call can be
     * chained inside subscribe(...).
     */
    public ProgressSubscriber<T> bind(BaseActivity activity) {
        if (activity != null) {
            activity.addDisposable(this);
        }
        return this;
    }

    @Override
    protected void onStart() {
        // Runs from onSubscribe before the request goes out; a dialog appears only if
        // isShowProgress is set and the context is an Activity that is not finishing, otherwise
        // mProgressDialog stays null.
        if (isShowProgress && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mProgressDialog = CustomProgressDialog.show(mContext, getProgressDialogMessage(), true,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            onCancelProgress();
                        }
                    });
        }
    }

    @Override
    public void onNext(Response<T> response) {
        // The dialog is closed before any handler runs, whichever branch follows.
        onDismissProgress();
        // isSuccessful covers status 200 to 299; the body may be null, for example for 204, and is
        // passed on as is.
        if (response.isSuccessful()) {
            onResponse(response.body());
            return;
        }
        ErrorResponseBean errorResponseBean = parseError(response);
        if (errorResponseBean == null) {
            // A body that is not JSON, such as an HTML 502 page, ends here and produces the
            // network-error toast.
            onError(new HttpException(response));
        } else {
            onError(errorResponseBean);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Reached for IO failures, conversion errors and the HttpException created in onNext.
        onDismissProgress();
        LogUtils.e("ProgressSubscriber", String.valueOf(e));
        CommonUtils.showToast(R.string.net_state_error);
    }

    @Override
    public void onComplete() {
        // Retrofit's single-response Observable completes after onNext, so this second dismiss
        // finds no dialog and does nothing.
        onDismissProgress();
    }

    @Override
    public void onCancelProgress() {
        // The dialog is cancelable, so pressing back disposes this observer, and the Retrofit Rx
        // adapter then cancels the call; no further callbacks arrive.
        if (!isDisposed()) {
            dispose();
        }
    }

    @Override
    public void onDismissProgress() {
        // Setting the field to null makes later calls do nothing, since several callbacks call
        // this.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * 错误体按 ErrorResponseBean 解析；UPDATE_FORCE 的 data 解析成 UpdateInfo。解析不了返回 null。
     */
    private static ErrorResponseBean parseError(Response<?> response) {
        // A response without an error body gives null, which leads to the HttpException path.
        ResponseBody errorBody = response.errorBody();
        if (errorBody == null) {
            return null;
        }
        try {
            // string() reads the whole body and can be called only once; text that is not JSON
            // throws and is caught below, giving null.
            JsonElement element = JsonParser.parseString(errorBody.string());
            if (!element.isJsonObject()) {
                return null;
            }
            JsonObject object = element.getAsJsonObject();
            ErrorResponseBean<Object> bean = new ErrorResponseBean<>();
            // The JSON code wins when present; otherwise the HTTP status is used, so a 401 with
            // {"message":"x"} gives code 401. A non-numeric code throws and the whole parse
            // returns null.
            bean.code = object.has("code") && !object.get("code").isJsonNull()
                    ? object.get("code").getAsInt() : response.code();
            bean.message = stringOf(object, "message");
            bean.detail = stringOf(object, "detail");
            JsonElement data = object.get("data");
            if (data != null && !data.isJsonNull()) {
                // Only UPDATE_FORCE data becomes an UpdateInfo, so a handler can cast it; any
                // other data becomes Gson's generic types: maps, lists, doubles, strings or
                // booleans.
                bean.data = bean.code == ResponseCode.UPDATE_FORCE
                        ? GSON.fromJson(data, UpdateInfo.class) : GSON.fromJson(data, Object.class);
            }
            return bean;
        } catch (Exception e) {
            LogUtils.e("ProgressSubscriber", String.valueOf(e));
            return null;
        }
    }

    private static String stringOf(JsonObject object, String name) {
        JsonElement element = object.get(name);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        // Primitives come back as plain text, so 5 becomes "5"; objects and arrays come back as
        // their JSON text, so {"a":1} stays that string.
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
