/*
 * Connects LoginActivity's fields and handlers to the views of a source layout, and detaches them
 * again. The constructor looks up each required view, casts it into its field, and attaches either
 * a text watcher or a debounced click listener that forwards to the activity. The number and
 * password fields share afterNameTextChanged, the captcha field uses afterRandomTextChanged, and
 * five clickable views all route to onClick. Each view that gets a listener is also kept in a
 * private field, so unbind can remove that exact listener after it clears the activity's fields.
 */
package com.quanoto.automini.merchant.mine.ui;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CleanableEditText;

/**
 * The type parameter lets one binding serve LoginActivity or any subclass of it.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each view is kept next to its watcher, because unbind needs that same watcher object to remove
   * it from that view.
   */
  private View view2131297214;
  private TextWatcher view2131297214TextWatcher;
  private View view2131296777;
  private TextWatcher view2131296777TextWatcher;
  private View view2131296514;
  private View view2131296697;
  private View view2131296497;
  private View view2131296812;
  private View view2131296470;
  private TextWatcher view2131296470TextWatcher;
  private View view2131296545;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    // The parent binds its own part first, using the source's context.
    super(target, source.getContext());

    // findRequiredViewAsType throws if the layout lacks the view or it has the wrong type, and
    // puts the given description in the message.
    target.ll_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    View view;
    // One lookup serves both the field and its watcher; castView throws unless the view is a
    // CleanableEditText.
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'afterNameTextChanged'");
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", CleanableEditText.class);
    view2131297214 = view;
    // Only afterTextChanged forwards, which matches the AFTER_TEXT_CHANGED callback; the other two
    // methods are left empty.
    view2131297214TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterNameTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131297214TextWatcher);
    view = Utils.findRequiredView(source, R.id.pass_word, "field 'passWord' and method 'afterNameTextChanged'");
    target.passWord = Utils.castView(view, R.id.pass_word, "field 'passWord'", CleanableEditText.class);
    view2131296777 = view;
    // The password field gets its own watcher instance, although it calls the same method.
    view2131296777TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterNameTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296777TextWatcher);
    view = Utils.findRequiredView(source, R.id.hint_or_show, "field 'hintOrShow' and method 'onClick'");
    target.hintOrShow = Utils.castView(view, R.id.hint_or_show, "field 'hintOrShow'", ImageView.class);
    view2131296514 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then passes the
    // view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onClick'");
    target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist, "field 'regist' and method 'onClick'");
    target.regist = Utils.castView(view, R.id.regist, "field 'regist'", TextView.class);
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_img_code, "field 'etImgCode' and method 'afterRandomTextChanged'");
    target.etImgCode = Utils.castView(view, R.id.et_img_code, "field 'etImgCode'", CleanableEditText.class);
    view2131296470 = view;
    view2131296470TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // The captcha field routes to its own method, which can disable the button while the code
        // has under 4 characters.
        target.afterRandomTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296470TextWatcher);
    view = Utils.findRequiredView(source, R.id.img_check_code, "field 'imgCheckCode' and method 'onClick'");
    target.imgCheckCode = Utils.castView(view, R.id.img_check_code, "field 'imgCheckCode'", ImageView.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last and with no listener, since the activity only changes its visibility.
    target.llRandomImage = Utils.findRequiredViewAsType(source, R.id.ll_random_image, "field 'llRandomImage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local because the activity's fields are cleared only after the
    // parent's unbind has run.
    T target = this.target;
    super.unbind();

    // Nulls every bound field, so the activity keeps no views after unbinding.
    target.ll_login = null;
    target.userName = null;
    target.passWord = null;
    target.hintOrShow = null;
    target.login = null;
    target.forgetPassword = null;
    target.regist = null;
    target.etImgCode = null;
    target.imgCheckCode = null;
    target.llRandomImage = null;

    ((TextView) view2131297214).removeTextChangedListener(view2131297214TextWatcher);
    view2131297214TextWatcher = null;
    view2131297214 = null;
    ((TextView) view2131296777).removeTextChangedListener(view2131296777TextWatcher);
    view2131296777TextWatcher = null;
    view2131296777 = null;
    // Click listeners are set to null on each of the five clickable views.
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    ((TextView) view2131296470).removeTextChangedListener(view2131296470TextWatcher);
    view2131296470TextWatcher = null;
    view2131296470 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
  }
}
