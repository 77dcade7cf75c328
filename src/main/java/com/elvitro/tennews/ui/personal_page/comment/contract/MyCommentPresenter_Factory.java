/*
 * Builds MyCommentPresenter instances for Dagger: get() pulls a TenApi from the provider, passes
 * it to the constructor, then runs the members injector over the new object before returning it.
 */
package com.elvitro.tennews.ui.personal_page.comment.contract;

import com.elvitro.tennews.http.TenApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 使用了Dagger2做依赖注入
 */
public final class MyCommentPresenter_Factory implements Factory<MyCommentPresenter> {
    private final MembersInjector<MyCommentPresenter> myCommentPresenterMembersInjector;
    private final Provider<TenApi> tenApiProvider;

    public MyCommentPresenter_Factory(
            MembersInjector<MyCommentPresenter> myCommentPresenterMembersInjector,
            Provider<TenApi> tenApiProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise null arguments are
        // stored as given.
        assert myCommentPresenterMembersInjector != null;
        this.myCommentPresenterMembersInjector = myCommentPresenterMembersInjector;
        assert tenApiProvider != null;
        this.tenApiProvider = tenApiProvider;
    }

    @Override
    public MyCommentPresenter get() {
        // Each call creates a fresh presenter and asks the provider for TenApi again; whether that
        // TenApi is shared depends on the provider.
        return MembersInjectors.injectMembers(myCommentPresenterMembersInjector, new MyCommentPresenter(tenApiProvider.get()));
    }

    /**
     * {@link MyCommentPresenter}的工厂类
     */
    public static Factory<MyCommentPresenter> create(
            MembersInjector<MyCommentPresenter> myCommentPresenterMembersInjector,
            Provider<TenApi> tenApiProvider) {
        return new MyCommentPresenter_Factory(myCommentPresenterMembersInjector, tenApiProvider);
    }
}
