/*
 * Common base for the adapter's three row holders; its setData does nothing, so subclasses call
 * super.setData and then fill their own views.
 */
package com.elvitro.tennews.ui.main_page.adapter;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import com.elvitro.tennews.base.BaseViewHolder;
import com.elvitro.tennews.ui.main_page.bean.MainArticleBean;

public class MainArticleHolder extends BaseViewHolder<MainArticleBean.DataBean> {

    public MainArticleHolder(ViewGroup parent, @LayoutRes int resId) {
        super(parent, resId);
    }

    @Override
    public void setData(MainArticleBean.DataBean data) {

    }

}
