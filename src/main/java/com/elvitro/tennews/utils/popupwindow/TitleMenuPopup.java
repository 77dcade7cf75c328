/*
 * Shows the base class's list of strings in the layout's ListView and, when an item is tapped,
 * passes its position to the registered listener and closes. Construction runs the base
 * constructor, which inflates the layout and sets the transparent background through setExtra,
 * then initWidgets binds the adapter, so the list exists before any show or update call. Both show
 * methods toggle: a call while the popup is visible dismisses it instead. updatePopWindow sizes
 * the list to its widest row and summed row heights, using dynamicMatrix.
 */
package com.elvitro.tennews.utils.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.utils.ScreenUtil;

import java.util.List;

/**
 * PopupWindow继承类
 */
public class TitleMenuPopup extends BasePopWindow {
    private ListView mListView;
    private TitleMenuAdapter mMenuAdapter;
    private OnMenuPopupClickListener mMenuPopupClickListener;

    public TitleMenuPopup(Context context, List<String> mDataList) {
        this(context, mDataList, R.layout.popup_title_menu);
    }

    public TitleMenuPopup(Context context, List<String> mDataList, int layout) {
        super(context, mDataList, layout);
        initWidgets();
    }

    /**
     * Width is clamped to the screen width minus the list's horizontal padding before it is
     * applied. The height clamp comes after the layout params are set, so it limits only offsetY:
     * with the anchor at screen y 500 the stored height is at most 300, keeping 200 pixels above
     * the anchor.
     */
    public void updatePopWindow(View anchor) {
        int[] size = dynamicMatrix();
        int mScreenWidth = ScreenUtil.getScreenX();
        if (size[0] > mScreenWidth - mListView.getPaddingRight() - mListView.getPaddingLeft()) {
            size[0] = mScreenWidth - mListView.getPaddingRight() - mListView.getPaddingLeft();
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mListView.getLayoutParams();
        params.width = size[0];
        params.height = size[1];
        mListView.setLayoutParams(params);
        mListView.requestLayout();
        if (size[1] > location[1] - 200) {
            size[1] = location[1] - 200;
        }
        offsetX = size[0];
        offsetY = size[1];
    }

    private int offsetX, offsetY;

    public void setMenuPopupClickListener(OnMenuPopupClickListener onMenuPopupClickListener) {
        this.mMenuPopupClickListener = onMenuPopupClickListener;
    }

    @Override
    public void setExtra() {
        // Fully transparent, so only what the inflated layout draws is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void initWidgets() {
        mListView = view.findViewById(R.id.title_popup_listview);
        mMenuAdapter = new TitleMenuAdapter(dataList);
        mListView.setAdapter(mMenuAdapter);
        mMenuAdapter.setOnTitleMenuClickListener(new TitleMenuAdapter.OnTitleMenuClickListener() {
            @Override
            public void onClick(int position) {
                // With no listener registered the tap is ignored and the popup stays open.
                if (mMenuPopupClickListener != null) {
                    mMenuPopupClickListener.onItemClick(position);  // 给用户使用的回调
                    dismiss();  // 点击后关闭窗口
                }
            }
        });
    }

    @Override
    public void showPopWindow(View anchor) {
        setAnimationStyle(R.style.title_menu_style);
        // A call while showing closes the popup, so the same trigger opens and closes it.
        if (!isShowing()) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            showAsDropDown(anchor);
        } else {
            dismiss();
        }
    }

    @Override
    public void showPopWindow(View anchor, float x, float y) {
        // w and h come from the base constructor's natural-size measure, and x and y are screen
        // coordinates. The vertical check mirrors the horizontal one: with screen height 1920, y
        // 1800 and h 200, only 120 pixels remain, so the popup opens upward at y 1600.
        if (!isShowing()) {
            // Screen width 1080, x 900 and w 300 leave 180 < 300, so the popup opens to the left
            // at x 600.
            int screenHeight = ScreenUtil.getScreenY();
            int screenWidth = ScreenUtil.getScreenX();
            int h = view.getMeasuredHeight();
            int w = view.getMeasuredWidth();
            if (screenWidth - x < w) {   // X轴方向上屏幕边缘的距离不足时
                if (screenHeight - y < h) {   // Y轴方向上屏幕边缘的距离也不足时
                    showAtLocation(view, Gravity.NO_GRAVITY, (int) x - w, (int) y - h);
                } else {
                    showAtLocation(view, Gravity.NO_GRAVITY, (int) x - w, (int) y);
                }
            } else {
                if (screenHeight - y < h) {
                    showAtLocation(view, Gravity.NO_GRAVITY, (int) x, (int) y - h);
                } else {
                    showAtLocation(view, Gravity.NO_GRAVITY, (int) x, (int) y);
                }
            }
        } else {
            dismiss();
        }
    }

    /**
     * 获取当前动态适应屏幕ListView条目view的宽度和高度
     */
    private int[] dynamicMatrix() {
        // Measures every adapter row, passing the previous row view back as the recycled view, and
        // returns the widest row plus horizontal padding and the summed row heights plus dividers
        // and vertical padding.
        int maxWidth = Integer.MIN_VALUE;
        int totalItemsHeight = 0;
        View view = null;
        // UNSPECIFIED with size 0 is used for both axes, so each row reports the size its content
        // wants.
        int specWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int totalCount = mMenuAdapter.getCount();
        for (int i = 0; i < totalCount; i++) {
            view = mMenuAdapter.getView(i, view, mListView);
            view.measure(specWidth, specWidth);
            int currWidth = view.getMeasuredWidth();
            if (currWidth > maxWidth) {
                maxWidth = currWidth;
            }
            int currHeight = view.getMeasuredHeight();
            totalItemsHeight += currHeight;
        }
        maxWidth += mListView.getPaddingLeft() + mListView.getPaddingRight();
        // Dividers sit only between rows, hence count minus one: three rows of 48 with a 1-pixel
        // divider and 8 pixels of padding top and bottom give 144 + 2 + 16 = 162. With no rows the
        // width stays near Integer.MIN_VALUE and one divider height is subtracted.
        totalItemsHeight += (mListView.getDividerHeight() * (totalCount - 1)) + mListView.getPaddingBottom() + mListView.getPaddingTop();

        int[] matrix = new int[2];
        matrix[0] = maxWidth;
        matrix[1] = totalItemsHeight;
        return matrix;
    }

    public interface OnMenuPopupClickListener {
        void onItemClick(int position);
    }
}
