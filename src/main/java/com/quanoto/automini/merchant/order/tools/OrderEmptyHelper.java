/*
 * Builds the empty-state view for order lists, choosing the tip text and icon from a page-type
 * constant.
 */
package com.quanoto.automini.merchant.order.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;

public class OrderEmptyHelper {

    public static final int EMPTY_SEARCH = 1;
    public static final int EMPTY_LIST = 2;
    public static final int EMPTY_YU_LIST = 3;


    /**
     * Inflates a new view on every call with a null parent, so the caller attaches it.
     * EMPTY_SEARCH gets the search text and icon, and EMPTY_LIST gets the list text and icon. Any
     * other value, including EMPTY_YU_LIST, gets the list text with the yu icon.
     */
    public static View getEmptyView(Context context, int emptyPage) {
        View resultView = LayoutInflater.from(context).inflate(R.layout.empty_order_list, null, false);
        TextView tipsTV = (TextView) resultView.findViewById(R.id.tvEmptyTips);
        ImageView tipsImageView = (ImageView) resultView.findViewById(R.id.ivEmptyTips);
        if (emptyPage == EMPTY_SEARCH) {
            tipsTV.setText(R.string.order_search_empty);
            tipsImageView.setImageResource(R.drawable.icon_order_list_search_empty);
        } else if (emptyPage == EMPTY_LIST) {
            tipsTV.setText(R.string.order_list_empty);
            tipsImageView.setImageResource(R.drawable.icon_order_list_empty);
        } else {
            tipsTV.setText(R.string.order_list_empty);
            tipsImageView.setImageResource(R.drawable.icon_order_list_yu_empty);
        }
        return resultView;
    }
}
