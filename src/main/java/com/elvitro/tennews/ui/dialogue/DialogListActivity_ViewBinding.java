/*
 * Finds the three @BindView views of DialogListActivity by id and stores them in its fields;
 * unbind sets those fields back to null.
 */
package com.elvitro.tennews.ui.dialogue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;
import com.elvitro.tennews.widget.HeadPublicLayout;

public class DialogListActivity_ViewBinding implements Unbinder {
  private DialogListActivity target;

  @UiThread
  public DialogListActivity_ViewBinding(DialogListActivity target) {
    // With only the activity given, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogListActivity_ViewBinding(DialogListActivity target, View source) {
    this.target = target;

    // A required lookup fails with an error naming the field when the id is missing or the view
    // has another type.
    target.mHeadPublicLayout = Utils.findRequiredViewAsType(source, R.id.dialog_list_head, "field 'mHeadPublicLayout'", HeadPublicLayout.class);
    target.mCommentRv = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mCommentRv'", RecyclerView.class);
    target.mInputLayout = Utils.findRequiredView(source, R.id.rl_comment_input_layout, "field 'mInputLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogListActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadPublicLayout = null;
    target.mCommentRv = null;
    target.mInputLayout = null;
  }
}
