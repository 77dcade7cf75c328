/*
 * Models the server's user reply: BaseBean supplies the envelope, and data holds one DataBean with
 * the account's phone, nickName, headUrl, device fields, IM token, numeric uId, status and
 * createdate. Unlike the list replies, DataBean has a setter for every field, so a parsed user can
 * be changed in place and stored again.
 */
package com.elvitro.tennews.ui.login.bean;

import com.elvitro.tennews.common.bean.BaseBean;

/**
 * Reply of the login, user and update calls; data is the whole user, stored by SpHelper.
 */
public class LoginBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each field pairs with one getter and one setter and nothing else: there is no validation and
     * no derived value.
     */
    public static class DataBean {
        private String phone;
        private String host;
        private String deviceName;
        /**
         * The IM token passed to IMClient.connect.
         */
        private String token;
        /**
         * The int and long fields hold 0 when never filled, so a missing uId, status or createdate
         * reads the same as a real 0.
         */
        private int status;
        private String nickName;
        private long createdate;
        private int uId;
        private String headUrl;
        private String deviceId;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        /**
         * The accessor names keep the field's lower-case u, as getuId and setuId rather than
         * getUId.
         */
        public int getuId() {
            return uId;
        }

        public void setuId(int uId) {
            this.uId = uId;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
