/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): the header a
 * SmartRefreshLayout shows above its content while pulled or refreshing. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    /** The view the layout adds above its content. */
    View getView();

    /** Theme colours of the header; the first is the background, the second the foreground. */
    void setPrimaryColors(int... colors);
}
