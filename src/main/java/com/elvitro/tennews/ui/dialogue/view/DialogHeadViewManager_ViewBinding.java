/*
 * Connects DialogHeadViewManager's fields to the views of its layout by id. The constructor looks
 * up each of the seven views under the given source view. It requires each view to be present and
 * to have the declared type: SimpleDraweeView for the avatar, LottieAnimationView for the lamp,
 * RelativeLayout for the lamp area and TextView for the texts. The quoted field name labels the
 * error on failure. unbind clears the target and then nulls every field, so calling it twice
 * throws IllegalStateException.
 */
package com.elvitro.tennews.ui.dialogue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.elvitro.tennews.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DialogHeadViewManager_ViewBinding implements Unbinder {
  private DialogHeadViewManager target;

  @UiThread
  public DialogHeadViewManager_ViewBinding(DialogHeadViewManager target, View source) {
    this.target = target;

    target.mHeadPic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'mHeadPic'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mComment'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mAmount'", TextView.class);
    target.lot_lamp = Utils.findRequiredViewAsType(source, R.id.lot_lamp, "field 'lot_lamp'", LottieAnimationView.class);
    target.rl_lamp = Utils.findRequiredViewAsType(source, R.id.rl_lamp, "field 'rl_lamp'", RelativeLayout.class);
    target.mCommentAmount = Utils.findRequiredViewAsType(source, R.id.tv_comment_amount, "field 'mCommentAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogHeadViewManager target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the manager's references to the views so they can be released with
    // the layout.
    target.mHeadPic = null;
    target.mName = null;
    target.mComment = null;
    target.mAmount = null;
    target.lot_lamp = null;
    target.rl_lamp = null;
    target.mCommentAmount = null;
  }
}
