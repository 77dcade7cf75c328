// Stand-in for the QQ open SDK (com.tencent.tauth.UiError): a failed QQ sign-in.
package com.tencent.tauth;

public class UiError {
}
