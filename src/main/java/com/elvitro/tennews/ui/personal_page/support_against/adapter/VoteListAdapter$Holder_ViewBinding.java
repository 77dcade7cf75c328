/*
 * Fills the four view fields of a VoteListAdapter.Holder from its item view and clears them again
 * on unbind; Holder's constructor reaches this class through ButterKnife.bind.
 */
package com.elvitro.tennews.ui.personal_page.support_against.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VoteListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which marks the binding as finished.
   */
  private VoteListAdapter.Holder target;

  @UiThread
  public VoteListAdapter$Holder_ViewBinding(VoteListAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; a missing id
    // or a view of another class throws, and the quoted field name appears in the message.
    target.rl_item_content = Utils.findRequiredViewAsType(source, R.id.rl_item_content, "field 'rl_item_content'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mAmount'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mImg'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then nulling it makes unbind one-shot, so a second call fails instead of
    // clearing the fields again.
    VoteListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_item_content = null;
    target.mTitle = null;
    target.mAmount = null;
    target.mImg = null;
  }
}
