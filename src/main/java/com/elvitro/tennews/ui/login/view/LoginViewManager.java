/*
 * Drives the phone-entry step of login: it returns the trimmed phone number, shows or hides the
 * error text, and enables the get-code button only once eleven or more characters are typed. Its
 * animations either fade the whole panel out, hiding it when the fade ends, or fade it back in.
 * These run alongside the other panels' height animations. mRootGoneAnim also closes the soft
 * keyboard when its fade finishes.
 */
package com.elvitro.tennews.ui.login.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseActivity;
import com.elvitro.tennews.utils.ScreenUtil;

public class LoginViewManager extends BaseViewManager {

    @BindView(R.id.tv_phone_error) TextView mPhoneErrorTv;//号码错误提示信息
    @BindView(R.id.et_phone) EditText mPhoneEt;//号码输入框
    @BindView(R.id.tv_get_code) TextView mGetCodeTv;//获取验证码
    @BindView(R.id.ll_other_layout)View mOtherLoginWay;//其他方式登陆
    @BindView(R.id.root_layout) RelativeLayout mRoot;//最外层

    public LoginViewManager (BaseActivity context, View parent) {
        super (context,parent);
    }

    public void showPhoneError(){
        mPhoneErrorTv.setVisibility (View.VISIBLE);
    }

    public void hidePhoneError(){
        mPhoneErrorTv.setVisibility (View.INVISIBLE);
    }

    /**
     * trim drops leading and trailing whitespace before the value is returned.
     */
    public String getPhone(){
        return mPhoneEt.getText ().toString ().trim ();
    }

    @Override
    public void initUI() {
        // 20 dp left and right margins; the cast requires a LinearLayout parent.
        int margin = ScreenUtil.dp2px (20);
        LinearLayout.LayoutParams mRootParams = (LinearLayout.LayoutParams)mRoot.getLayoutParams ();
        mRootParams.setMargins (margin, 0, margin, 0);
        mRoot.setLayoutParams (mRootParams);

        // Starts grey; the text watcher switches the outline as the field fills or empties.
        mPhoneEt.setBackground (context.getResources ().getDrawable (R.drawable.login_number_grey_shape));
    }

    /******************动画***************************/
    public void ValueAnim(int start, int end){
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setFloatValues (start, end);
        valueAnimator.setDuration (300);
        valueAnimator.setInterpolator (new AccelerateInterpolator(2));
        valueAnimator.addUpdateListener (new ValueAnimator.AnimatorUpdateListener () {
            @Override
            public void onAnimationUpdate (ValueAnimator animation) {
                //获得改变后的值
                float curValue = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams mRootParams = mRoot.getLayoutParams ();
                mRootParams.height = (int)curValue;
                mRoot.setLayoutParams (mRootParams);
            }
        });
        valueAnimator.start();
    }

    public void mRootGoneAnim(int mThirdRootHeight) {
        // Forced VISIBLE first so the fade can be seen even if the panel was hidden.
        mRoot.setVisibility (View.VISIBLE);
        int time = 300;
        // A view animation without fillAfter snaps back to full opacity when it ends, so the end
        // listener must set the panel INVISIBLE to keep it hidden.
        AlphaAnimation mRootAa = new AlphaAnimation (1, 0);
        mRootAa.setDuration(time);
        mRootAa.setInterpolator(new AccelerateInterpolator(2));
        mRootAa.setAnimationListener (new Animation.AnimationListener () {
            @Override
            public void onAnimationStart (Animation animation) {

            }

            @Override
            public void onAnimationEnd (Animation animation) {
                mRoot.setVisibility (View.INVISIBLE);
                InputMethodManager inputManager = (InputMethodManager) context.
                        getSystemService (Context.INPUT_METHOD_SERVICE);
                // getSystemService can return null, so the keyboard is closed only when the
                // service is available; the decor view's token targets this activity's window.
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(context.getWindow ().getDecorView ().getWindowToken (), 0);
                }
            }

            @Override
            public void onAnimationRepeat (Animation animation) {

            }
        });
        mRoot.startAnimation(mRootAa);
    }

    public void mThirdRootAnim(int mRootHeight){
        // The panel must be visible before the fade-in starts, because an invisible view draws
        // nothing.
        mRoot.setVisibility (View.VISIBLE);
        int time = 300;
        AlphaAnimation mRootAa = new AlphaAnimation (0, 1);
        mRootAa.setDuration(time);
        mRootAa.setInterpolator(new AccelerateInterpolator(2));
        mRoot.startAnimation(mRootAa);
    }


    /**
     * The same fade-out as mRootGoneAnim, ending INVISIBLE, but it leaves the soft keyboard open.
     */
    public void mRootToInputCodeAnim(int mInputCodeHeight){
        mRoot.setVisibility (View.VISIBLE);
        int time = 300;
        AlphaAnimation mRootAa = new AlphaAnimation (1, 0);
        mRootAa.setDuration(time);
        mRootAa.setInterpolator(new AccelerateInterpolator(2));
        mRootAa.setAnimationListener (new Animation.AnimationListener () {
            @Override
            public void onAnimationStart (Animation animation) {

            }

            @Override
            public void onAnimationEnd (Animation animation) {
                mRoot.setVisibility (View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat (Animation animation) {

            }
        });
        mRoot.startAnimation(mRootAa);
    }

    /**
     * Fades the panel back in from fully transparent over 300 ms.
     */
    public void mInputCodeToRootAnim(int mInputCodeHeight){
        mRoot.setVisibility (View.VISIBLE);
        int time = 300;
        AlphaAnimation mRootAa = new AlphaAnimation (0, 1);
        mRootAa.setDuration(time);
        mRootAa.setInterpolator(new AccelerateInterpolator(2));
        mRoot.startAnimation(mRootAa);
    }

    /**
     * Returns 0 until the panel has been measured.
     */
    public int getHeight(){
        return mRoot.getMeasuredHeight ();
    }
    @Override
    public void initListener() {
        mPhoneEt.addTextChangedListener (new TextWatcher () {
            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count) {
                if (s.length () > 0) {
                    mPhoneEt.setBackground (context.getResources ().getDrawable (R.drawable.login_number_black_shape));
                } else {
                    mPhoneEt.setBackground (context.getResources ().getDrawable (R.drawable.login_number_grey_shape));
                }

                // Eleven or more characters enable the button; for example, ten typed characters
                // leave it disabled.
                if(s.length () >= 11){
                    mGetCodeTv.setEnabled (true);
                }else{
                    mGetCodeTv.setEnabled (false);
                }
            }

            @Override
            public void afterTextChanged (Editable s) {

            }
        });
    }
}
