/*
 * Fills the four view fields of an ArticleOthersViewHolder from its row layout. On unbind it sets
 * them back to null and drops its own reference to the holder.
 */
package com.elvitro.tennews.ui.main_page.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MainArticleAdapter$ArticleOthersViewHolder_ViewBinding implements Unbinder {
    private MainArticleAdapter.ArticleOthersViewHolder target;

    @UiThread
    public MainArticleAdapter$ArticleOthersViewHolder_ViewBinding(MainArticleAdapter.ArticleOthersViewHolder target, View source) {
        this.target = target;

        // The quoted field name is what the thrown error reports if this id is missing or the view
        // is not a FrameLayout.
        target.item_article_others = Utils.findRequiredViewAsType(source, R.id.item_article_others, "field 'item_article_others'", FrameLayout.class);
        target.mArticleImg = Utils.findRequiredViewAsType(source, R.id.item_article_others_img, "field 'mArticleImg'", SimpleDraweeView.class);
        target.mArticleTitle = Utils.findRequiredViewAsType(source, R.id.item_article_others_title, "field 'mArticleTitle'", TextView.class);
        target.mArticleSummery = Utils.findRequiredViewAsType(source, R.id.item_article_others_summery, "field 'mArticleSummery'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainArticleAdapter.ArticleOthersViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.item_article_others = null;
        target.mArticleImg = null;
        target.mArticleTitle = null;
        target.mArticleSummery = null;

        // Clearing target last means any later unbind call hits the null check above and throws
        // instead of clearing twice.
        this.target = null;
    }
}
