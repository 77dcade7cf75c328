/*
 * Dagger factory for VotePresenter: each get() constructs a new presenter from the TenApi that
 * tenApiProvider returns, then lets the members injector finish it.
 */
package com.elvitro.tennews.ui.personal_page.contract;

import com.elvitro.tennews.http.TenApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 使用了Dagger2做依赖注入
 */
public final class VotePresenter_Factory implements Factory<VotePresenter> {
  private final MembersInjector<VotePresenter> votePresenterMembersInjector;
  private final Provider<TenApi> tenApiProvider;

  public VotePresenter_Factory(
      MembersInjector<VotePresenter> votePresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert votePresenterMembersInjector != null;
    this.votePresenterMembersInjector = votePresenterMembersInjector;
    assert tenApiProvider != null;
    this.tenApiProvider = tenApiProvider;
  }

  @Override
  public VotePresenter get() {
    // injectMembers returns the same instance it was given, after injecting it.
    return MembersInjectors.injectMembers(
        votePresenterMembersInjector, new VotePresenter(tenApiProvider.get()));
  }

  /** {@link VotePresenter}的工厂类 */
  public static Factory<VotePresenter> create(
      MembersInjector<VotePresenter> votePresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    // Static alternative to the constructor, taking the same arguments.
    return new VotePresenter_Factory(votePresenterMembersInjector, tenApiProvider);
  }
}
