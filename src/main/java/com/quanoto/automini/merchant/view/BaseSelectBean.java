/*
 * Contract for selectable list items: a display name plus a checked flag that callers can read and
 * set.
 */
package com.quanoto.automini.merchant.view;

public interface BaseSelectBean {
    boolean isChecked();

    void setChecked(boolean selected);

    String getName();
}
