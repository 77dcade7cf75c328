/*
 * Builds the HTTP client and the TenApi service for the component. The client has 30-second
 * connect, read and write timeouts, retries on connection failure, and an interceptor that
 * attaches the saved login token.
 */
package com.elvitro.tennews.di.module;

import android.text.TextUtils;

import com.elvitro.tennews.http.TenApi;
import com.elvitro.tennews.utils.SpHelper;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@Module
public class TenApiModule {

    /**
     * 已登录时，发往本应用服务器的请求带上请求头 token
     */
    @Provides
    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // The token is read for each request rather than when the client is built,
                        // so a login or logout applies to the next call without rebuilding the
                        // client.
                        String token = SpHelper.getUserBean().getToken();
                        // Both conditions must hold. For example, token "abc" on a URL under
                        // TenApi.BASE_URL gets the header token: abc, while the same token on
                        // another host, or an empty token, leaves the request unchanged.
                        if (!TextUtils.isEmpty(token) && request.url().toString().startsWith(TenApi.BASE_URL)) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
    }

    @Provides
    TenApi provideService(OkHttpClient okHttpClient) {
        return TenApi.getInstance(okHttpClient);
    }
}
