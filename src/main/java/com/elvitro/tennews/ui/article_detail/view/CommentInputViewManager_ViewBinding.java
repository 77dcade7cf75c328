/*
 * Fills CommentInputViewManager's view fields from a source view by id and clears them again on
 * unbind. The constructor uses findRequiredViewAsType, which fails as soon as a required id is
 * missing or its view has another type. v_empty is looked up as a plain View, so it has no type
 * check. unbind may run only once: it nulls the stored target and every bound field, and a second
 * call throws IllegalStateException.
 */
package com.elvitro.tennews.ui.article_detail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;

public class CommentInputViewManager_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private CommentInputViewManager target;

  @UiThread
  public CommentInputViewManager_ViewBinding(CommentInputViewManager target, View source) {
    this.target = target;

    // The string arguments name the field in the failure message when a lookup fails.
    target.mCommentEdit = Utils.findRequiredViewAsType(source, R.id.article_comment_edit, "field 'mCommentEdit'", TextView.class);
    target.mFlComment = Utils.findRequiredViewAsType(source, R.id.fl_comment_layout, "field 'mFlComment'", FrameLayout.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_comment, "field 'mCommentCount'", TextView.class);
    target.mCollectImg = Utils.findRequiredViewAsType(source, R.id.article_collect_img, "field 'mCollectImg'", ImageView.class);
    target.rl_show = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rl_show'", RelativeLayout.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mCancel'", TextView.class);
    target.mSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'mSend'", ImageView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mComment'", EditText.class);
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentInputViewManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any further unbind call sees null and
    // throws instead of running again.
    this.target = null;

    // Nulling each field drops the manager's references to the views once they are no longer used.
    target.mCommentEdit = null;
    target.mFlComment = null;
    target.mCommentCount = null;
    target.mCollectImg = null;
    target.rl_show = null;
    target.ll_input = null;
    target.mCancel = null;
    target.mSend = null;
    target.mComment = null;
    target.v_empty = null;
  }
}
