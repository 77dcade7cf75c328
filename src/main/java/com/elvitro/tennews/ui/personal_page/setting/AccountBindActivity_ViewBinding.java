/*
 * Connects AccountBindActivity's annotated fields to views found by id, and clears them again on
 * unbind. The constructor must run after the activity's content view is set, or the lookups will
 * not find the views.
 */
package com.elvitro.tennews.ui.personal_page.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;
import com.elvitro.tennews.widget.HeadPublicLayout;

public class AccountBindActivity_ViewBinding implements Unbinder {
    private AccountBindActivity target;

    @UiThread
    public AccountBindActivity_ViewBinding(AccountBindActivity target) {
        // With no source view given, it searches the window's decor view, which holds the whole
        // layout set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountBindActivity_ViewBinding(AccountBindActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted field name appears in that error.
        target.mHeadPublicLayout = Utils.findRequiredViewAsType(source, R.id.bind_head, "field 'mHeadPublicLayout'", HeadPublicLayout.class);
        target.mWeChat = Utils.findRequiredViewAsType(source, R.id.sw_weChat, "field 'mWeChat'", Switch.class);
        target.mWeiBo = Utils.findRequiredViewAsType(source, R.id.sw_weiBo, "field 'mWeiBo'", Switch.class);
        target.mQQ = Utils.findRequiredViewAsType(source, R.id.sw_QQ, "field 'mQQ'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountBindActivity target = this.target;
        // Unbinding twice is an error: the first call clears target, so a second call fails here
        // instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadPublicLayout = null;
        target.mWeChat = null;
        target.mWeiBo = null;
        target.mQQ = null;
    }
}
