/*
 * Supplies DialogPresenter instances to Dagger. Each call to get makes a new presenter from the
 * provider's TenApi and passes it through the members injector before returning it. create only
 * forwards to the constructor.
 */
package com.elvitro.tennews.ui.dialogue.contract;

import com.elvitro.tennews.http.TenApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DialogPresenter_Factory implements Factory<DialogPresenter> {
  private final MembersInjector<DialogPresenter> dialogPresenterMembersInjector;
  private final Provider<TenApi> tenApiProvider;

  public DialogPresenter_Factory(
      MembersInjector<DialogPresenter> dialogPresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    // The null checks hold only with assertions enabled. Otherwise a null provider fails later,
    // inside get.
    assert dialogPresenterMembersInjector != null;
    this.dialogPresenterMembersInjector = dialogPresenterMembersInjector;
    assert tenApiProvider != null;
    this.tenApiProvider = tenApiProvider;
  }

  @Override
  public DialogPresenter get() {
    return MembersInjectors.injectMembers(
        dialogPresenterMembersInjector, new DialogPresenter(tenApiProvider.get()));
  }

  public static Factory<DialogPresenter> create(
      MembersInjector<DialogPresenter> dialogPresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    return new DialogPresenter_Factory(dialogPresenterMembersInjector, tenApiProvider);
  }
}
