/*
 * On every scroll step, reads the first and last visible positions from the list's
 * LinearLayoutManager and passes them with dy to scrollPosition. It then picks fabHide or fabShow
 * from the sign of dy.
 */
package com.elvitro.tennews.ui.main_page;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 首页列表滚动监听：报告可见范围，向下滚动时隐藏fab，向上滚动时显示fab
 */
public abstract class ArticleRecyclerviewScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast requires a LinearLayoutManager; any other layout manager throws
        // ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        // An empty list reports NO_POSITION (-1), which the callback must not index with.
        if (first != RecyclerView.NO_POSITION) {
            scrollPosition(dy, first, last);
        }
        // A dy of 0, as in a scroll event without movement, triggers neither callback.
        if (dy > 0) {
            fabHide();
        } else if (dy < 0) {
            fabShow();
        }
    }

    public abstract void scrollPosition(int dy, int firstVisibleItemPosition, int lastVisibleItemPosition);

    public abstract void fabHide();

    public abstract void fabShow();
}
