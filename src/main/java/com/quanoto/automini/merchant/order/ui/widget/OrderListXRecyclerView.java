/*
 * Builds a vertical XRecycleView list of order rows and provides a holder that binds and drives
 * one order row. getView inflates the list and installs an adapter that hands each row to a
 * caller-supplied SetViewDataCallBack and derives item ids from each item's id string; it then
 * adds a divider and a header and passes in the data. The nested ViewHolder binds a row's views
 * from a RecyclerView.ViewHolder's itemView and seeds two toggle tags from the item's open flags.
 * It wires three click paths: product-list expand/collapse, delivery-detail expand/collapse, and a
 * print flow that checks printers, offers ticket types, fetches print data for the order and
 * reports the result on tv_printer. The toggles write the item's open flags back as they run.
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
import android.widget.FrameLayout;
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

/**订单列表子项*/
public class OrderListXRecyclerView<T extends BaseOpenHelper> {
    /**
     * The context passed to this instance's constructor. Each ViewHolder takes its own context
     * from its item view instead.
     */
    private Context context;
    /**
     * Holds the list most recently passed to getView; the adapter gets the same list reference.
     */
    private List<T> mData;
    /**
     * Starts empty. Within this class it is only handed out through getHolderArrayList.
     */
    private ArrayList<RecyclerView.ViewHolder> holderArrayList = new ArrayList<RecyclerView.ViewHolder>();

    /**
     * Sets the context for this instance only.
     */
    public OrderListXRecyclerView(Context context) {
        this.context = context;
    }

    /**
     * Returns the list object itself rather than a copy, so a caller's additions or removals
     * change this instance's list.
     */
    public ArrayList<RecyclerView.ViewHolder> getHolderArrayList() {
        return holderArrayList;
    }

    /**
     * 绑定数据
     */
    public XRecycleView getView(List<T> data, @LayoutRes int itemLayoutId, final SetViewDataCallBack<T> callBack) {
        // The cast requires the root of item_xrecyclerview to be an XRecycleView. Inflating with a
        // null parent means that root's XML layout_ attributes are not applied.
        XRecycleView rvItem = (XRecycleView) LayoutInflater.from(context).inflate(R.layout.item_xrecyclerview, null, false);
        mData = data;
        // Vertical, not reversed, so item 0 is at the top.
        rvItem.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // itemLayoutId is the per-row layout given to the adapter; the row's contents are left
        // entirely to callBack.
        XRecycleView.XRecycleViewAdapter xRecycleViewAdapter = new XRecycleView.XRecycleViewAdapter<T>(itemLayoutId) {
            @Override
            public void setViewData(RecyclerView.ViewHolder holder, T item, int position) {
                // Every row bind ends here, so callBack must be non-null; it receives the
                // adapter's holder, the item at that position and the position.
                callBack.setViewData(holder, item,position);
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
                // Parses the item's id string as a long. It falls back to the adapter position
                // when the data is null or empty, the position is past the end, the item or its id
                // is null, or parsing fails. Example: id "1024" gives 1024, while a non-numeric id
                // at position 3 gives 3.
                if (getData() != null && getData().size() > 0) {
                    // Same as position < size; this guards the get calls below.
                    if(position<=getData().size()-1){
                        if (getData().get(position)!=null && getData().get(position).id!=null){
                            try {
                                return Long.parseLong(getData().get(position).id);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }
                return position;
            }
        };
        rvItem.setXAdapter(xRecycleViewAdapter);
        // Divider drawn with divider_order_recy_item between rows.
        rvItem.addItemDecoration(new ItemDivider(context, R.drawable.divider_order_recy_item));
        View view1 = LayoutInflater.from(context).inflate(R.layout.divider_order_header,null,false);
        // The header is a separate inflated divider_order_header view, also inflated with no
        // parent.
        rvItem.addHeader(view1);

        // Data goes in only after the adapter, divider and header are in place, and the same list
        // that mData holds is passed.
        rvItem.getAdapter().setData(data);
        // Returns a view that is not yet attached to any parent; the caller must add it to a
        // layout.
        return rvItem;
    }

    /**
     * Implemented by getView's caller and called once per bound row.
     */
    public interface SetViewDataCallBack<T>{
        void setViewData(RecyclerView.ViewHolder holder, T item,int position);
    }

    /**
     * A plain object, not a RecyclerView.ViewHolder. It is built around an existing holder's
     * itemView and a single data item, and it keeps both the item and the item view's context.
     */
    public static class ViewHolder<T extends BaseOpenHelper> {
        @BindView(R.id.tvOrderSendHow)
        public TextView tvOrderSendHow;
        @BindView(R.id.tv_delivery_name)
        public TextView mDeliveryName;
        @BindView(R.id.ll_cancel_order)
        public LinearLayout llCancelOrder;
        @BindView(R.id.tv_cancel_order_gone_line)
        public TextView tvCancelOrderGoneLine;
        @BindView(R.id.iv_order_list_item_arrow)
        public ImageView ivOrderListItemArrow;
        @BindView(R.id.tvOrderGoodsRemarks_title)
        public TextView tvOrderGoodsRemarksTitle;
        @BindView(R.id.llOrderGoodsDetailLayout)
        public LinearLayout llOrderGoodsDetailLayout;
        @BindView(R.id.ll_order_bottom)
        public LinearLayout llOrderBottom;
        @BindView(R.id.btnOrderConfirmComplete)
        public Button btnOrderConfirmComplete;
        @BindView(R.id.tvOrderSendTime)
        public TextView tvOrderSendTime;
        @BindView(R.id.tvOrderState)
        public TextView tvOrderState;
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
        @BindView(R.id.llOrderButtonLayout)
        public LinearLayout llOrderButtonLayout;
        @BindView(R.id.tvCancelReason)
        public TextView tvCancelReason;
        @BindView(R.id.ll_goods_send_fee)
        public LinearLayout ll_goods_send_fee;
        @BindView(R.id.llOrderProductList)
        public LinearLayout llOrderProductList;
        @BindView(R.id.ll_up_down_product_list)
        public LinearLayout llUpDownProductList;
        @BindView(R.id.rl_expand_layout)
        public RelativeLayout rl_expand_layout;
        @BindView(R.id.rl_print)
        public RelativeLayout rl_print;
        @BindView(R.id.tv_printer)
        public TextView tv_printer;
        @BindView(R.id.rl_print_block)
        public RelativeLayout rl_print_block;
        @BindView(R.id.iv_delivery_type)
        public ImageView iv_delivery_type;
        @BindView(R.id.iv_printer)
        public ImageView iv_printer;

        //配送详情
        @BindView(R.id.container_delivery_detail)
        public LinearLayout mContainerDeliveryDetail;
        @BindView(R.id.ll_delivery_detail)
        public LinearLayout mLlDeliveryDetail;
        @BindView(R.id.iv_delivery_detail)
        public ImageView mImageView;
        @BindView(R.id.tv_delivery_detail)
        public TextView mTvDeliveryDetail;
        @BindView(R.id.root_delivery_detail)
        public LinearLayout mRootDeliveryDetail;
        //发货后
        @BindView(R.id.tv_delivery_detail_name)
        public TextView mDetailName;
        @BindView(R.id.tv_delivery_detail_phone)
        public TextView mDetailPhone;
        @BindView(R.id.layout_pick)
        public LinearLayout mLayoutPick;
        @BindView(R.id.tv_delivery_detail_time)
        public TextView mDetailTime;
        @BindView(R.id.tv_delivery_pick_time)
        public TextView mPickTime;
        //商家发货和用户点击发货都失败
        @BindView(R.id.root_delivery_option)
        public LinearLayout mRootDeliveryOption;
        @BindView(R.id.tv_delivery_option_self)
        public TextView mOptionSelf;
        @BindView(R.id.tv_delivery_option_dada)
        public TextView mOptionDada;
        //商家发货失败
        @BindView(R.id.tv_delivery_option_reason)
        public TextView mOptionFailReason;
        @BindView(R.id.tv_delivery_option_time)
        public TextView mOptionCountTime;
        //等待商家发货
        @BindView(R.id.root_delivery_waiting)
        public LinearLayout mRootDeliveryWaiting;
        @BindView(R.id.tv_delivery_info_tip)
        public TextView mDeliveryTip;
        @BindView(R.id.delivery_layout)
        public FrameLayout mDeliveryLayout;
        //达达按钮
        @BindView(R.id.layout_dada_btn)
        public LinearLayout mLayoutDadaBtn;

        /**
         * Set true on each frame of a product-list collapse and cleared on its final frame. Only
         * collapse sets it, so taps are ignored only while a collapse runs.
         */
        private boolean animatingProList = false;
        /**
         * Same role as animatingProList, for the delivery-detail collapse.
         */
        private boolean animatingDeliveryDetail = false;
        /**
         * Stored by setHolderPosition; no method shown here reads it.
         */
        private int position;
        /**
         * The row's item. Its isGoodsListOpen and isDelieveryDetailOpen flags seed the toggle
         * tags, and the toggles write them back.
         */
        private T data;
        /**
         * The item view's context. Some print paths cast it to Activity, so it must be an
         * Activity there.
         */
        private final Context context;

        /**
         * data must be non-null, since it is dereferenced at once, and itemView must contain every
         * bound id. Binding has to come first because every later line uses bound fields.
         */
        public ViewHolder(RecyclerView.ViewHolder viewHolder, final T data) {
            ButterKnife.bind(this, viewHolder.itemView);
            this.context = viewHolder.itemView.getContext();
            this.data = data;
            // onClickExpand reads this tag as the current state, where a null or true tag means
            // open. A non-Boolean tag would make its cast fail.
            btnOrderGoodsArrow.setTag(data.isGoodsListOpen);
            mTvDeliveryDetail.setTag(data.isDelieveryDetailOpen);
            // Tapping anywhere on the expand layout passes that layout's first child, and
            // onClickExpand reads that child's tag as the state.
            rl_expand_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewHolder.this.onClickExpand(((RelativeLayout)v).getChildAt(0));
                }
            });
            // Same pattern for delivery details: expandDeliveryDetail reads the first child's tag
            // and afterwards writes the new state onto mTvDeliveryDetail.
            mLlDeliveryDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewHolder.this.expandDeliveryDetail(((LinearLayout)v).getChildAt(0));
                }
            });
            rl_print.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The printer list is fetched fresh on every tap; everything else in the print
                    // flow happens in these callbacks.
                    PrinterManager.getInstance(context).queryPrinterList(1, 30, new OnRequestCallback<PrinterListResponse<PrinterBean>>() {
                        @Override
                        public void onResponse(PrinterListResponse<PrinterBean> printerBeanPrinterListResponse) {
                            // A non-empty list means printers exist. Only a connect status equal
                            // to 3 goes on to ticket selection; any other status shows a dialog
                            // whose confirm button opens PrinterActivity.
                            if(printerBeanPrinterListResponse.data!=null && printerBeanPrinterListResponse.data.size()>0) {
                                //已有连接的打印机，选择票据后打印
                                if(PrinterManager.getInstance(context).getPrinterConnectStatus() == 3){
                                    getTicktList();
                                }else {//没有连接中的打印机
                                    ConfirmDialog dialogManager = DialogManager.getInstance().creatConfirmDialog(context,"\u6253\u5370\u673a\u672a\u8fde\u63a5\uff0c\u8ba2\u5355\u65e0\u6cd5\u6253\u5370\uff0c\u8bf7\u8fde\u63a5\u6253\u5370\u673a\u540e\u5c1d\u8bd5");
                                    dialogManager.setConfirm("\u53bb\u8fde\u63a5", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Started with a plain Intent from the row's context.
                                            context.startActivity(new Intent(context, PrinterActivity.class));
                                        }
                                    });
                                    dialogManager.show();
                                }
                            }else {
                                //没有添加过打印机
                                ConfirmDialog dialogManager = DialogManager.getInstance().creatConfirmDialog(context,"\u60a8\u8fd8\u672a\u6dfb\u52a0\u6253\u5370\u673a\u8bbe\u5907\uff0c\u65e0\u6cd5\u6253\u5370");
                                dialogManager.setConfirm("\u53bb\u6dfb\u52a0", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Unlike the other branch, this path casts the row's
                                        // context to Activity.
                                        PrinterActivity.startPrinterActivity((Activity) context);
                                    }
                                });
                                dialogManager.show();
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            // A failed query only shows a toast; the row's printer text stays
                            // unchanged.
                            CommonUtils.showToast(errorMsg);
                        }
                    });
                }
            });
        }

        /**
         * Fetches ticket types and shows them in a multi-select dialog. On confirm it maps the
         * checked entries back to type codes, fetches this order's print data for those codes and
         * the stored last printer uuid, then prints, and reports the outcome on tv_printer.
         */
        public void getTicktList(){
            PrinterManager.getInstance(context).getPrinterTicketTypeList(new OnRequestCallback<List<PrinterTicketTypeBean>>() {
                @Override
                public void onResponse(final List<PrinterTicketTypeBean> printerTicketTypeBeans) {
                    // Names are added in the same order as the beans, so dialog index i matches
                    // bean i when the confirm handler maps choices back to codes.
                    final List<String> list = new ArrayList<>();
                    // A null or empty response leaves the name list empty; the dialog still opens,
                    // just with nothing to pick.
                    if(printerTicketTypeBeans!=null && printerTicketTypeBeans.size()>0) {
                        for(int i =0;i< printerTicketTypeBeans.size();i++){
                            list.add(printerTicketTypeBeans.get(i).name);
                        }
                    }
                    // Checked after the response arrives; when CommonUtils.isFastDoubleClick
                    // reports true, no dialog is shown at all.
                    if (CommonUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Casts the row's context to Activity, so this path needs the row to live in
                    // an Activity.
                    SelectConfirmDialog dialogManager = DialogManager.getInstance().createSelectConfirmDialog((Activity) context,"\u9009\u62e9\u6253\u5370\u7968\u636e",list,false,"");
                    dialogManager.setResultListener(new SelectConfirmDialog.ResultListener() {
                        @Override
                        public void confirmClik(boolean[] status) {
                            // This list shadows the name list above and holds the codes of the
                            // checked ticket types.
                            final List<Integer> list = new ArrayList<>();
                            // status[i] is taken to describe bean i, so status must not be longer
                            // than the bean list.
                            for(int i=0;i<status.length;i++){
                                if(status[i]){
                                    list.add(Integer.valueOf(printerTicketTypeBeans.get(i).code));
                                }
                            }
                            // The list is never null here; empty means nothing was checked, which
                            // shows a toast and keeps the dialog's result unused.
                            if(list==null || list.isEmpty()){
                                CommonUtils.showToast("\u8bf7\u9009\u62e9\u7968\u636e\u8054");
                                return;
                            }
                            // Print data is requested for data.id with the chosen codes and the
                            // printer uuid stored under last_connected_printer_uuid.
                            PrinterManager.getInstance(context).queryPrinterDataByOrder(
                                    data.id,
                                    list,
                                    SharedPrefUtil.getString(context,"last_connected_printer_uuid",""), new OnRequestCallback<PrinterOrderResponse>() {
                                        @Override
                                        public void onResponse(final PrinterOrderResponse printerOrderResponse) {

                                            // Prints with the same code list, and the callbacks
                                            // update tv_printer for this row only.
                                            PrinterManager.getInstance(context).print(data.id,printerOrderResponse, list, new OnPrintCallBack() {
                                                @Override
                                                public void onPrinterError(String errorMsg) {
                                                    tv_printer.setText("\u6253\u5370\u51fa\u9519");
                                                }

                                                @Override
                                                public void onPrinterComplete() {
                                                    tv_printer.setText("\u6253\u5370\u6210\u529f");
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

                @Override
                public void onError(String errorMsg) {
                    CommonUtils.showToast(errorMsg);
                }
            });
        }

        public T getData() {
            return this.data;
        }

        /**
         * Only stores the value; no shown method reads it.
         */
        public void setHolderPosition(int position) {
            this.position = position;
        }

        /**
         * Reached from the binding's debounced arrow click, with the arrow itself, and from
         * rl_expand_layout, with its first child. A null or true tag means the list is open, so it
         * collapses; false means it expands. The opposite state is then stored on
         * btnOrderGoodsArrow.
         */
        @OnClick(R.id.btnOrderGoodsArrow)
        public void onClickExpand(final View v) {
            // Taps during a collapse are dropped so two height animations never fight over the
            // same layout params.
            if (animatingProList) {
                return;
            }
            boolean isExpand = false;
            if (v.getTag() == null) {
                isExpand = true;
            } else if (!(boolean) v.getTag()) {
                isExpand = false;
            } else {
                isExpand = true;
            }

            if (isExpand) { // 关闭列表
                // The height is captured once, and each frame sets height × value. Example: 300 px
                // at value 0.5 gives 150 px. Below 0.05 the list switches to WRAP_CONTENT and
                // GONE, so the next expand measures its natural height again.
                final int height = llOrderProductList.getHeight();
                btnOrderGoodsArrow.setText(R.string.order_item_goods_info_show);
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.f, 0.f);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        animatingProList = true;
                        final float value = (float) animation.getAnimatedValue();
                        ViewGroup.LayoutParams param = llOrderProductList.getLayoutParams();
                        param.height = (int) (height * value);
                        llOrderProductList.setLayoutParams(param);
                        if (value < 0.05) {
                            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            llOrderProductList.setLayoutParams(param);
                            llOrderProductList.setVisibility(View.GONE);
                            llOrderProductList.requestLayout();
                        }
                        // ValueAnimator ends exactly on its end value 0, so this frame always
                        // comes and clears the flag.
                        if (value == 0) {
                            animatingProList = false;
                        }
                    }
                });

                valueAnimator.start();

                // Rotates the arrow icon from -180° back to 0° while the list shrinks.
                ObjectAnimator anim = ObjectAnimator.ofFloat(ivOrderListItemArrow, "rotation", -180f, 0f);
                anim.start();
                // Written right away, before the collapse animation finishes.
                data.isGoodsListOpen = false;
            } else {//展开列表
                btnOrderGoodsArrow.setText(BaseContext.getInstance().getString(R.string.order_item_goods_info_close));
                // A pre-draw listener waits for layout to give the now-visible list a nonzero
                // height, and only then animates from 0 to that height.
                llOrderProductList.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // While the height is still 0, the listener stays registered and keeps
                        // cancelling draws.
                        if(llOrderProductList.getHeight()!=0) {
                            final int height = llOrderProductList.getHeight();
                            // Posting the animation start moves it out of the pre-draw callback
                            // and onto the view's message queue.
                            llOrderProductList.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1.f);
                                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator animation) {
                                            final float value = (float) animation.getAnimatedValue();
                                            ViewGroup.LayoutParams param = llOrderProductList.getLayoutParams();
                                            // Example: a measured height of 300 px at value 0.5
                                            // gives 150 px. The last frame leaves a fixed 300 px
                                            // height, not WRAP_CONTENT.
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
                            // Set only once a height has been measured, not when the tap happens.
                            data.isGoodsListOpen = true;
                            // Removed after the first nonzero measurement so the expand runs only
                            // once per tap.
                            llOrderProductList.getViewTreeObserver().removeOnPreDrawListener(this);
                        }
                        // Returning false cancels the current draw pass, including the one in
                        // which the listener removes itself. This keeps the list from flashing at
                        // full height before the animation sets it to 0.
                        return false;
                    }
                });
                // Making the list VISIBLE after registering the listener puts it back into layout,
                // so the listener can see its height.
                llOrderProductList.setVisibility(View.VISIBLE);
            }
            // Always stored on btnOrderGoodsArrow, whichever view v was, and this is what the next
            // tap reads when it arrives through the arrow.
            btnOrderGoodsArrow.setTag(!isExpand);
        }

        /**
         * Same scheme as onClickExpand, applied to mContainerDeliveryDetail with mImageView as the
         * rotating arrow and mTvDeliveryDetail holding the state tag; unlike onClickExpand, it
         * changes no label text.
         */
        private void expandDeliveryDetail(final View v) {
            if (animatingDeliveryDetail) {
                return;
            }
            boolean isExpanded = false;
            if (v.getTag() == null) {
                isExpanded = true;
            }else {
                // A tag that is not a Boolean makes this cast throw; a null tag is handled above
                // and counts as expanded.
                isExpanded = (boolean) v.getTag();
            }

            if (isExpanded) { // 关闭详情
                final int height = mContainerDeliveryDetail.getHeight();
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.f, 0.f);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        animatingDeliveryDetail = true;
                        final float value = (float) animation.getAnimatedValue();
                        ViewGroup.LayoutParams param = mContainerDeliveryDetail.getLayoutParams();
                        param.height = (int) (height * value);
                        mContainerDeliveryDetail.setLayoutParams(param);
                        if (value < 0.05) {
                            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            mContainerDeliveryDetail.setLayoutParams(param);
                            mContainerDeliveryDetail.setVisibility(View.GONE);
                            mContainerDeliveryDetail.requestLayout();
                        }
                        if (value == 0) {
                            animatingDeliveryDetail = false;
                        }
                    }
                });

                valueAnimator.start();

                ObjectAnimator anim = ObjectAnimator.ofFloat(mImageView, "rotation", -180f, 0f);
                anim.start();
                data.isDelieveryDetailOpen = false;
            } else {//展开详情
                mContainerDeliveryDetail.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if(mContainerDeliveryDetail.getHeight()!=0) {
                            final int height = mContainerDeliveryDetail.getHeight();
                            mContainerDeliveryDetail.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1.f);
                                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator animation) {
                                            final float value = (float) animation.getAnimatedValue();
                                            ViewGroup.LayoutParams param = mContainerDeliveryDetail.getLayoutParams();
                                            param.height = (int) (height * value);
                                            mContainerDeliveryDetail.setLayoutParams(param);
                                            mContainerDeliveryDetail.setVisibility(View.VISIBLE);
                                            mContainerDeliveryDetail.requestLayout();
                                        }
                                    });
                                    valueAnimator.start();
                                }
                            }, 0);
                            ObjectAnimator anim = ObjectAnimator.ofFloat(mImageView, "rotation", 0f, -180f);
                            anim.start();
                            data.isDelieveryDetailOpen = true;
                            mContainerDeliveryDetail.getViewTreeObserver().removeOnPreDrawListener(this);
                        }
                        return false;
                    }
                });
                mContainerDeliveryDetail.setVisibility(View.VISIBLE);
            }
            // Always stored on mTvDeliveryDetail, whichever view v was, as the state for the next
            // toggle.
            mTvDeliveryDetail.setTag(!isExpanded);
        }
    }
}
