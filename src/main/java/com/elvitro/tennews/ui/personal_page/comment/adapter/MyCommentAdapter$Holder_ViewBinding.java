/*
 * Binds the seven views of one comment row to MyCommentAdapter.Holder's fields and clears them on
 * unbind. The holder's constructor calls ButterKnife.bind, which finds this class from the
 * holder's binary class name. That is why the name carries a dollar sign: Holder is nested in the
 * adapter.
 */
package com.elvitro.tennews.ui.personal_page.comment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyCommentAdapter$Holder_ViewBinding implements Unbinder {
  private MyCommentAdapter.Holder target;

  @UiThread
  public MyCommentAdapter$Holder_ViewBinding(MyCommentAdapter.Holder target, View source) {
    this.target = target;

    // Each id must exist in the row layout with the stated type, or the lookup fails with an error
    // naming the field.
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
        target.mMyComment = Utils.findRequiredViewAsType(source, R.id.tv_my_comment, "field 'mMyComment'", TextView.class);
        target.mOtherComment = Utils.findRequiredViewAsType(source, R.id.tv_other_comment, "field 'mOtherComment'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
        target.myHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_head_pic, "field 'myHeadPic'", SimpleDraweeView.class);
        target.mOtherHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_other_head_pic, "field 'mOtherHeadPic'", SimpleDraweeView.class);
        target.llArticle = Utils.findRequiredViewAsType(source, R.id.ll_article, "field 'llArticle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentAdapter.Holder target = this.target;
    // A second unbind throws, because the target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mMyComment = null;
    target.mOtherComment = null;
    target.mTime = null;
    target.myHeadPic = null;
    target.mOtherHeadPic = null;
    target.llArticle = null;
  }
}
