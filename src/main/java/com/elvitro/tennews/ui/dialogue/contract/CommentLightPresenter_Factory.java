/*
 * Supplies CommentLightPresenter instances to Dagger. Each call to get creates a fresh presenter
 * with the TenApi currently returned by the provider, then passes it through the members injector
 * before returning it. The static create method only wraps the constructor.
 */
package com.elvitro.tennews.ui.dialogue.contract;

import com.elvitro.tennews.http.TenApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentLightPresenter_Factory implements Factory<CommentLightPresenter> {
  private final MembersInjector<CommentLightPresenter> commentLightPresenterMembersInjector;
  private final Provider<TenApi> tenApiProvider;

  public CommentLightPresenter_Factory(
      MembersInjector<CommentLightPresenter> commentLightPresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    // These asserts run only when Java assertions are enabled. Without them a null argument is
    // stored silently and surfaces later, when get uses it.
    assert commentLightPresenterMembersInjector != null;
    this.commentLightPresenterMembersInjector = commentLightPresenterMembersInjector;
    assert tenApiProvider != null;
    this.tenApiProvider = tenApiProvider;
  }

  @Override
  public CommentLightPresenter get() {
    return MembersInjectors.injectMembers(
        commentLightPresenterMembersInjector, new CommentLightPresenter(tenApiProvider.get()));
  }

  public static Factory<CommentLightPresenter> create(
      MembersInjector<CommentLightPresenter> commentLightPresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    return new CommentLightPresenter_Factory(commentLightPresenterMembersInjector, tenApiProvider);
  }
}
