/*
 * Looks up each view of an ArticleOneViewHolder row by id and stores it in the holder's matching
 * field, then clears those fields again in unbind. The constructor runs on the UI thread before
 * the holder reads any of these fields. unbind may succeed only once per binding.
 */
package com.elvitro.tennews.ui.main_page.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitro.tennews.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MainArticleAdapter$ArticleOneViewHolder_ViewBinding implements Unbinder {
    private MainArticleAdapter.ArticleOneViewHolder target;

    @UiThread
    public MainArticleAdapter$ArticleOneViewHolder_ViewBinding(MainArticleAdapter.ArticleOneViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from the inflated layout or the view
        // is of another class. A layout missing any of these six ids therefore fails here instead
        // of leaving a null field.
        target.item_article_one = Utils.findRequiredViewAsType(source, R.id.item_article_one, "field 'item_article_one'", LinearLayout.class);
        target.mArticleImgLayout = Utils.findRequiredViewAsType(source, R.id.item_article_one_rl_content, "field 'mArticleImgLayout'", RelativeLayout.class);
        target.mArticleImg = Utils.findRequiredViewAsType(source, R.id.item_article_one_img, "field 'mArticleImg'", SimpleDraweeView.class);
        target.mArticleType = Utils.findRequiredViewAsType(source, R.id.item_article_one_type, "field 'mArticleType'", TextView.class);
        target.mArticleTitle = Utils.findRequiredViewAsType(source, R.id.item_article_one_title, "field 'mArticleTitle'", TextView.class);
        target.mArticleSummery = Utils.findRequiredViewAsType(source, R.id.item_article_one_summery, "field 'mArticleSummery'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainArticleAdapter.ArticleOneViewHolder target = this.target;
        // A second unbind finds target already null and throws, so a double release shows up at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.item_article_one = null;
        target.mArticleImgLayout = null;
        target.mArticleImg = null;
        target.mArticleType = null;
        target.mArticleTitle = null;
        target.mArticleSummery = null;

        this.target = null;
    }
}
