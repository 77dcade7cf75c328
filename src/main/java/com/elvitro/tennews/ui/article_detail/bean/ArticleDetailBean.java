/*
 * Holds the article-detail response: the wrapper carries one DataBean with the article's text,
 * labels, counts and dates, plus two lists of CommentBean, and each comment can carry a list of
 * DotUrl entries. Every class is a plain holder with getters and setters that store and return
 * values as given, with no checks or conversion.
 */
package com.elvitro.tennews.ui.article_detail.bean;

import com.elvitro.tennews.common.bean.BaseBean;

import java.util.List;

public class ArticleDetailBean extends BaseBean {

    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without a surrounding ArticleDetailBean.
     */
    public static class DataBean {

        private int aId;
        private String title;
        private String supportname;
        private String opposename;
        private String subtitle;
        private int number;
        /**
         * Held as a String rather than a boolean, so callers compare its text instead of testing a
         * flag.
         */
        private String isCollect;
        private String titleurl;
        private String label;
        /**
         * support and oppose are int counts that default to 0 when never set, while supportname
         * and opposename are separate String fields.
         */
        private int support;
        private String vote;
        /**
         * createdate and updatedate are raw long values; no conversion to a date happens here.
         */
        private long createdate;
        private int oppose;
        private long updatedate;
        private String content;
        /**
         * comment and recomment share the CommentBean type; both are null until set, and their
         * getters return the stored list itself, so changing that list changes the bean.
         */
        private List<CommentBean> comment;
        private List<CommentBean> recomment;

        public String getOpposename() {
            return opposename;
        }

        public void setOpposename(String opposename) {
            this.opposename = opposename;
        }

        public String getSupportname() {
            return supportname;
        }

        public void setSupportname(String supportname) {
            this.supportname = supportname;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSupport() {
            return support;
        }

        public void setSupport(int support) {
            this.support = support;
        }

        /**
         * getAId/setAId and getaId/setaId both read and write the same aId field, so either pair
         * sees the other's changes.
         */
        public int getAId() {
            return aId;
        }

        public void setAId(int aId) {
            this.aId = aId;
        }

        public String getVote() {
            return vote;
        }

        public void setVote(String vote) {
            this.vote = vote;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public long getCreatedate() {
            return createdate;
        }

        public void setCreatedate(long createdate) {
            this.createdate = createdate;
        }

        public String getTitleurl() {
            return titleurl;
        }

        public void setTitleurl(String titleurl) {
            this.titleurl = titleurl;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public long getUpdatedate() {
            return updatedate;
        }

        public void setUpdatedate(long updatedate) {
            this.updatedate = updatedate;
        }

        public int getOppose() {
            return oppose;
        }

        public void setOppose(int oppose) {
            this.oppose = oppose;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        public List<CommentBean> getRecomment() {
            return recomment;
        }

        public void setRecomment(List<CommentBean> recomment) {
            this.recomment = recomment;
        }

        public int getaId() {
            return aId;
        }

        public void setaId(int aId) {
            this.aId = aId;
        }

        /**
         * Static nested, like DataBean, so comments can be built on their own.
         */
        public static class CommentBean {

            private long createdate;
            private int fromUid;
            private String nickName;
            private int toUid;
            private String headUrl;
            /**
             * Kept apart from the single headUrl string; nothing here keeps the two in step.
             */
            private List<DotUrl> headUrlDto;
            private int acId;
            /**
             * accreatedate is its own field, independent of createdate; setting one leaves the
             * other unchanged.
             */
            private long accreatedate;
            private String toUserName;
            private String acvote;
            private String comment;
            /**
             * An int that defaults to 0 when never set.
             */
            private int light;

            public String getToUserName() {
                return toUserName;
            }

            public void setToUserName(String toUserName) {
                this.toUserName = toUserName;
            }

            public long getAccreatedate() {
                return accreatedate;
            }

            public void setAccreatedate(long accreatedate) {
                this.accreatedate = accreatedate;
            }

            public int getFromUid() {
                return fromUid;
            }

            public void setFromUid(int fromUid) {
                this.fromUid = fromUid;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public int getToUid() {
                return toUid;
            }

            public void setToUid(int toUid) {
                this.toUid = toUid;
            }


            public int getAcId() {
                return acId;
            }

            public void setAcId(int acId) {
                this.acId = acId;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getAcvote() {
                return acvote;
            }

            public void setAcvote(String acvote) {
                this.acvote = acvote;
            }

            public int getLight() {
                return light;
            }

            public void setLight(int light) {
                this.light = light;
            }

            public long getCreatedate() {
                return createdate;
            }

            public void setCreatedate(long createdate) {
                this.createdate = createdate;
            }

            public List<DotUrl> getHeadUrlDto() {
                return headUrlDto;
            }

            public void setHeadUrlDto(List<DotUrl> headUrlDto) {
                this.headUrlDto = headUrlDto;
            }

            /**
             * Declared without static, so each DotUrl holds a reference to an enclosing
             * CommentBean and can only be created through one.
             */
            public class DotUrl {
                private int urlid;
                private String url;

                public int getUrlid() {
                    return urlid;
                }

                public void setUrlid(int urlid) {
                    this.urlid = urlid;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
