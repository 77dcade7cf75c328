/*
 * Names the system push kinds by numeric id, so Gson maps the JSON keys "1001" and "1002" to these
 * constants, and other code can look a constant up from its int.
 */
package com.elvitro.tennews.common.event;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 系统推送id
 */
public enum  SystemPushEnum {

    @SerializedName("1001")
    MAIN_VIEW_GONE(1001),
    @SerializedName("1002")
    PUSH_MESSAGE(1002);    //推送消息

    private int type;

    SystemPushEnum(int type) {
        this.type = type;
    }

    /**
     * Scans values() in order and returns the first constant whose type equals the argument, or
     * null when none does.
     */
    public static SystemPushEnum valueOf(int type) {
        for (SystemPushEnum spe : values()) {
            if (spe.getType() == type) {
                return spe;
            }
        }

        return null;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
