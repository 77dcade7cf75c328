/*
 * Runs the sign-in screen, which switches among three panels in one layout: the phone form, the
 * third-party sign-in panel and the code-entry panel. currentView tracks the panel on show so the
 * back key can undo a switch. Phone sign-in uses two presenters: VerifyPresenter requests an SMS
 * code, then LoginPresenter submits the phone with the typed code. WeChat, QQ and Weibo sign-ins
 * each get an external user id and pass it, with the device id and name, to FastLoginPresenter.
 * Each result callback shown stops the loading indicator, and a successful fast login stores the
 * user, selects a per-user LitePal database, connects IM and closes the screen.
 */
package com.elvitro.tennews.ui.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseActivity;
import com.elvitro.tennews.common.qq.QQSDK;
import com.elvitro.tennews.common.rx.RxBus;
import com.elvitro.tennews.common.wechat.WechatOpenIdBean;
import com.elvitro.tennews.common.wechat.WechatSDK;
import com.elvitro.tennews.di.component.AppComponent;
import com.elvitro.tennews.di.component.DaggerActivityComponent;
import com.elvitro.tennews.publics.TenNewsStaticValue;
import com.elvitro.tennews.rongIm.IMClient;
import com.elvitro.tennews.ui.login.bean.LoginBean;
import com.elvitro.tennews.ui.login.bean.VerifyBean;
import com.elvitro.tennews.ui.login.contract.FastLoginContract;
import com.elvitro.tennews.ui.login.contract.FastLoginPresenter;
import com.elvitro.tennews.ui.login.contract.LoginContract;
import com.elvitro.tennews.ui.login.contract.LoginPresenter;
import com.elvitro.tennews.ui.login.contract.VerifyContract;
import com.elvitro.tennews.ui.login.contract.VerifyPresenter;
import com.elvitro.tennews.ui.login.view.InputCodeViewManager;
import com.elvitro.tennews.ui.login.view.LoginViewManager;
import com.elvitro.tennews.ui.login.view.ThirdLoginViewManager;
import com.elvitro.tennews.utils.DeviceUtils;
import com.elvitro.tennews.utils.LogUtils;
import com.elvitro.tennews.utils.PhoneFormatCheckUtils;
import com.elvitro.tennews.utils.SpHelper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.json.JSONObject;
import org.litepal.LitePal;
import org.litepal.LitePalDB;

/**
 * Implements all three presenter view contracts, so every presenter result comes back through the
 * callback methods on this same instance.
 */
public class LoginActivity extends BaseActivity implements FastLoginContract.View,
        LoginContract.View, VerifyContract.View {

    //输入验证码根布局
    @BindView(R.id.code_root_layout)
    RelativeLayout mInputCodeRoot;

    //登陆主页根布局
    @BindView(R.id.root_layout)
    RelativeLayout mRoot;

    //第三方布局根布局
    @BindView(R.id.third_root_layout)
    RelativeLayout mThirdRoot;

    /**
     * Each manager wraps one bound root layout and runs its slide animations; initUi creates all
     * three from the bound views.
     */
    LoginViewManager mLoginView;
    ThirdLoginViewManager mThirdLoginView;
    InputCodeViewManager mInputCodeView;

    /**
     * Set by the members injector during setupActivityComponent and null before that, which is why
     * onDestroy checks each one before detaching.
     */
    @Inject
    FastLoginPresenter mFastLoginPresenter;
    @Inject
    LoginPresenter mLoginPresenter;
    @Inject
    VerifyPresenter mVerifyPresenter;
    /**
     * A new handler is made on each Weibo tap; onActivityResult forwards results to it only once
     * one exists.
     */
    SsoHandler mSsoHandler;

    /**
     * Read once in initData and sent with every third-party fast login.
     */
    String deviceID;
    String deviceName;

    /**
     * Last third-party id and login type received; each third-party path sets both when it gets an
     * id.
     */
    String currentUid;
    String currentType;

    /**
     * Panel on show: 1 is the phone form, 2 the third-party panel, 3 the code-entry panel;
     * onBackPressed reads it to pick the reverse animation.
     */
    int currentView = 1;

    @BindView(R.id.root_view)
    LinearLayout root_view;

    @Override
    protected void requestLayout() {
        setContentView(R.layout.activity_login);
    }

    /**
     * A plain Context, unlike an Activity, cannot start an activity without
     * FLAG_ACTIVITY_NEW_TASK, so the flag is added here.
     */
    public static void toLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * An activity caller needs no flag, so the screen opens in the caller's task.
     */
    public static void toLogin(BaseActivity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * 获取短信
     *
     * @param view
     */
    public void getCode(View view) {
        // An invalid number only shows the error and sends no request; a valid one hides the error
        // first in case it was shown earlier.
        if (PhoneFormatCheckUtils.isPhoneLegal(mLoginView.getPhone())) {
            mLoginView.hidePhoneError();
            startLoading();
            mVerifyPresenter.getVerifyCode(mLoginView.getPhone());
        } else {
            mLoginView.showPhoneError();
        }
    }

    /**
     * 关闭登陆页
     *
     * @param view
     */
    public void closeLogin(View view) {
        finishThis();
    }

    /**
     * 微信登陆
     *
     * @param view
     */
    public void weChatLogin(View view) {
        // Returns before showing the loader, so a missing app leaves only the toast.
        if (!WechatSDK.getApi().isWXAppInstalled()) {
            showToast(getString(R.string.no_install_weChat));
            return;
        }
        startLoading();
        // The reply does not come back to this method: the WechatOpenIdBean subscription made in
        // initListener continues the login when an openid arrives on RxBus.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        WechatSDK.getApi().sendReq(req);
    }

    /**
     * QQ登陆
     *
     * @param view
     */
    public void QQLogin(View view) {
        startLoading();
        // With no valid session the SDK sign-in runs, and its result reaches mIUiListener through
        // onActivityResult.
        if (!QQSDK.getTencent().isSessionValid()) {
            QQSDK.getTencent().login(this, "get_user_info", mIUiListener);
        } else {
            // A session kept from an earlier sign-in (for example one that was not bound) logs in
            // with its openid again.
            currentUid = QQSDK.getTencent().getOpenId();
            currentType = TenNewsStaticValue.FAST_LOGIN_TYPE_QQ;
            mFastLoginPresenter.fastLogin(currentUid, deviceID, deviceName, TenNewsStaticValue.FAST_LOGIN_TYPE_QQ);
        }
    }

    /**
     * 微博登陆
     *
     * @param view
     */
    public void weiboLogin(View view) {
        startLoading();
        // authorize reports to SelfWbAuthListener; onActivityResult passes results to this handler
        // so that the callback can fire.
        mSsoHandler = new SsoHandler(this);
        mSsoHandler.authorize(new SelfWbAuthListener());
    }

    @Override
    protected void finishThis() {
        super.finishThis();
        // Applied after finishing so the screen closes with the login animations instead of the
        // default transition.
        overridePendingTransition(R.anim.login_in_anim, R.anim.login_out_anim);
    }

    @Override
    protected void initUi() {
        // Each screen start begins on the phone form.
        currentView = 1;
        mLoginView = new LoginViewManager(this, mRoot);
        mThirdLoginView = new ThirdLoginViewManager(this, mThirdRoot);
        mInputCodeView = new InputCodeViewManager(this, mInputCodeRoot);
    }


    /**
     * 返回事件
     *
     * @param view
     */
    public void goBack(View view) {
        // Each panel animates with the other panel's height so both slide together; the view
        // argument is not read, so onBackPressed can pass null.
        currentView = 1;
        mLoginView.mThirdRootAnim(mThirdLoginView.getHeight());
        mThirdLoginView.mThirdRootAnim(mLoginView.getHeight());
    }


    /**
     * 验证码页返回
     *
     * @param view
     */
    public void goBackInCode(View view) {
        currentView = 1;
        mLoginView.mInputCodeToRootAnim(mInputCodeView.getHeight());
        mInputCodeView.mInputCodeToRootAnim(mLoginView.getHeight());
    }

    /**
     * 第三方登陆
     *
     * @param view
     */
    public void thirdLogin(View view) {
        // Slides the phone form out and the third-party panel in, the reverse of goBack.
        currentView = 2;
        mLoginView.mRootGoneAnim(mThirdLoginView.getHeight());
        mThirdLoginView.mRootGoneAnim(mLoginView.getHeight());
    }

    /**
     * 跳转验证码页
     */
    public void toInputCode() {
        // Copies the phone typed on the form, so the code panel shows the number the code was sent
        // to.
        currentView = 3;
        mInputCodeView.setPhone(mLoginView.getPhone());
        mLoginView.mRootToInputCodeAnim(mInputCodeView.getHeight());
        mInputCodeView.mRootToInputCodeAnim(mLoginView.getHeight());

    }


    /**
     * Requests a new code for the form's phone; onGetCodeResult then restarts the countdown, and
     * because currentView is already 3 no panel switch happens.
     */
    public void reSend(View view) {
        startLoading();
        mVerifyPresenter.getVerifyCode(mLoginView.getPhone());

    }

    @Override
    protected void initData() {
        // Attaching lets each presenter call back into this activity; onDestroy does the matching
        // detach.
        mLoginPresenter.attachView(this);
        mFastLoginPresenter.attachView(this);
        mVerifyPresenter.attachView(this);
        deviceID = DeviceUtils.getDeviceId();
        deviceName = DeviceUtils.getDeviceName();
    }

    /**
     * Only a non-null result is parsed; errors and cancels do nothing here.
     */
    private IUiListener mIUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            if (o != null) {
                initOpenIdAndToken(o);
            }
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    };
    private Disposable mWeChatDisposable;

    /**
     * Each WechatOpenIdBean posted to RxBus starts a fast login; the returned Disposable is kept
     * in mWeChatDisposable and disposed in onDestroy so events stop once the screen is gone.
     */
    private Disposable getWechatOpenId() {
        return RxBus.toObservable(WechatOpenIdBean.class)
                .subscribe(new Consumer<WechatOpenIdBean>() {
                    @Override
                    public void accept(@NonNull WechatOpenIdBean bean) throws Exception {
                        currentUid = bean.getOpenid();
                        // The login type is kept in currentType and passed to fastLogin.
                        currentType = TenNewsStaticValue.FAST_LOGIN_TYPE_WECHAT;
                        startLoading();
                        mFastLoginPresenter.fastLogin(currentUid, deviceID, deviceName, TenNewsStaticValue.FAST_LOGIN_TYPE_WECHAT);
                    }
                });
    }

    /**
     * Expects the QQ result as a JSONObject; optString yields an empty string when openid is
     * absent, and then no login is sent.
     */
    private void initOpenIdAndToken(Object o) {
        JSONObject jsonObject = (JSONObject) o;
        String openID = jsonObject.optString("openid");
        currentUid = openID;
        currentType = TenNewsStaticValue.FAST_LOGIN_TYPE_QQ;
        if (!openID.equals("")) {
            startLoading();
            mFastLoginPresenter.fastLogin(openID, deviceID, deviceName, TenNewsStaticValue.FAST_LOGIN_TYPE_QQ);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the QQ SDK, and to the Weibo handler once one exists.
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        if (mSsoHandler != null) mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back from a side panel returns to the phone form; only on the form does it close the
        // screen.
        if (currentView == 2) goBack(null);
        else if (currentView == 3) goBackInCode(null);
        else super.onBackPressed();
    }

    @Override
    public void onFastLoginSuccess(LoginBean loginBean) {
        stopLoading();
        showToast(getString(R.string.login_success));
        // Stores the user first; the database name then comes from the same data, for example uId
        // 42 gives a database named 42pushBean, so each user keeps separate records.
        SpHelper.setUserBean(loginBean.getData());

        LitePalDB litePalDB = LitePalDB.fromDefault(loginBean.getData().getuId() + "pushBean");
        LitePal.use(litePalDB);
        // Connects IM with the token from the login response.
        IMClient.connect(loginBean.getData().getToken());
        finishThis();
    }

    @Override
    public void onUnBind(LoginBean loginBean) {
        stopLoading();
        LogUtils.e("fastLogin unBind");
        showToast("未绑定");
    }

    @Override
    public void showError(int code, String msg) {
        stopLoading();
        LogUtils.e("error=" + code);
        showSnack(root_view, msg);
    }

    @Override
    public void onGetCodeResult(VerifyBean verifyBean) {
        stopLoading();
        // The first code request moves to the code panel; a resend made from panel 3 only restarts
        // the countdown.
        if (currentView != 3) toInputCode();
        mInputCodeView.startCounting();
    }

    @Override
    protected void onResume() {
        super.onResume();
        stopLoading();
        // The flag is never reset, so the keyboard is forced open only on the first resume, not
        // after returning from an SDK screen.
        if (!isSoftShowing) {
            isSoftShowing = true;
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard using the decor view's window token, whichever field has focus.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the countdown that onGetCodeResult starts.
        mInputCodeView.stopCounting();
        if (mWeChatDisposable != null) mWeChatDisposable.dispose();
        if (mFastLoginPresenter != null) mFastLoginPresenter.detachView();
        if (mLoginPresenter != null) mLoginPresenter.detachView();
        if (mVerifyPresenter != null) mVerifyPresenter.detachView();
    }

    /**
     * Set on the first onResume so the forced keyboard opens only once per screen instance.
     */
    boolean isSoftShowing = false;

    @Override
    protected void initListener() {
        mWeChatDisposable = getWechatOpenId();
        // Submits the form's phone with the typed code; the device id and name are read again here
        // rather than taken from the fields.
        mInputCodeView.setOnCodeListener(new InputCodeViewManager.onCodeListener() {
            @Override
            public void onCodeInput(String code) {
                startLoading();
                mLoginPresenter.login(mLoginView.getPhone(), code, DeviceUtils.getDeviceId(), DeviceUtils.getDeviceName());
            }
        });
    }

    /**
     * 获取sina授权回调类
     */
    public class SelfWbAuthListener implements WbAuthListener {
        /**
         * Only a non-empty uid starts a fast login; the loader was already started in weiboLogin.
         */
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            currentUid = token.getUid();
            currentType = TenNewsStaticValue.FAST_LOGIN_TYPE_WEIBO;
            if (!token.getUid().equals("")) {
                mFastLoginPresenter.fastLogin(token.getUid(), deviceID, deviceName, TenNewsStaticValue.FAST_LOGIN_TYPE_WEIBO);
            }
        }

        /**
         * Shows a toast only.
         */
        @Override
        public void cancel() {
            showToast("取消授权");
        }

        /**
         * Logs the failure message only.
         */
        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            LogUtils.e(errorMessage.getErrorMessage());
        }
    }
}
