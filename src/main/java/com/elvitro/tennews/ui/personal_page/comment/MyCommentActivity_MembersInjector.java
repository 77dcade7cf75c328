/*
 * Fills MyCommentActivity's presenter field from a Provider. injectMembers does this for a given
 * activity after rejecting a null one. The static injectMyCommentPresenter sets the same field
 * without that null check.
 */
package com.elvitro.tennews.ui.personal_page.comment;

import com.elvitro.tennews.ui.personal_page.comment.contract.MyCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCommentActivity_MembersInjector implements MembersInjector<MyCommentActivity> {
  private final Provider<MyCommentPresenter> myCommentPresenterProvider;

  public MyCommentActivity_MembersInjector(Provider<MyCommentPresenter> myCommentPresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is accepted here
    // and fails later, on get().
    assert myCommentPresenterProvider != null;
    this.myCommentPresenterProvider = myCommentPresenterProvider;
  }

  public static MembersInjector<MyCommentActivity> create(
      Provider<MyCommentPresenter> myCommentPresenterProvider) {
    return new MyCommentActivity_MembersInjector(myCommentPresenterProvider);
  }

  @Override
  public void injectMembers(MyCommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A value is taken from the provider on every call, so each activity receives whatever the
    // provider returns at that moment.
    instance.myCommentPresenter = myCommentPresenterProvider.get();
  }

  public static void injectMyCommentPresenter(
      MyCommentActivity instance, Provider<MyCommentPresenter> myCommentPresenterProvider) {
    instance.myCommentPresenter = myCommentPresenterProvider.get();
  }
}
