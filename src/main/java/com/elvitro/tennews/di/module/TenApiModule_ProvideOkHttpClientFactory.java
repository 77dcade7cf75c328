/*
 * Factory for the component's OkHttpClient. Each get calls provideOkHttpClient again and so
 * returns a newly built client; a null result is rejected with the given message.
 */
package com.elvitro.tennews.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class TenApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final TenApiModule module;

  public TenApiModule_ProvideOkHttpClientFactory(TenApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(TenApiModule module) {
    return new TenApiModule_ProvideOkHttpClientFactory(module);
  }
}
