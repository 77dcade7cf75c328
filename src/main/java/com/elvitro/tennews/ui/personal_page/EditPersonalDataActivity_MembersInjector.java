/*
 * Sets the activity's mPresenter field from a provider. injectMembers rejects a null activity with
 * a NullPointerException, while the static injectMPresenter does the same assignment without that
 * check. Each call asks the provider again, so whether presenters are shared depends on the
 * provider.
 */
package com.elvitro.tennews.ui.personal_page;

import com.elvitro.tennews.ui.personal_page.contract.UpLoadUserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPersonalDataActivity_MembersInjector implements MembersInjector<EditPersonalDataActivity> {
  /**
   * Consulted on every injection rather than once at construction.
   */
  private final Provider<UpLoadUserInfoPresenter> mPresenterProvider;

  public EditPersonalDataActivity_MembersInjector(
      Provider<UpLoadUserInfoPresenter> mPresenterProvider) {
    // This null check runs only when JVM assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditPersonalDataActivity> create(
      Provider<UpLoadUserInfoPresenter> mPresenterProvider) {
    return new EditPersonalDataActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditPersonalDataActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(EditPersonalDataActivity instance, Provider<UpLoadUserInfoPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
