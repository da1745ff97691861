/*
 * Dialog fragment that offers an app update: it shows the release notes and, on confirmation,
 * starts ApkDownloadService with the download URL and the app name. newInstance stores the
 * UpdateInfo values as fragment arguments, and initViews reads them back and renders the notes as
 * HTML. When forceUpdate is 1, the close button is hidden, touches outside and the back key do not
 * dismiss the dialog, and it stays open after the download starts.
 */
package com.quanoto.automini.merchant.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.quanoto.apkupdate.ApkDownloadService;
import com.quanoto.apkupdate.UpdateInfo;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.base.BaseDialogFragment;

public class ApkUpdateDialog extends BaseDialogFragment {

    /**
     * Bound to positive_btn, the control that starts the download.
     */
    @BindView(R.id.positive_btn) TextView mNegativeBtn;
    /**
     * Bound to negative_btn, the close control that is hidden for a forced update.
     */
    @BindView(R.id.negative_btn) ImageView mPositiveBtn;
    @BindView(R.id.tv_info) TextView info;
    /**
     * App name, passed to the download service as the file name.
     */
    @BindString(R.string.app_name) String appName;

    private String versionInfo;
    /**
     * A value of 1 marks a forced update; any other value lets the user close the dialog.
     */
    private int forceUpdate;
    private String updateUrl;

    /**
     * Values go into the argument Bundle so the fragment can read them again when the system
     * recreates it.
     */
    public static ApkUpdateDialog newInstance(UpdateInfo updateInfo) {
        Bundle args = new Bundle();
        args.putString("versionInfo", updateInfo.versionInfo);
        args.putInt("forceUpdate", updateInfo.forceUpdate);
        args.putString("updateUrl", updateInfo.updateUrl);
        ApkUpdateDialog fragment = new ApkUpdateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.dialog_version_update;
    }

    @Override
    protected void initViews(View view) {
        versionInfo = getArguments().getString("versionInfo");
        forceUpdate = getArguments().getInt("forceUpdate");
        updateUrl = getArguments().getString("updateUrl");
        if (!TextUtils.isEmpty(versionInfo)) {
            // The two-argument fromHtml exists from API 24; older versions use the one-argument
            // form.
            if (Build.VERSION.SDK_INT >= 24){
                info.setText(Html.fromHtml(parseContent(versionInfo), Html.FROM_HTML_MODE_LEGACY));
            }else{
                info.setText(Html.fromHtml(parseContent(versionInfo)));
            }
        }

        // Looks up the close image again in the inflated view; this local variable shadows the
        // bound field of the same name.
        ImageView mPositiveBtn = (ImageView) view.findViewById(R.id.negative_btn);
        if (forceUpdate == 1) {
            getDialog().setCanceledOnTouchOutside(false);
            mPositiveBtn.setVisibility(View.GONE);
        }else {
            mPositiveBtn.setVisibility(View.VISIBLE);
        }

        // The back key is swallowed for a forced update and otherwise dismisses the dialog;
        // returning false lets other keys go on to normal handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (forceUpdate == 1) {
                        return true;
                    }else {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }

                return false;
            }
        });
    }

    private String parseContent(String content) {
        if (!TextUtils.isEmpty(content)){
            // Newlines become <br> and spaces become &nbsp; so Html.fromHtml keeps the layout. For
            // example, "a b\n" becomes "a&nbsp;b<br>".
            content = content.replace("\r\n", "<br>").replace("\n", "<br>").replace(" ", "&nbsp;");
        }

        return content;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // 自定义宽度
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Fixes the window width at 320 dp converted to pixels, and lets the height fit the
            // content.
            dialog.getWindow().setLayout(CommonUtils.dip2px(dialog.getContext(), 320), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @OnClick({R.id.positive_btn, R.id.negative_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.positive_btn:
                Intent downloadIntent = new Intent(getContext(), ApkDownloadService.class);
                downloadIntent.putExtra("url", updateUrl);
                downloadIntent.putExtra("fileName", appName);
                getContext().startService(downloadIntent);
                // For a forced update, the dialog stays up after the download starts.
                if (forceUpdate != 1) {
                    dismiss();
                }
                break;
            case R.id.negative_btn:
                dismiss();
                break;
            default:
                break;
        }
    }
}
