/*
 * Sets LoginActivity's three presenter fields from Provider instances, following Dagger's
 * MembersInjector interface. The constructor or create stores one provider per field.
 * injectMembers asks each provider for a value and assigns it, and the static inject methods do
 * the same for one field each. The fields have package access, which lets this class write them
 * directly from the same package.
 */
package com.elvitro.tennews.ui.login;

import com.elvitro.tennews.ui.login.contract.FastLoginPresenter;
import com.elvitro.tennews.ui.login.contract.LoginPresenter;
import com.elvitro.tennews.ui.login.contract.VerifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<FastLoginPresenter> mFastLoginPresenterProvider;
  private final Provider<LoginPresenter> mLoginPresenterProvider;
  private final Provider<VerifyPresenter> mVerifyPresenterProvider;

  public LoginActivity_MembersInjector(
      Provider<FastLoginPresenter> mFastLoginPresenterProvider,
      Provider<LoginPresenter> mLoginPresenterProvider,
      Provider<VerifyPresenter> mVerifyPresenterProvider) {
    // Java asserts check only when assertions are enabled; otherwise a null provider fails later,
    // at get.
    assert mFastLoginPresenterProvider != null;
    this.mFastLoginPresenterProvider = mFastLoginPresenterProvider;
    assert mLoginPresenterProvider != null;
    this.mLoginPresenterProvider = mLoginPresenterProvider;
    assert mVerifyPresenterProvider != null;
    this.mVerifyPresenterProvider = mVerifyPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<FastLoginPresenter> mFastLoginPresenterProvider,
      Provider<LoginPresenter> mLoginPresenterProvider,
      Provider<VerifyPresenter> mVerifyPresenterProvider) {
    return new LoginActivity_MembersInjector(
        mFastLoginPresenterProvider, mLoginPresenterProvider, mVerifyPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null target throws at once, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a new or a shared presenter depends on how the provider is scoped.
    instance.mFastLoginPresenter = mFastLoginPresenterProvider.get();
    instance.mLoginPresenter = mLoginPresenterProvider.get();
    instance.mVerifyPresenter = mVerifyPresenterProvider.get();
  }

  public static void injectMFastLoginPresenter(
      LoginActivity instance, Provider<FastLoginPresenter> mFastLoginPresenterProvider) {
    instance.mFastLoginPresenter = mFastLoginPresenterProvider.get();
  }

  public static void injectMLoginPresenter(
      LoginActivity instance, Provider<LoginPresenter> mLoginPresenterProvider) {
    instance.mLoginPresenter = mLoginPresenterProvider.get();
  }

  public static void injectMVerifyPresenter(
      LoginActivity instance, Provider<VerifyPresenter> mVerifyPresenterProvider) {
    instance.mVerifyPresenter = mVerifyPresenterProvider.get();
  }
}
