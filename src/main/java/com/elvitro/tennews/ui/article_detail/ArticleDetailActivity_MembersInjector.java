/*
 * Dagger members injector that fills the six presenter fields of ArticleDetailActivity. The
 * constructor or the static create factory stores one Provider per field; injectMembers then calls
 * get() on each provider at injection time, so whether an activity receives a new or a shared
 * presenter depends on how the provider was bound. The static inject helpers set a single field
 * from a given provider without needing an injector instance.
 */
package com.elvitro.tennews.ui.article_detail;

import com.elvitro.tennews.ui.article_detail.contract.ArticleDetailPresenter;
import com.elvitro.tennews.ui.dialogue.contract.AddCommentPresenter;
import com.elvitro.tennews.ui.dialogue.contract.CommentLightPresenter;
import com.elvitro.tennews.ui.dialogue.contract.DelCommentPresenter;
import com.elvitro.tennews.ui.dialogue.contract.ReportPresenter;
import com.elvitro.tennews.ui.personal_page.collect.CollectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleDetailActivity_MembersInjector
    implements MembersInjector<ArticleDetailActivity> {
  /**
   * Held for the injector's lifetime; get() is called on each one once per injectMembers call.
   */
  private final Provider<ArticleDetailPresenter> mArticleDetailPresenterProvider;
  private final Provider<CommentLightPresenter> mCommentLightPresenterProvider;
  private final Provider<AddCommentPresenter> mAddCommentPresenterProvider;
  private final Provider<CollectPresenter> mCollectPresenterProvider;
  private final Provider<DelCommentPresenter> mDelCommentPresenterProvider;
  private final Provider<ReportPresenter> mReportPresenterProvider;
  public ArticleDetailActivity_MembersInjector(
      Provider<ArticleDetailPresenter> mArticleDetailPresenterProvider,
      Provider<CommentLightPresenter> mCommentLightPresenterProvider,
      Provider<AddCommentPresenter> mAddCommentPresenterProvider,
      Provider<CollectPresenter> mCollectPresenterProvider,
      Provider<DelCommentPresenter> mDelCommentPresenterProvider,
      Provider<ReportPresenter> mReportPresenterProvider) {
    // Assertions only run when enabled, so otherwise a null provider is stored silently and fails
    // with a NullPointerException later, when injectMembers calls get() on it.
    assert mArticleDetailPresenterProvider != null;
    this.mArticleDetailPresenterProvider = mArticleDetailPresenterProvider;
    assert mCommentLightPresenterProvider != null;
    this.mCommentLightPresenterProvider = mCommentLightPresenterProvider;
    assert mAddCommentPresenterProvider != null;
    this.mAddCommentPresenterProvider = mAddCommentPresenterProvider;
    assert mCollectPresenterProvider != null;
    this.mCollectPresenterProvider = mCollectPresenterProvider;
    assert mDelCommentPresenterProvider != null;
    this.mDelCommentPresenterProvider = mDelCommentPresenterProvider;
    assert mReportPresenterProvider != null;
    this.mReportPresenterProvider = mReportPresenterProvider;
  }

  /**
   * Same as calling the constructor; arguments must keep this order, since every parameter is a
   * Provider and the compiler cannot catch a swap between them.
   */
  public static MembersInjector<ArticleDetailActivity> create(
      Provider<ArticleDetailPresenter> mArticleDetailPresenterProvider,
      Provider<CommentLightPresenter> mCommentLightPresenterProvider,
      Provider<AddCommentPresenter> mAddCommentPresenterProvider,
      Provider<CollectPresenter> mCollectPresenterProvider,
      Provider<DelCommentPresenter> mDelCommentPresenterProvider,
      Provider<ReportPresenter> mReportPresenterProvider) {
    return new ArticleDetailActivity_MembersInjector(
        mArticleDetailPresenterProvider,
        mCommentLightPresenterProvider,
        mAddCommentPresenterProvider,
        mCollectPresenterProvider,
        mDelCommentPresenterProvider,
        mReportPresenterProvider);
  }

  @Override
  public void injectMembers(ArticleDetailActivity instance) {
    // Checked first so no provider's get() is called for a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order; if any get() throws, the fields before it are
    // already set and the ones after are left as they were.
    instance.mArticleDetailPresenter = mArticleDetailPresenterProvider.get();
    instance.mCommentLightPresenter = mCommentLightPresenterProvider.get();
    instance.mAddCommentPresenter = mAddCommentPresenterProvider.get();
    instance.mCollectPresenter = mCollectPresenterProvider.get();
    instance.mDelCommentPresenter = mDelCommentPresenterProvider.get();
    instance.mReportPresenter = mReportPresenterProvider.get();
  }

  /**
   * Like the other static helpers, reads the provider once and overwrites only this field, leaving
   * the other five untouched.
   */
  public static void injectMArticleDetailPresenter(
      ArticleDetailActivity instance, Provider<ArticleDetailPresenter> mArticleDetailPresenterProvider) {
    instance.mArticleDetailPresenter = mArticleDetailPresenterProvider.get();
  }

  public static void injectMCommentLightPresenter(
      ArticleDetailActivity instance, Provider<CommentLightPresenter> mCommentLightPresenterProvider) {
    instance.mCommentLightPresenter = mCommentLightPresenterProvider.get();
  }

  public static void injectMAddCommentPresenter(
      ArticleDetailActivity instance, Provider<AddCommentPresenter> mAddCommentPresenterProvider) {
    instance.mAddCommentPresenter = mAddCommentPresenterProvider.get();
  }

  public static void injectMCollectPresenter(
      ArticleDetailActivity instance, Provider<CollectPresenter> mCollectPresenterProvider) {
    instance.mCollectPresenter = mCollectPresenterProvider.get();
  }

  public static void injectMDelCommentPresenter(
      ArticleDetailActivity instance, Provider<DelCommentPresenter> mDelCommentPresenterProvider) {
    instance.mDelCommentPresenter = mDelCommentPresenterProvider.get();
  }

  public static void injectMReportPresenter(
      ArticleDetailActivity instance, Provider<ReportPresenter> mReportPresenterProvider) {
    instance.mReportPresenter = mReportPresenterProvider.get();
  }
}
