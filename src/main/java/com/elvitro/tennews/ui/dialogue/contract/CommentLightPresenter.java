/*
 * Sends the light and clear-light requests for a comment and reports each reply to the view. Each
 * method subscribes to a TenApi call that yields a raw JSONObject. It hands that object to
 * HttpStatusUtils.onStatus, which turns it into a CommentLightBean or into an error status and
 * message. It then registers the subscription through addDisposable. The two methods differ only
 * in the endpoint they call and in whether onLightResult or onClearResult receives the bean.
 */
package com.elvitro.tennews.ui.dialogue.contract;

import com.elvitro.tennews.base.RxPresenter;
import com.elvitro.tennews.http.HttpStatusUtils;
import com.elvitro.tennews.http.ResponseCode;
import com.elvitro.tennews.http.TenApi;
import com.elvitro.tennews.ui.dialogue.bean.CommentLightBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.json.JSONObject;

public class CommentLightPresenter extends RxPresenter<CommentLightContract.View> implements CommentLightContract.Presenter<CommentLightContract.View> {
    /**
     * Set once through the injected constructor and shared by both requests.
     */
    private TenApi tenApi;

    @Inject
    CommentLightPresenter(TenApi tenApi) {
        this.tenApi = tenApi;
    }

    @Override
    public void light(String acId) {
        Disposable disposable = tenApi.commentLight(acId).subscribe(new Consumer<JSONObject>() {
            @Override
            public void accept(@NonNull JSONObject jsonObject) throws Exception {
                // When no view is set, the reply is not parsed at all and nothing is reported.
                if (null != mView) {
                    HttpStatusUtils.onStatus(jsonObject, CommentLightBean.class, new HttpStatusUtils.OnStatusListener() {
                        @Override
                        public void onSuccess(Object object) {
                            // onStatus hands over an Object, so this cast depends on it building
                            // the CommentLightBean.class type requested above.
                            mView.onLightResult((CommentLightBean) object);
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
                // The stack trace is printed, and the view gets the fixed HTTP_ERROR code and
                // message rather than the throwable's text.
                throwable.printStackTrace();
                if (null != mView) {
                    mView.showError(ResponseCode.HTTP_ERROR.getCode(), ResponseCode.HTTP_ERROR.getMessage());
                }
            }
        });
        // Registered after subscribe returns, so the presenter holds this subscription; every
        // light call adds a new one.
        addDisposable(disposable);
    }

    @Override
    public void clearLight(String acId) {
        // Same flow as light, but against the clearLight endpoint, and it ends in onClearResult.
        Disposable disposable = tenApi.clearLight(acId).subscribe(new Consumer<JSONObject>() {
            @Override
            public void accept(@NonNull JSONObject jsonObject) throws Exception {
                if (null != mView) {
                    HttpStatusUtils.onStatus(jsonObject, CommentLightBean.class, new HttpStatusUtils.OnStatusListener() {
                        @Override
                        public void onSuccess(Object object) {
                            mView.onClearResult((CommentLightBean) object);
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
                throwable.printStackTrace();
                if (null != mView) {
                    mView.showError(ResponseCode.HTTP_ERROR.getCode(), ResponseCode.HTTP_ERROR.getMessage());
                }
            }
        });
        addDisposable(disposable);
    }
}
