// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk.auth.sso.SsoHandler): authorize() opens the stand-in
// sign-in screen WeiboSdkWebActivity; the activity's onActivityResult must pass the result to authorizeCallBack.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.web.WeiboSdkWebActivity;

public class SsoHandler {
    public static final int REQUEST_CODE_SSO_AUTH = 32973;

    private final Activity mActivity;
    private WbAuthListener mListener;

    public SsoHandler(Activity activity) {
        mActivity = activity;
    }

    public void authorize(WbAuthListener listener) {
        mListener = listener;
        mActivity.startActivityForResult(new Intent(mActivity, WeiboSdkWebActivity.class), REQUEST_CODE_SSO_AUTH);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SSO_AUTH || mListener == null) return;
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Unlike the SDK's token, this one holds only the typed uid, with no access token or
            // expiry, and onFailure is never called.
            mListener.onSuccess(new Oauth2AccessToken(data.getStringExtra(WeiboSdkWebActivity.EXTRA_UID)));
        } else {
            mListener.cancel();
        }
    }
}
