/*
 * Fills a ViewHolder's clickable container, image view and title text from an item view by id, and
 * unbind releases them.
 */
package com.elvitro.tennews.ui.datebrowse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HorizontalArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HorizontalArticleAdapter.ViewHolder target;

  @UiThread
  public HorizontalArticleAdapter$ViewHolder_ViewBinding(HorizontalArticleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ViewHolder's constructor registers its click listener on this container right after binding,
    // so it must be found here.
    target.item_ll_article_h = Utils.findRequiredViewAsType(source, R.id.item_ll_article_h, "field 'item_ll_article_h'", LinearLayout.class);
    target.mArticleImg = Utils.findRequiredViewAsType(source, R.id.item_article_h_img, "field 'mArticleImg'", SimpleDraweeView.class);
    target.mArticleTitle = Utils.findRequiredViewAsType(source, R.id.item_article_h_title, "field 'mArticleTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalArticleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws instead of running again.
    this.target = null;

    // Nulling the fields drops the holder's references to its views.
    target.item_ll_article_h = null;
    target.mArticleImg = null;
    target.mArticleTitle = null;
  }
}
