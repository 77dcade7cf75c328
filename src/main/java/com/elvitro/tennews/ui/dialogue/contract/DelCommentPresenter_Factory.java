/*
 * Supplies DelCommentPresenter instances to Dagger. Each call to get constructs a new presenter
 * around the provider's TenApi, runs the members injector on it, and returns it. create simply
 * calls the constructor.
 */
package com.elvitro.tennews.ui.dialogue.contract;

import com.elvitro.tennews.http.TenApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DelCommentPresenter_Factory implements Factory<DelCommentPresenter> {
  private final MembersInjector<DelCommentPresenter> delCommentPresenterMembersInjector;
  private final Provider<TenApi> tenApiProvider;

  public DelCommentPresenter_Factory(
      MembersInjector<DelCommentPresenter> delCommentPresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    // These asserts guard against null only when assertions are enabled. Otherwise a null provider
    // passes through and fails only when get calls it.
    assert delCommentPresenterMembersInjector != null;
    this.delCommentPresenterMembersInjector = delCommentPresenterMembersInjector;
    assert tenApiProvider != null;
    this.tenApiProvider = tenApiProvider;
  }

  @Override
  public DelCommentPresenter get() {
    return MembersInjectors.injectMembers(
        delCommentPresenterMembersInjector, new DelCommentPresenter(tenApiProvider.get()));
  }

  public static Factory<DelCommentPresenter> create(
      MembersInjector<DelCommentPresenter> delCommentPresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    return new DelCommentPresenter_Factory(delCommentPresenterMembersInjector, tenApiProvider);
  }
}
