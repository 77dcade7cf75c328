// Stand-in for the QQ open SDK (com.tencent.tauth.IUiListener): the answer of a QQ sign-in.
package com.tencent.tauth;

public interface IUiListener {
    /**
     * @param response a JSONObject with openid, access_token and expires_in
     */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
