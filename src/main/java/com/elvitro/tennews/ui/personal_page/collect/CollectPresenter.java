/*
 * Runs the three favourites network calls (fetch the list, delete one entry, add one article) and
 * hands results to the attached view. Each call switches schedulers and registers its subscription
 * through addDisposable so the base presenter can drop it. It checks mView before every callback,
 * because the view may have detached while the request ran. A response reaches the view only when
 * its status equals the success code. Transport errors are all reported with the generic HTTP
 * error code and message, not with errorMsg.
 */
package com.elvitro.tennews.ui.personal_page.collect;

import com.elvitro.tennews.base.RxPresenter;
import com.elvitro.tennews.common.bean.NormalBean;
import com.elvitro.tennews.http.ResponseCode;
import com.elvitro.tennews.http.TenApi;
import com.elvitro.tennews.http.Transformer;
import com.elvitro.tennews.http.http_observer.CommonObserver;
import com.elvitro.tennews.utils.LoadingDialog;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 收藏页面
 */

public class CollectPresenter extends RxPresenter<CollectContract.View> implements CollectContract.Presenter<CollectContract.View> {
    /**
     * Injected through the constructor and used by all three requests.
     */
    private TenApi mTenApi;

    @Inject
    CollectPresenter(TenApi tenApi) {
        this.mTenApi = tenApi;
    }

    @Override
    public void getCollectList(String id) {
        // The activity passes an empty string on refresh and the last loaded item's article id
        // when loading more.
        mTenApi.getCollectList(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<CollectBean>() {
                    @Override
                    protected void getDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.showError(ResponseCode.HTTP_ERROR.getCode(), ResponseCode.HTTP_ERROR.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(CollectBean collectBean) {
                        // With a non-success status nothing is called on the view, so neither
                        // showCollectList nor showError runs.
                        if (mView != null && collectBean.getStatus() == ResponseCode.SUCCESS.getCode()) {
                            mView.showCollectList(collectBean);
                        }
                    }
                });
    }

    @Override
    public void deleteCollect(String cId, LoadingDialog loadingDialog) {
        // cId is the favourite record's own id, not the article id.
        mTenApi.deleteCollect(cId)
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<NormalBean>(loadingDialog) {
                    @Override
                    protected void getDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.showError(ResponseCode.HTTP_ERROR.getCode(), ResponseCode.HTTP_ERROR.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(NormalBean normalBean) {
                        if (mView != null && normalBean.getStatus() == ResponseCode.SUCCESS.getCode()) {
                            mView.deleteCollect(normalBean);
                        }
                    }
                });
    }

    @Override
    public void collectArticle(String aId, LoadingDialog loadingDialog) {
        // Adds by article id. CollectionActivity's showCollectArticle has an empty body, so on
        // that screen a successful add has no visible effect.
        mTenApi.addCollect(aId)
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<NormalBean>(loadingDialog) {
                    @Override
                    protected void getDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.showError(ResponseCode.HTTP_ERROR.getCode(), ResponseCode.HTTP_ERROR.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(NormalBean normalBean) {
                        if (mView != null && normalBean.getStatus() == ResponseCode.SUCCESS.getCode()) {
                            mView.showCollectArticle(normalBean);
                        }
                    }
                });
    }
}
