/*
 * Connects VoteListFragment's list, refresh, and empty-state fields to views inside the fragment's
 * layout, and clears them on unbind. Only the constructor that takes a source view exists, so the
 * caller must pass the fragment's own inflated root.
 */
package com.elvitro.tennews.ui.personal_page.support_against;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VoteListFragment_ViewBinding implements Unbinder {
    private VoteListFragment target;

    /**
     * source must be the inflated fragment layout, since every id below is looked up only under
     * it.
     */
    @UiThread
    public VoteListFragment_ViewBinding(VoteListFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or of another class, and the error names the
        // field.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
        target.view_list_empty = Utils.findRequiredViewAsType(source, R.id.view_list_empty, "field 'view_list_empty'", FrameLayout.class);
        target.empty_img = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'empty_img'", ImageView.class);
        target.empty_text = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'empty_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoteListFragment target = this.target;
        // The first unbind clears target, so a second call throws here. Fields stay null until a
        // new binding is made.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.view_list_empty = null;
        target.empty_img = null;
        target.empty_text = null;
    }
}
