/*
 * ButterKnife binding for ImageTextViewHolder. The constructor looks up the holder's five view
 * fields by id in the item view; Utils.findRequiredViewAsType fails with the field name when a
 * view is missing or has the wrong type. unbind clears those fields and the stored target.
 */
package com.quanoto.automini.merchant.miniapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;

public class ImageTextAdapter$ImageTextViewHolder_ViewBinding<T extends ImageTextAdapter.ImageTextViewHolder> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  protected T target;

  @UiThread
  public ImageTextAdapter$ImageTextViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mRlExpand = Utils.findRequiredViewAsType(source, R.id.rl_expand, "field 'mRlExpand'", RelativeLayout.class);
    target.mImageTextPic = Utils.findRequiredViewAsType(source, R.id.image_text_pic, "field 'mImageTextPic'", ImageView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    target.mShopWindowTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mShopWindowTitle'", TextView.class);
    target.mShopWindowDel = Utils.findRequiredViewAsType(source, R.id.image_text_del, "field 'mShopWindowDel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlExpand = null;
    target.mImageTextPic = null;
    target.mTvEdit = null;
    target.mShopWindowTitle = null;
    target.mShopWindowDel = null;

    // Dropping the holder reference marks these bindings as cleared.
    this.target = null;
  }
}
