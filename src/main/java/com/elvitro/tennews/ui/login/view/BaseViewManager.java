/*
 * Base for the login screen's section managers: the constructor stores the activity and root view,
 * binds the annotated view fields through ButterKnife, then calls initUI and then initListener, so
 * both hooks can use bound views.
 */
package com.elvitro.tennews.ui.login.view;

import android.view.View;

import butterknife.ButterKnife;

import com.elvitro.tennews.base.BaseActivity;

public abstract class BaseViewManager{
    public View parent;
    public BaseActivity context;

    public BaseViewManager (BaseActivity context, View parent){
        this.parent = parent;
        this.context = context;
        ButterKnife.bind (this, parent);
        // These hooks run inside the superclass constructor, before any subclass field
        // initializers have run, so subclass fields set by initializers are still at their
        // defaults here.
        initUI ();
        initListener ();
    }

    public abstract void initUI();
    public abstract void initListener();
}
