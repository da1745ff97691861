/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): the footer a
 * SmartRefreshLayout shows below its content while pulled up or loading more. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    /** The view the layout adds below its content. */
    View getView();

    /** Theme colours of the footer; the first is the background, the second the foreground. */
    void setPrimaryColors(int... colors);
}
