/*
 * Builds a Retrofit client for the news backend and exposes one method per endpoint, each calling
 * the matching TenService method and passing the resulting Observable through the observable()
 * helper inherited from ObjectLoader. Instances come from the public constructors, one of which
 * takes an injected OkHttpClient, or from the lazy static getInstance pair, which shares one
 * mInstance across both overloads. Every Retrofit built here uses the same base URL, the RxJava2
 * call adapter so service methods can return Observables, and JsonConverterFactory for bodies;
 * only the HTTP client differs between constructors.
 */
package com.elvitro.tennews.http;

import com.elvitro.tennews.common.bean.NormalBean;
import com.elvitro.tennews.http.converter.JsonConverterFactory;
import com.elvitro.tennews.http.http_interface.TenService;
import com.elvitro.tennews.ui.article_detail.bean.ArticleDetailBean;
import com.elvitro.tennews.ui.dialogue.bean.AddCommentBean;
import com.elvitro.tennews.ui.dialogue.bean.DelCommentBean;
import com.elvitro.tennews.ui.login.bean.LoginBean;
import com.elvitro.tennews.ui.main_page.bean.MainArticleBean;
import com.elvitro.tennews.ui.personal_page.bean.QiniuBean;
import com.elvitro.tennews.ui.personal_page.bean.VoteNumberBean;
import com.elvitro.tennews.ui.personal_page.collect.CollectBean;
import com.elvitro.tennews.ui.personal_page.comment.bean.MyCommentBean;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 描述： 服务请求器--链式结构
 */
public class TenApi extends ObjectLoader {


    /**
     * retrofit     model to json or json to model
     * rxJava2     Observable
     * okhttp3    client design mode
     */


    private TenService service;
    /**
     * Retrofit's baseUrl rejects a URL that does not end with a slash, and the trailing slash is
     * what lets relative endpoint paths resolve beneath it.
     */
    public static final String BASE_URL = "https://ten.example/";


    //单例
    public static TenApi mInstance;

    public static String getBaseUrl() {
        return BASE_URL;
    }

    /**
     * Used when the caller supplies the client, so timeouts, interceptors and other settings come
     * entirely from that OkHttpClient.
     */
    public TenApi(OkHttpClient okHttpClient) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())//主机地址
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//设置Calladapter工厂
                .addConverterFactory(JsonConverterFactory.create())//设置转换器工厂
                .client(okHttpClient)
                .build();

        // service is the single piece of state the endpoint methods read; each TenApi holds one
        // proxy built from its own Retrofit, reused by every call.
        service = retrofit.create(TenService.class);
    }

    public TenService getService() {
        return service;
    }

    /**
     * Without an argument, the client comes from getDownloadOkHttpClient, which gives 30-second
     * connect, read and write timeouts.
     */
    public TenApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())//主机地址
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//设置Calladapter工厂
                .addConverterFactory(JsonConverterFactory.create())//设置转换器工厂
                .client(getDownloadOkHttpClient())
                .build();
        service = retrofit.create(TenService.class);

    }

    /**
     * 设置下载okhttp
     *
     * @return
     */
    private OkHttpClient getDownloadOkHttpClient() {
        // Each call builds a new client with its own connection pool; retryOnConnectionFailure
        // lets OkHttp retry a request after connectivity failures such as an unreachable route.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The network interceptor rebuilds the response from its own builder with
                        // no header or body altered, so responses reach Retrofit as they came off
                        // the network.
                        Response originalResponse = chain.proceed(chain.request());
                        return originalResponse.newBuilder()
                                .build();
                    }
                });
        return builder.build();
    }

    /**
     * Lazy singleton: the argument is used only by the first call that finds mInstance null, and
     * later calls return the existing instance and ignore the client passed. Because both
     * overloads share mInstance, whichever runs first fixes the client; for example, if
     * getInstance() runs first, a later getInstance(client) still returns the instance built with
     * the download client.
     */
    public static TenApi getInstance(OkHttpClient okHttpClient) {
        if (mInstance == null) {
            mInstance = new TenApi(okHttpClient);
        }
        return mInstance;
    }

    public static TenApi getInstance() {
        if (mInstance == null) {
            mInstance = new TenApi();
        }
        return mInstance;

    }

    /**
     * 根据微信获取openId
     * @param appid
     * @param secret
     * @param code
     * @return
     */
    public Observable<JSONObject> getWeChatOpenId(String appid, String secret, String code) {
        // Every endpoint method follows this shape: it forwards its arguments unchanged to
        // TenService and returns observable(...) of that call, typed by the declared return,
        // either a parsed bean or a JSONObject.
        return observable(service.getWeChatOpenID(appid, secret, code));
    }

    /**
     * 微信快捷登录
     * @param uuid
     * @param deviceId
     * @param deviceName
     * @param type
     * @return
     */
    public Observable<JSONObject> fastLoginUUid(String uuid, String deviceId, String deviceName, String type) {
        return observable(service.fastLoginUUid(uuid, deviceId, deviceName, type));
    }

    /**
     * 获取用户信息
     * @param uid
     * @return
     */
    public Observable<LoginBean> getUserInfo(String uid) {
        return observable(service.getUserInfo(uid));
    }

    /**
     * 获取七牛 Token
     * @return
     */
    public Observable<JSONObject> getQiniuToken() {
        return observable(service.getQiniuToken());
    }

    /**
     * 上传文件
     * @param data
     * @return
     */
    public Observable<QiniuBean> uploadToQiniu(Map<String, RequestBody> data) {
        return observable(service.uploadToQiniu(data));
    }

    /**
     * 更新个人信息
     * @param nickName
     * @param headUrl
     * @return
     */
    public Observable<JSONObject> updateUserInfo(String nickName, String headUrl) {
        return observable(service.updateUserInfo(nickName, headUrl));
    }

    /**
     * 获取文章列表
     * @param aId
     * @param number
     * @return
     */
    public Observable<MainArticleBean> getMainArticle(String aId, int number) {
        return observable(service.getMainArticle(aId, number));
    }

    /*
    * 获取文章详情
    * */
    public Observable<ArticleDetailBean> getArticleOne(String aId) {
        return observable(service.getArticleOne(aId));
    }

    /**
     * 点赞文章
     * @param aId
     * @param vote
     * @return
     */
    public Observable<NormalBean> supportArticle(String aId, String vote) {
        return observable(service.supportArticle(aId, vote));
    }

    /**
     * 根据用户输入的账号获取验证码
     *
     * @param mobilePhone
     * @return
     */
    public Observable<JSONObject> getVerifyCode(String mobilePhone) {
        // The second argument to the service is always the constant 1L; callers supply only the
        // phone number.
        return observable(service.getVerifyCode(mobilePhone, 1L));
    }

    /**
     * 快捷登陆
     *
     * @param mobilePhone
     * @param verificationCode
     * @param deviceId
     * @param deviceName
     * @return
     */
    public Observable<JSONObject> fastLogin(String mobilePhone, String verificationCode, String deviceId, String deviceName) {
        return observable(service.fastLogin(mobilePhone, verificationCode, deviceId, deviceName));
    }

    /**
     * 添加评论
     *
     * @return
     */
    public Observable<AddCommentBean> addComment(String aId, String acId, String toUid, String comment) {
        return observable(service.addComment(aId, acId, toUid, comment));
    }

    /**
     * 获取评论列表
     *
     * @return
     */
    public Observable<JSONObject> getCommentList(String aId, String acId) {
        return observable(service.getCommentList(aId, acId));
    }

    /*
    * 获取评论列表(新)
    * */
    public Observable<JSONObject> getCommentLists(String acId) {
        return observable(service.getCommentLists(acId));
    }

    /**
     * 收藏文章
     *
     * @param aid
     * @return
     */
    public Observable<NormalBean> addCollect(String aid) {
        return observable(service.addCollect(aid));
    }

    /**
     * 取消收藏
     *
     * @param cId
     * @return
     */
    public Observable<NormalBean> deleteCollect(String cId) {
        return observable(service.deleteCollect(cId));
    }

    /**
     * 收藏列表
     *
     * @param cId
     * @return
     */
    public Observable<CollectBean> getCollectList(String cId) {
        return observable(service.getCollectList(cId));
    }

    /**
     * 评论点赞
     * @param commentId
     * @return
     */
    public Observable<JSONObject> commentLight(String commentId) {
        return observable(service.commentLight(commentId));
    }

    /**
     * 取消点赞
     * @param commentId
     * @return
     */
    public Observable<JSONObject> clearLight(String commentId) {
        return observable(service.clearLight(commentId));
    }

    /**
     * 我的投票
     * @return
     */
    public Observable<VoteNumberBean> getVoteNumber() {
        return observable(service.getVoteNumber());
    }
    /**
     * 各个投票列表
     * @return
     */
    public Observable<MainArticleBean> getVoteList(String aId, String support) {
        // Returns MainArticleBean, the same bean type as getMainArticle, so code written for the
        // main article list can consume vote lists too.
        return observable(service.getVoteList(aId, support));
    }

    /**
     * 删除评论
     * @param commentId
     * @return
     */
    public Observable<DelCommentBean> delComment(String commentId) {
        // The wrapper is named delComment, while the service method it calls is deleteComment.
        return observable(service.deleteComment(commentId));
    }

    /**
     * 举报
     * @param toId
     * @param type
     * @param content
     * @return
     */
    public Observable<NormalBean> articleReport(int toId, int type, String content) {
        return observable(service.articleReport(toId, type, content));
    }

    /**
     * 我的评论列表
     * @param aId
     * @param acId
     * @return
     */
    public Observable<MyCommentBean> getMyComment(int aId, int acId) {
        return observable(service.getMyComment(aId, acId));
    }

}
