/*
 * Binds the start-page settings screen's views onto fields of the target activity and sends clicks
 * from seven of those views to the activity's single onSelectStyle handler. The constructor looks
 * up every view by id in source, stores it in the matching target field, and for each clickable
 * view keeps a private reference and attaches a debounced listener. unbind undoes this after the
 * constructor has run: it clears every target field, then detaches and drops each stored clickable
 * view. Construction and other setup beyond these views are handed to BaseActivity_ViewBinding,
 * which receives the target and the source view's context.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;

public class SpotStartPageActivity_ViewBinding<T extends SpotStartPageActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These seven View fields are assigned only in the constructor and keep each clickable view
   * reachable so unbind can remove its listener, including the three style rows that have no field
   * on the target.
   */
  private View view2131297211;

  private View view2131296454;

  private View view2131297090;

  private View view2131297089;

  private View view2131296849;

  private View view2131296851;

  private View view2131296850;

  @UiThread
  public SpotStartPageActivity_ViewBinding(final T target, View source) {
    // The base binding gets the context of source rather than the view itself, so only the lookups
    // below use the source hierarchy.
    super(target, source.getContext());

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent from source or the view
    // is not an ImageView; the quoted description names the field in that error.
    target.spot_style_one = Utils.findRequiredViewAsType(source, R.id.spot_style_one, "field 'spot_style_one'", ImageView.class);
    target.spot_style_two = Utils.findRequiredViewAsType(source, R.id.spot_style_two, "field 'spot_style_two'", ImageView.class);
    target.spot_style_three = Utils.findRequiredViewAsType(source, R.id.spot_style_three, "field 'spot_style_three'", ImageView.class);
    target.spot_style_select_one = Utils.findRequiredViewAsType(source, R.id.spot_style_select_one, "field 'spot_style_select_one'", ImageView.class);
    target.spot_style_select_two = Utils.findRequiredViewAsType(source, R.id.spot_style_select_two, "field 'spot_style_select_two'", ImageView.class);
    target.spot_style_select_three = Utils.findRequiredViewAsType(source, R.id.spot_style_select_three, "field 'spot_style_select_three'", ImageView.class);
    // Views that are both a field and a click target are looked up once with findRequiredView and
    // then cast, so one lookup serves the field, the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.upload_start_pic, "field 'upload_start_pic' and method 'onSelectStyle'");
    target.upload_start_pic = Utils.castView(view, R.id.upload_start_pic, "field 'upload_start_pic'", TextView.class);
    view2131297211 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call onSelectStyle
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target here calls the same onSelectStyle, so the activity has to tell them
        // apart by the id of the view passed in.
        target.onSelectStyle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_start_welcome_word, "field 'edit_start_welcome_word' and method 'onSelectStyle'");
    target.edit_start_welcome_word = Utils.castView(view, R.id.edit_start_welcome_word, "field 'edit_start_welcome_word'", TextView.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStyle(p0);
      }
    });
    // The switch and title are bound as plain fields with no listener, so toggling the switch does
    // not go through onSelectStyle.
    target.SpotStartOpenSwitch = Utils.findRequiredViewAsType(source, R.id.SpotStartOpenSwitch, "field 'SpotStartOpenSwitch'", SwitchCompat.class);
    target.tv_commonToolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_commonToolbar_title, "field 'tv_commonToolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commonToolbar_ok, "field 'tv_commonToolbar_ok' and method 'onSelectStyle'");
    target.tv_commonToolbar_ok = Utils.castView(view, R.id.tv_commonToolbar_ok, "field 'tv_commonToolbar_ok'", TextView.class);
    view2131297090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStyle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commonToolbar_back, "field 'tv_commonToolbar_back' and method 'onSelectStyle'");
    target.tv_commonToolbar_back = Utils.castView(view, R.id.tv_commonToolbar_back, "field 'tv_commonToolbar_back'", TextView.class);
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStyle(p0);
      }
    });
    target.spot_style_one_welcome = Utils.findRequiredViewAsType(source, R.id.spot_style_one_welcome, "field 'spot_style_one_welcome'", TextView.class);
    target.spot_style_two_welcome = Utils.findRequiredViewAsType(source, R.id.spot_style_two_welcome, "field 'spot_style_two_welcome'", TextView.class);
    target.ll_edit_layout = Utils.findRequiredViewAsType(source, R.id.ll_edit_layout, "field 'll_edit_layout'", LinearLayout.class);
    target.ll_spot_style_wrap = Utils.findRequiredViewAsType(source, R.id.ll_spot_style_wrap, "field 'll_spot_style_wrap'", LinearLayout.class);
    // The three style rows are bound only for clicks; nothing on the target refers to them, and
    // the stored View field is the only reference the binding keeps.
    view = Utils.findRequiredView(source, R.id.rl_style_one, "method 'onSelectStyle'");
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStyle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_style_two, "method 'onSelectStyle'");
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStyle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_style_three, "method 'onSelectStyle'");
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStyle(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind runs, so the fields below can still be
    // cleared through it.
    T target = (T) this.target;
    super.unbind();

    // Each bound field is set to null so the activity stops holding its views once binding is
    // released.
    target.spot_style_one = null;
    target.spot_style_two = null;
    target.spot_style_three = null;
    target.spot_style_select_one = null;
    target.spot_style_select_two = null;
    target.spot_style_select_three = null;
    target.upload_start_pic = null;
    target.edit_start_welcome_word = null;
    target.SpotStartOpenSwitch = null;
    target.tv_commonToolbar_title = null;
    target.tv_commonToolbar_ok = null;
    target.tv_commonToolbar_back = null;
    target.spot_style_one_welcome = null;
    target.spot_style_two_welcome = null;
    target.ll_edit_layout = null;
    target.ll_spot_style_wrap = null;

    // Removing each listener stops the views from holding the anonymous listeners, which capture
    // target; the stored reference is then dropped too.
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131297090.setOnClickListener(null);
    view2131297090 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
  }
}
