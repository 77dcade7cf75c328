/*
 * Implements the activity injection graph by wiring providers directly. initialize wraps the
 * AppComponent's TenApi in one provider, passes it to a factory for each presenter, then builds
 * one members injector per activity from the presenter providers that screen uses. Each inject
 * call runs that activity's injector and returns the same object. Several presenter providers are
 * shared between screens, for example the comment, report and delete-comment ones between the
 * article detail and dialog list screens. The only way to create it is builder(), whose build step
 * requires an AppComponent.
 */
package com.elvitro.tennews.di.component;

import com.elvitro.tennews.http.TenApi;
import com.elvitro.tennews.ui.article_detail.ArticleDetailActivity;
import com.elvitro.tennews.ui.article_detail.ArticleDetailActivity_MembersInjector;
import com.elvitro.tennews.ui.article_detail.contract.ArticleDetailPresenter;
import com.elvitro.tennews.ui.article_detail.contract.ArticleDetailPresenter_Factory;
import com.elvitro.tennews.ui.datebrowse.DateBrowseActivity;
import com.elvitro.tennews.ui.datebrowse.DateBrowseActivity_MembersInjector;
import com.elvitro.tennews.ui.dialogue.DialogListActivity;
import com.elvitro.tennews.ui.dialogue.DialogListActivity_MembersInjector;
import com.elvitro.tennews.ui.dialogue.contract.AddCommentPresenter;
import com.elvitro.tennews.ui.dialogue.contract.AddCommentPresenter_Factory;
import com.elvitro.tennews.ui.dialogue.contract.CommentLightPresenter;
import com.elvitro.tennews.ui.dialogue.contract.CommentLightPresenter_Factory;
import com.elvitro.tennews.ui.dialogue.contract.DelCommentPresenter;
import com.elvitro.tennews.ui.dialogue.contract.DelCommentPresenter_Factory;
import com.elvitro.tennews.ui.dialogue.contract.DialogPresenter;
import com.elvitro.tennews.ui.dialogue.contract.DialogPresenter_Factory;
import com.elvitro.tennews.ui.dialogue.contract.ReportPresenter;
import com.elvitro.tennews.ui.dialogue.contract.ReportPresenter_Factory;
import com.elvitro.tennews.ui.login.LoginActivity;
import com.elvitro.tennews.ui.login.LoginActivity_MembersInjector;
import com.elvitro.tennews.ui.login.contract.FastLoginPresenter;
import com.elvitro.tennews.ui.login.contract.FastLoginPresenter_Factory;
import com.elvitro.tennews.ui.login.contract.LoginPresenter;
import com.elvitro.tennews.ui.login.contract.LoginPresenter_Factory;
import com.elvitro.tennews.ui.login.contract.VerifyPresenter;
import com.elvitro.tennews.ui.login.contract.VerifyPresenter_Factory;
import com.elvitro.tennews.ui.main_page.MainActivity;
import com.elvitro.tennews.ui.main_page.MainActivity_MembersInjector;
import com.elvitro.tennews.ui.main_page.contract.MainArticlePresenter;
import com.elvitro.tennews.ui.main_page.contract.MainArticlePresenter_Factory;
import com.elvitro.tennews.ui.personal_page.EditPersonalDataActivity;
import com.elvitro.tennews.ui.personal_page.EditPersonalDataActivity_MembersInjector;
import com.elvitro.tennews.ui.personal_page.PersonalPageActivity;
import com.elvitro.tennews.ui.personal_page.PersonalPageActivity_MembersInjector;
import com.elvitro.tennews.ui.personal_page.collect.CollectPresenter;
import com.elvitro.tennews.ui.personal_page.collect.CollectPresenter_Factory;
import com.elvitro.tennews.ui.personal_page.collect.CollectionActivity;
import com.elvitro.tennews.ui.personal_page.collect.CollectionActivity_MembersInjector;
import com.elvitro.tennews.ui.personal_page.comment.MyCommentActivity;
import com.elvitro.tennews.ui.personal_page.comment.MyCommentActivity_MembersInjector;
import com.elvitro.tennews.ui.personal_page.comment.contract.MyCommentPresenter;
import com.elvitro.tennews.ui.personal_page.comment.contract.MyCommentPresenter_Factory;
import com.elvitro.tennews.ui.personal_page.contract.PersonalPresenter;
import com.elvitro.tennews.ui.personal_page.contract.PersonalPresenter_Factory;
import com.elvitro.tennews.ui.personal_page.contract.UpLoadUserInfoPresenter;
import com.elvitro.tennews.ui.personal_page.contract.UpLoadUserInfoPresenter_Factory;
import com.elvitro.tennews.ui.personal_page.contract.VotePresenter;
import com.elvitro.tennews.ui.personal_page.contract.VotePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field is private and assigned once in initialize during construction and not reassigned
 * afterwards, so a component instance keeps one fixed wiring for its lifetime.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Every presenter factory in this class draws its TenApi from this single provider.
   */
  private Provider<TenApi> getDriftingApiProvider;

  private Provider<FastLoginPresenter> fastLoginPresenterProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<VerifyPresenter> verifyPresenterProvider;

  /**
   * Used only by inject(LoginActivity), and built from three presenter providers.
   */
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<PersonalPresenter> personalPresenterProvider;

  private Provider<VotePresenter> votePresenterProvider;

  private MembersInjector<PersonalPageActivity> personalPageActivityMembersInjector;

  private Provider<UpLoadUserInfoPresenter> upLoadUserInfoPresenterProvider;

  private MembersInjector<EditPersonalDataActivity> editPersonalDataActivityMembersInjector;

  private Provider<MainArticlePresenter> mainArticlePresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<ArticleDetailPresenter> articleDetailPresenterProvider;

  private Provider<CommentLightPresenter> commentLightPresenterProvider;

  private Provider<AddCommentPresenter> addCommentPresenterProvider;

  private Provider<CollectPresenter> collectPresenterProvider;

  private Provider<DelCommentPresenter> delCommentPresenterProvider;

  private Provider<ReportPresenter> reportPresenterProvider;

  /**
   * Built from six presenter providers, more than any other screen in this component.
   */
  private MembersInjector<ArticleDetailActivity> articleDetailActivityMembersInjector;

  private Provider<DialogPresenter> dialogPresenterProvider;

  private MembersInjector<DialogListActivity> dialogListActivityMembersInjector;

  private MembersInjector<CollectionActivity> collectionActivityMembersInjector;

  private MembersInjector<DateBrowseActivity> dateBrowseActivityMembersInjector;

  private Provider<MyCommentPresenter> myCommentPresenterProvider;

  private MembersInjector<MyCommentActivity> myCommentActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that an
   * AppComponent was supplied; the assert is evaluated only when the JVM runs with assertions
   * enabled.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder on each call; appComponent must be called on it before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call reads the provider fields as they are at that moment. A
   * provider must therefore be assigned before any factory or injector that takes it, or null
   * would be passed in. TenApi comes first, then the presenters, then the activity injectors that
   * consume them.
   */
  private void initialize(final Builder builder) {

    // The AppComponent is copied into this anonymous factory when initialize runs, so later
    // changes to the Builder do not reach it. get asks the AppComponent again on every call rather
    // than keeping the TenApi.
    this.getDriftingApiProvider =
        new Factory<TenApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TenApi get() {
            // A null TenApi from the AppComponent fails here with this message instead of reaching
            // a presenter.
            return Preconditions.checkNotNull(
                appComponent.getDriftingApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter gets a no-op members injector, so the factory needs only the TenApi provider;
    // unlike the calls below, noOp's type argument is left to inference here.
    this.fastLoginPresenterProvider =
        FastLoginPresenter_Factory.create(
            MembersInjectors.noOp(), getDriftingApiProvider);

    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(), getDriftingApiProvider);

    this.verifyPresenterProvider =
        VerifyPresenter_Factory.create(
            MembersInjectors.<VerifyPresenter>noOp(), getDriftingApiProvider);

    // LoginActivity's injector takes the fast login, login and verify presenter providers, so all
    // three must already be assigned above.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            fastLoginPresenterProvider, loginPresenterProvider, verifyPresenterProvider);

    this.personalPresenterProvider =
        PersonalPresenter_Factory.create(
            MembersInjectors.<PersonalPresenter>noOp(), getDriftingApiProvider);

    this.votePresenterProvider =
        VotePresenter_Factory.create(
            MembersInjectors.<VotePresenter>noOp(), getDriftingApiProvider);

    // PersonalPageActivity receives both the personal data presenter and the vote presenter
    // providers.
    this.personalPageActivityMembersInjector =
        PersonalPageActivity_MembersInjector.create(personalPresenterProvider, votePresenterProvider);

    this.upLoadUserInfoPresenterProvider =
        UpLoadUserInfoPresenter_Factory.create(
            MembersInjectors.<UpLoadUserInfoPresenter>noOp(), getDriftingApiProvider);

    // EditPersonalDataActivity takes only the user info upload presenter provider.
    this.editPersonalDataActivityMembersInjector =
        EditPersonalDataActivity_MembersInjector.create(upLoadUserInfoPresenterProvider);

    this.mainArticlePresenterProvider =
        MainArticlePresenter_Factory.create(
            MembersInjectors.<MainArticlePresenter>noOp(), getDriftingApiProvider);

    // mainArticlePresenterProvider is reused below for DateBrowseActivity, so both screens draw
    // the same presenter type from one factory.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(mainArticlePresenterProvider);

    this.articleDetailPresenterProvider =
        ArticleDetailPresenter_Factory.create(
            MembersInjectors.<ArticleDetailPresenter>noOp(), getDriftingApiProvider);

    // The comment light, add comment, delete comment and report providers are each created once
    // and shared by the article detail and dialog list injectors.
    this.commentLightPresenterProvider =
        CommentLightPresenter_Factory.create(
            MembersInjectors.<CommentLightPresenter>noOp(), getDriftingApiProvider);

    this.addCommentPresenterProvider =
        AddCommentPresenter_Factory.create(
            MembersInjectors.<AddCommentPresenter>noOp(), getDriftingApiProvider);

    // collectPresenterProvider is shared by ArticleDetailActivity and CollectionActivity.
    this.collectPresenterProvider =
        CollectPresenter_Factory.create(
            MembersInjectors.<CollectPresenter>noOp(), getDriftingApiProvider);

    this.delCommentPresenterProvider =
        DelCommentPresenter_Factory.create(
            MembersInjectors.<DelCommentPresenter>noOp(), getDriftingApiProvider);

    this.reportPresenterProvider =
        ReportPresenter_Factory.create(
            MembersInjectors.<ReportPresenter>noOp(), getDriftingApiProvider);

    // All six providers passed here must be assigned above; four of them are reused by the dialog
    // list injector.
    this.articleDetailActivityMembersInjector =
        ArticleDetailActivity_MembersInjector.create(
            articleDetailPresenterProvider,
            commentLightPresenterProvider,
            addCommentPresenterProvider,
            collectPresenterProvider,
            delCommentPresenterProvider,
            reportPresenterProvider);

    this.dialogPresenterProvider =
        DialogPresenter_Factory.create(
            MembersInjectors.<DialogPresenter>noOp(), getDriftingApiProvider);

    // Reuses four providers made for the article detail screen, passed in a different order there
    // than here, and adds only the dialog presenter.
    this.dialogListActivityMembersInjector =
        DialogListActivity_MembersInjector.create(
            dialogPresenterProvider,
            addCommentPresenterProvider,
            commentLightPresenterProvider,
            delCommentPresenterProvider,
            reportPresenterProvider);

    this.collectionActivityMembersInjector =
        CollectionActivity_MembersInjector.create(collectPresenterProvider);

    // DateBrowseActivity has no presenter of its own and reuses the main article presenter
    // provider.
    this.dateBrowseActivityMembersInjector =
        DateBrowseActivity_MembersInjector.create(mainArticlePresenterProvider);

    // Used only by the MyCommentActivity injector just below.
    this.myCommentPresenterProvider =
        MyCommentPresenter_Factory.create(
            MembersInjectors.<MyCommentPresenter>noOp(), getDriftingApiProvider);

    this.myCommentActivityMembersInjector =
        MyCommentActivity_MembersInjector.create(myCommentPresenterProvider);
  }

  @Override
  public LoginActivity inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public PersonalPageActivity inject(PersonalPageActivity activity) {
    personalPageActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public EditPersonalDataActivity inject(EditPersonalDataActivity activity) {
    editPersonalDataActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public MainActivity inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public ArticleDetailActivity inject(ArticleDetailActivity activity) {
    // Fills the activity from the six-provider injector built in initialize.
    articleDetailActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public DialogListActivity inject(DialogListActivity activity) {
    // Shares four of its presenter providers with the article detail injector.
    dialogListActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public CollectionActivity inject(CollectionActivity activity) {
    collectionActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public DateBrowseActivity inject(DateBrowseActivity activity) {
    // Injects from the same presenter provider that MainActivity uses.
    dateBrowseActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public MyCommentActivity inject(MyCommentActivity activity) {
    myCommentActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Collects the one required dependency. Each build call makes a new component with its own set
   * of providers.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming AppComponent when appComponent was never called, so a
     * component is never built without its TenApi source.
     */
    public ActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Rejects null immediately through checkNotNull and returns this for chaining, as in
     * DaggerActivityComponent.builder().appComponent(app).build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
