/*
 * Sets the five presenter fields of DialogListActivity from Provider objects. create and the
 * constructor store one provider per field. injectMembers calls get() on each provider once per
 * injected activity, so whether presenters are shared depends on the providers. Each static inject
 * method sets a single field from the provider it is given.
 */
package com.elvitro.tennews.ui.dialogue;

import com.elvitro.tennews.ui.dialogue.contract.AddCommentPresenter;
import com.elvitro.tennews.ui.dialogue.contract.CommentLightPresenter;
import com.elvitro.tennews.ui.dialogue.contract.DelCommentPresenter;
import com.elvitro.tennews.ui.dialogue.contract.DialogPresenter;
import com.elvitro.tennews.ui.dialogue.contract.ReportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogListActivity_MembersInjector implements MembersInjector<DialogListActivity> {
  private final Provider<DialogPresenter> mDialogPresenterProvider;

  private final Provider<AddCommentPresenter> mAddCommentPresenterProvider;

  private final Provider<CommentLightPresenter> mCommentLightPresenterProvider;

  private final Provider<DelCommentPresenter> mDelCommentPresenterProvider;

  private final Provider<ReportPresenter> mReportPresenterProvider;

  public DialogListActivity_MembersInjector(
      Provider<DialogPresenter> mDialogPresenterProvider,
      Provider<AddCommentPresenter> mAddCommentPresenterProvider,
      Provider<CommentLightPresenter> mCommentLightPresenterProvider,
      Provider<DelCommentPresenter> mDelCommentPresenterProvider,
      Provider<ReportPresenter> mReportPresenterProvider) {
    // The asserts check for null only when Java assertions are enabled; otherwise a null provider
    // fails later, in injectMembers, with a NullPointerException.
    assert mDialogPresenterProvider != null;
    this.mDialogPresenterProvider = mDialogPresenterProvider;
    assert mAddCommentPresenterProvider != null;
    this.mAddCommentPresenterProvider = mAddCommentPresenterProvider;
    assert mCommentLightPresenterProvider != null;
    this.mCommentLightPresenterProvider = mCommentLightPresenterProvider;
    assert mDelCommentPresenterProvider != null;
    this.mDelCommentPresenterProvider = mDelCommentPresenterProvider;
    assert mReportPresenterProvider != null;
    this.mReportPresenterProvider = mReportPresenterProvider;
  }

  public static MembersInjector<DialogListActivity> create(
      Provider<DialogPresenter> mDialogPresenterProvider,
      Provider<AddCommentPresenter> mAddCommentPresenterProvider,
      Provider<CommentLightPresenter> mCommentLightPresenterProvider,
      Provider<DelCommentPresenter> mDelCommentPresenterProvider,
      Provider<ReportPresenter> mReportPresenterProvider) {
    return new DialogListActivity_MembersInjector(
        mDialogPresenterProvider,
        mAddCommentPresenterProvider,
        mCommentLightPresenterProvider,
        mDelCommentPresenterProvider,
        mReportPresenterProvider);
  }

  @Override
  public void injectMembers(DialogListActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, which works because they are not private and this class is
    // in the same package.
    instance.mDialogPresenter = mDialogPresenterProvider.get();
    instance.mAddCommentPresenter = mAddCommentPresenterProvider.get();
    instance.mCommentLightPresenter = mCommentLightPresenterProvider.get();
    instance.mDelCommentPresenter = mDelCommentPresenterProvider.get();
    instance.mReportPresenter = mReportPresenterProvider.get();
  }

  /**
   * Sets one field from the given provider; the other fields are left as they are.
   */
  public static void injectMDialogPresenter(
      DialogListActivity instance, Provider<DialogPresenter> mDialogPresenterProvider) {
    instance.mDialogPresenter = mDialogPresenterProvider.get();
  }

  public static void injectMAddCommentPresenter(
      DialogListActivity instance, Provider<AddCommentPresenter> mAddCommentPresenterProvider) {
    instance.mAddCommentPresenter = mAddCommentPresenterProvider.get();
  }

  public static void injectMCommentLightPresenter(
      DialogListActivity instance,
      Provider<CommentLightPresenter> mCommentLightPresenterProvider) {
    instance.mCommentLightPresenter = mCommentLightPresenterProvider.get();
  }

  public static void injectMDelCommentPresenter(
      DialogListActivity instance, Provider<DelCommentPresenter> mDelCommentPresenterProvider) {
    instance.mDelCommentPresenter = mDelCommentPresenterProvider.get();
  }

  public static void injectMReportPresenter(
      DialogListActivity instance, Provider<ReportPresenter> mReportPresenterProvider) {
    instance.mReportPresenter = mReportPresenterProvider.get();
  }
}
