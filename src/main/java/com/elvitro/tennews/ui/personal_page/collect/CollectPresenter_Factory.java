/*
 * Builds CollectPresenter instances for Dagger. Each get() takes a fresh TenApi from its provider,
 * constructs the presenter, and then runs the members injector on it. The asserts check for null
 * providers only when Java assertions are enabled.
 */
package com.elvitro.tennews.ui.personal_page.collect;

import com.elvitro.tennews.http.TenApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectPresenter_Factory implements Factory<CollectPresenter> {
  private final MembersInjector<CollectPresenter> collectPresenterMembersInjector;

  private final Provider<TenApi> tenApiProvider;

  public CollectPresenter_Factory(
      MembersInjector<CollectPresenter> collectPresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    assert collectPresenterMembersInjector != null;
    this.collectPresenterMembersInjector = collectPresenterMembersInjector;
    assert tenApiProvider != null;
    this.tenApiProvider = tenApiProvider;
  }

  @Override
  public CollectPresenter get() {
    // Constructor injection comes first and member injection second, so injected fields are set on
    // a presenter that is already built.
    return MembersInjectors.injectMembers(
        collectPresenterMembersInjector, new CollectPresenter(tenApiProvider.get()));
  }

  public static Factory<CollectPresenter> create(
      MembersInjector<CollectPresenter> collectPresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    return new CollectPresenter_Factory(collectPresenterMembersInjector, tenApiProvider);
  }
}
