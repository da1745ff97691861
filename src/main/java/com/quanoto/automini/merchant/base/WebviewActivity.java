/*
 * Shows a web page inside the app, with a title bar, a progress bar, a back key that walks the
 * page history and a JavaScript bridge. Callers start it with a URL and an optional title through
 * the two static starters, and the activity reads them back from its intent in loadUrl. loadUrl
 * sets up the title bar, the bridge and settings (through setView), the key and web clients, and
 * loads the page. Phone links, payment links and APK downloads may first need a runtime
 * permission; the pending URL is kept in a field and replayed from onRequestPermissionsResult once
 * it is granted. The page can close the activity with RESULT_OK or change how the back key behaves
 * through the bridge.
 */
package com.quanoto.automini.merchant.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.android.common.utils.NetUtil;
import com.quanoto.android.common.utils.Utils;
import com.quanoto.apkupdate.ApkDownloadService;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.account.UserInfoHelper;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;

/**
 * 此类为页面加载类
 * 可传参标题、url信息  标题可以为空
 */
public class WebviewActivity extends BaseActivity {
    @BindView(R.id.titleView)
    CommonTitleView titleView;
    @BindView(R.id.html)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    BaseActivity mContext;
    private String title;
    private String path = null;
    /** The page now loading; the bridge hands the user's profile only to pages on the host of path. */
    private volatile String pageUrl;
    private String IsHaveHeader = "&source=app";
    private String IsHaveHeader2 = "?source=app";

    private static final int BACK_STATE_BACK = 0;
    private static final int BACK_STATE_FINISH = 1;
    /**
     * Set by the page through setBackState; only BACK_STATE_FINISH changes onBack, and any other
     * value acts like BACK_STATE_BACK.
     */
    private int backState1 = BACK_STATE_BACK;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_webview;
    }

    /**
     * 通用打开浏览器类
     *
     * @param context 传context  要给页面带回值 请传上下文
     * @param url     页面URL地址  URL传的是什么地址 页面加载什么地址
     * @param title   页面标题  标题可以为空
     */
    public static void newInstance(Context context, String url, String title) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // The new-task flag lets this start from a non-Activity context, but no result comes back
        // to the caller this way.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 通用打开浏览器类
     *
     * @param context 传context  要给页面带回值 请传上下文
     * @param url     页面URL地址  URL传的是什么地址 页面加载什么地址
     * @param title   页面标题  标题可以为空
     */
    public static void startActivityForResult(Activity context, String url, String title, int requestCode) {
        // No new-task flag here, so the RESULT_OK set by the bridge's close methods reaches the
        // caller's onActivityResult with requestCode.
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void loadData() {

    }

    @Override
    @SuppressLint("JavascriptInterface")
    public void initViewsAndEvents() {
        loadUrl();


    }

    /**
     * 加载url
     */
    private void loadUrl() {
        // Also run again from onNewIntent, so each step here must tolerate being repeated on the
        // same views.
        mContext = this;
        titleView.showDivider(false);

        // Without extras, path and title keep their earlier values, and a null path skips loading
        // below.
        if (getIntent().getExtras() != null) {
            path = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
            LogUtils.d("PushDe_getIntent：" + path);
        }
        // The given title shows until the page reports its own.
        titleView.setTitleMsg(TextUtils.isEmpty(title) ? "" : title);
        titleView.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                onBack();
            }
        });
        setView();
        setErrorClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });
        // Shows the no-network view but still loads the URL; the error view's click handler above
        // reloads the page once the user retries.
        if (!NetUtil.isNetworkConnected(mContext))
            showNoNetView();

        if (!TextUtils.isEmpty(path)) {
            String tmpUrl = path;
            // The source marker is only added to URLs that contain this substring and lack the
            // marker, so a second pass over the same URL adds nothing.
            if (path.contains("quanoto") && !path.contains("source=app")) {
                if (path.contains("?")) {
                    tmpUrl = path + IsHaveHeader;
                } else {
                    tmpUrl = path + IsHaveHeader2;
                }
            }
            LogUtils.d("PushDe_url:" + tmpUrl + ",path:" + path);
            webView.loadUrl(tmpUrl);
        }

        webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean result = false;
                // Only the first key-down of a back press is taken, and only while there is
                // history; otherwise the event is not consumed and reaches onKeyDown.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getRepeatCount() == 0 && webView != null)
                    if (webView.canGoBack()) {
                        onBack();
                        result = true;
                    }
                return result;
            }
        });

        // 设置WebChromeClient类
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String titlex) {
                // Offline, the title is blanked instead of showing whatever title the loaded page
                // reported.
                if (NetUtil.isNetworkConnected(mContext)) {
                    titleView.setTitleMsg(Utils.unescape(titlex));
                } else {
                    titleView.setTitleMsg("");
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100, matching the bar's default range.
                progressBar.setProgress(newProgress);
            }
        });


        // 设置WebViewClient类
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // The normal content view is restored only when online, so a no-network view
                    // stays up after a failed load finishes.
                    if (NetUtil.isNetworkConnected(mContext))
                        showNormalConten();
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());

                }
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded for every navigation so getUserInfo can check the host of the page that
                // is now loading.
                pageUrl = url;
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean result = false;
                // Returning true stops the WebView from loading the URL itself; offline, the link
                // is dropped and the no-network view is shown.
                if (!NetUtil.isNetworkConnected(mContext)) {
                    showNoNetView();
                    result = true;
                } else {
                    // Every http or https link gets the source marker here whatever its host,
                    // unlike the first load, and is then loaded by hand.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        if (!url.contains("source=app")) {
                            if (url.contains("?")) {
                                url += IsHaveHeader;
                            } else {
                                url += IsHaveHeader2;
                            }
                        }
                        view.loadUrl(url);
                        result = true;

                    } else {
                        try {
                            // A phone link never loads in the page; it either asks for the
                            // permission or shows a confirm dialog with the number after "tel:".
                            if (url.startsWith("tel:")) {
                                //处理拨打电话
                                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    // 授权后在onRequestPermissionsResult中继续拨打
                                    ActivityCompat.requestPermissions(WebviewActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 2011);
                                    // Kept so onRequestPermissionsResult can show the dialog for
                                    // this number once the user grants the permission.
                                    call_url = url;
                                } else {
                                    String finalUrl1 = url;
                                    ConfirmDialog dialog = new ConfirmDialog(mContext, finalUrl1 == null ? finalUrl1 : finalUrl1.replace("tel:", ""));
                                    dialog.setConfirmText("呼叫");
                                    dialog.setConfirmClick(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent mIntent = new Intent(Intent.ACTION_CALL, Uri.parse(finalUrl1));
                                            // The permission is checked again at confirm time,
                                            // because it can be revoked while the dialog is open.
                                            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                ActivityCompat.requestPermissions(WebviewActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 2011);
                                            } else {
                                                startActivity(mIntent);
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                                    dialog.show();
                                }
                                result = true;
                            } else if (url.startsWith("weixin://wap/pay")) {
                                //处理微信
                                try {
                                    // Hands the payment link to whatever app handles it; if none
                                    // is installed a toast is shown and the link is still
                                    // consumed.
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(url);
                                    intent.setData(content_url);
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    CommonUtils.showToast(getString(R.string.start_wx_pay_error));
                                }
                                result = true;
                            }
                        } catch (Exception e) {
                            LogUtils.e(e.getMessage());

                        }
                    }
                }
                // Schemes other than http, https, tel and the payment link return false, so the
                // WebView handles them itself.
                return result;
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.d("PushDe:" + "onNewIntent");
        // Replaces the stored intent so loadUrl reads the new URL and title instead of those of
        // the first launch.
        setIntent(intent);
        loadUrl();
    }

    @SuppressWarnings("deprecation")
    private void setView() {
        // Pages reach the bridge methods as window.sbinter, e.g. sbinter.getUserInfo().
        webView.addJavascriptInterface(new WebviewActivity.CloudMerchartJavascriptInterface(), "sbinter"); // 与js交互

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        /*允许javascript自动打开窗口*/
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        /*缓存策略*/
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        /*布局渲染方式*/
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        /*不显示缩放控件*/
        webSettings.setDisplayZoomControls(false);
        /*允许访问文件 */

        webSettings.setAllowFileAccess(true);
        /*允许本地内容访问 */

        webSettings.setAllowContentAccess(true);
        /*放大缩放开关 */
        webSettings.setBuiltInZoomControls(true);
        /*缩放 */
        webSettings.setSupportZoom(true);
        /*文字编码格式*/
        webSettings.setDefaultTextEncodingName("utf-8");
        /*DOM缓存*/
        webSettings.setDomStorageEnabled(true);
        /*文字缩放*/
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        /*自适应屏幕*/
        webSettings.setUseWideViewPort(true);
        /*加载的页面完全适合屏幕*/
        webSettings.setLoadWithOverviewMode(true);


        // The mixed content setting only exists from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            /*混合模式*/
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setDownloadListener(new WebviewActivity.MyDownloadListener());
    }

    String call_url;
    String download_url;
    String download_disposition;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // 2011 is the request code used for phone calls above; on a grant the saved number gets
        // the same confirm dialog as in shouldOverrideUrlLoading, otherwise a toast asks for the
        // permission.
        if (requestCode == 2011) {
            if (call_url != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                String finalUrl = call_url;
                ConfirmDialog dialog = new ConfirmDialog(mContext, finalUrl == null ? finalUrl : finalUrl.replace("tel:", ""));
                dialog.setConfirmText("呼叫");

                dialog.setConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(Intent.ACTION_CALL, Uri.parse(finalUrl));
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(WebviewActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 2011);
                        } else {
                            startActivity(mIntent);
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            } else {
                CommonUtils.showToast("请允许拨打电话");
            }
        }
        // 231 is the request code used by the download listener; on a grant the saved URL and
        // disposition are replayed through a new listener, and the arguments passed as null or 0
        // are not read by it.
        if (requestCode == 231 && download_url != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new MyDownloadListener().onDownloadStart(download_url, null, download_disposition, null, 0);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected View isNeedLec() {
        // Supplies the web view to the base class through this override.
        return webView;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Removes the web view's child views before the base class tears the activity down.
            webView.removeAllViews();
        }
        super.onDestroy();
    }

    class MyDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(final String url, String UserAgent,
                                    final String contentDisposition, String mimetype,
                                    long contentLength) {
            // Only downloads whose Content-Disposition, with quotes removed and trimmed, ends in
            // ".apk" are handled; any other download is ignored.
            if (contentDisposition != null && contentDisposition.replace("\"", "").trim().endsWith(".apk")) { //判断为apk文件
                //6.0+读写权限动态申请
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    download_url = url;
                    download_disposition = contentDisposition;
                    ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 231);
                } else {
                    //开启服务下载文件
                    Intent intent = new Intent(mContext, ApkDownloadService.class);
                    intent.putExtra("url", url);
                    // For `attachment; filename="app.apk"` the quotes go, giving `attachment;
                    // filename=app.apk`, and the text after the first "=" gives the file name
                    // "app.apk".
                    String apkName = contentDisposition.replace("\"", "").trim();
                    if (apkName.contains("=")) {
                        apkName = apkName.substring(apkName.indexOf("=") + 1, apkName.length());
                    }
                    intent.putExtra("fileName", apkName);
                    startService(intent);
                    Toast.makeText(mContext, "正在下载...", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    //与js交互接口
    class CloudMerchartJavascriptInterface {

        //返回当前用户信息的json，无用户信息或页面不在打开地址的域名下时返回空串
        @JavascriptInterface
        public String getUserInfo() {
            if (pageUrl != null && !TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(path).getHost()))
                return "";
            // The profile is serialized with Gson on every call, so the page always gets the
            // current user data.
            return UserInfoHelper.getInstance().getUserInfo() != null ? new Gson().toJson(UserInfoHelper.getInstance().getUserInfo()) : "";
        }

        @JavascriptInterface
        public void closeWebView() {
            // closeWebView and close do the same thing, so pages may call either name.
            setResult(RESULT_OK);
            finish();
        }

        @JavascriptInterface
        public void close() {
            setResult(RESULT_OK);
            finish();
        }

        @JavascriptInterface
        public void copyToClipboard(String str) {
            final ClipboardManager clipboard = (ClipboardManager) WebviewActivity.this.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            if (clipboard == null) {
                CommonUtils.showToast(R.string.no_clipboard_manager_get);
                return;
            }
            // Creates a new text clip to put on the clipboard
            ClipData clip = ClipData.newPlainText("yun_dian", str);
            // Set the clipboard's primary clip.
            clipboard.setPrimaryClip(clip);
            CommonUtils.showToast(R.string.copy_success);
        }

        @JavascriptInterface
        public void setBackState(int state) {
            // Takes any int from the page without range checks; only 1 makes the back key close
            // the activity at once.
            backState1 = state;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean b;
        // Every back key that reaches here is consumed, including those the web view's key
        // listener let through when it had no history.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBack();
                b = true;
                break;
            default:
                b = super.onKeyDown(keyCode, event);
        }

        return b;
    }

    private void onBack() {
        // The page's FINISH state takes priority over page history, so a page can close the
        // activity even while it can still go back.
        if (backState1 == BACK_STATE_FINISH) {
            finish();
        } else if (null != webView && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

}
