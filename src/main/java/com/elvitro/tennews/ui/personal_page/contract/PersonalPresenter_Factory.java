/*
 * Dagger factory for PersonalPresenter: get() asks tenApiProvider for a TenApi, constructs the
 * presenter with it, and runs the members injector on that instance before returning it.
 */
package com.elvitro.tennews.ui.personal_page.contract;

import com.elvitro.tennews.http.TenApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 使用了Dagger2做依赖注入
 */
public final class PersonalPresenter_Factory implements Factory<PersonalPresenter> {
    private final MembersInjector<PersonalPresenter> personalPresenterMembersInjector;
    private final Provider<TenApi> tenApiProvider;

    public PersonalPresenter_Factory(
            MembersInjector<PersonalPresenter> personalPresenterMembersInjector,
            Provider<TenApi> tenApiProvider) {
        // Asserts fire only with JVM assertions enabled, so in normal runs a null provider is
        // stored and only surfaces as a NullPointerException when get() calls it.
        assert personalPresenterMembersInjector != null;
        this.personalPresenterMembersInjector = personalPresenterMembersInjector;
        assert tenApiProvider != null;
        this.tenApiProvider = tenApiProvider;
    }

    @Override
    public PersonalPresenter get() {
        return MembersInjectors.injectMembers(
                personalPresenterMembersInjector, new PersonalPresenter(tenApiProvider.get()));
    }

    /**
     * {@link PersonalPresenter}的工厂类
     */
    public static Factory<PersonalPresenter> create(
            MembersInjector<PersonalPresenter> personalPresenterMembersInjector,
            Provider<TenApi> tenApiProvider) {
        // Static entry point with the same effect as calling the constructor directly.
        return new PersonalPresenter_Factory(personalPresenterMembersInjector, tenApiProvider);
    }
}
