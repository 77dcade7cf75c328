/*
 * Finds the four views of one favourites row (image, title, un-favourite icon and row root) in the
 * row view, stores them on the holder, and clears them on unbind. A missing id or a wrong view
 * type makes construction fail.
 */
package com.elvitro.tennews.ui.personal_page.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CollectionAdapter$Holder_ViewBinding implements Unbinder {
  private CollectionAdapter.Holder target;

  /**
   * Reached from the Holder constructor through ButterKnife.bind, before the click listeners are
   * set on these views.
   */
  @UiThread
  public CollectionAdapter$Holder_ViewBinding(CollectionAdapter.Holder target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mImg'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mUnCollected = Utils.findRequiredViewAsType(source, R.id.iv_uncollected, "field 'mUnCollected'", ImageView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRoot'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionAdapter.Holder target = this.target;
    // Unbind works only once. A second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTitle = null;
    target.mUnCollected = null;
    target.mRoot = null;
  }
}
