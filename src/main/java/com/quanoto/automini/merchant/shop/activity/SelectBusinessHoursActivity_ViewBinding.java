/*
 * Wires the views of SelectBusinessHoursActivity. The constructor looks up each required view in
 * source, casts it into the activity's field and attaches listeners that forward to the activity's
 * onClick or OnCheckedChanged. The four views that get listeners are also kept here, so unbind can
 * detach those listeners after clearing the activity's fields.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseBackHintActivity_ViewBinding;
import com.quanoto.automini.merchant.view.MenuItem;

public class SelectBusinessHoursActivity_ViewBinding<T extends SelectBusinessHoursActivity> extends BaseBackHintActivity_ViewBinding<T> {
  /**
   * These four fields hold the start-time item, the switch, the week row and the stop-time item,
   * only so that unbind can remove their listeners.
   */
  private View view2131296906;

  private View view2131296974;

  private View view2131296894;

  private View view2131296907;

  @UiThread
  public SelectBusinessHoursActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView fails with an error naming the quoted field and method when the id is
    // absent from source, so every id looked up here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.select_business_hours, "field 'selectBusinessHours' and method 'onClick'");
    target.selectBusinessHours = Utils.castView(view, R.id.select_business_hours, "field 'selectBusinessHours'", MenuItem.class);
    view2131296894 = view;
    // Debounced clicks from all three rows go to the activity's single onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_all_hours, "field 'switchAllHours' and method 'OnCheckedChanged'");
    target.switchAllHours = Utils.castView(view, R.id.switch_all_hours, "field 'switchAllHours'", Switch.class);
    view2131296974 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_start_time, "field 'selectStartTime' and method 'onClick'");
    target.selectStartTime = Utils.castView(view, R.id.select_start_time, "field 'selectStartTime'", MenuItem.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_stop_time, "field 'selectStopTime' and method 'onClick'");
    target.selectStopTime = Utils.castView(view, R.id.select_stop_time, "field 'selectStopTime'", MenuItem.class);
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time row container needs no listener, so it is not stored for unbind.
    target.llSelectStartAndStopTime = Utils.findRequiredViewAsType(source, R.id.ll_select_start_and_stop_time, "field 'llSelectStartAndStopTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind so that it stays available for clearing
    // its fields afterwards.
    T target = this.target;
    super.unbind();

    target.selectBusinessHours = null;
    target.switchAllHours = null;
    target.selectStartTime = null;
    target.selectStopTime = null;
    target.llSelectStartAndStopTime = null;

    // Listeners are detached and references dropped so that, once unbound, the views no longer
    // call into the activity.
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
    ((CompoundButton)view2131296974).setOnCheckedChangeListener(null);
    view2131296974 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
  }
}
