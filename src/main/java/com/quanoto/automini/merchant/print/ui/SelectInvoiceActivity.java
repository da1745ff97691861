/*
 * Shows a list of invoice button options passed in by the caller and returns the same list as the
 * result when the user confirms. On entry it snapshots the check flags of the first three entries.
 * The right title action saves a preference flag, asks for confirmation if all three are
 * unchecked, and then returns the list with RESULT_OK. The left icon compares the current flags
 * with the snapshot: it leaves at once if nothing changed, and otherwise asks before discarding.
 * Callers start it with startSelectInvoiceActivity and read the list back under INVOICEBUTTONBEAN.
 */
package com.quanoto.automini.merchant.print.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.print.adapter.InvoiceAdapter;
import com.quanoto.automini.merchant.print.bean.InvoiceButtonBean;
import com.quanoto.automini.merchant.view.CommonTitleView;

import java.util.ArrayList;

public class SelectInvoiceActivity extends BaseActivity{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    /**
     * The list from the intent; the adapter gets the same list, so the list sent back in the
     * result is that same object.
     */
    public ArrayList<InvoiceButtonBean> bean;
    /**
     * Check flags of entries 0 to 2 as they were on entry, used to detect unsaved edits when
     * leaving by the left icon.
     */
    public boolean originalCheck0;
    public boolean originalCheck1;
    public boolean originalCheck2;
    public static final  String INVOICEBUTTONBEAN="invoiceButtonBean";
    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_select_invoice;
    }

    @Override
    public void initViewsAndEvents() {
        setCommonTitle();
        // The extra must hold at least three entries, because get(0) to get(2) below throw
        // otherwise.
        bean=(ArrayList<InvoiceButtonBean>)getIntent().getSerializableExtra(INVOICEBUTTONBEAN);
        originalCheck0=bean.get(0).check;
        originalCheck1=bean.get(1).check;
        originalCheck2=bean.get(2).check;
        LinearLayoutManager  layoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        InvoiceAdapter adapter=new InvoiceAdapter(bean,this);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    private void setCommonTitle() {
        commonTitleView.setLeftMsg("");
        commonTitleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                // Saved on every confirm tap, even when the user then cancels the no-selection
                // dialog.
                SharedPrefUtil.saveBoolean(SelectInvoiceActivity.this,"backBoolean",true);
                // With all three unchecked (false, false, false), the user must confirm before the
                // empty selection is returned. Cancelling keeps the screen open, and confirming
                // returns the list unchanged.
                if (!bean.get(0).check&&!bean.get(1).check&&!bean.get(2).check) {
                    DialogManager.getInstance().creatConfirmDialog(SelectInvoiceActivity.this,R.string.selecetInvoiceTitle).setCancleText(getResources().getString(R.string.common_cancel)).setConfirm("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra(INVOICEBUTTONBEAN, bean);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }).show();
                }else{
                    Intent intent = new Intent();
                    intent.putExtra(INVOICEBUTTONBEAN, bean);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        commonTitleView.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                // Only the three flags are compared, so checking a box and unchecking it again
                // counts as unchanged and leaves without a dialog.
                if (originalCheck0 == bean.get(0).check && originalCheck1 == bean.get(1).check && originalCheck2 == bean.get(2).check) {
                    finish();
                } else {
                    // Confirming closes the screen without setResult, so the caller gets no list
                    // and the edits are dropped.
                    DialogManager.getInstance().creatConfirmDialog(SelectInvoiceActivity.this, "您确认要退出编辑？").setContent("您编辑的内容将不保存").setCancleText(getResources().getString(R.string.common_cancel)).setConfirm("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
        return null;
    }
    /**
     * The request code comes back in the caller's onActivityResult, and the edited list is under
     * INVOICEBUTTONBEAN when the result is RESULT_OK.
     */
    public static void startSelectInvoiceActivity(Activity mContext, ArrayList<InvoiceButtonBean> bean,int requestCode){
        Intent intent=new Intent();
        intent.putExtra(INVOICEBUTTONBEAN,bean);
        intent.setClass(mContext,SelectInvoiceActivity.class);
        mContext.startActivityForResult(intent,requestCode);
    }
}
