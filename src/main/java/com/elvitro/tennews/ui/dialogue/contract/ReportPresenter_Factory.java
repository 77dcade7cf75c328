/*
 * Supplies ReportPresenter instances to Dagger. Each call to get builds a new presenter with the
 * provider's TenApi and runs the members injector on it before returning it. create just calls the
 * constructor.
 */
package com.elvitro.tennews.ui.dialogue.contract;

import com.elvitro.tennews.http.TenApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReportPresenter_Factory implements Factory<ReportPresenter> {
  private final MembersInjector<ReportPresenter> reportPresenterMembersInjector;
  private final Provider<TenApi> tenApiProvider;

  public ReportPresenter_Factory(
      MembersInjector<ReportPresenter> reportPresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    // These asserts are checked only when assertions are enabled. Otherwise a null provider is
    // kept and fails when get calls it.
    assert reportPresenterMembersInjector != null;
    this.reportPresenterMembersInjector = reportPresenterMembersInjector;
    assert tenApiProvider != null;
    this.tenApiProvider = tenApiProvider;
  }

  @Override
  public ReportPresenter get() {
    return MembersInjectors.injectMembers(
        reportPresenterMembersInjector, new ReportPresenter(tenApiProvider.get()));
  }

  public static Factory<ReportPresenter> create(
      MembersInjector<ReportPresenter> reportPresenterMembersInjector,
      Provider<TenApi> tenApiProvider) {
    return new ReportPresenter_Factory(reportPresenterMembersInjector, tenApiProvider);
  }
}
