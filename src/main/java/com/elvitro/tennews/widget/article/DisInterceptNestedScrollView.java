/*
 * A NestedScrollView subclass that adds no behaviour of its own. It only passes the code and XML
 * constructors through, so layouts and behaviours can refer to it as a distinct type.
 */
package com.elvitro.tennews.widget.article;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 文章详情的NestedScrollView，CircleBottomBehavior以它作为依赖View
 */
public class DisInterceptNestedScrollView extends NestedScrollView {

    public DisInterceptNestedScrollView(Context context) {
        super(context);
    }

    public DisInterceptNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
