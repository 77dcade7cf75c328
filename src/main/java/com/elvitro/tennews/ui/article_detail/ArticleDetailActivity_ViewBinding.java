/*
 * Looks up the activity's views by id under a given root, which is the decor view by default, and
 * casts each one to the type of its field. It keeps the three clickable views so that unbind can
 * detach their listeners. Binding throws if a required id is missing or has the wrong type. unbind
 * nulls the fields and listeners and can run only once.
 */
package com.elvitro.tennews.ui.article_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;
import com.elvitro.tennews.widget.pulltozoomview.PullToZoomScrollViewEx;

/**
 * Binds ArticleDetailActivity's views and routes clicks on the back button, the comment count and
 * the collect icon to ArticleDetailActivity.onClick.
 */
public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  /**
   * This view and the two fields below it are kept only so that unbind can remove their click
   * listeners.
   */
  private View viewArticleDetailBackImg;

  private View viewArticleCollectImg;

  private View viewFlCommentLayout;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup, because each of those views must be found, stored and
    // given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.article_detail_back_img, "field 'mBackButton' and method 'onClick'");
    target.mBackButton = Utils.castView(view, R.id.article_detail_back_img, "field 'mBackButton'", ImageButton.class);
    viewArticleDetailBackImg = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled on the main thread, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mZoomScrollView = Utils.findRequiredViewAsType(source, R.id.article_scrollview, "field 'mZoomScrollView'", PullToZoomScrollViewEx.class);
    view = Utils.findRequiredView(source, R.id.article_collect_img, "field 'mCollectImg' and method 'onClick'");
    target.mCollectImg = Utils.castView(view, R.id.article_collect_img, "field 'mCollectImg'", ImageView.class);
    viewArticleCollectImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_comment_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment_comment, "field 'tv_comment_comment'", TextView.class);
    // CommentLayout is a plain View field, so no cast is needed.
    target.CommentLayout = Utils.findRequiredView(source, R.id.ll_comment_layout, "field 'CommentLayout'");
    // This layout has a click handler but no field, so it is found without a cast and kept only in
    // viewFlCommentLayout.
    view = Utils.findRequiredView(source, R.id.fl_comment_layout, "method 'onClick'");
    viewFlCommentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackButton = null;
    target.mZoomScrollView = null;
    target.mCollectImg = null;
    target.tv_comment_comment = null;
    target.CommentLayout = null;

    // Removing the listeners means the views no longer hold a reference to the activity through
    // them after unbinding.
    viewArticleDetailBackImg.setOnClickListener(null);
    viewArticleDetailBackImg = null;
    viewArticleCollectImg.setOnClickListener(null);
    viewArticleCollectImg = null;
    viewFlCommentLayout.setOnClickListener(null);
    viewFlCommentLayout = null;
  }
}
