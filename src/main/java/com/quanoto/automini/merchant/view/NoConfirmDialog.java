/*
 * Custom-styled dialog showing two step icons and a finish text, fixed at 280 dp wide and as tall
 * as its content. The constructor inflates the layout and sizes the window; setDrawble then
 * switches each icon between its lit and grey image, and tapping the finish text calls the
 * OnFinishedListener. setFinishedListener must be called before the finish text can be tapped,
 * because onClick calls the listener without a null check.
 */
package com.quanoto.automini.merchant.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanoto.android.common.utils.UIUtil;
import com.quanoto.automini.merchant.R;

public class NoConfirmDialog extends Dialog implements View.OnClickListener {
    private ImageView ivService, ivAuthorization;
    private TextView tvFinish;
    private Context context;

    public NoConfirmDialog(@NonNull Context context) {
        super(context, R.style.customDialogStyle);
        this.context = context;
        init();
    }

    private void init(){
        View view = View.inflate(context, R.layout.view_no_confirm_dialog, null);
        ivService = (ImageView) view.findViewById(R.id.iv_miniapp_open_service);
        ivAuthorization = (ImageView) view.findViewById(R.id.iv_miniapp_open_authorization);
        tvFinish = (TextView) view.findViewById(R.id.tv_miniapp_dialog_finish);
        tvFinish.setOnClickListener(this);


        getWindow().setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is given in dp and turned into pixels for this device, so the dialog keeps the
        // same physical width across screen densities.
        params.width = UIUtil.dip2px(context, 280.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private OnFinishedListener listener;

    public void setFinishedListener(OnFinishedListener listener){
        this.listener = listener;
    }

    public interface OnFinishedListener{
        void onFinished();
    }

    //设置服务阶段和授权阶段图标亮灰色 true-亮色；false-灰色
    public void setDrawble(boolean serviceDrawble, boolean authorizationDrawble){
        //服务开启阶段
        if((serviceDrawble)){
            ivService.setImageResource(R.mipmap.ic_choose_blue);
        } else{
            ivService.setImageResource(R.mipmap.no_dredge_icon);
        }
        //授权开启阶段
        if(authorizationDrawble){
            ivAuthorization.setImageResource(R.mipmap.ic_choose_blue);
        } else {
            ivAuthorization.setImageResource(R.mipmap.no_dredge_icon);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the finish text registers this class as its click listener, so the default branch
        // does nothing.
        switch (v.getId()){
            case R.id.tv_miniapp_dialog_finish:
                listener.onFinished();
                break;
            default:
                break;
        }
    }
}
