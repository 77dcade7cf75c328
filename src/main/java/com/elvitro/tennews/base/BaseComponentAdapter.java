/*
 * Injects from the application component while the adapter is being constructed, so
 * BaseApplication.onCreate must already have run. setupActivityComponent runs before any subclass
 * field initializer.
 */
package com.elvitro.tennews.base;

import android.support.v7.widget.RecyclerView;

import com.elvitro.tennews.di.component.AppComponent;

/**
 * 需要注入的 Adapter：构造时即完成注入，子类构造方法里就能使用注入的成员。
 */
public abstract class BaseComponentAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public BaseComponentAdapter() {
        setupActivityComponent(BaseApplication.getInstance().getAppComponent());
    }

    protected abstract void setupActivityComponent(AppComponent appComponent);
}
