// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk.auth.WbConnectErrorMessage): a failed Weibo sign-in.
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
