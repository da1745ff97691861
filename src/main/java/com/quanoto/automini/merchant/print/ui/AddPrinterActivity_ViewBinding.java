/*
 * Binds AddPrinterActivity's views by id in the constructor, assigning each one to the matching
 * field of the target. Clicks on the printer note row reach onViewClicked through a debouncing
 * listener. unbind reverses this: it clears the same fields and detaches the listener from the row
 * view kept for that purpose.
 */
package com.quanoto.automini.merchant.print.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.print.view.AddAndSunTextView;
import com.quanoto.automini.merchant.view.CommonTitleView;

public class AddPrinterActivity_ViewBinding<T extends AddPrinterActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The row view is kept separately so unbind can still detach its listener after the target's
   * field has been cleared.
   */
  private View rlPrinterNoteView;

  @UiThread
  public AddPrinterActivity_ViewBinding(final T target, View source) {
    // The superclass receives the source view's context.
    super(target, source.getContext());

    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
    target.etPrinterName = Utils.findRequiredViewAsType(source, R.id.et_printer_name, "field 'etPrinterName'", EditText.class);
    // The row is fetched once as a plain View so it serves both as the bound field and as the
    // click source. A missing view throws with the quoted description.
    View view = Utils.findRequiredView(source, R.id.rl_printer_note, "field 'rlPrinterNote' and method 'onViewClicked'");
    target.rlPrinterNote = Utils.castView(view, R.id.rl_printer_note, "field 'rlPrinterNote'", RelativeLayout.class);
    rlPrinterNoteView = view;
    // The debouncing wrapper drops rapid repeat clicks, so the picker is not opened several times
    // from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.printerAddText = Utils.findRequiredViewAsType(source, R.id.printer_addText, "field 'printerAddText'", AddAndSunTextView.class);
    target.tvPrinterName = Utils.findRequiredViewAsType(source, R.id.tv_printer_name, "field 'tvPrinterName'", TextView.class);
    target.tvPrinterAdress = Utils.findRequiredViewAsType(source, R.id.tv_printer_adress, "field 'tvPrinterAdress'", TextView.class);
    target.tvPrinterHeight = Utils.findRequiredViewAsType(source, R.id.tv_printer_height, "field 'tvPrinterHeight'", TextView.class);
    target.tvPrinterShop = Utils.findRequiredViewAsType(source, R.id.tv_printer_shop, "field 'tvPrinterShop'", TextView.class);
    target.tvPrinterClient = Utils.findRequiredViewAsType(source, R.id.tv_printer_client, "field 'tvPrinterClient'", TextView.class);
    target.tvPrinterCook = Utils.findRequiredViewAsType(source, R.id.tv_printer_cook, "field 'tvPrinterCook'", TextView.class);
    target.llShowPrinter = Utils.findRequiredViewAsType(source, R.id.ll_show_printer, "field 'llShowPrinter'", LinearLayout.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Takes a local reference to the target before super.unbind runs, so its fields can still be
    // cleared afterwards.
    T target = this.target;

    super.unbind();

    target.commonTitleView = null;
    target.etPrinterName = null;
    target.rlPrinterNote = null;
    target.printerAddText = null;
    target.tvPrinterName = null;
    target.tvPrinterAdress = null;
    target.tvPrinterHeight = null;
    target.tvPrinterShop = null;
    target.tvPrinterClient = null;
    target.tvPrinterCook = null;
    target.llShowPrinter = null;
    target.mLlContainer = null;

    // Removing the listener releases the anonymous listener's captured reference to the target
    // activity.
    rlPrinterNoteView.setOnClickListener(null);
    rlPrinterNoteView = null;
  }
}
