/*
 * Binds the activity's annotated view fields to views found under a source view and wires the root
 * layout's click to the activity's onClick. The one-argument constructor uses the window's decor
 * view as that source. unbind clears the fields and the click listener and can succeed only once;
 * a second call throws IllegalStateException because target is already null.
 */
package com.elvitro.tennews.ui.personal_page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;
import com.elvitro.tennews.widget.HeadPublicLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class EditPersonalDataActivity_ViewBinding implements Unbinder {
    private EditPersonalDataActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View view2131689647;

    @UiThread
    public EditPersonalDataActivity_ViewBinding(EditPersonalDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPersonalDataActivity_ViewBinding(final EditPersonalDataActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error raised when the view is missing from
        // the layout.
        target.mHeadPublicLayout = Utils.findRequiredViewAsType(source, R.id.edit_personal_head, "field 'mHeadPublicLayout'", HeadPublicLayout.class);
        view = Utils.findRequiredView(source, R.id.root_layout, "field 'mRootView' and method 'onClick'");
        target.mRootView = Utils.castView(view, R.id.root_layout, "field 'mRootView'", RelativeLayout.class);
        view2131689647 = view;
        // Butterknife's debouncing listener filters rapid repeated taps before forwarding one to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_head_pic, "field 'mHeadPic'", SimpleDraweeView.class);
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditPersonalDataActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind fail instead of running twice.
        this.target = null;

        target.mHeadPublicLayout = null;
        target.mRootView = null;
        target.mHeadPic = null;
        target.mEditName = null;

        view2131689647.setOnClickListener(null);
        view2131689647 = null;
    }
}
