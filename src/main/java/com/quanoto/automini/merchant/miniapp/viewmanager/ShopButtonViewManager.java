/*
 * Builds a row of equal-width text buttons from a JSON list of menu items. The constructor
 * inflates view_shop_button, and its holder finds the row. showData parses the list, empties the
 * row and adds a label for each item whose isOn is set. It reports success by whether any label
 * was added.
 */
package com.quanoto.automini.merchant.miniapp.viewmanager;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.miniapp.view.ComponentBaseViewHolder;
import com.quanoto.automini.merchant.miniapp.view.IComponentViewManager;
import com.quanoto.automini.merchant.template.model.MenuItem;

import java.util.ArrayList;

/**
 * Shows the quick buttons row (tag "10000"): componentData is a JSON list of MenuItem, and each
 * button that is on is shown by its menuName.
 */
public class ShopButtonViewManager extends BaseComponentViewManager<ShopButtonViewManager.ShopButtonViewHolder> {

    /**
     * Needed by showData to create each label and to read its text colour.
     */
    private final Context context;

    public ShopButtonViewManager(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.view_shop_button, null);
        holder = new ShopButtonViewHolder(view, this);
    }

    /**
     * Returns false when no button is on, so the default picture is shown.
     */
    @Override
    boolean showData(String componentData) {
        ArrayList<MenuItem> items = new Gson().fromJson(componentData,
                new TypeToken<ArrayList<MenuItem>>() {
                }.getType());
        // The row is emptied before the null check, so a null or empty componentData leaves an
        // empty row and returns false.
        holder.llButtons.removeAllViews();
        if (items == null) {
            return false;
        }
        for (MenuItem item : items) {
            if (item.isOn) {
                TextView textView = new TextView(context);
                textView.setText(item.menuName);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                // Width 0 with weight 1 shares the row equally: with three buttons on, each takes
                // a third of it.
                holder.llButtons.addView(textView, new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
        }
        // A list whose items are all off adds nothing, so it returns false just as a null list
        // does.
        return holder.llButtons.getChildCount() > 0;
    }

    static class ShopButtonViewHolder extends ComponentBaseViewHolder {
        LinearLayout llButtons;

        ShopButtonViewHolder(View itemView, IComponentViewManager parentView) {
            super(itemView, parentView);
            llButtons = (LinearLayout) itemView.findViewById(R.id.ll_shop_buttons);
        }
    }
}
