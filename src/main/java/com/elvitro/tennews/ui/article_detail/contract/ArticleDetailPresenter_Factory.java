/*
 * Dagger Factory that creates ArticleDetailPresenter. Each get() call takes a TenApi from the
 * provider, builds a new presenter with the constructor, and then runs the members injector on
 * that instance. The constructor's null checks are plain assert statements, so they only take
 * effect when assertions are enabled.
 */
package com.elvitro.tennews.ui.article_detail.contract;

import com.elvitro.tennews.http.TenApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ArticleDetailPresenter_Factory implements Factory<ArticleDetailPresenter> {
  private final MembersInjector<ArticleDetailPresenter> articleDetailPresenterMembersInjector;
  private final Provider<TenApi> tenApiProvider;

  public ArticleDetailPresenter_Factory(
      MembersInjector<ArticleDetailPresenter> articleDetailPresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    assert articleDetailPresenterMembersInjector != null;
    this.articleDetailPresenterMembersInjector = articleDetailPresenterMembersInjector;
    assert tenApiProvider != null;
    this.tenApiProvider = tenApiProvider;
  }

  @Override
  public ArticleDetailPresenter get() {
    // Constructor injection comes first, then member injection, so each call returns a fresh,
    // fully injected presenter.
    return MembersInjectors.injectMembers(
        articleDetailPresenterMembersInjector, new ArticleDetailPresenter(tenApiProvider.get()));
  }

  /**
   * Static entry point that wraps the two inputs in a new factory.
   */
  public static Factory<ArticleDetailPresenter> create(
      MembersInjector<ArticleDetailPresenter> articleDetailPresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    return new ArticleDetailPresenter_Factory(articleDetailPresenterMembersInjector, tenApiProvider);
  }
}
