/*
 * ButterKnife binding for the login panel: the constructor finds each view by id under the source
 * view, casting where the field needs a subtype, and throws if a view is missing. unbind sets
 * every field back to null and throws if it is called a second time.
 */
package com.elvitro.tennews.ui.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;

public class LoginViewManager_ViewBinding implements Unbinder {
  private LoginViewManager target;

  @UiThread
  public LoginViewManager_ViewBinding(LoginViewManager target, View source) {
    this.target = target;

    target.mPhoneErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_error, "field 'mPhoneErrorTv'", TextView.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEt'", EditText.class);
    target.mGetCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'mGetCodeTv'", TextView.class);
    // The field is a plain View, so no type cast is needed and findRequiredView is used directly.
    target.mOtherLoginWay = Utils.findRequiredView(source, R.id.ll_other_layout, "field 'mOtherLoginWay'");
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginViewManager target = this.target;
    // target is cleared before the fields are nulled, so repeated unbind calls fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneErrorTv = null;
    target.mPhoneEt = null;
    target.mGetCodeTv = null;
    target.mOtherLoginWay = null;
    target.mRoot = null;
  }
}
