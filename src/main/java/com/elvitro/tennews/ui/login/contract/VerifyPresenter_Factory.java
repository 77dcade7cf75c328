/*
 * Creates VerifyPresenter instances for Dagger. get calls the constructor with a TenApi taken from
 * the provider, then lets the members injector fill that instance before returning it; create is a
 * static wrapper for the constructor.
 */
package com.elvitro.tennews.ui.login.contract;

import com.elvitro.tennews.http.TenApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VerifyPresenter_Factory implements Factory<VerifyPresenter> {
  private final MembersInjector<VerifyPresenter> verifyPresenterMembersInjector;

  private final Provider<TenApi> tenApiProvider;

  public VerifyPresenter_Factory(
      MembersInjector<VerifyPresenter> verifyPresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    assert verifyPresenterMembersInjector != null;
    this.verifyPresenterMembersInjector = verifyPresenterMembersInjector;
    assert tenApiProvider != null;
    this.tenApiProvider = tenApiProvider;
  }

  @Override
  public VerifyPresenter get() {
    // Each get call builds a new presenter, since nothing here caches the instance.
    return MembersInjectors.injectMembers(
        verifyPresenterMembersInjector, new VerifyPresenter(tenApiProvider.get()));
  }

  public static Factory<VerifyPresenter> create(
      MembersInjector<VerifyPresenter> verifyPresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    return new VerifyPresenter_Factory(verifyPresenterMembersInjector, tenApiProvider);
  }
}
