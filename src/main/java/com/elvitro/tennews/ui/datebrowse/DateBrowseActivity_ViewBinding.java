/*
 * Binds DateBrowseActivity's header, refresh layout and recycler view fields to views looked up by
 * id under a root view, and unbind clears them again. The one-argument constructor uses the
 * activity window's decor view as that root.
 */
package com.elvitro.tennews.ui.datebrowse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;
import com.elvitro.tennews.widget.HeadPublicLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DateBrowseActivity_ViewBinding implements Unbinder {
  private DateBrowseActivity target;

  @UiThread
  public DateBrowseActivity_ViewBinding(DateBrowseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateBrowseActivity_ViewBinding(DateBrowseActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the layout or the view is not of the given type.
    target.mHeadPublicLayout = Utils.findRequiredViewAsType(source, R.id.date_browse_head, "field 'mHeadPublicLayout'", HeadPublicLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.date_browse_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mDateRecyclerView = Utils.findRequiredViewAsType(source, R.id.date_browse_recycler_view, "field 'mDateRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateBrowseActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadPublicLayout = null;
    target.mRefreshLayout = null;
    target.mDateRecyclerView = null;
  }
}
