/*
 * Builds a vertical order list and gives each order row an expandable goods section and a print
 * action. getView inflates the list and installs an adapter that hands each row to a
 * caller-supplied callback. ViewHolder wraps a row's views, which are bound through ButterKnife,
 * and holds the row's order object. It also records whether the goods list is open in the order's
 * isGoodsListOpen flag, so the state survives rebinding. Printing runs as a chain of callbacks:
 * list the printers, check that one is connected, fetch the ticket types, let the user pick them,
 * fetch the print data for this order, print, and show the outcome in tv_printer.
 */
package com.quanoto.automini.merchant.order.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.order.bean.BaseOpenHelper;
import com.quanoto.automini.merchant.print.bean.PrinterBean;
import com.quanoto.automini.merchant.print.bean.reponse.PrinterListResponse;
import com.quanoto.automini.merchant.print.bean.reponse.PrinterOrderResponse;
import com.quanoto.automini.merchant.print.bean.reponse.PrinterTicketTypeBean;
import com.quanoto.automini.merchant.print.printermanager.OnPrintCallBack;
import com.quanoto.automini.merchant.print.printermanager.OnRequestCallback;
import com.quanoto.automini.merchant.print.printermanager.PrinterManager;
import com.quanoto.automini.merchant.print.ui.PrinterActivity;
import com.quanoto.automini.merchant.view.ConfirmDialog;
import com.quanoto.automini.merchant.view.ItemDivider;
import com.quanoto.automini.merchant.view.SelectConfirmDialog;
import com.quanoto.automini.merchant.view.XRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The type parameter is limited to BaseOpenHelper because both getItemId and ViewHolder read its
 * id, and the expand toggle reads and writes isGoodsListOpen.
 */
public class OppointOrderListXRecyclerView<T extends BaseOpenHelper> {
    /**
     * The context passed to this instance's constructor. Each ViewHolder takes its own context
     * from its item view instead.
     */
    private Context context;
    private List<T> mData;
    private ArrayList<RecyclerView.ViewHolder> holderArrayList = new ArrayList<>();

    public OppointOrderListXRecyclerView(Context context) {
        this.context = context;
    }

    /**
     * 存储recyclerView对应的holder
     */
    public ArrayList<RecyclerView.ViewHolder> getHolderArrayList() {
        return holderArrayList;
    }

    /**
     * Each call builds a new XRecycleView from R.layout.item_xrecyclerview, using the stored
     * context. It gives the list a vertical LinearLayoutManager and an adapter that inflates
     * itemLayoutId for every row. Row filling is delegated to callBack.setViewData. The returned
     * view has no parent; the caller must add it to a layout.
     */
    public XRecycleView getView(List<T> data, @LayoutRes int itemLayoutId, final SetViewDataCallBack<T> callBack) {
        // Inflated with a null parent and attachToRoot false, so the root's layout params from the
        // XML are not applied here, and the view stays unattached.
        final XRecycleView xRecycleView = (XRecycleView) LayoutInflater.from(context).inflate(R.layout.item_xrecyclerview, null, false);
        mData = data;
        xRecycleView.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false));
        // An anonymous subclass of XRecycleViewAdapter. Only setViewData and getItemId add
        // behaviour; the create and bind overrides pass straight to the superclass.
        XRecycleView.XRecycleViewAdapter xRecycleViewAdapter = new XRecycleView.XRecycleViewAdapter<T>(itemLayoutId) {
            @Override
            public void setViewData(RecyclerView.ViewHolder holder, T data, int position) {
                callBack.setViewData(holder, data, position);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

                super.onBindViewHolder(holder, position);

            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return super.onCreateViewHolder(parent, viewType);
            }

            @Override
            public long getItemId(int position) {
                // Uses the order id as a stable item id when it parses as a long, and the position
                // otherwise. For example, id "1024" gives 1024. An id that is not numeric makes
                // Long.parseLong throw, the exception is caught, and position is returned. A null
                // or empty data list, a null element, a null id, or a position past the end also
                // fall back to position.
                if (getData() != null &&getData().size() > 0 && position <= getData().size() - 1 && getData().get(position)!= null && ((BaseOpenHelper) getData().get(position)).id != null) {
                    try {
                        return Long.parseLong(((BaseOpenHelper) getData().get(position)).id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return position;
            }
        };

        // The adapter must be set before the header and data are added, since the data is then
        // pushed through xRecycleView.getAdapter().
        xRecycleView.setXAdapter(xRecycleViewAdapter);
        xRecycleView.addItemDecoration(new ItemDivider(context, R.drawable.divider_order_recy_item));
        View headerView = LayoutInflater.from(context).inflate(R.layout.divider_order_header, null, false);
        // The header is inflated with no parent, like the list itself, and sits above the first
        // order row.
        xRecycleView.addHeader(headerView);
        xRecycleView.getAdapter().setData(data);

        return xRecycleView;
    }

    public interface SetViewDataCallBack<T> {
        void setViewData(RecyclerView.ViewHolder holder, T data, int position);
    }

    /**
     * Not a RecyclerView.ViewHolder itself. It wraps one, binding that holder's itemView with
     * ButterKnife and keeping the order object for that row. The expand and print handlers both
     * read and write data, so a new instance is needed whenever a row shows a different order.
     */
    public static class ViewHolder<T extends BaseOpenHelper> {
        public ViewHolder(RecyclerView.ViewHolder viewHolder, T data) {
            ButterKnife.bind(this, viewHolder.itemView);
            this.context = viewHolder.itemView.getContext();
            this.data = data;
            // Copies the order's open state into the arrow's tag, where onClickExpand reads it.
            // When isGoodsListOpen is true or unset, the first click collapses the list; when it
            // is false, the first click expands it.
            btnOrderGoodsArrow.setTag(data.isGoodsListOpen);
            // Tapping the whole expand area acts like tapping the arrow. It passes the layout's
            // first child as the view whose tag is read.
            rl_expand_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickExpand( ((RelativeLayout) v).getChildAt(0));
                }
            });
            rl_print.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap asks PrinterManager for the printer list. If no printer comes back,
                    // a dialog offers to add one. If printers exist but the connection status is
                    // not 3, a dialog offers to connect. Only when the status is 3 does printing
                    // go on to getTicktList.
                    PrinterManager.getInstance(context).queryPrinterList(1, 30, new OnRequestCallback<PrinterListResponse<PrinterBean>>() {
                        @Override
                        public void onResponse(PrinterListResponse<PrinterBean> printerBeanPrinterListResponse) {
                            // A null data list counts the same as an empty one: the user is told
                            // that no printer device has been added yet.
                            if(printerBeanPrinterListResponse.data != null && printerBeanPrinterListResponse.data.size() > 0) {
                                // 3: printer connected
                                if(PrinterManager.getInstance(context).getPrinterConnectStatus() == 3) {
                                    getTicktList();
                                } else {
                                    // The dialog only offers a way to fix the problem. Nothing is
                                    // printed, and the user has to tap print again afterwards.
                                    final ConfirmDialog dialogManager = DialogManager.getInstance().creatConfirmDialog(context, "打印机未连接，订单无法打印，请连接打印机后尝试");
                                    dialogManager.setConfirm("去连接", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            context.startActivity(new Intent(context, PrinterActivity.class));
                                        }
                                    });
                                    dialogManager.show();
                                }
                            } else {
                                final ConfirmDialog dialogManager = DialogManager.getInstance().creatConfirmDialog(context, "您还未添加打印机设备，无法打印");
                                dialogManager.setConfirm("去添加", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PrinterActivity.startPrinterActivity((Activity) context);
                                    }
                                });
                                dialogManager.show();
                            }
                        }
                        @Override
                        public void onError(String errorMsg) {
                            CommonUtils.showToast(errorMsg);

                        }
                    });

                }
            });
        }

        /**
         * Fetches the printable ticket types and shows them in a multi-select dialog. For every
         * selection that is confirmed, it requests the print data for this order and prints it. If
         * the fetch fails, the error message is shown as a toast and no dialog opens.
         */
        public void getTicktList() {
            PrinterManager.getInstance(context).getPrinterTicketTypeList(new OnRequestCallback<List<PrinterTicketTypeBean>>() {
                @Override
                public void onResponse(final List<PrinterTicketTypeBean> printerTicketTypeBeans) {
                    // The option names are added in the same order as printerTicketTypeBeans, so
                    // index i in the dialog's status array refers to bean i. A null or empty
                    // response still opens the dialog, but with no options.
                    List<String> list = new ArrayList<>();
                    if (printerTicketTypeBeans != null && printerTicketTypeBeans.size() > 0) {
                        for (int i=0; i<printerTicketTypeBeans.size(); i++) {
                            list.add(printerTicketTypeBeans.get(i).name);
                        }
                    }
                    // If CommonUtils reports a fast double click, the dialog is skipped entirely,
                    // so two taps in quick succession open only one selection dialog.
                    if (!CommonUtils.isFastDoubleClick()) {
                        SelectConfirmDialog dialogManager = DialogManager.getInstance().createSelectConfirmDialog((Activity) context, "选择打印票据", list, false, "");
                        dialogManager.setResultListener(new SelectConfirmDialog.ResultListener() {
                            @Override
                            public void confirmClik(boolean[] status) {
                                final List<Integer> list = new ArrayList<>();
                                for (int i=0; i<status.length; i++) {
                                    if (status[i]) {
                                        list.add(Integer.valueOf(printerTicketTypeBeans.get(i).code));
                                    }
                                }
                                // Confirming with nothing checked shows a toast and stops, so no
                                // request is sent.
                                if (list == null || list.isEmpty()) {
                                    CommonUtils.showToast("请选择票据联");
                                    return;
                                }
                                // The saved printer uuid comes from shared preferences under
                                // "last_connected_printer_uuid" and defaults to an empty string.
                                // The codes list is final because the print callback below uses it
                                // again.
                                PrinterManager.getInstance(context).queryPrinterDataByOrder(data.id, list, SharedPrefUtil.getString(context, "last_connected_printer_uuid", ""), new OnRequestCallback<PrinterOrderResponse>() {
                                    @Override
                                    public void onResponse(PrinterOrderResponse printerOrderResponse) {
                                        // The same codes are passed to print along with the
                                        // response. tv_printer is set to the success or error text
                                        // only when the printer callback reports back.
                                        PrinterManager.getInstance(context).print(data.id, printerOrderResponse, list, new OnPrintCallBack() {
                                            @Override
                                            public void onPrinterError(String errorMsg) {
                                                tv_printer.setText("打印出错");
                                            }

                                            @Override
                                            public void onPrinterComplete() {
                                                tv_printer.setText("打印成功");
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(String errorMsg) {
                                        CommonUtils.showToast(errorMsg);
                                    }
                                });
                            }
                        });
                        dialogManager.show();
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    CommonUtils.showToast(errorMsg);

                }
            });
        }

        /**
         * The order this row shows. onClickExpand writes its isGoodsListOpen, and the print flow
         * sends its id.
         */
        private T data;
        /**
         * The item view's context. The print dialogs cast it to Activity, so it must be an
         * Activity there.
         */
        private final Context context;
        @BindView(R.id.btnOrderUserMobile)
        public ImageButton btnOrderUserMobile;
        @BindView(R.id.btnOrderUserAddress)
        public ImageButton btnOrderUserAddress;
        @BindView(R.id.tvOrderUserNickName)
        public TextView tvOrderUserNickName;
        @BindView(R.id.tvOrderUserMobile)
        public TextView tvOrderUserMobile;
        @BindView(R.id.tvOrderUserAddress)
        public TextView tvOrderUserAddress;
        @BindView(R.id.llOrderGoodsDetailLayout)
        public LinearLayout llOrderGoodsDetailLayout;
        @BindView(R.id.tvOrderGoodsTotal)
        public TextView tvOrderGoodsTotal;
        @BindView(R.id.btnOrderGoodsArrow)
        public TextView btnOrderGoodsArrow;
        @BindView(R.id.tvOrderGoodsRemarks)
        public TextView tvOrderGoodsRemarks;
        @BindView(R.id.tvOrderBillPrice)
        public TextView tvOrderBillPrice;
        @BindView(R.id.ll_all_price)
        public LinearLayout ll_all_price;
        @BindView(R.id.btnOrderAccept)
        public Button btnOrderAccept;
        @BindView(R.id.btnOrderRefuse)
        public Button btnOrderRefuse;
        @BindView(R.id.btnOrderConfirmComplete)
        public Button btnOrderConfirmComplete;
        @BindView(R.id.llOrderButtonLayout)
        public LinearLayout llOrderButtonLayout;
        @BindView(R.id.tvCancelReason)
        public TextView tvCancelReason;
        @BindView(R.id.tvOrderSendTime)
        public TextView tvOrderSendTime;
        @BindView(R.id.tvOrderState)
        public TextView tvOrderState;
        @BindView(R.id.ll_goods_send_fee)
        public LinearLayout ll_goods_send_fee;
        @BindView(R.id.llOrderProductList)
        public LinearLayout llOrderProductList;
        @BindView(R.id.tvOrderSendHow)
        public TextView tvOrderSendHow;
        @BindView(R.id.ll_cancel_order)
        public LinearLayout llCancelOrder;
        @BindView(R.id.tv_cancel_order_gone_line)
        public TextView tvCancelOrderGoneLine;
        @BindView(R.id.iv_order_list_item_arrow)
        public ImageView ivOrderListItemArrow;
        @BindView(R.id.tvOrderGoodsRemarks_title)
        public TextView tvOrderGoodsRemarksTitle;
        @BindView(R.id.ll_order_bottom)
        public LinearLayout llOrderBottom;
        @BindView(R.id.ll_up_down_product_list)
        public LinearLayout llUpDownProductList;
        @BindView(R.id.rl_expand_layout)
        public RelativeLayout rl_expand_layout;
        @BindView(R.id.tv_printer)
        public TextView tv_printer;
        @BindView(R.id.rl_print)
        public RelativeLayout rl_print;
        @BindView(R.id.rl_print_block)
        public RelativeLayout rl_print_block;

        /**
         * Stored by setHolderPosition; nothing in this class reads it.
         */
        private int position;

        public T getData() {
            return this.data;
        }

        public void setHolderPosition(int position) {
            this.position = position;
        }

        /**
         * Set to true by the first frame of the collapse animation and back to false when that
         * animation reaches 0. While it is true, onClickExpand does nothing. The expand branch
         * never sets it.
         */
        private boolean animating = false;

        /**
         * 点击商品列表展开或者关闭
         */
        @OnClick(R.id.btnOrderGoodsArrow)
        public void onClickExpand(View v) {
            // Defaults to true, so a view with no tag counts as open and gets collapsed. Only a
            // tag that is exactly Boolean false selects the expand branch. The clicked view's tag
            // then receives !isOpen, so each click flips the state.
            boolean isOpen = true;//按钮状态是否是打开
            if (!animating) {
                if (v.getTag() != null && (boolean) v.getTag() != true) {
                    isOpen = false;
                }
                //如果状态是打开 则收起
                if (isOpen) {

                    //初始化高度
                    final int height = llOrderProductList.getHeight();
                    btnOrderGoodsArrow.setText(R.string.order_item_goods_info_show);
                    // Shrinks the list from its current height toward 0. For example, with height
                    // 200, a value of 0.5 sets the height to 100 px. The arrow text switches to
                    // the "show" string at once, before the animation runs.
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // Set here, inside the first frame rather than before start, so a
                            // click that lands before that first update can still get through.
                            animating = true;
                            float value = (float) animation.getAnimatedValue();
                            ViewGroup.LayoutParams param = llOrderProductList.getLayoutParams();
                            param.height = (int) (height * value);
                            llOrderProductList.setLayoutParams(param);
                            // Near the end, for example at value 0.04 with height 200 (8 px), the
                            // list is hidden and its height is put back to WRAP_CONTENT. This
                            // restore is what lets the next expand measure the list's full natural
                            // height.
                            if (value < 0.05) {
                                param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                llOrderProductList.setLayoutParams(param);
                                llOrderProductList.setVisibility(View.GONE);
                                llOrderProductList.requestLayout();
                            }
                            // Relies on the animator delivering exactly 0 on its last frame. Until
                            // that frame arrives, animating stays true and clicks are ignored.
                            if (value == 0) {
                                animating = false;
                            }
                        }
                    });
                    valueAnimator.start();

                    // Rotates the arrow icon from -180 back to 0 while the list collapses;
                    // expanding runs the reverse rotation.
                    ObjectAnimator anim = ObjectAnimator.ofFloat(ivOrderListItemArrow, "rotation", -180f, 0f);
                    anim.start();
                    // The collapsed state is written back to the order right away, so a row that
                    // is rebound during the animation already shows it closed.
                    data.isGoodsListOpen = false;


                } else {
                    btnOrderGoodsArrow.setText(BaseContext.getInstance().getString(R.string.order_item_goods_info_close));

                    // Expanding needs the list's full height before the animation can start. So
                    // the list is made visible, and this pre-draw listener waits until layout has
                    // measured it at WRAP_CONTENT.
                    ViewTreeObserver vto = llOrderProductList.getViewTreeObserver();
                    vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener(){
                        @Override
                        public boolean onPreDraw() {
                            // A height of 0 means the list has not been measured yet. The listener
                            // then stays registered and tries again on the next frame.
                            if (llOrderProductList.getHeight() != 0) {
                                final int height = llOrderProductList.getHeight();
                                // Posting with a delay of 0 starts the grow animation on a later
                                // turn of the main thread, after the current pre-draw pass has
                                // finished.
                                llOrderProductList.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                            @Override
                                            public void onAnimationUpdate(ValueAnimator animation) {
                                                float value = (float) animation.getAnimatedValue();
                                                ViewGroup.LayoutParams param = llOrderProductList.getLayoutParams();
                                                param.height = (int) (height * value);
                                                llOrderProductList.setLayoutParams(param);
                                                llOrderProductList.setVisibility(View.VISIBLE);
                                                llOrderProductList.requestLayout();
                                            }
                                        });
                                        valueAnimator.start();
                                    }
                                }, 0);

                                ObjectAnimator anim = ObjectAnimator.ofFloat(ivOrderListItemArrow, "rotation", 0f, -180f);
                                anim.start();
                                data.isGoodsListOpen = true;
                                // The listener is removed only after it has captured a real
                                // height, so it runs its animation setup once per expand.
                                llOrderProductList.getViewTreeObserver().removeOnPreDrawListener(this);
                            }
                            // Returning false cancels every frame this listener sees, including
                            // the first measured one. That keeps the list from flashing at full
                            // height before the grow animation begins at 0.
                            return false;
                        }
                    });
                    // Runs before any pre-draw callback. Without it, a list left GONE by a
                    // collapse would never be measured, and the listener above would wait forever.
                    llOrderProductList.setVisibility(View.VISIBLE);
                }

                //记录按钮状态
                btnOrderGoodsArrow.setTag(!isOpen);
            }
        }

    }
}
