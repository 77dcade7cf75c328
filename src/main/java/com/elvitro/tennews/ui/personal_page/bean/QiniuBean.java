package com.elvitro.tennews.ui.personal_page.bean;

/**
 * Qiniu's upload reply {"hash":..}; it has no status/msg envelope.
 */
public class QiniuBean {

    private String hash;

    public String getHash() {
        return hash;
    }
}
