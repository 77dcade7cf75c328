/*
 * Fills the presenter field of a CommentListAdapter from a provider. It does this either through
 * injectMembers on an instance made once by create, or through the static
 * injectMCommentLightPresenter for a single assignment.
 */
package com.elvitro.tennews.ui.dialogue.adapter;

import com.elvitro.tennews.ui.dialogue.contract.CommentLightPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentListAdapter_MembersInjector implements MembersInjector<CommentListAdapter> {
    private final Provider<CommentLightPresenter> mCommentLightPresenterProvider;

    public CommentListAdapter_MembersInjector(Provider<CommentLightPresenter> mCommentLightPresenterProvider) {
        // The null check on the provider takes effect only when Java assertions are enabled.
        assert mCommentLightPresenterProvider != null;
        this.mCommentLightPresenterProvider = mCommentLightPresenterProvider;
    }

    public static MembersInjector<CommentListAdapter> create(Provider<CommentLightPresenter> mCommentLightPresenterProvider) {
        return new CommentListAdapter_MembersInjector(mCommentLightPresenterProvider);
    }

    @Override
    public void injectMembers(CommentListAdapter instance) {
        // A null adapter is rejected with NullPointerException. Each call takes a new get from the
        // provider, so sharing depends on that provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mCommentLightPresenter = mCommentLightPresenterProvider.get();
        }
    }

    public static void injectMCommentLightPresenter(
            CommentListAdapter instance, Provider<CommentLightPresenter> mCommentLightPresenterProvider) {
        // Performs the same assignment as injectMembers, but does not check the instance for null.
        instance.mCommentLightPresenter = mCommentLightPresenterProvider.get();
    }
}
