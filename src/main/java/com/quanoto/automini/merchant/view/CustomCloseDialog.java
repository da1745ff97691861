/*
 * Shows a dialog whose content comes from a layout id chosen at creation, and closes it after a
 * click on any registered view. newInstance puts the id in the fragment arguments, onCreateView
 * inflates that layout and wires the registered ids, and onStart sizes the window. Click ids and
 * the listener must be added before the view is created, since the wiring happens only in
 * onCreateView.
 */
package com.quanoto.automini.merchant.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.base.BaseDialogFragment;

import java.util.ArrayList;

public class CustomCloseDialog extends BaseDialogFragment{

    /**
     * Static, so it holds the layout id passed to the latest newInstance call; each instance
     * inflates the id kept in its own arguments.
     */
    public static int mLayoutId;
    private OnDialogClickListener mOnDialogClickListener;

    /** 能响应点击的view*/
    private ArrayList<Integer> idClickArrayList = new ArrayList<>();

    /**
     * Writes the id both to the static field and to the arguments, so getContentViewID can fall
     * back to the static value when arguments are absent.
     */
    public static CustomCloseDialog newInstance(int layoutId){
        mLayoutId = layoutId;
        Bundle args = new Bundle();
        args.putInt("layoutId", layoutId);

        CustomCloseDialog fragment = new CustomCloseDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewID(), container, false);
        ButterKnife.bind(this, view);

        // Ids of 0, or ids not found in the inflated layout, are skipped; a repeated id just sets
        // the same kind of listener again.
        if(!CheckUtil.isEmpty(idClickArrayList)){
            for(int id : idClickArrayList){
                if(id!=0){
                    if(view.findViewById(id)!=null){
                        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Runs the listener set through setOnDialogClickListener with the
                                // clicked view, then dismisses the dialog.
                                mOnDialogClickListener.onClick(v);
                                dismiss();
                            }
                        });
                    }
                }
            }
        }
        return view;
    }

    @Override
    protected int getContentViewID() {
        return getArguments() != null ? getArguments().getInt("layoutId", mLayoutId) : mLayoutId;
    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Fixes the width at 270dp converted to pixels for this context and lets the height
            // follow the content; the transparent background leaves only the inflated layout
            // drawn.
            dialog.getWindow().setLayout(CommonUtils.dip2px(dialog.getContext(), 270.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public interface OnDialogClickListener {
        void onClick(View view);
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }

    public void setClickListener(int clickId) {
        idClickArrayList.add(clickId);
    }
}
