package com.elvitro.tennews.ui.personal_page.bean;

/**
 * Qiniu's upload reply {"hash":..,"key":..}; it has no status/msg envelope.
 */
public class QiniuBean {

    private String hash;
    private String key;

    public String getHash() {
        return hash;
    }
}
