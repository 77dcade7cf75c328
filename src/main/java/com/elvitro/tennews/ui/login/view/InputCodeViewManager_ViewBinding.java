/*
 * ButterKnife binding for the code panel: the constructor finds each view by id under the source
 * view and casts it to the field's type. A missing view or a wrong type throws. unbind sets every
 * field back to null and may run only once; a second call throws IllegalStateException.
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

public class InputCodeViewManager_ViewBinding implements Unbinder {
  private InputCodeViewManager target;

  @UiThread
  public InputCodeViewManager_ViewBinding(InputCodeViewManager target, View source) {
    this.target = target;

    target.mInputCodeRoot = Utils.findRequiredViewAsType(source, R.id.code_root_layout, "field 'mInputCodeRoot'", RelativeLayout.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhone'", TextView.class);
    target.mCodeError = Utils.findRequiredViewAsType(source, R.id.code_error, "field 'mCodeError'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCode'", EditText.class);
    target.mReSendCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'mReSendCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCodeViewManager target = this.target;
    // Clearing target first makes any later unbind call fail here instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputCodeRoot = null;
    target.mPhone = null;
    target.mCodeError = null;
    target.mCode = null;
    target.mReSendCode = null;
  }
}
