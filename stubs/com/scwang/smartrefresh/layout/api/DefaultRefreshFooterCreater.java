/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): builds the footer of
 * every SmartRefreshLayout that has none of its own when it is attached. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreater {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
