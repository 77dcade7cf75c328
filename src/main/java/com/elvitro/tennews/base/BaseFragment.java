/*
 * Inflates the layout from getLayoutResId and binds its views in onCreateView. Once the view
 * exists, it injects from the application component and then runs initUi, initData and
 * initListener in that order. Injection comes first so that all three steps can use injected
 * members.
 */
package com.elvitro.tennews.base;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.elvitro.tennews.di.component.AppComponent;

public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, while the container still supplies the layout params.
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupFragmentComponent(BaseApplication.getInstance().getAppComponent());
        initUi();
        initData();
        initListener();
    }

    public abstract int getLayoutResId();

    protected abstract void setupFragmentComponent(AppComponent appComponent);

    protected abstract void initUi();

    protected abstract void initData();

    protected abstract void initListener();

    protected void showSnack(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }
}
