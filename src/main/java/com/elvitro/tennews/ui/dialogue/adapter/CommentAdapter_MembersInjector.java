/*
 * Sets the presenter field of a CommentAdapter from a provider. This happens either through
 * injectMembers on an instance built once with create, or through the static
 * injectMCommentLightPresenter.
 */
package com.elvitro.tennews.ui.dialogue.adapter;

import com.elvitro.tennews.ui.dialogue.contract.CommentLightPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentAdapter_MembersInjector implements MembersInjector<CommentAdapter> {
    private final Provider<CommentLightPresenter> mCommentLightPresenterProvider;

    public CommentAdapter_MembersInjector(Provider<CommentLightPresenter> mCommentLightPresenterProvider) {
        // The null check on the provider runs only when Java assertions are enabled.
        assert mCommentLightPresenterProvider != null;
        this.mCommentLightPresenterProvider = mCommentLightPresenterProvider;
    }

    public static MembersInjector<CommentAdapter> create(Provider<CommentLightPresenter> mCommentLightPresenterProvider) {
        return new CommentAdapter_MembersInjector(mCommentLightPresenterProvider);
    }

    @Override
    public void injectMembers(CommentAdapter instance) {
        // A null instance is rejected with NullPointerException. Each call takes a fresh get from
        // the provider, so whether adapters share one presenter depends on that provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mCommentLightPresenter = mCommentLightPresenterProvider.get();
        }
    }

    public static void injectMCommentLightPresenter(
            CommentAdapter instance, Provider<CommentLightPresenter> mCommentLightPresenterProvider) {
        // Same assignment as injectMembers, but without the null check on the instance.
        instance.mCommentLightPresenter = mCommentLightPresenterProvider.get();
    }
}
