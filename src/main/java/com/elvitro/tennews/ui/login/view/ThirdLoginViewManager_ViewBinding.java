/*
 * Binds a ThirdLoginViewManager's root layout and its three image views from a source view, and
 * clears them again on unbind. Each lookup in the constructor fails if a view is missing or of the
 * wrong type, and unbind may run only once.
 */
package com.elvitro.tennews.ui.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;

public class ThirdLoginViewManager_ViewBinding implements Unbinder {
  private ThirdLoginViewManager target;

  @UiThread
  public ThirdLoginViewManager_ViewBinding(ThirdLoginViewManager target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is not of the given class,
    // so a constructed binding never leaves one of these fields null.
    target.mThirdRoot = Utils.findRequiredViewAsType(source, R.id.third_root_layout, "field 'mThirdRoot'", RelativeLayout.class);
    target.mWeChatIv = Utils.findRequiredViewAsType(source, R.id.iv_weChat, "field 'mWeChatIv'", ImageView.class);
    target.mQQIv = Utils.findRequiredViewAsType(source, R.id.iv_QQ, "field 'mQQIv'", ImageView.class);
    target.mWeiBoIv = Utils.findRequiredViewAsType(source, R.id.iv_WeiBo, "field 'mWeiBoIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdLoginViewManager target = this.target;
    // A second unbind finds target already null and throws, so the fields are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThirdRoot = null;
    target.mWeChatIv = null;
    target.mQQIv = null;
    target.mWeiBoIv = null;
  }
}
