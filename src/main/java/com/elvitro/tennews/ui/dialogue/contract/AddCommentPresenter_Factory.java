/*
 * Supplies AddCommentPresenter instances to Dagger. Each call to get builds a new presenter from a
 * TenApi taken from the provider, then runs the members injector on it before returning it. create
 * is a static shortcut to the constructor.
 */
package com.elvitro.tennews.ui.dialogue.contract;

import com.elvitro.tennews.http.TenApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddCommentPresenter_Factory implements Factory<AddCommentPresenter> {
  private final MembersInjector<AddCommentPresenter> addCommentPresenterMembersInjector;
  private final Provider<TenApi> tenApiProvider;

  public AddCommentPresenter_Factory(
      MembersInjector<AddCommentPresenter> addCommentPresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled. Otherwise a
    // null provider is stored and fails only when get calls it.
    assert addCommentPresenterMembersInjector != null;
    this.addCommentPresenterMembersInjector = addCommentPresenterMembersInjector;
    assert tenApiProvider != null;
    this.tenApiProvider = tenApiProvider;
  }

  @Override
  public AddCommentPresenter get() {
    return MembersInjectors.injectMembers(
        addCommentPresenterMembersInjector, new AddCommentPresenter(tenApiProvider.get()));
  }

  public static Factory<AddCommentPresenter> create(
      MembersInjector<AddCommentPresenter> addCommentPresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    return new AddCommentPresenter_Factory(addCommentPresenterMembersInjector, tenApiProvider);
  }
}
