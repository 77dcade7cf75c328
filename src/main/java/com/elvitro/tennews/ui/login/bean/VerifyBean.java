/*
 * Verification-code response type that adds no members to BaseBean.
 */
package com.elvitro.tennews.ui.login.bean;

import com.elvitro.tennews.common.bean.BaseBean;

public class VerifyBean extends BaseBean {

}
