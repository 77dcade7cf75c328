/*
 * Builds the shared AppComponent and initializes the libraries once per process. It keeps itself
 * in a static so other code can reach the component and a Context without having one passed in.
 * getInstance returns null until onCreate has run.
 */
package com.elvitro.tennews.base;

import android.app.Application;

import com.elvitro.tennews.common.AppUtils;
import com.elvitro.tennews.common.qq.QQSDK;
import com.elvitro.tennews.common.wechat.WechatSDK;
import com.elvitro.tennews.di.AppModule;
import com.elvitro.tennews.di.component.AppComponent;
import com.elvitro.tennews.di.component.DaggerAppComponent;
import com.elvitro.tennews.di.module.TenApiModule;
import com.elvitro.tennews.rongIm.EventHandler;
import com.elvitro.tennews.rongIm.IMClient;
import com.elvitro.tennews.utils.SpHelper;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.litepal.LitePal;
import org.litepal.LitePalDB;

public class BaseApplication extends Application {

    private static BaseApplication sInstance;
    private AppComponent mAppComponent;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other step so that code running during the rest of this initialization
        // can already use getInstance.
        sInstance = this;
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .tenApiModule(new TenApiModule())
                .build();
        Fresco.initialize(this);
        LitePal.initialize(this);
        // 已登录时使用该用户自己的推送消息库（与登录时一致）
        if (AppUtils.checkIsLogin()) {
            // The database name is the user id followed by "pushBean"; for example, uId 42 gives
            // "42pushBean", which keeps each user's push messages in a separate store.
            LitePal.use(LitePalDB.fromDefault(SpHelper.getUserBean().getuId() + "pushBean"));
        }
        IMClient.init(this);
        EventHandler.register(this);
        WechatSDK.register();
        QQSDK.register();
    }
}
