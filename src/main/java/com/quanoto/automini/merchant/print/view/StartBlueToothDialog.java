/*
 * Shows a two-button dialog that either closes or asks the system to switch Bluetooth on. The
 * constructor calls initView, which inflates the layout, finds both buttons and sets their
 * listeners.
 */
package com.quanoto.automini.merchant.print.view;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;

/**
 * Tells the user Bluetooth is off and offers to turn it on through the system's enable request.
 * After enabling, the user taps scan or connect again.
 */
public class StartBlueToothDialog extends Dialog {
    TextView tv_cancel;
    TextView tv_open;
    private Activity mActivity;

    public StartBlueToothDialog(@NonNull Activity activity) {
        super(activity, R.style.BlueToothDialog);
        mActivity = activity;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_start_bluetooth, null);
        tv_cancel = (TextView) view.findViewById(R.id.tv_bluetooth_cancel);
        tv_open = (TextView) view.findViewById(R.id.tv_bluetooth_open);
        // Touches outside are ignored, so the dialog closes only through its buttons or the back
        // key.
        setCanceledOnTouchOutside(false);
        setContentView(view);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // This is started with startActivity, not for a result, so neither this dialog nor
                // mActivity is told whether the user agreed.
                mActivity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            }
        });
    }
}
