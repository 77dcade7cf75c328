/*
 * Fills the date text and nested RecyclerView fields of one DateBrowseHolder from its item view,
 * and unbind clears them.
 */
package com.elvitro.tennews.ui.datebrowse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;

public class DateBrowseAdapter$DateBrowseHolder_ViewBinding implements Unbinder {
  private DateBrowseAdapter.DateBrowseHolder target;

  @UiThread
  public DateBrowseAdapter$DateBrowseHolder_ViewBinding(DateBrowseAdapter.DateBrowseHolder target,
      View source) {
    this.target = target;

    // Both views must exist in the item_date_browse layout that DateBrowseAdapter inflates; a
    // missing or mistyped view fails the lookup.
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.item_datebrowse_daytext, "field 'mDateText'", TextView.class);
    target.mDateRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_datebrowse_view, "field 'mDateRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateBrowseAdapter.DateBrowseHolder target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateText = null;
    target.mDateRecyclerView = null;
  }
}
