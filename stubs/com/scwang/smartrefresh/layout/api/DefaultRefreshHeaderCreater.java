/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): builds the header of
 * every SmartRefreshLayout that has none of its own when it is attached. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreater {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
