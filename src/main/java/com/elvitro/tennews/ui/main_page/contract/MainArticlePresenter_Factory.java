/*
 * Supplies MainArticlePresenter instances to the Dagger graph. Each get() builds a new presenter
 * around whatever the TenApi provider returns, then runs the members injector over it. The static
 * create method is the entry point that wraps the two collaborators.
 */
package com.elvitro.tennews.ui.main_page.contract;

import com.elvitro.tennews.http.TenApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainArticlePresenter_Factory implements Factory<MainArticlePresenter> {
  private final MembersInjector<MainArticlePresenter> mainArticlePresenterMembersInjector;

  private final Provider<TenApi> tenApiProvider;

  public MainArticlePresenter_Factory(
      MembersInjector<MainArticlePresenter> mainArticlePresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert mainArticlePresenterMembersInjector != null;
    this.mainArticlePresenterMembersInjector = mainArticlePresenterMembersInjector;
    assert tenApiProvider != null;
    this.tenApiProvider = tenApiProvider;
  }

  @Override
  public MainArticlePresenter get() {
    // Constructor injection happens first and member injection second, so the presenter is fully
    // wired before it is returned.
    return MembersInjectors.injectMembers(
        mainArticlePresenterMembersInjector, new MainArticlePresenter(tenApiProvider.get()));
  }

  public static Factory<MainArticlePresenter> create(
      MembersInjector<MainArticlePresenter> mainArticlePresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    return new MainArticlePresenter_Factory(mainArticlePresenterMembersInjector, tenApiProvider);
  }
}
