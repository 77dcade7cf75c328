/*
 * Supplies TenApi instances for injection: get() takes an OkHttpClient from the injected provider,
 * passes it to TenApiModule.provideService and rejects a null result. create() and
 * proxyProvideService offer the same call without the factory object, or outside it.
 */
package com.elvitro.tennews.di.module;

import com.elvitro.tennews.http.TenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TenApiModule_ProvideServiceFactory implements Factory<TenApi> {
  private final TenApiModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public TenApiModule_ProvideServiceFactory(
      TenApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    // These assert checks run only when the JVM has assertions enabled; otherwise null arguments
    // are stored without complaint.
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TenApi get() {
    return Preconditions.checkNotNull(
        module.provideService(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TenApi> create(
      TenApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new TenApiModule_ProvideServiceFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link TenApiModule#provideService(OkHttpClient)}. */
  public static TenApi proxyProvideService(TenApiModule instance, OkHttpClient okHttpClient) {
    return instance.provideService(okHttpClient);
  }
}
