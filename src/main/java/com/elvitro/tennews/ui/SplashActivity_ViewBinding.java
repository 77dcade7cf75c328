/*
 * Binds the lot_splash field of SplashActivity to the LottieAnimationView with the same id. When
 * only the activity is given, the view is looked up in its decor view, and a missing or wrongly
 * typed view throws during binding. unbind clears the field and the stored target.
 */
package com.elvitro.tennews.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.elvitro.tennews.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.lot_splash = Utils.findRequiredViewAsType(source, R.id.lot_splash, "field 'lot_splash'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lot_splash = null;
  }
}
