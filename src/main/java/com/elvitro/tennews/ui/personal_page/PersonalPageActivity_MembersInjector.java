/*
 * Fills the page's two presenter fields from their providers. injectMembers rejects a null
 * activity, then sets the personal presenter before the vote presenter. The two static methods
 * each set one field alone and skip the null check. create is the entry point that takes both
 * providers and returns a new injector. Each injection asks the providers again, so whether
 * presenters are shared depends on the providers, not on this class.
 */
package com.elvitro.tennews.ui.personal_page;

import com.elvitro.tennews.ui.personal_page.contract.PersonalPresenter;
import com.elvitro.tennews.ui.personal_page.contract.VotePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalPageActivity_MembersInjector implements MembersInjector<PersonalPageActivity> {
  private final Provider<PersonalPresenter> mPersonalPresenterProvider;

  private final Provider<VotePresenter> mVotePresenterProvider;

  public PersonalPageActivity_MembersInjector(
      Provider<PersonalPresenter> mPersonalPresenterProvider,
      Provider<VotePresenter> mVotePresenterProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later, when get is called on it.
    assert mPersonalPresenterProvider != null;
    this.mPersonalPresenterProvider = mPersonalPresenterProvider;
    assert mVotePresenterProvider != null;
    this.mVotePresenterProvider = mVotePresenterProvider;
  }

  public static MembersInjector<PersonalPageActivity> create(
      Provider<PersonalPresenter> mPersonalPresenterProvider,
      Provider<VotePresenter> mVotePresenterProvider) {
    return new PersonalPageActivity_MembersInjector(mPersonalPresenterProvider, mVotePresenterProvider);
  }

  @Override
  public void injectMembers(PersonalPageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The personal presenter is assigned before the vote presenter; each provider is asked once
    // per injection.
    instance.mPersonalPresenter = mPersonalPresenterProvider.get();
    instance.mVotePresenter = mVotePresenterProvider.get();
  }

  /**
   * Assigns only the personal presenter and skips the null check on the activity that
   * injectMembers performs.
   */
  public static void injectMPersonalPresenter(PersonalPageActivity instance, Provider<PersonalPresenter> mPersonalPresenterProvider) {
    instance.mPersonalPresenter = mPersonalPresenterProvider.get();
  }

  /**
   * Assigns only the vote presenter and, like its sibling, skips the null check.
   */
  public static void injectMVotePresenter(PersonalPageActivity instance, Provider<VotePresenter> mVotePresenterProvider) {
    instance.mVotePresenter = mVotePresenterProvider.get();
  }
}
