/*
 * LitePal row for one push message. Extending DataSupport lets instances be saved and queried
 * directly. BaseApplication switches LitePal to a database named after the logged-in user, so rows
 * saved after that belong to that user's store. The fields are private and filled in through the
 * setters or by LitePal when rows are read.
 */
package com.elvitro.tennews.rongIm.bean;

import org.litepal.crud.DataSupport;

/**
 * A push message kept on the device. messageStatus 2 = unread, 1 = read; type 100 = reply,
 * 101 = comment lit.
 */
public class LocalPushBean extends DataSupport {

    private int messageStatus;
    private int type;
    private int aId;
    private int acId;
    private String comment;
    private String headUrl;
    private String nickName;
    private long createdate;

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAId() {
        return aId;
    }

    public void setAId(int aId) {
        this.aId = aId;
    }

    public int getAcId() {
        return acId;
    }

    public void setAcId(int acId) {
        this.acId = acId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getCreatedate() {
        return createdate;
    }

    public void setCreatedate(long createdate) {
        this.createdate = createdate;
    }
}
