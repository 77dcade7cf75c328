/*
 * Receives callbacks from the WeChat SDK. onCreate hands the launch intent to the SDK, which calls
 * back into onResp on this object. For a successful sign-in response, the auth code is exchanged
 * through getWeChatOpenId for a JSON object, which is converted to a WechatOpenIdBean and posted
 * on RxBus; a failure is only printed. The activity finishes right after starting the request, so
 * the result reaches its listeners only through RxBus.
 */
package com.elvitro.tennews.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.elvitro.tennews.base.BaseApplication;
import com.elvitro.tennews.common.rx.RxBus;
import com.elvitro.tennews.common.wechat.WechatOpenIdBean;
import com.elvitro.tennews.common.wechat.WechatSDK;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONObject;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * 微信登录回调：用授权code换取openid，通过RxBus发给LoginActivity
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent dispatches the SDK result to onReq or onResp on this handler.
        WechatSDK.getApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a granted sign-in is exchanged; a cancel or denial just closes this screen.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) baseResp).code;
            BaseApplication.getInstance().getAppComponent().getDriftingApi()
                    .getWeChatOpenId(WechatSDK.APP_ID, WechatSDK.APP_SECRET, code)
                    .subscribe(new Consumer<JSONObject>() {
                        @Override
                        public void accept(@NonNull JSONObject jsonObject) throws Exception {
                            // The JSON is turned back into a string for Gson, and the bean goes to
                            // whatever RxBus subscribers listen for WechatOpenIdBean.
                            RxBus.send(new Gson().fromJson(jsonObject.toString(), WechatOpenIdBean.class));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        }
        // Runs for every response type, so this screen closes before the network result arrives.
        finish();
    }
}
