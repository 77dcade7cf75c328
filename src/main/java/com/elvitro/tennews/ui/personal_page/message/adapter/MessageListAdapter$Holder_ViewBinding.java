/*
 * Finds each of the six views of a MessageListAdapter.Holder row by id and assigns them to the
 * matching Holder fields. It fails with a message naming the field when a view is missing or of
 * another class. unbind clears those fields and this binding's reference so the row views can be
 * released, and a second unbind call throws IllegalStateException.
 */
package com.elvitro.tennews.ui.personal_page.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MessageListAdapter$Holder_ViewBinding implements Unbinder {
  private MessageListAdapter.Holder target;

  @UiThread
  public MessageListAdapter$Holder_ViewBinding(MessageListAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType both looks up the id in source and casts the view, so a layout
    // lacking the id or using another view class fails here, at construction.
    target.rl_message_content = Utils.findRequiredViewAsType(source, R.id.rl_message_content, "field 'rl_message_content'", RelativeLayout.class);
    target.mOtherHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_other_head_pic, "field 'mOtherHeadPic'", SimpleDraweeView.class);
    target.mOtherName = Utils.findRequiredViewAsType(source, R.id.tv_other_name, "field 'mOtherName'", TextView.class);
    target.mOtherComment = Utils.findRequiredViewAsType(source, R.id.tv_other_comment, "field 'mOtherComment'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.tv_push_type_hint = Utils.findRequiredViewAsType(source, R.id.tv_push_type_hint, "field 'tv_push_type_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.Holder target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so any repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_message_content = null;
    target.mOtherHeadPic = null;
    target.mOtherName = null;
    target.mOtherComment = null;
    target.mTime = null;
    target.tv_push_type_hint = null;
  }
}
