/*
 * Holds one page of articles: BaseBean supplies the envelope and data lists DataBean rows. Each
 * DataBean mixes server fields (aId, title, subtitle, titleurl, label, number, updatedate) with
 * fields that only setters fill. This lets one class serve both ordinary article rows and the row
 * the client adds itself.
 */
package com.elvitro.tennews.ui.main_page.bean;

import com.elvitro.tennews.common.bean.BaseBean;

import java.util.List;

/**
 * Article list reply of /app/index and /app/center/list.
 */
public class MainArticleBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * type, count, readCount and articleTime are never sent by the server; MainActivity fills them
     * on the "end" bean it appends after each page (type non-null marks that row).
     */
    public static class DataBean {
        private int aId;
        private String title;
        private String subtitle;
        private String titleurl;
        private String label;
        private int number;
        private long updatedate;

        private String type;
        /**
         * count and readCount are ints that start at 0, so on an ordinary article row both read 0
         * unless a setter ran.
         */
        private int count;
        private int readCount;
        private String articleTime;

        public int getaId() {
            return aId;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitleurl() {
            return titleurl;
        }

        public String getLabel() {
            return label;
        }

        public int getNumber() {
            return number;
        }

        public long getUpdatedate() {
            return updatedate;
        }

        /**
         * updatedate is the only server field with a setter, so it alone can be rewritten after
         * parsing.
         */
        public void setUpdatedate(long updatedate) {
            this.updatedate = updatedate;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getReadCount() {
            return readCount;
        }

        public void setReadCount(int readCount) {
            this.readCount = readCount;
        }

        public String getArticleTime() {
            return articleTime;
        }

        public void setArticleTime(String articleTime) {
            this.articleTime = articleTime;
        }
    }
}
