/*
 * Wraps another RecyclerView adapter and puts header views before its items. Positions below the
 * header count belong to headers. Any other position is shifted down by that count before the call
 * goes to the inner adapter. The inner adapter's change notices come back shifted up through a
 * registered observer.
 */
package com.elvitro.tennews.widget.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 给RecyclerView.Adapter加头部View：头部在前，内层adapter的条目在后，内层的刷新通知按头部数量偏移后转发
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header view types count up from here, far below any type an inner adapter uses.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;

    private RecyclerView.Adapter mInnerAdapter;
    private List<View> mHeaderViews = new ArrayList<>();

    /**
     * With two headers, an insert at inner position 0 becomes outer position 2. Moves fall back to
     * a full refresh instead of being shifted.
     */
    private RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        mInnerAdapter.registerAdapterDataObserver(mDataObserver);
    }

    public void addHeaderView(View header) {
        mHeaderViews.add(header);
        // A new header goes after the existing headers and before the first inner item, at index
        // size - 1.
        notifyItemInserted(mHeaderViews.size() - 1);
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    @Override
    public int getItemCount() {
        return getHeaderViewsCount() + mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderViewsCount()) {
            // Each header gets its own type, so one header's holder is never reused for another;
            // header 1 is Integer.MIN_VALUE + 1.
            return TYPE_HEADER + position;
        }
        return mInnerAdapter.getItemViewType(position - getHeaderViewsCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types from Integer.MIN_VALUE up to it plus the header count are headers, and subtracting
        // Integer.MIN_VALUE gives the index into mHeaderViews.
        if (viewType < TYPE_HEADER + getHeaderViewsCount()) {
            return new RecyclerView.ViewHolder(mHeaderViews.get(viewType - TYPE_HEADER)) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header views arrive already built and need no binding. Outer position 5 with two headers
        // binds inner position 3.
        if (position >= getHeaderViewsCount()) {
            mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewsCount());
        }
    }
}
