/*
 * Carries the collected-article list: BaseBean supplies the envelope, and each DataBean holds cId,
 * the article id aId, title, titleurl and updatedate. The fields have getters only, so parsed rows
 * cannot be changed through this class.
 */
package com.elvitro.tennews.ui.personal_page.collect;

import com.elvitro.tennews.common.bean.BaseBean;

import java.util.List;

/**
 * Reply of /app/collect/list.
 */
public class CollectBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int cId;
        private int aId;
        private String title;
        private String titleurl;
        private long updatedate;

        public int getCId() {
            return cId;
        }

        public int getAId() {
            return aId;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleurl() {
            return titleurl;
        }

        public long getUpdatedate() {
            return updatedate;
        }
    }
}
