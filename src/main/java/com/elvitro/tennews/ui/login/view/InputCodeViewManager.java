/*
 * Drives the verification-code step of login: it shows the phone number, watches the code field
 * and hands the text to a listener once it is six characters long, and runs a 60-second resend
 * countdown. The countdown runs on a background thread that posts tick and stop messages to a
 * Handler, which updates the resend button; the two threads share only the needStop flag. Two
 * height animations swap this panel in and out against the login panel's height; the caller passes
 * that height in.
 */
package com.elvitro.tennews.ui.login.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseActivity;
import com.elvitro.tennews.utils.ScreenUtil;

public class InputCodeViewManager extends BaseViewManager {

    @BindView(R.id.code_root_layout) RelativeLayout mInputCodeRoot;
    @BindView(R.id.tv_phone) TextView mPhone;
    @BindView(R.id.code_error) TextView mCodeError;
    @BindView(R.id.et_code) EditText mCode;
    @BindView(R.id.tv_get_code) TextView mReSendCode;

    /**
     * Written by stopCounting and read by the countdown thread on each loop check; volatile makes
     * the write visible to that thread.
     */
    volatile boolean needStop = false;
    public InputCodeViewManager (BaseActivity context, View parent){
        super (context,parent);
    }

    /**
     * Returns 0 until the panel has been measured at least once.
     */
    public int getHeight(){
        return mInputCodeRoot.getMeasuredHeight ();
    }

    @Override
    public void initUI() {
        // INVISIBLE keeps the error's space in the layout, so showing it later does not shift the
        // other views.
        hideCodeError ();
        int margin = ScreenUtil.dp2px (20);
        // The cast requires the panel's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams mInputCodeParams = (LinearLayout.LayoutParams)mInputCodeRoot.getLayoutParams ();
        mInputCodeParams.setMargins (margin, 0, margin, 0);
        mInputCodeRoot.setLayoutParams (mInputCodeParams);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this manager, so
     * messages sent from the countdown thread run there. what == 1 carries the remaining seconds
     * in arg1; what == 2 means the countdown has finished.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage (Message msg) {
            super.handleMessage (msg);
            if(msg.what == 1){//倒计时中
                // Shows the seconds followed by the resource suffix, so the first tick shows 60
                // and then the suffix.
                mReSendCode.setText (msg.arg1 + context.getResources ().getString (R.string.$$send_to_resend));
            }else if(msg.what == 2){//停止
                mReSendCode.setText (context.getResources ().getString (R.string.re_send));
                mReSendCode.setEnabled (true);
            }
        }
    };

    /**
     * Disables the resend button and starts a new thread that posts one tick per second and then a
     * stop message.
     */
    public void startCounting(){
        mReSendCode.setEnabled (false);
        // Clears any earlier stop request so that it does not end this new countdown at once.
        needStop = false;
        new Thread (new Runnable () {
            @Override
            public void run () {
                int count = 60;
                //设置倒计时时间
                Message msg = new Message ();
                msg.arg1 = count;
                msg.what = 1;
                handler.sendMessage (msg);
                // Trace: 60 is posted before the loop; the pre-decrement then gives 59, 58, and so
                // on down to 0, each posted after a one-second sleep; the next check makes count
                // -1 and the loop ends. Without a stop request, that is 61 ticks over about 60
                // seconds.
                while (--count>=0 && !needStop){

                    // An interrupt only ends this one-second wait early; the tick is still posted
                    // and the loop carries on.
                    try {
                        Thread.sleep (1000);
                    } catch (InterruptedException e) {
                        
                    }
                    Message tickMsg = new Message ();
                    tickMsg.arg1 = count;
                    tickMsg.what = 1;
                    handler.sendMessage (tickMsg);
                }

                // Sent whether the count ran out or a stop was requested, so the button is always
                // re-enabled and reset to the resend text.
                Message stopMsg = new Message ();
                stopMsg.what = 2;
                handler.sendMessage (stopMsg);
            }
        }).start ();
    }

    /**
     * Takes effect at the next loop check, which comes after the current sleep and its tick, so it
     * can lag by up to a second.
     */
    public void stopCounting(){
        needStop = true;
    }

    public void setPhone(String phone){
        mPhone.setText (phone);
    }

    public void showCodeError(){
        mCodeError.setVisibility (View.VISIBLE);
    }

    public void hideCodeError(){
        mCodeError.setVisibility (View.INVISIBLE);
    }

    /**
     * May be null; the text watcher checks it before each call.
     */
    onCodeListener onCodeListener;
    public void setOnCodeListener(InputCodeViewManager.onCodeListener onCodeListener){
        this.onCodeListener = onCodeListener;
    }

    @Override
    public void initListener() {
        mCode.addTextChangedListener (new TextWatcher () {
            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count) {
                // Black outline once anything has been typed, grey again when the field is
                // emptied.
                if (s.length () > 0) {
                    mCode.setBackground (context.getResources ().getDrawable (R.drawable.login_number_black_shape));
                } else {
                    mCode.setBackground (context.getResources ().getDrawable (R.drawable.login_number_grey_shape));
                }

                // Fires each time an edit leaves exactly six characters, whether by typing the
                // sixth or deleting back from seven; a seventh character does not fire it.
                if(s.length () == 6){
                    if(onCodeListener != null){
                        onCodeListener.onCodeInput (s.toString ());
                    }
                }
            }

            @Override
            public void afterTextChanged (Editable s) {

            }
        });
    }

    /******************动画***********************/
    public void mRootToInputCodeAnim(int mRootHeight){
        // The natural height is read before the height is overridden below; the panel then
        // animates from the login panel's height down or up to its own height over 300 ms.
        mInputCodeRoot.setVisibility (View.VISIBLE);
        int mInputCodeHeight = mInputCodeRoot.getMeasuredHeight ();
        int time = 300;

        ViewGroup.LayoutParams mInputCodeParams = mInputCodeRoot.getLayoutParams ();
        // Starting at the login panel's height makes the first frame match the panel being
        // replaced.
        mInputCodeParams.height = mRootHeight;
        mInputCodeRoot.setLayoutParams (mInputCodeParams);
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setFloatValues (mRootHeight, mInputCodeHeight);
        valueAnimator.setDuration (time);
        valueAnimator.setInterpolator (new AccelerateInterpolator(2));
        valueAnimator.addUpdateListener (new ValueAnimator.AnimatorUpdateListener () {
            @Override
            public void onAnimationUpdate (ValueAnimator animation) {
                //获得改变后的值
                float curValue = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams mInputCodeParams = mInputCodeRoot.getLayoutParams ();
                mInputCodeParams.height = (int)curValue;
                mInputCodeRoot.setLayoutParams (mInputCodeParams);
            }
        });
        valueAnimator.start();
    }

    /**
     * Animates from this panel's own height to the login panel's height. At the end it hides the
     * panel and restores its own height, so a later measure and getHeight give its natural size
     * again.
     */
    public void mInputCodeToRootAnim(int mRootHeight){
        mInputCodeRoot.setVisibility (View.VISIBLE);
        int mInputCodeHeight = mInputCodeRoot.getMeasuredHeight ();
        int time = 300;
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setFloatValues (mInputCodeHeight, mRootHeight);
        valueAnimator.setDuration (time);
        valueAnimator.setInterpolator (new AccelerateInterpolator(2));
        valueAnimator.addUpdateListener (new ValueAnimator.AnimatorUpdateListener () {
            @Override
            public void onAnimationUpdate (ValueAnimator animation) {
                //获得改变后的值
                float curValue = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams mInputCodeParams = mInputCodeRoot.getLayoutParams ();
                mInputCodeParams.height = (int)curValue;
                mInputCodeRoot.setLayoutParams (mInputCodeParams);
            }
        });
        valueAnimator.addListener (new Animator.AnimatorListener () {
            @Override
            public void onAnimationStart (Animator animation) {

            }
            @Override
            public void onAnimationEnd (Animator animation) {
                mInputCodeRoot.setVisibility (View.INVISIBLE);
                ViewGroup.LayoutParams mInputCodeParams = mInputCodeRoot.getLayoutParams ();
                mInputCodeParams.height = mInputCodeHeight;
                mInputCodeRoot.setLayoutParams (mInputCodeParams);
            }

            @Override
            public void onAnimationCancel (Animator animation) {

            }

            @Override
            public void onAnimationRepeat (Animator animation) {

            }
        });
        valueAnimator.start();
    }

    /**
     * Receives the whole field text at the moment it reaches six characters.
     */
    public interface onCodeListener{
        void onCodeInput(String code);
    }
}
