/*
 * Connects the six views of a CircleViewHolder to the holder's fields: the image, the
 * CircleTurnView progress ring, the vote count, and the month and day labels. unbind releases them
 * again. Binding happens once, in the holder's constructor, and unbind may follow at most once.
 */
package com.elvitro.tennews.ui.main_page.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;
import com.elvitro.tennews.widget.CircleTurnView;
import com.facebook.drawee.view.SimpleDraweeView;

public class MainArticleAdapter$CircleViewHolder_ViewBinding implements Unbinder {
    private MainArticleAdapter.CircleViewHolder target;

    @UiThread
    public MainArticleAdapter$CircleViewHolder_ViewBinding(MainArticleAdapter.CircleViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the inflated circle layout, so all six ids
        // are required.
        target.item_article_circle = Utils.findRequiredViewAsType(source, R.id.item_article_circle, "field 'item_article_circle'", RelativeLayout.class);
        target.mArticleImg = Utils.findRequiredViewAsType(source, R.id.item_article_vote_img, "field 'mArticleImg'", SimpleDraweeView.class);
        target.mCircleProgress = Utils.findRequiredViewAsType(source, R.id.item_article_vote_progress, "field 'mCircleProgress'", CircleTurnView.class);
        target.mArticleVoteCount = Utils.findRequiredViewAsType(source, R.id.item_circle_vote_num, "field 'mArticleVoteCount'", TextView.class);
        target.mArticleMonth = Utils.findRequiredViewAsType(source, R.id.item_article_vote_month, "field 'mArticleMonth'", TextView.class);
        target.mArticleDay = Utils.findRequiredViewAsType(source, R.id.item_article_vote_day, "field 'mArticleDay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainArticleAdapter.CircleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field stops the holder from referencing views of the released layout;
        // target is cleared last so a repeat call throws.
        target.item_article_circle = null;
        target.mArticleImg = null;
        target.mCircleProgress = null;
        target.mArticleVoteCount = null;
        target.mArticleMonth = null;
        target.mArticleDay = null;

        this.target = null;
    }
}
