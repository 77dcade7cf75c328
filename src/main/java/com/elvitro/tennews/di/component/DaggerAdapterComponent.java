/*
 * Wires the adapter injection graph. A provider wraps the AppComponent's TenApi, one comment light
 * presenter factory is built from it, and both comment adapters get injectors that share that
 * presenter provider. inject runs the matching injector and returns the same adapter. builder()
 * followed by appComponent is the only way to create it.
 */
package com.elvitro.tennews.di.component;

import com.elvitro.tennews.http.TenApi;
import com.elvitro.tennews.ui.dialogue.adapter.CommentAdapter;
import com.elvitro.tennews.ui.dialogue.adapter.CommentAdapter_MembersInjector;
import com.elvitro.tennews.ui.dialogue.adapter.CommentListAdapter;
import com.elvitro.tennews.ui.dialogue.adapter.CommentListAdapter_MembersInjector;
import com.elvitro.tennews.ui.dialogue.contract.CommentLightPresenter;
import com.elvitro.tennews.ui.dialogue.contract.CommentLightPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAdapterComponent implements AdapterComponent {
  private Provider<TenApi> getDriftingApiProvider;

  private Provider<CommentLightPresenter> commentLightPresenterProvider;

  private MembersInjector<CommentAdapter> commentAdapterMembersInjector;

  private MembersInjector<CommentListAdapter> commentListAdapterMembersInjector;

  private DaggerAdapterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Copies builder.appComponent when initialize runs and asks it for TenApi on each get, failing
    // with the message below if that returns null.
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

    // Must be assigned before the two injectors below, which read this field when they are
    // created; CommentAdapter and CommentListAdapter share it.
    this.commentLightPresenterProvider =
        CommentLightPresenter_Factory.create(
            MembersInjectors.<CommentLightPresenter>noOp(), getDriftingApiProvider);

    this.commentAdapterMembersInjector =
        CommentAdapter_MembersInjector.create(commentLightPresenterProvider);

    this.commentListAdapterMembersInjector =
        CommentListAdapter_MembersInjector.create(commentLightPresenterProvider);
  }

  @Override
  public CommentAdapter inject(CommentAdapter adapter) {
    // Returns the adapter passed in, after its fields are filled.
    commentAdapterMembersInjector.injectMembers(adapter);
    return adapter;
  }

  @Override
  public CommentListAdapter inject(CommentListAdapter adapter) {
    commentListAdapterMembersInjector.injectMembers(adapter);
    return adapter;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public AdapterComponent build() {
      // Throws IllegalStateException when appComponent was never set; appComponent itself rejects
      // null through checkNotNull.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAdapterComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
