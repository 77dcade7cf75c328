/*
 * Connects VoteListActivity's header, pager and tab fields to views found by id, and clears them
 * on unbind. The activity's layout must already be set when the constructor runs.
 */
package com.elvitro.tennews.ui.personal_page.support_against;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;
import com.elvitro.tennews.widget.HeadPublicLayout;

public class VoteListActivity_ViewBinding implements Unbinder {
    private VoteListActivity target;

    @UiThread
    public VoteListActivity_ViewBinding(VoteListActivity target) {
        // The decor view is searched, and it holds everything placed by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoteListActivity_ViewBinding(VoteListActivity target, View source) {
        this.target = target;

        // A missing id, or a view of the wrong class, throws here and names the field.
        target.mHeadPublicLayout = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeadPublicLayout'", HeadPublicLayout.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mContentVp'", ViewPager.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTab'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoteListActivity target = this.target;
        // target is cleared on the first unbind, so a repeated unbind throws and does not pass
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadPublicLayout = null;
        target.mContentVp = null;
        target.mTab = null;
    }
}
