/*
 * Abstract popup base that inflates a layout as its content, measures it at natural size, and
 * makes the window focusable, touchable and closed by outside touches. It applies the given width
 * and height, which default to wrap-content. Each constructor calls the subclass hook setExtra and
 * then update(). This runs inside the base constructor, so setExtra must not depend on subclass
 * fields, which are not yet assigned then.
 */
package com.elvitro.tennews.utils.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

/**
 * PopupWindow基类
 */
public abstract class BasePopWindow extends PopupWindow {
    protected View view;
    protected Context context;
    /**
     * Stays null when one of the layout-only constructors is used.
     */
    protected List<String> dataList;

    abstract public void setExtra();

    BasePopWindow(Context context, List<String> guideList, int layout) {
        this(context, guideList, layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    BasePopWindow(Context context, int layout) {
        this(context, layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    BasePopWindow(Context context, int layout, int mWidth, int mHeight) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(layout, null);
        setContentView(view);
        // A spec of 0 is UNSPECIFIED with size 0, so the content reports the size it wants;
        // TitleMenuPopup reads getMeasuredWidth and getMeasuredHeight later to place the window.
        view.measure(0, 0);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(mWidth);
        setHeight(mHeight);
        setExtra();
        update();
    }

    BasePopWindow(Context context, List<String> guideList, int layout, int mWidth, int mHeight) {
        this.context = context;
        this.dataList = guideList;
        view = LayoutInflater.from(context).inflate(layout, null);
        setContentView(view);
        view.measure(0, 0);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(mWidth);
        setHeight(mHeight);
        setExtra();
        update();
    }

    abstract public void initWidgets();

    abstract public void showPopWindow(View anchor);

    abstract public void showPopWindow(View anchor, float xOffset, float yOffset);
}
