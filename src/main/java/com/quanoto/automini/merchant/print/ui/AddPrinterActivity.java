/*
 * Screen for adding or editing one printer. It reads a PrinterBean and a mode from the launching
 * intent, fetches ticket types from PrinterManager, and lets the user choose which ticket types
 * the printer prints through SelectInvoiceActivity. The mode decides the title, the starting print
 * count and which ticket types start checked. The shared beans list holds those choices: loadNet
 * fills it, the picker's result replaces it, and the title's right action turns its checked
 * entries into TicketTypeBean values before saving. After a successful save it posts an event
 * whose code depends on the mode and closes; the back icon asks for confirmation when edits might
 * be lost.
 */
package com.quanoto.automini.merchant.print.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.android.common.utils.NetUtil;
import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.AppManager;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.print.bean.EditPrinterBean;
import com.quanoto.automini.merchant.print.bean.InvoiceButtonBean;
import com.quanoto.automini.merchant.print.bean.PrinterBean;
import com.quanoto.automini.merchant.print.bean.reponse.PrinterTicketTypeBean;
import com.quanoto.automini.merchant.print.bean.reponse.TicketTypeBean;
import com.quanoto.automini.merchant.print.printermanager.OnRequestCallback;
import com.quanoto.automini.merchant.print.printermanager.PrinterManager;
import com.quanoto.automini.merchant.print.view.AddAndSunTextView;
import com.quanoto.automini.merchant.view.CommonTitleView;

import java.util.ArrayList;
import java.util.List;

public class AddPrinterActivity extends BaseActivity {
    public static final String PRINTERBEAN = "printerBean";
    /**
     * Extra key for the serialized PrinterBean; startAddPrinterActivity writes it and
     * initViewsAndEvents reads it.
     */
    public static final String TICKETUNIT = "TICKETUNIT";
    /**
     * Extra key for the mode: 0 adds a printer and 1 edits one. A missing extra reads as -1, which
     * matches neither branch, so no title is set and no choices get checked.
     */
    public static final String TYPE = "type";
    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.et_printer_name)
    EditText etPrinterName;
    @BindView(R.id.rl_printer_note)
    RelativeLayout rlPrinterNote;
    @BindView(R.id.printer_addText)
    AddAndSunTextView printerAddText;
    /**
     * The printer being added or edited. On save, the name, count, width and chosen ticket types
     * are written back into this same object before it is passed to PrinterManager.
     */
    public PrinterBean printerBean;
    public int type;

    @BindView(R.id.tv_printer_name)
    TextView tvPrinterName;
    @BindView(R.id.tv_printer_adress)
    TextView tvPrinterAdress;
    @BindView(R.id.tv_printer_height)
    TextView tvPrinterHeight;
    @BindView(R.id.tv_printer_shop)
    TextView tvPrinterShop;
    @BindView(R.id.tv_printer_client)
    TextView tvPrinterClient;
    @BindView(R.id.tv_printer_cook)
    TextView tvPrinterCook;
    @BindView(R.id.ll_show_printer)
    LinearLayout llShowPrinter;
    /**
     * Ticket-type choices in the order the server returned them. showInvoice treats index 0, 1 and
     * 2 as the shop, client and cook rows, so every redraw needs at least three entries.
     */
    private ArrayList<InvoiceButtonBean> beans;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_add_printer;
    }

    @Override
    public void initViewsAndEvents() {
        // Tapping the error view retries the whole load.
        setErrorClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNet();
            }
        });
        setCommonTitle();
        beans = new ArrayList<>();
        // The TICKETUNIT extra must be present, because its fields are read on the next line.
        printerBean = (PrinterBean) getIntent().getSerializableExtra(TICKETUNIT);
        String adress = printerBean.deviceAddress;
        String printerName = printerBean.deviceName;
        type = getIntent().getIntExtra(TYPE, -1);
        tvPrinterName.setText(printerName);
        tvPrinterAdress.setText(adress);
        if (!TextUtils.isEmpty(printerBean.printerName)) {
            etPrinterName.setText(printerBean.printerName);
        }
        // A new printer starts with a count of 1, while edit mode shows the stored printCount.
        if (type == 0) {
            commonTitleView.setTitleMsg(R.string.addPrinter);
            printerAddText.setText("1");
        } else if (type == 1) {
            commonTitleView.setTitleMsg(R.string.editPrinter);
            printerAddText.setText(printerBean.printCount + "");
        }
        // Resets the stored backBoolean flag to false; the back icon can skip its confirm dialog
        // only while this flag is false.
        SharedPrefUtil.saveBoolean(this, "backBoolean", false);
        loadNet();
    }

    /**
     * When offline, shows the no-network view and stops. Otherwise it restores the normal view and
     * requests ticket types asynchronously; the choices are built in the callback.
     */
    private void loadNet() {
        if (!NetUtil.isNetworkConnected(this)) {
            showNoNetView();
            return;
        } else {
            showNormalConten();
        }
        PrinterManager.getInstance(this).getPrinterTicketTypeList(new OnRequestCallback<List<PrinterTicketTypeBean>>() {
            @Override
            public void onResponse(List<PrinterTicketTypeBean> printerTicketTypeBeans) {
                // Each server entry becomes an unchecked choice that carries its name and code.
                for (int i = 0; i < printerTicketTypeBeans.size(); i++) {
                    InvoiceButtonBean invoiceButtonBean = new InvoiceButtonBean();
                    invoiceButtonBean.name = printerTicketTypeBeans.get(i).name;
                    invoiceButtonBean.check = false;
                    invoiceButtonBean.ticketCode = printerTicketTypeBeans.get(i).code;
                    beans.add(invoiceButtonBean);
                }
                // Edit mode checks the types already stored on the printer. Add mode pre-checks
                // only the entries whose names equal the two literals below.
                if (type == 1) {
                    initializeCheck();
                } else if (type == 0) {
                    for (InvoiceButtonBean bean : beans) {
                        if ("商户联".equals(bean.name)) {
                            bean.check = true;
                        } else if ("顾客联".equals(bean.name)) {
                            bean.check = true;
                        }
                    }
                    // Indexes 0 to 2 are read here, so the server must return at least three
                    // ticket types.
                    showInvoice(beans.get(0).check, beans.get(1).check, beans.get(2).check);
                }
            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(AddPrinterActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Marks a choice as checked when any stored TicketTypeBean has the same name, comparing every
     * pair. For example, if the stored names match choices 0 and 2, only the shop and cook rows
     * show. ticketUnit must be an ArrayList or null, or the cast throws. A null ticketUnit shows
     * no rows at all.
     */
    private void initializeCheck() {
        ArrayList<TicketTypeBean> ticketTypeBean = (ArrayList<TicketTypeBean>) printerBean.ticketUnit;
        if (ticketTypeBean != null) {
            for (int i = 0; i < beans.size(); i++) {
                for (int j = 0; j < ticketTypeBean.size(); j++) {
                    if (ticketTypeBean.get(j).ticketName.equals(beans.get(i).name)) {
                        beans.get(i).check = true;
                    }
                }
            }
            showInvoice(beans.get(0).check, beans.get(1).check, beans.get(2).check);
        } else {
            showInvoice(false, false, false);
        }
    }

    /**
     * Wires the title bar: the right action validates the input and saves, and the left icon
     * leaves either directly or through a confirm dialog.
     */
    private void setCommonTitle() {
        commonTitleView.setLeftMsg("");
        commonTitleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                // A name that is empty after trimming blocks the save with a toast.
                if (TextUtils.isEmpty(etPrinterName.getText().toString().trim())) {
                    Toast.makeText(AddPrinterActivity.this, "请创建打印机名称", Toast.LENGTH_SHORT).show();
                } else {
                    printerBean.printerName = etPrinterName.getText().toString().trim();
                    // parseInt throws if the counter text is not a whole number.
                    printerBean.printCount = Integer.parseInt(printerAddText.getText().toString().trim());
                    // printerWide is copied from the text of the tvPrinterHeight view.
                    printerBean.printerWide = tvPrinterHeight.getText().toString().trim();
                    List<TicketTypeBean> listTicketType = new ArrayList<>();
                    // Only checked choices become TicketTypeBean entries, and they keep their
                    // order.
                    for (int i = 0; i < beans.size(); i++) {
                        if (beans.get(i).check == true) {
                            TicketTypeBean ticketTypeBean = new TicketTypeBean();
                            ticketTypeBean.ticketCode = beans.get(i).ticketCode;
                            ticketTypeBean.ticketName = beans.get(i).name;
                            listTicketType.add(ticketTypeBean);
                        }
                    }
                    // When no choice is checked, null is stored instead of an empty list, and
                    // initializeCheck later reads null as no rows.
                    if (listTicketType == null || listTicketType.isEmpty()) {
                        printerBean.ticketUnit = null;
                    } else {
                        printerBean.ticketUnit = listTicketType;
                    }
                    PrinterManager.getInstance(AddPrinterActivity.this).savePrinter(AddPrinterActivity.this, printerBean, new OnRequestCallback<Boolean>() {
                        @Override
                        public void onResponse(Boolean aBoolean) {
                            // A false response does nothing and leaves the screen open.
                            if (aBoolean) {
                                // Adding closes ScanDeviceActivity and posts event code 55
                                // carrying the saved bean. Editing posts code 54 with no payload.
                                if (type == 0) {//代表是添加打印机
                                    AppManager.getAppManager().finishActivity(ScanDeviceActivity.class);
                                    EventBus.getDefault().post(new EventBusCenter<>(55, printerBean));

                                } else if (type == 1) {//代表是修改打印机
                                    EventBus.getDefault().post(new EventBusCenter<>(54));
                                }
                                Toast.makeText(AddPrinterActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            CommonUtils.showToast(errorMsg);
                        }
                    });
                }
            }
        });
        commonTitleView.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                boolean backBoolean = SharedPrefUtil.getBoolean(AddPrinterActivity.this, "backBoolean", false);
                // A missing bean or an empty stored name leaves at once. If the flag is unset and
                // the stored name and count both equal the text on screen, it also leaves without
                // asking.
                if (CheckUtil.isEmpty(printerBean) || CheckUtil.isEmpty(printerBean.printerName)) {//表示添加打印机，直接返回
                    finish();
                } else if (!backBoolean && printerBean.printerName.equals(etPrinterName.getText().toString().trim())
                        && (printerBean.printCount + "").equals(printerAddText.getText().toString().trim())) {
                    //这种表示修改打印机，之前界面上保存的数据和后来修改的数据一致，直接返回
                    finish();
                } else {//如果数据改变，点击返回，需要提醒用户当前界面内容已经改变
                    // In every other case, such as a changed name or count, it asks before
                    // leaving; only the confirm button finishes the screen.
                    DialogManager.getInstance().creatConfirmDialog(AddPrinterActivity.this, "您确认要退出编辑？")
                            .setContent("您编辑的内容将不保存")
                            .setCancleText(getResources().getString(R.string.common_cancel))
                            .setConfirm("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }


                            }).show();

                }

            }
        });
    }


    @Override
    public void loadData() {

    }

    @Override
    protected View isNeedLec() {
        return mLlContainer;
    }


    /**
     * Opens the ticket-type picker with the current choices under request code 100, which
     * onActivityResult checks for.
     */
    @OnClick(R.id.rl_printer_note)
    public void onViewClicked() {
        SelectInvoiceActivity.startSelectInvoiceActivity(this, beans, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 100 replaces beans with the list the picker returns under
        // the invoiceButtonBean extra. The rows are then redrawn from that list's first three
        // entries.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                beans = (ArrayList<InvoiceButtonBean>) data.getSerializableExtra("invoiceButtonBean");
                showInvoice(beans.get(0).check, beans.get(1).check, beans.get(2).check);
            }
        }

    }


    /**
     * Activity.onTouchEvent only receives touches that no view consumed. On such a press, it hides
     * the soft keyboard if a focused view has a window token, then falls through to the default
     * handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {  //把操作放在用户点击的时候
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); //隐藏键盘
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Shows the shop, client and cook rows according to their flags, and hides the whole container
     * when all three are hidden. For example, (true, false, false) shows only the shop row, and
     * (false, false, false) hides the container.
     */
    private void showInvoice(boolean shopCheck, boolean clientCheck, boolean cookCheck) {
        llShowPrinter.setVisibility(View.VISIBLE);
        tvPrinterShop.setVisibility(shopCheck ? View.VISIBLE : View.GONE);
        tvPrinterClient.setVisibility(clientCheck ? View.VISIBLE : View.GONE);
        tvPrinterCook.setVisibility(cookCheck ? View.VISIBLE : View.GONE);
        if (tvPrinterShop.getVisibility() == View.GONE && tvPrinterClient.getVisibility() == View.GONE && tvPrinterCook.getVisibility() == View.GONE) {
            llShowPrinter.setVisibility(View.GONE);
        }
    }

    /**
     * Starts this screen for a result, taking the mode, printer bean and request code from
     * editPrinterBean. The caller's onActivityResult receives that same request code.
     */
    public static void startAddPrinterActivity(Activity activity, EditPrinterBean editPrinterBean) {
        Intent intent = new Intent();
        intent.putExtra(TYPE, editPrinterBean.type);
        intent.putExtra(TICKETUNIT, editPrinterBean.printerBean);
        intent.setClass(activity, AddPrinterActivity.class);
        activity.startActivityForResult(intent, editPrinterBean.requestCode);
    }

}
