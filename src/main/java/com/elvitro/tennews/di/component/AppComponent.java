/*
 * Root injection graph built from AppModule and TenApiModule, exposing the Context and TenApi so
 * that dependent components can use them.
 */
package com.elvitro.tennews.di.component;

import android.content.Context;

import com.elvitro.tennews.di.AppModule;
import com.elvitro.tennews.di.module.TenApiModule;
import com.elvitro.tennews.http.TenApi;

import dagger.Component;

@Component(modules = {AppModule.class, TenApiModule.class})
public interface AppComponent {

    Context getContext();

    TenApi getDriftingApi();
}
