package com.elvitro.tennews.ui.main_page.bean;

import org.litepal.crud.DataSupport;

/**
 * One row per article opened on this device; the main feed counts the rows of a day as "read".
 */
public class LocalArticleCountBean extends DataSupport {

    private String aId;
    /**
     * yyyy-MM-dd of the article's updatedate.
     */
    private String articleDate;

    public void setaId(String aId) {
        this.aId = aId;
    }

    public void setArticleDate(String articleDate) {
        this.articleDate = articleDate;
    }
}
