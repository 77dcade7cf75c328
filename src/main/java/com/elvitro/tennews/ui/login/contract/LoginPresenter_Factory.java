/*
 * Supplies LoginPresenter instances to Dagger. get builds a presenter from the TenApi provider's
 * current value, runs the members injector over it and returns that same instance; the static
 * create wraps the constructor.
 */
package com.elvitro.tennews.ui.login.contract;

import com.elvitro.tennews.http.TenApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<TenApi> tenApiProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    // These asserts are checked only with assertions enabled, so without them a null injector or
    // provider fails later, in get.
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert tenApiProvider != null;
    this.tenApiProvider = tenApiProvider;
  }

  @Override
  public LoginPresenter get() {
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector, new LoginPresenter(tenApiProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    return new LoginPresenter_Factory(loginPresenterMembersInjector, tenApiProvider);
  }
}
