/*
 * Implements AppComponent by wiring three providers when it is constructed: the Context from
 * AppModule, the OkHttpClient from TenApiModule, and TenApi built from that client provider. None
 * of these providers is wrapped in a cache here, so each getContext or getDriftingApi call goes
 * back through its factory. The builder requires an AppModule and creates a TenApiModule when none
 * is set.
 */
package com.elvitro.tennews.di.component;

import android.content.Context;

import com.elvitro.tennews.di.AppModule;
import com.elvitro.tennews.di.AppModule_ProvideContextFactory;
import com.elvitro.tennews.di.module.TenApiModule;
import com.elvitro.tennews.di.module.TenApiModule_ProvideOkHttpClientFactory;
import com.elvitro.tennews.di.module.TenApiModule_ProvideServiceFactory;
import com.elvitro.tennews.http.TenApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<TenApi> provideServiceProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);

    this.provideOkHttpClientProvider =
        TenApiModule_ProvideOkHttpClientFactory.create(builder.tenApiModule);

    // Receives the client provider rather than a client, so the OkHttpClient is requested when
    // TenApi is requested, not when the component is built.
    this.provideServiceProvider =
        TenApiModule_ProvideServiceFactory.create(
            builder.tenApiModule, provideOkHttpClientProvider);
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public TenApi getDriftingApi() {
    return provideServiceProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private TenApiModule tenApiModule;

    private Builder() {}

    public AppComponent build() {
      // AppModule has no default because it needs a Context; TenApiModule has a no-argument
      // constructor, so a missing one is filled in below.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (tenApiModule == null) {
        this.tenApiModule = new TenApiModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder tenApiModule(TenApiModule tenApiModule) {
      this.tenApiModule = Preconditions.checkNotNull(tenApiModule);
      return this;
    }
  }
}
