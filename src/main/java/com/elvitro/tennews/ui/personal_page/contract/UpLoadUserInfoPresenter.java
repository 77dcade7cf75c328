/*
 * Edits the user's profile and uploads an image to Qiniu storage through TenApi. uploadImage is a
 * two-step chain: it first fetches an upload token and parses it with HttpStatusUtils into a
 * QiniuTokenBean. Only with a non-empty token does it call uploadImageReally, which posts the file
 * and token and hands the QiniuBean to the view. upLoadUserInfo sends the nickname and avatar and
 * parses the reply into a LoginBean. Each request's Disposable goes to the inherited
 * addDisposable, and each top-level consumer checks mView before touching the view.
 */
package com.elvitro.tennews.ui.personal_page.contract;

import android.text.TextUtils;

import com.elvitro.tennews.base.RxPresenter;
import com.elvitro.tennews.http.HttpStatusUtils;
import com.elvitro.tennews.http.ResponseCode;
import com.elvitro.tennews.http.TenApi;
import com.elvitro.tennews.ui.login.bean.LoginBean;
import com.elvitro.tennews.ui.personal_page.bean.QiniuBean;
import com.elvitro.tennews.ui.personal_page.bean.QiniuTokenBean;
import com.elvitro.tennews.utils.LogUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class UpLoadUserInfoPresenter extends RxPresenter<UpLoadUserInfoContract.View> implements UpLoadUserInfoContract.Presenter<UpLoadUserInfoContract.View> {
    private TenApi mTenApi;

    @Inject
    UpLoadUserInfoPresenter(TenApi tenApi) {
        this.mTenApi = tenApi;
    }

    @Override
    public void uploadImage(final String filePath) {
        // No scheduler transformer is composed on these chains, so the consumers run on whatever
        // scheduler TenApi's observables use.
        Disposable disposable = mTenApi.getQiniuToken()
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(@NonNull JSONObject jsonObject) throws Exception {
                        LogUtils.e(jsonObject.toString());
                        // If no view is attached when the token arrives, the response is dropped
                        // and no upload starts.
                        if (mView != null) {
                            HttpStatusUtils.onStatus(jsonObject, QiniuTokenBean.class, new HttpStatusUtils.OnStatusListener() {
                                @Override
                                public void onSuccess(Object ob) {
                                    QiniuTokenBean qiniuTokenBean = (QiniuTokenBean) ob;
                                    String token = qiniuTokenBean.getData();
                                    // An empty or null token ends the chain with only a log line;
                                    // the view gets neither a result nor an error.
                                    if (!TextUtils.isEmpty(token)) {
                                        //上传图片
                                        uploadImageReally(token, filePath);
                                    } else {
                                        LogUtils.e("token is empty");
                                    }
                                }

                                @Override
                                public void onError(int status, String msg) {
                                    // Status failures reported in the response pass their own
                                    // status and message straight to the view.
                                    mView.showError(status, msg);
                                }
                            });
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (mView != null) {
                            // Transport failures map to the fixed HTTP_ERROR code and message, and
                            // so does any exception thrown from the success consumer above, which
                            // RxJava routes to this consumer.
                            mView.showError(ResponseCode.HTTP_ERROR.getCode(), ResponseCode.HTTP_ERROR.getMessage());
                        }
                    }
                });
        addDisposable(disposable);
    }

    private void uploadImageReally(final String token, final String filePath) {
        // The multipart parts are keyed "file" and "token"; the file is labelled image/jpeg
        // whatever its real format, and OkHttp reads it from filePath only when the request body
        // is written.
        final Map<String, RequestBody> params = new HashMap<>();
        params.put("file", RequestBody.create(MediaType.parse("image/jpeg"), new File(filePath)));
        params.put("token", RequestBody.create(MediaType.parse("text/plain"), token));
        Disposable disposable = mTenApi.uploadToQiniu(params)
                .subscribe(new Consumer<QiniuBean>() {
                    @Override
                    public void accept(@NonNull QiniuBean qiniuBean) throws Exception {
                        // The result is delivered only while a view is attached.
                        if (qiniuBean!=null&&mView != null) {
                            mView.upLoadImageResult(qiniuBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Upload failures print the stack trace and show the fixed HTTP_ERROR code
                        // and message, not the throwable's text.
                        throwable.printStackTrace();
                        if (mView != null) {
                            mView.showError(ResponseCode.HTTP_ERROR.getCode(), ResponseCode.HTTP_ERROR.getMessage());
                        }
                    }
                });
        addDisposable(disposable);
    }

    @Override
    public void upLoadUserInfo(String nickName, String avatar) {
        // nickName and avatar are forwarded unchecked; the raw JSONObject reply is turned by
        // HttpStatusUtils into either a LoginBean or a status and message error.
        Disposable disposable = mTenApi.updateUserInfo(nickName, avatar)
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(@NonNull final JSONObject jsonObject) throws Exception {
                        if (mView != null) {
                            HttpStatusUtils.onStatus(jsonObject, LoginBean.class, new HttpStatusUtils.OnStatusListener() {
                                @Override
                                public void onSuccess(Object ob) {
                                    mView.showUpLoadUserInfo((LoginBean) ob);
                                }

                                @Override
                                public void onError(int status, String msg) {
                                    mView.showError(status, msg);
                                }
                            });
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Same fixed HTTP_ERROR mapping as the upload path.
                        throwable.printStackTrace();
                        if (mView != null) {
                            mView.showError(ResponseCode.HTTP_ERROR.getCode(), ResponseCode.HTTP_ERROR.getMessage());
                        }
                    }
                });
        addDisposable(disposable);
    }

}
