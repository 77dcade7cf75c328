/*
 * Sets a MainActivity's mArticlePresenter field by calling the provider's get on each injection.
 * create and the constructor wrap the provider, and injectMArticlePresenter sets the same field
 * from a provider passed in.
 */
package com.elvitro.tennews.ui.main_page;

import com.elvitro.tennews.ui.main_page.contract.MainArticlePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainArticlePresenter> mArticlePresenterProvider;

  public MainActivity_MembersInjector(Provider<MainArticlePresenter> mArticlePresenterProvider) {
    // This null check runs only when JVM assertions are enabled.
    assert mArticlePresenterProvider != null;
    this.mArticlePresenterProvider = mArticlePresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainArticlePresenter> mArticlePresenterProvider) {
    return new MainActivity_MembersInjector(mArticlePresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mArticlePresenter = mArticlePresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check on instance.
   */
  public static void injectMArticlePresenter(
      MainActivity instance, Provider<MainArticlePresenter> mArticlePresenterProvider) {
    instance.mArticlePresenter = mArticlePresenterProvider.get();
  }
}
