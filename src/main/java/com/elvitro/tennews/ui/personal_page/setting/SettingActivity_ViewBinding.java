/*
 * Binds SettingActivity's header and its tv_app_cache TextView, and clears them on unbind. The two
 * methods must list the same fields.
 */
package com.elvitro.tennews.ui.personal_page.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;
import com.elvitro.tennews.widget.HeadPublicLayout;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the lookup root, so setContentView has to come before this binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws here, with the field name in the message.
    target.mHeadPublicLayout = Utils.findRequiredViewAsType(source, R.id.setting_head, "field 'mHeadPublicLayout'", HeadPublicLayout.class);
    target.mCache = Utils.findRequiredViewAsType(source, R.id.tv_app_cache, "field 'mCache'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadPublicLayout = null;
    target.mCache = null;
  }
}
