/*
 * Sets DateBrowseActivity's mArticlePresenter from a Provider of MainArticlePresenter. create
 * builds the injector and injectMembers fills the field of a non-null activity. The static
 * injectMArticlePresenter does the same without the null check.
 */
package com.elvitro.tennews.ui.datebrowse;

import com.elvitro.tennews.ui.main_page.contract.MainArticlePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateBrowseActivity_MembersInjector implements MembersInjector<DateBrowseActivity> {
  private final Provider<MainArticlePresenter> mArticlePresenterProvider;

  public DateBrowseActivity_MembersInjector(Provider<MainArticlePresenter> mArticlePresenterProvider) {
    // Checked only when Java assertions are enabled.
    assert mArticlePresenterProvider != null;
    this.mArticlePresenterProvider = mArticlePresenterProvider;
  }

  public static MembersInjector<DateBrowseActivity> create(
      Provider<MainArticlePresenter> mArticlePresenterProvider) {
    return new DateBrowseActivity_MembersInjector(mArticlePresenterProvider);
  }

  @Override
  public void injectMembers(DateBrowseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether activities share one presenter depends on the
    // provider's scope.
    instance.mArticlePresenter = mArticlePresenterProvider.get();
  }

  public static void injectMArticlePresenter(DateBrowseActivity instance,
      Provider<MainArticlePresenter> mArticlePresenterProvider) {
    instance.mArticlePresenter = mArticlePresenterProvider.get();
  }
}
