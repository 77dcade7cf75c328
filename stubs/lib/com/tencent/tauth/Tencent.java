// Stand-in for the QQ open SDK (com.tencent.tauth.Tencent): called members only. login() opens the stand-in
// sign-in screen AuthActivity; its result comes back through onActivityResultData.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final int REQUEST_LOGIN = 11101;
    public static final String KEY_RESPONSE = "key_response";

    private static Tencent sInstance;
    private final String mAppId;
    private String mAccessToken;
    private String mOpenId;
    /**
     * When the access token runs out, in milliseconds since the epoch.
     */
    private long mExpiresAt;

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        if (sInstance == null || !sInstance.mAppId.equals(appId)) sInstance = new Tencent(appId);
        return sInstance;
    }

    /**
     * True once a sign-in completed and its token has not run out.
     */
    public boolean isSessionValid() {
        return mAccessToken != null && System.currentTimeMillis() < mExpiresAt;
    }

    /**
     * The openid of the last sign-in.
     */
    public String getOpenId() {
        return mOpenId;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Intent intent = new Intent(activity, AuthActivity.class);
        intent.putExtra(AuthActivity.EXTRA_SCOPE, scope);
        activity.startActivityForResult(intent, REQUEST_LOGIN);
        return 0;
    }

    /**
     * Ends the session: the token is dropped, so isSessionValid() is false until the next sign-in.
     */
    public void logout(Context context) {
        mAccessToken = null;
    }

    /**
     * Hands a sign-in result to the listener. Returns false for other request codes.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN || listener == null) return false;
        if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra(KEY_RESPONSE) != null) {
            try {
                JSONObject response = new JSONObject(data.getStringExtra(KEY_RESPONSE));
                if (sInstance != null) {
                    sInstance.mAccessToken = response.optString("access_token");
                    sInstance.mOpenId = response.optString("openid");
                    sInstance.mExpiresAt = System.currentTimeMillis() + response.optLong("expires_in") * 1000;
                }
                listener.onComplete(response);
            } catch (JSONException e) {
                listener.onError(new UiError());
            }
        } else {
            listener.onCancel();
        }
        return true;
    }
}
