/*
 * Links CollectionActivity's fields to its header, list, refresh container and empty-state image,
 * text and frame, then clears them on unbind. Binding and unbinding touch the same six fields, so
 * adding a view means changing both methods.
 */
package com.elvitro.tennews.ui.personal_page.collect;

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
import com.elvitro.tennews.widget.HeadPublicLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before
    // this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from the layout or the
    // view has another class. A layout change therefore fails here at bind time instead of later.
    target.mHeadPublicLayout = Utils.findRequiredViewAsType(source, R.id.collect_head, "field 'mHeadPublicLayout'", HeadPublicLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mContent'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.collect_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.empty_img = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'empty_img'", ImageView.class);
    target.empty_text = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'empty_text'", TextView.class);
    target.view_list_empty = Utils.findRequiredViewAsType(source, R.id.view_list_empty, "field 'view_list_empty'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // Setting target to null marks this binding as used, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadPublicLayout = null;
    target.mContent = null;
    target.mRefreshLayout = null;
    target.empty_img = null;
    target.empty_text = null;
    target.view_list_empty = null;
  }
}
