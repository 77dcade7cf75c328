/*
 * Shows a full-screen Lottie animation and, when it finishes, opens the main screen and closes
 * itself. The base-class hooks split the work: requestLayout sets the layout and hides the status
 * and navigation bars, initUi starts playback, and initListener attaches the listener that handles
 * the end of the animation.
 */
package com.elvitro.tennews.ui;

import android.animation.Animator;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseActivity;
import com.elvitro.tennews.di.component.AppComponent;
import com.elvitro.tennews.ui.main_page.MainActivity;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.lot_splash)
    LottieAnimationView lot_splash;

    @Override
    protected void requestLayout() {
        setContentView(R.layout.activity_splash);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 隐藏状态栏
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE// setSystemUiVisibility隐藏状态栏和底部导航栏
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN// 布局位于状态栏下方
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION// 隐藏导航栏
                        | View.SYSTEM_UI_FLAG_FULLSCREEN// 全屏
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    /**
     * Empty because the splash screen needs no injected dependencies.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initUi() {
        // A speed below 1 slows playback, so the splash stays up longer than the animation's own
        // length.
        lot_splash.setSpeed(0.65f);
        lot_splash.playAnimation();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        lot_splash.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the end event navigates; cancel and repeat do nothing, so a cancelled
                // animation leaves the splash on screen.
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finishThis();
                // Called right after starting the next activity and finishing this one, so the two
                // transitions replace the default ones for this switch.
                overridePendingTransition(R.anim.main_in_anim, R.anim.splash_out_anim);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
