/*
 * Builds FastLoginPresenter instances for Dagger. get constructs a presenter from the provider's
 * current TenApi, runs the members injector on that same instance and returns it. create is a
 * static shorthand for the constructor.
 */
package com.elvitro.tennews.ui.login.contract;

import com.elvitro.tennews.http.TenApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FastLoginPresenter_Factory implements Factory<FastLoginPresenter> {
  private final MembersInjector<FastLoginPresenter> fastLoginPresenterMembersInjector;

  private final Provider<TenApi> tenApiProvider;

  public FastLoginPresenter_Factory(
      MembersInjector<FastLoginPresenter> fastLoginPresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument is
    // stored as is and fails later, in get.
    assert fastLoginPresenterMembersInjector != null;
    this.fastLoginPresenterMembersInjector = fastLoginPresenterMembersInjector;
    assert tenApiProvider != null;
    this.tenApiProvider = tenApiProvider;
  }

  @Override
  public FastLoginPresenter get() {
    return MembersInjectors.injectMembers(
        fastLoginPresenterMembersInjector, new FastLoginPresenter(tenApiProvider.get()));
  }

  public static Factory<FastLoginPresenter> create(
      MembersInjector<FastLoginPresenter> fastLoginPresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    return new FastLoginPresenter_Factory(fastLoginPresenterMembersInjector, tenApiProvider);
  }
}
