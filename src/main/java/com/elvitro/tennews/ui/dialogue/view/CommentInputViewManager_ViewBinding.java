/*
 * Connects CommentInputViewManager's fields to the views of its layout by id. The constructor
 * looks up each view under the given source view and checks that it exists and has the expected
 * type. The quoted field name labels the error when a view is missing or has the wrong type.
 * unbind nulls every field so the views can be released, and the target is cleared first so that a
 * second call throws IllegalStateException.
 */
package com.elvitro.tennews.ui.dialogue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;

public class CommentInputViewManager_ViewBinding implements Unbinder {
  private CommentInputViewManager target;

  @UiThread
  public CommentInputViewManager_ViewBinding(CommentInputViewManager target, View source) {
    this.target = target;

    target.mProcessBtn = Utils.findRequiredViewAsType(source, R.id.rl_process_btn, "field 'mProcessBtn'", RelativeLayout.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mCancel'", TextView.class);
    target.mSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'mSend'", ImageView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mComment'", EditText.class);
    target.mHit = Utils.findRequiredViewAsType(source, R.id.tv_hit, "field 'mHit'", TextView.class);
    // v_empty is declared as a plain View, so it gets a presence check but no type check.
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentInputViewManager target = this.target;
    // A null target means unbind already ran; this makes a repeated call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProcessBtn = null;
    target.mCancel = null;
    target.mSend = null;
    target.mComment = null;
    target.mHit = null;
    target.v_empty = null;
  }
}
