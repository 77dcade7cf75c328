/*
 * Looks up the personal page activity's header, avatar, name, support and oppose counters and
 * notification view in a view tree, stores them on the activity's fields, and clears them again on
 * unbind. Each lookup fails if its id is missing or the view has another type, so a layout that
 * drops or retypes one of these ids breaks construction.
 */
package com.elvitro.tennews.ui.personal_page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;
import com.elvitro.tennews.widget.HeadPublicLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class PersonalPageActivity_ViewBinding implements Unbinder {
  private PersonalPageActivity target;

  @UiThread
  public PersonalPageActivity_ViewBinding(PersonalPageActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalPageActivity_ViewBinding(PersonalPageActivity target, View source) {
    this.target = target;

    target.mHeadPublicLayout = Utils.findRequiredViewAsType(source, R.id.personal_page_head, "field 'mHeadPublicLayout'", HeadPublicLayout.class);
    target.mHeadPic = Utils.findRequiredViewAsType(source, R.id.personal_page_headimg, "field 'mHeadPic'", SimpleDraweeView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.personal_page_name, "field 'mNameText'", TextView.class);
    target.tv_support_number = Utils.findRequiredViewAsType(source, R.id.tv_support_number, "field 'tv_support_number'", TextView.class);
    target.tv_oppose_number = Utils.findRequiredViewAsType(source, R.id.tv_oppose_number, "field 'tv_oppose_number'", TextView.class);
    // This is the only lookup without a type check, so the field stays a plain View.
    target.push_noty_view = Utils.findRequiredView(source, R.id.push_noty_view, "field 'push_noty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalPageActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadPublicLayout = null;
    target.mHeadPic = null;
    target.mNameText = null;
    target.tv_support_number = null;
    target.tv_oppose_number = null;
    target.push_noty_view = null;
  }
}
