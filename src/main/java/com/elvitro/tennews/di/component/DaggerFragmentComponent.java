/*
 * Injects VoteListFragment. Its presenter provider builds a VotePresenter from the TenApi that the
 * parent AppComponent returns, and inject hands that presenter to the fragment's members. This
 * component builds no network objects itself; each TenApi request is delegated to the AppComponent
 * given to the builder, which build refuses to run without.
 */
package com.elvitro.tennews.di.component;

import com.elvitro.tennews.http.TenApi;
import com.elvitro.tennews.ui.personal_page.contract.VotePresenter;
import com.elvitro.tennews.ui.personal_page.contract.VotePresenter_Factory;
import com.elvitro.tennews.ui.personal_page.support_against.VoteListFragment;
import com.elvitro.tennews.ui.personal_page.support_against.VoteListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  private Provider<TenApi> getDriftingApiProvider;

  private Provider<VotePresenter> votePresenterProvider;

  private MembersInjector<VoteListFragment> voteListFragmentMembersInjector;

  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Turns the parent component's method into a Provider that the presenter factory can depend
    // on. A null TenApi from the parent fails here, before it reaches the presenter.
    this.getDriftingApiProvider =
        new Factory<TenApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TenApi get() {
            return Preconditions.checkNotNull(
                appComponent.getDriftingApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // With the noOp members injector, VotePresenter receives only its constructor argument and
    // gets no field injection.
    this.votePresenterProvider =
        VotePresenter_Factory.create(
            MembersInjectors.<VotePresenter>noOp(), getDriftingApiProvider);

    this.voteListFragmentMembersInjector =
        VoteListFragment_MembersInjector.create(votePresenterProvider);
  }

  @Override
  public VoteListFragment inject(VoteListFragment fragment) {
    // Returns the same fragment it received, so the call can be chained.
    voteListFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public FragmentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
