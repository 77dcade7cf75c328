/*
 * Connects the top-level comment holder's view fields to views in its layout and clears them
 * again. The constructor looks up ten views by id and assigns them directly to the holder,
 * including the package-private see-all text view. unbind drops the holder reference first and
 * then nulls every bound field, so the holder's setters must not be used afterwards.
 */
package com.elvitro.tennews.ui.dialogue.adapter.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.elvitro.tennews.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CommentViewHolder_ViewBinding implements Unbinder {
    private CommentViewHolder target;

    /**
     * The annotation marks the constructor for the main thread, where views are touched.
     */
    @UiThread
    public CommentViewHolder_ViewBinding(CommentViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the field's name when the id is missing or the view has another
        // type, so all ten ids must exist in the row layout.
        target.mHeadPic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'mHeadPic'", SimpleDraweeView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
        target.mComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mComment'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
        target.mAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mAmount'", TextView.class);
        target.mReplay = Utils.findRequiredViewAsType(source, R.id.tv_replay, "field 'mReplay'", TextView.class);
        target.mChildCommentLayout = Utils.findRequiredViewAsType(source, R.id.ll_child_comment, "field 'mChildCommentLayout'", LinearLayout.class);
        target.rl_lamp = Utils.findRequiredViewAsType(source, R.id.rl_lamp, "field 'rl_lamp'", RelativeLayout.class);
        target.lot_lamp = Utils.findRequiredViewAsType(source, R.id.lot_lamp, "field 'lot_lamp'", LottieAnimationView.class);
        target.mSeeAllTv = Utils.findRequiredViewAsType(source, R.id.tv_see_all, "field 'mSeeAllTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentViewHolder target = this.target;
        // Because target is cleared below, a second unbind throws here instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, setData or setmChildComment would hit a null view.
        target.mHeadPic = null;
        target.mName = null;
        target.mComment = null;
        target.mTime = null;
        target.mAmount = null;
        target.mReplay = null;
        target.mChildCommentLayout = null;
        target.rl_lamp = null;
        target.lot_lamp = null;
        target.mSeeAllTv = null;
    }
}
