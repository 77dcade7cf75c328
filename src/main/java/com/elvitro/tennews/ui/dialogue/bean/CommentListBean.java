package com.elvitro.tennews.ui.dialogue.bean;

import com.elvitro.tennews.common.bean.BaseBean;
import com.elvitro.tennews.ui.article_detail.bean.ArticleDetailBean;

import java.util.List;

/**
 * Reply of /app/article/lists: data[0] is the thread's head comment, the rest its replies.
 */
public class CommentListBean extends BaseBean {

    private List<ArticleDetailBean.DataBean.CommentBean> data;

    public List<ArticleDetailBean.DataBean.CommentBean> getData() {
        return data;
    }
}
