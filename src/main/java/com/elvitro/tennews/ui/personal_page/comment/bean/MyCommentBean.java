/*
 * Lists the user's own comments. Each MyComment joins one comment (acId, its text, the author's
 * nickName and headUrl, accreatedate) with its article (aId, title, titleurl). All fields are
 * read-only through getters, and BaseBean supplies the reply envelope around the list.
 */
package com.elvitro.tennews.ui.personal_page.comment.bean;

import com.elvitro.tennews.common.bean.BaseBean;

import java.util.List;

/**
 * Reply of /app/center/listMe: the user's own comments with their articles.
 */
public class MyCommentBean extends BaseBean {

    private List<MyComment> data;

    public List<MyComment> getData() {
        return data;
    }

    public static class MyComment {
        private int aId;
        private int acId;
        private String nickName;
        private String headUrl;
        private String comment;
        private long accreatedate;
        private String title;
        private String titleurl;

        public int getAId() {
            return aId;
        }

        public int getAcId() {
            return acId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getComment() {
            return comment;
        }

        public long getAccreatedate() {
            return accreatedate;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleurl() {
            return titleurl;
        }
    }
}
