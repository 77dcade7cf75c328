/*
 * Binds MainActivity's views from a source view, which defaults to the window's decor view. Clicks
 * on the floating button, the date button and the empty view go to the activity's onClick, which
 * switches on the view id. Those three views are kept so unbind can remove their listeners. unbind
 * nulls every bound field and may run only once.
 */
package com.elvitro.tennews.ui.main_page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;
import com.elvitro.tennews.widget.DateProgressButton;
import com.elvitro.tennews.widget.refresh.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131689659;

  private View view2131689660;

  private View view2131689662;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.main_article_layout = Utils.findRequiredViewAsType(source, R.id.main_article_layout, "field 'main_article_layout'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.material_header = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'material_header'", MaterialHeader.class);
    target.mMainRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_article_list, "field 'mMainRecyclerView'", RecyclerView.class);
    View view;
    // The view is first found untyped, kept for the listener, then cast for the field. Either step
    // throws if the id is missing or the type does not match.
    view = Utils.findRequiredView(source, R.id.main_article_fab, "field 'mFab' and method 'onClick'");
    target.mFab = Utils.castView(view, R.id.main_article_fab, "field 'mFab'", FloatingActionButton.class);
    view2131689659 = view;
    // The debouncing listener suppresses rapid repeated clicks, then passes the view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_progress, "field 'mDateProgressButton' and method 'onClick'");
    target.mDateProgressButton = Utils.castView(view, R.id.date_progress, "field 'mDateProgressButton'", DateProgressButton.class);
    view2131689660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // circular_reveal is a plain View, so no cast is needed.
    target.circular_reveal = Utils.findRequiredView(source, R.id.circular_reveal, "field 'circular_reveal'");
    view = Utils.findRequiredView(source, R.id.ll_empty_view, "field 'll_empty_view' and method 'onClick'");
    target.ll_empty_view = Utils.castView(view, R.id.ll_empty_view, "field 'll_empty_view'", FrameLayout.class);
    view2131689662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.empty_img = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'empty_img'", ImageView.class);
    target.empty_text = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'empty_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_article_layout = null;
    target.mRefreshLayout = null;
    target.material_header = null;
    target.mMainRecyclerView = null;
    target.mFab = null;
    target.mDateProgressButton = null;
    target.circular_reveal = null;
    target.ll_empty_view = null;
    target.empty_img = null;
    target.empty_text = null;

    // The listeners capture target, so removing them stops the views from calling onClick on an
    // unbound activity.
    view2131689659.setOnClickListener(null);
    view2131689659 = null;
    view2131689660.setOnClickListener(null);
    view2131689660 = null;
    view2131689662.setOnClickListener(null);
    view2131689662 = null;
  }
}
