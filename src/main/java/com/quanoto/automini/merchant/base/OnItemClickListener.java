/*
 * Callback reporting a click on the item at a given position, together with its view.
 */
package com.quanoto.automini.merchant.base;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(int position, View view);
}
