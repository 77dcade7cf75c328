package com.elvitro.tennews.ui.personal_page.bean;

import com.elvitro.tennews.common.bean.BaseBean;

/**
 * Reply of /app/qiniu/gettoken; data is the upload token.
 */
public class QiniuTokenBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
