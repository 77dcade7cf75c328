/*
 * Connects LoginActivity's view fields to views in its layout and releases them again. A
 * constructor looks up each view by id under a root view and stores it in the matching activity
 * field. unbind drops the activity reference, nulls those same four fields, and may run only once
 * per binding.
 */
package com.elvitro.tennews.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window through its decor view, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.mInputCodeRoot = Utils.findRequiredViewAsType(source, R.id.code_root_layout, "field 'mInputCodeRoot'", RelativeLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRoot'", RelativeLayout.class);
    target.mThirdRoot = Utils.findRequiredViewAsType(source, R.id.third_root_layout, "field 'mThirdRoot'", RelativeLayout.class);
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputCodeRoot = null;
    target.mRoot = null;
    target.mThirdRoot = null;
    target.root_view = null;
  }
}
