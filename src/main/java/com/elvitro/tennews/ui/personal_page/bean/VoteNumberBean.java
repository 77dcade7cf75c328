package com.elvitro.tennews.ui.personal_page.bean;

import com.elvitro.tennews.common.bean.BaseBean;

/**
 * Reply of /app/center/number: how many articles the user supported and opposed.
 */
public class VoteNumberBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int supportNumber;
        private int opposeNumber;

        public int getSupportNumber() {
            return supportNumber;
        }

        public int getOpposeNumber() {
            return opposeNumber;
        }
    }
}
