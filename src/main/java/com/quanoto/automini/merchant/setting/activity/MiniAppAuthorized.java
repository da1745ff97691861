/*
 * Mini-program authorization settings screen with two entries. One sends a signed-in user into the
 * authorization flow through JumpJutil; the other opens a web page in WebviewActivity for a
 * result. Clicks from both menu items land in this activity's onClick, and loadData does nothing.
 * onActivityResult closes the screen only for request code 999 returning RESULT_OK and hands every
 * other result to the base class.
 */
package com.quanoto.automini.merchant.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.JumpJutil;
import com.quanoto.automini.merchant.account.UserInfoHelper;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.WebviewActivity;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.MenuItem;

public class MiniAppAuthorized extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_view)
    CommonTitleView title_view;//标题View

    @BindView(R.id.mi_authorized)
    MenuItem mi_authorized;


    @BindView(R.id.mi_no_mini_app)
    MenuItem mi_no_mini_app;


    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_mini_app_authorized;
    }

    @Override
    public void initViewsAndEvents() {
        initTitle();
        mi_authorized.setOnClickListener(this);
        mi_no_mini_app.setOnClickListener(this);

    }

    @Override
    public void loadData() {
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    private void initTitle() {
        title_view.setTitleMsg(R.string.setting_miniapp_authorized);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mi_authorized:

                // Without user info the tap does nothing.
                if (UserInfoHelper.getInstance().getUserInfo() != null) {
                    JumpJutil.jump2Auth(this);
                }

                break;

            case R.id.mi_no_mini_app:

                // The page is started with request code 997, so its result reaches
                // onActivityResult under that code.
                WebviewActivity.startActivityForResult(this, "https://m.shop.example/app/mp/app/complete_authorization/index.html", "暂无小程序",WEB_ACTIVITY_REQUEST_CODE_NO);

                break;

        }
    }


    /**
     * These request codes are compared in onActivityResult. They are public static and not final,
     * so any code that reassigns them changes which results match.
     */
    public static int WEB_ACTIVITY_REQUEST_CODE = 999;
    public static int WEB_ACTIVITY_REQUEST_CODE_NO = 997;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Example: requestCode 999 with RESULT_OK finishes the screen, while 997, or 999 with
        // RESULT_CANCELED, goes to super.
        if (requestCode == WEB_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
