/*
 * Shows one editable card per delivery rule and keeps the caller's beans in step with the fields.
 * Typing passes through the input filters and then RowWatcher, which stores the parsed value
 * straight into the row's bean: blank text is stored as -1 and unparsable text as NaN. Leaving the
 * radius field clamps it and reports to the callback, and the delete view removes the row and
 * reports as well. Before saving, the screen calls getCurrentEdittextContent to reject NaN rows
 * and clamp radii. Each holder's binding flag is state shared between onBindViewHolder and the
 * watchers.
 */
package com.quanoto.automini.merchant.distribution.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.distribution.bean.AreaDistributionBean;
import com.quanoto.automini.merchant.distribution.bean.DistributionBean;
import com.quanoto.automini.merchant.distribution.tools.OnAdapterViewCallBack;
import com.quanoto.automini.merchant.distribution.tools.TextWatchUtils;

import java.util.List;

/**
 *  配送范围 / 配送阶梯 列表适配器
 *  type 1：按区域固定配送（范围、配送费、起送价）；type 2：按距离阶梯配送（范围、起送价）
 */
public class DistributionAdapter extends RecyclerView.Adapter<DistributionAdapter.DistributionViewHolder> {
    /**
     * Any type other than TYPE_AREA is shown as distance tiers.
     */
    public static final int TYPE_AREA = 1;
    public static final int TYPE_DISTANCE = 2;
    /**
     * The radius range in kilometres; a blank radius becomes the minimum.
     */
    private static final double MIN_SCOPE = 1;
    private static final double MAX_SCOPE = 15;

    private final Context mContext;
    private final int type;
    /**
     * The caller's own list: rows are edited in place and deletions remove from it.
     */
    private final List<? extends DistributionBean> data;
    /**
     * Focus changes and deletions call this directly, so it must not be null.
     */
    private final OnAdapterViewCallBack callBack;

    public DistributionAdapter(Context context, int type, List<? extends DistributionBean> data, OnAdapterViewCallBack callBack) {
        this.mContext = context;
        this.type = type;
        this.data = data;
        this.callBack = callBack;
    }

    @Override
    public DistributionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_distribution, parent, false);
        return new DistributionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DistributionViewHolder holder, int position) {
        DistributionBean bean = data.get(position);
        // The flag is set before the first setText and cleared after the last, covering all three
        // fields.
        holder.binding = true;
        holder.cardView.setCardBackgroundColor(bean.color);
        holder.areaTv.setText(showValue(bean.deliveryScope));
        if (type == TYPE_AREA) {
            holder.priceLl.setVisibility(View.VISIBLE);
            holder.v1.setVisibility(View.VISIBLE);
            // For TYPE_AREA every bean must be an AreaDistributionBean, or this cast throws
            // ClassCastException.
            holder.priceTv.setText(showValue(((AreaDistributionBean) bean).deliveryFee));
        } else {
            // Distance tiers have no fee, so the fee row and its divider v1 are hidden, not just
            // emptied.
            holder.priceLl.setVisibility(View.GONE);
            holder.v1.setVisibility(View.GONE);
        }
        holder.startPriceTv.setText(showValue(bean.startDeliveryPrice));
        holder.deleteView.setVisibility(View.VISIBLE);
        holder.binding = false;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Checks every row and puts its values in range: the radius is kept within 1–15 km, a blank
     * money field stays -1 (the empty marker the screens check before saving). Returns false when
     * a row holds text that is not a number; a toast says so only when showTip is true.
     */
    public boolean getCurrentEdittextContent(boolean showTip) {
        // This is set only when a radius was clamped, so the list is redrawn only in that case.
        boolean changed = false;
        for (DistributionBean bean : data) {
            // A blank field holds -1, not NaN, so it passes this check. Only unparsable text
            // (stored as NaN) in any checked field stops the loop at that row.
            if (Double.isNaN(bean.deliveryScope) || Double.isNaN(bean.startDeliveryPrice)
                    || (bean instanceof AreaDistributionBean && Double.isNaN(((AreaDistributionBean) bean).deliveryFee))) {
                if (showTip) {
                    CommonUtils.showToast("请输入正确的数值");
                }
                return false;
            }
            // For example, 20 becomes 15, 0.5 and a blank -1 both become 1, and 7.5 is left as it
            // is.
            double scope = clampScope(bean.deliveryScope);
            if (scope != bean.deliveryScope) {
                bean.deliveryScope = scope;
                changed = true;
            }
        }
        if (changed) {
            // Redraws every row so the fields show the clamped radii.
            notifyDataSetChanged();
        }
        return true;
    }

    /**
     * NaN fails both comparisons and comes back unchanged; callers map or reject NaN before they
     * rely on the result.
     */
    private static double clampScope(double scope) {
        if (scope > MAX_SCOPE) {
            return MAX_SCOPE;
        }
        if (scope < MIN_SCOPE) {
            return MIN_SCOPE;
        }
        return scope;
    }

    /**
     * -1 (empty) shows as a blank field, other values without trailing zeros.
     */
    private static String showValue(double value) {
        if (value == -1) {
            return "";
        }
        // String.valueOf(5.0) gives "5.0", which is shown as "5"; 12.5 stays "12.5".
        return TextWatchUtils.rvZeroAndDot(String.valueOf(value));
    }

    /**
     * Blank text gives -1, text that is not a number gives NaN.
     */
    private static double parseValue(String text) {
        // Surrounding spaces are ignored, so "  " counts as blank and " 3 " parses to 3.
        text = text.trim();
        if (TextUtils.isEmpty(text)) {
            return -1;
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    class DistributionViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        EditText areaTv;
        EditText priceTv;
        EditText startPriceTv;
        View priceLl;
        View v1;
        View deleteView;
        /**
         * True while onBindViewHolder fills the fields, so the watchers do not write back.
         */
        boolean binding;

        DistributionViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.card_view);
            areaTv = (EditText) itemView.findViewById(R.id.area_tv);
            priceTv = (EditText) itemView.findViewById(R.id.price_tv);
            startPriceTv = (EditText) itemView.findViewById(R.id.start_price_tv);
            priceLl = itemView.findViewById(R.id.price_ll);
            v1 = itemView.findViewById(R.id.v1);
            deleteView = itemView.findViewById(R.id.tv_delete_distribution);

            // Typing is limited to one decimal place for the radius and two for the money fields.
            TextWatchUtils.filterEditText2Point(areaTv, 1);
            TextWatchUtils.filterEditText2Point(priceTv, 2);
            TextWatchUtils.filterEditText2Point(startPriceTv, 2);
            // While typing, the value is capped at 15 km for the radius and at 9999.99 for both
            // money fields.
            TextWatchUtils.filterEditMinAndMaxValue(areaTv, MIN_SCOPE, MAX_SCOPE, "配送范围", "公里");
            TextWatchUtils.filterEditMinAndMaxValue(priceTv, 0, 9999.99, "配送费", "");
            TextWatchUtils.filterEditMinAndMaxValue(startPriceTv, 0, 9999.99, "起送价", "");

            areaTv.addTextChangedListener(new RowWatcher(areaTv));
            priceTv.addTextChangedListener(new RowWatcher(priceTv));
            startPriceTv.addTextChangedListener(new RowWatcher(startPriceTv));

            areaTv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The position is NO_POSITION while the row is being removed or laid out; the
                    // size check covers a list that has already shrunk.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION || position >= data.size()) {
                        return;
                    }
                    DistributionBean bean = data.get(position);
                    if (hasFocus) {
                        // Gaining focus only notifies the callback, passing the field's view id;
                        // nothing is parsed.
                        callBack.onFocus(position, v.getId(), areaTv);
                        return;
                    }
                    // Leaving the radius: keep it within 1–15 km, show the stored value, then
                    // let the screen redraw that area's circle from the text.
                    double scope = parseValue(areaTv.getText().toString());
                    if (scope > MAX_SCOPE) {
                        CommonUtils.showToast(R.string.default_max_distribution);
                    } else if (scope < MIN_SCOPE) {
                        CommonUtils.showToast(R.string.default_min_distribution);
                    }
                    // Traced: "20" shows the max toast and stores 15. Blank text gives -1, shows
                    // the min toast and stores 1. Unparsable text gives NaN, shows no toast and
                    // stores 1.
                    bean.deliveryScope = clampScope(Double.isNaN(scope) ? MIN_SCOPE : scope);
                    binding = true;
                    // The field is rewritten from the bean, so "20" becomes "15" and "3.0" becomes
                    // "3".
                    areaTv.setText(showValue(bean.deliveryScope));
                    binding = false;
                    // This runs after the bean holds the clamped radius, so the callback sees the
                    // stored value.
                    callBack.onFocusDismiss(position, bean, areaTv);
                }
            });

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION || position >= data.size()) {
                        return;
                    }
                    // Removes the row from the caller's own list, so the screen's data loses the
                    // row too.
                    data.remove(position);
                    notifyItemRemoved(position);
                    // Rebinds every remaining row, not only the rows below the removed one, so
                    // each row shows the bean now at its position.
                    notifyItemRangeChanged(0, data.size());
                    // The callback gets the removed row's former index, and data is already one
                    // shorter.
                    callBack.onDelete(position);
                }
            });
        }

        /**
         * Writes the typed value into this row's bean as the user types.
         */
        class RowWatcher implements TextWatcher {
            private final EditText editText;

            RowWatcher(EditText editText) {
                this.editText = editText;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int position = getAdapterPosition();
                // Skips text set by onBindViewHolder or by the focus handler, and rows with no
                // valid position.
                if (binding || position == RecyclerView.NO_POSITION || position >= data.size()) {
                    return;
                }
                DistributionBean bean = data.get(position);
                // The value is stored as parsed, NaN included; getCurrentEdittextContent rejects
                // NaN later.
                double value = parseValue(s.toString());
                if (editText == areaTv) {
                    bean.deliveryScope = value;
                } else if (editText == priceTv) {
                    // The fee is kept only on area beans, so a distance row leaves it untouched.
                    if (bean instanceof AreaDistributionBean) {
                        ((AreaDistributionBean) bean).deliveryFee = value;
                    }
                } else {
                    bean.startDeliveryPrice = value;
                }
            }
        }
    }
}
