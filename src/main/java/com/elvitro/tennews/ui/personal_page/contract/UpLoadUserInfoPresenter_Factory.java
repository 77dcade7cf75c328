/*
 * Supplies UpLoadUserInfoPresenter objects to Dagger: get() resolves TenApi from its provider,
 * builds a new presenter around it and applies the members injector before handing it back.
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
public final class UpLoadUserInfoPresenter_Factory implements Factory<UpLoadUserInfoPresenter> {
  private final MembersInjector<UpLoadUserInfoPresenter> upLoadUserInfoPresenterMembersInjector;
  private final Provider<TenApi> tenApiProvider;

  public UpLoadUserInfoPresenter_Factory(
      MembersInjector<UpLoadUserInfoPresenter> upLoadUserInfoPresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert upLoadUserInfoPresenterMembersInjector != null;
    this.upLoadUserInfoPresenterMembersInjector = upLoadUserInfoPresenterMembersInjector;
    assert tenApiProvider != null;
    this.tenApiProvider = tenApiProvider;
  }

  @Override
  public UpLoadUserInfoPresenter get() {
    // A new presenter is built on every get(), so any scoping is handled outside this factory.
    return MembersInjectors.injectMembers(
        upLoadUserInfoPresenterMembersInjector, new UpLoadUserInfoPresenter(tenApiProvider.get()));
  }

  /** {@link UpLoadUserInfoPresenter}的工厂类 */
  public static Factory<UpLoadUserInfoPresenter> create(
      MembersInjector<UpLoadUserInfoPresenter> upLoadUserInfoPresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    // Forwards straight to the constructor.
    return new UpLoadUserInfoPresenter_Factory(upLoadUserInfoPresenterMembersInjector, tenApiProvider);
  }
}
