/*
 * Reply bean for delComment; it carries only what BaseBean holds.
 */
package com.elvitro.tennews.ui.dialogue.bean;

import com.elvitro.tennews.common.bean.BaseBean;

public class DelCommentBean extends BaseBean {
}
