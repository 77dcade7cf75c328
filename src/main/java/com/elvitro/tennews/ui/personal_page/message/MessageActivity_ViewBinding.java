/*
 * Binds MessageActivity's header, TabLayout and ViewPager fields to their views, and releases them
 * on unbind, which may be called only once.
 */
package com.elvitro.tennews.ui.personal_page.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;
import com.elvitro.tennews.widget.HeadPublicLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // The decor view covers the activity's whole window, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.mHeadPublicLayout = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeadPublicLayout'", HeadPublicLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTab'", TabLayout.class);
    // A missing id or a view of another class throws here, naming the field, rather than leaving
    // the field null.
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mContentVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views while the activity object
    // lives on.
    target.mHeadPublicLayout = null;
    target.mTab = null;
    target.mContentVp = null;
  }
}
