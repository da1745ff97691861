/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): the layout as its
 * listeners and the default creators see it. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public interface RefreshLayout {

    RefreshLayout setEnableLoadmore(boolean enable);

    /** Whether pulling up loads more when the content does not fill the layout. */
    RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable);

    /** Whether load-more starts by itself once the content is scrolled to its end. */
    RefreshLayout setEnableAutoLoadmore(boolean enable);

    /** true: all data is loaded, no further load-more starts until this is set false again. */
    RefreshLayout setLoadmoreFinished(boolean finished);

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    /** Starts a refresh as a pull would; false when a refresh or load is already running. */
    boolean autoRefresh();

    /** Starts a load-more as a pull-up would; false when it is not allowed now. */
    boolean autoLoadmore();
}
