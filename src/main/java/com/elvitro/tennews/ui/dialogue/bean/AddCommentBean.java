/*
 * Holds the reply to an add-comment request: the status fields come from BaseBean and the new
 * comment sits in the nested DataBean, reached through getData. AddCommentPresenter passes the
 * whole bean to the view only when its status equals the success code.
 */
package com.elvitro.tennews.ui.dialogue.bean;

import com.elvitro.tennews.common.bean.BaseBean;

public class AddCommentBean extends BaseBean {

    /**
     * Stays null until setData is called, and getData then returns null, so readers should check
     * it before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain holder with one getter and setter per field. Unset int and long fields read as 0, and
     * unset String fields read as null.
     */
    public static class DataBean {
        private int acId;
        private long accreatedate;
        private String comment;
        private int fromUid;
        private int light;
        private int toUid;
        private String toUserName;

        public int getAcId() {
            return acId;
        }

        public void setAcId(int acId) {
            this.acId = acId;
        }

        public long getAccreatedate() {
            return accreatedate;
        }

        public void setAccreatedate(long accreatedate) {
            this.accreatedate = accreatedate;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getFromUid() {
            return fromUid;
        }

        public void setFromUid(int fromUid) {
            this.fromUid = fromUid;
        }

        public int getLight() {
            return light;
        }

        public void setLight(int light) {
            this.light = light;
        }

        public int getToUid() {
            return toUid;
        }

        public void setToUid(int toUid) {
            this.toUid = toUid;
        }

        public String getToUserName() {
            return toUserName;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }
    }
}
