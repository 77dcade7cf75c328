/*
 * Declares the app's HTTP API as a Retrofit interface: each method turns its arguments into a
 * request and returns an RxJava Observable that emits the parsed response. Most calls are
 * form-encoded POSTs to paths relative to the configured base URL, and each @Field argument is
 * sent as a form field of that name. Responses come back either as typed beans or as a raw
 * JSONObject that the caller reads itself. Two methods give absolute URLs, which Retrofit uses in
 * place of the base URL, so those requests go to outside hosts.
 */
package com.elvitro.tennews.http.http_interface;

import com.elvitro.tennews.common.bean.NormalBean;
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

import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface TenService {

    @FormUrlEncoded
    @POST("/app/user/getUserOne")
    Observable<LoginBean> getUserInfo(
            @Field("uid") String uid
    );

    @FormUrlEncoded
    @POST("/app/user/smsCode")
    Observable<JSONObject> getVerifyCode(
            @Field("phone") String phone,
            @Field("type") long type
    );

    @FormUrlEncoded
    @POST("/app/user/fastLogin")
    Observable<JSONObject> fastLogin(
            @Field("phone") String phone,
            @Field("code") String code,
            @Field("deviceID") String deviceID,
            @Field("deviceName") String deviceName
    );

    @FormUrlEncoded
    @POST("/app/user/update")
    Observable<JSONObject> updateUserInfo(
            @Field("nickName") String nickName,
            @Field("headUrl") String headUrl
    );

    /**
     * aId and number are both sent as form fields, and the response is parsed into
     * MainArticleBean, the same type getVoteList returns.
     */
    @FormUrlEncoded
    @POST("/app/index")
    Observable<MainArticleBean> getMainArticle(
            @Field("aId") String aId,
            @Field("number") int number
    );

    @FormUrlEncoded
    @POST("/app/article/getOne")
    Observable<ArticleDetailBean> getArticleOne(
            @Field("aId") String aId
    );

    @FormUrlEncoded
    @POST("/app/article/support")
    Observable<NormalBean> supportArticle(
            @Field("aId") String aId,
            @Field("vote") String vote
    );

    @FormUrlEncoded
    @POST("/app/feedback/add")
    Observable<NormalBean> articleReport(
            @Field("toId") int toId,
            @Field("type") int type,
            @Field("content") String content
    );

    @FormUrlEncoded
    @POST("/app/article/add")
    Observable<AddCommentBean> addComment(
            @Field("aId") String aId,
            @Field("acId") String acId,
            @Field("toUid") String toUid,
            @Field("comment") String comment
    );

    @FormUrlEncoded
    @POST("/app/article/delete")
    Observable<DelCommentBean> deleteComment(
            @Field("acId") String acId
    );

    @FormUrlEncoded
    @POST("/app/article/list")
    Observable<JSONObject> getCommentList(
            @Field("aId") String aId,
            @Field("acId") String acId
    );

    @FormUrlEncoded
    @POST("/app/article/lists")
    Observable<JSONObject> getCommentLists(
            @Field("acId") String acId
    );

    @FormUrlEncoded
    @POST("/app/article/save")
    Observable<JSONObject> commentLight(
            @Field("acId") String acId
    );

    @FormUrlEncoded
    @POST("/app/article/del")
    Observable<JSONObject> clearLight(
            @Field("acId") String acId
    );

    /**
     * Unlike the other article calls, aId and acId go out as ints here.
     */
    @FormUrlEncoded
    @POST("/app/center/listMe")
    Observable<MyCommentBean> getMyComment(
            @Field("aId") int aId,
            @Field("acId") int acId
    );

    @FormUrlEncoded
    @POST("/app/center/list")
    Observable<MainArticleBean> getVoteList(
            @Field("aId") String aId,
            @Field("support") String support
    );

    @POST("/app/center/number")
    Observable<VoteNumberBean> getVoteNumber();

    @POST("/app/qiniu/gettoken")
    Observable<JSONObject> getQiniuToken();

    /**
     * Multipart upload to the storage host's absolute URL; each map entry becomes one part named
     * by its key, with the RequestBody as its content.
     */
    @Multipart
    @POST("http://upload.qiniu.com/")
    Observable<QiniuBean> uploadToQiniu(@PartMap Map<String, RequestBody> map);

    @FormUrlEncoded
    @POST("/app/collect/add")
    Observable<NormalBean> addCollect(
            @Field("aId") String aId
    );

    @FormUrlEncoded
    @POST("/app/collect/del")
    Observable<NormalBean> deleteCollect(
            @Field("cId") String cId
    );

    @FormUrlEncoded
    @POST("/app/collect/list")
    Observable<CollectBean> getCollectList(
            @Field("cId") String cId
    );

    @FormUrlEncoded
    @POST("/app/user/fastLoginUUID")
    Observable<JSONObject> fastLoginUUid(
            @Field("uuid") String uuid,
            @Field("deviceID") String deviceID,
            @Field("deviceName") String deviceName,
            @Field("type") String type
    );

    /**
     * GET to the WeChat OAuth endpoint: grant_type is fixed in the annotation, and Retrofit
     * appends appid, secret and code as further query parameters.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code")
    Observable<JSONObject> getWeChatOpenID(
            @Query("appid") String appId,
            @Query("secret") String secret,
            @Query("code") String code
    );

}
