// Replacement for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshHeader): the header
// child of a SmartRefreshLayout, shown above the content while it is pulled down or refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /**
     * Called with true when a refresh starts and with false when it finishes.
     */
    void onRefreshing(boolean refreshing);
}
