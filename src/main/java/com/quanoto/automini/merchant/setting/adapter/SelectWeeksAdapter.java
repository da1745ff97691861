/*
 * Shows one row per WeeksBean with a checkbox and the bean's weekNum text, and lets the user
 * toggle a day either by tapping the row or the box. The beans of the given list are changed in
 * place through isSelect, so the caller's list reflects each toggle. Selected beans are also
 * gathered in the public selectList, which the caller can read to get the chosen days.
 */
package com.quanoto.automini.merchant.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.setting.bean.WeeksBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @usage 选中周一到周日
 */

public class SelectWeeksAdapter extends RecyclerView.Adapter<SelectWeeksAdapter.SelectViewHolder> {

    /**
     * Filled from two places: onBindViewHolder adds any already selected bean as its row is bound,
     * and setClickListner adds or removes on each toggle, so a preselected bean that has not yet
     * been bound is absent here.
     */
    public List<WeeksBean> selectList = new ArrayList<>();
    private Context          mContext;
    private List<WeeksBean>  mList;

    public SelectWeeksAdapter(Context mContext,List<WeeksBean> mList){
        this.mContext = mContext;
        // Kept by reference, not copied, so changes made by the caller to this list appear on the
        // next bind.
        this.mList = mList;
    }

    @Override
    public SelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_weeks, parent, false);
        return new SelectViewHolder(view);
    }

  @Override
  public void onBindViewHolder(final SelectViewHolder holder, int position) {
    final WeeksBean weeksBean = mList.get(position);
    holder.week.setText(weeksBean.weekNum);
    // Detached first, so setting the state of a reused row does not toggle the bean it showed before.
    holder.checkBox.setOnCheckedChangeListener(null);
    holder.checkBox.setChecked(weeksBean.isSelect);
    // The contains check keeps repeated binds of the same row, for example while scrolling, from
    // adding the bean twice.
    if (weeksBean.isSelect && !selectList.contains(weeksBean)) selectList.add(weeksBean);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        setClickListner(weeksBean, holder);
      }
    });
    holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A row tap has already flipped the bean before ticking the box; only a tap on the box
        // itself still needs the flip.
        if (isChecked != weeksBean.isSelect) setClickListner(weeksBean, holder);
      }
    });
  }

  /**
   * Flips the bean, syncs the box, then keeps selectList in step: a bean that becomes selected and
   * is absent is added, any other case removes it. Setting the box here fires the checkbox
   * listener, but by then isChecked equals isSelect, so it does not flip again.
   */
  private void setClickListner(WeeksBean weeksBean, SelectViewHolder holder) {
    weeksBean.isSelect = !weeksBean.isSelect;
    holder.checkBox.setChecked(weeksBean.isSelect);
    if (!selectList.contains(weeksBean) && weeksBean.isSelect){
       selectList.add(weeksBean);
    } else {
      selectList.remove(weeksBean);
    }
  }

  @Override
    public int getItemCount() {
        return mList.size();
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {
        public CheckBox  checkBox;
        public TextView week;
        public SelectViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            week = (TextView) itemView.findViewById(R.id.week);
        }
    }
}
