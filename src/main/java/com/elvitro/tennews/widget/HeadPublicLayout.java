/*
 * A title bar widget: each constructor inflates head_layout, finds its back icon, title, right
 * text, right image, divider and content frame, adds the inflated view to itself, and wires the
 * three tappable children to one click listener. The inflated view is added at full width and at
 * its own measured height. Callers then shape the bar through setters and show/hide methods, which
 * act directly on the cached child views, and receive taps through an OnButtonClickListener. Every
 * constructor runs initLayout before initData and initListener, because the latter two read
 * headView and the child fields that initLayout fills.
 */
package com.elvitro.tennews.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvitro.tennews.R;

/**
 * Description: 公共头部
 */
public class HeadPublicLayout extends RelativeLayout {

    private View headView;
    private TextView head_title_tv;
    private TextView head_right_tv;
    private ImageView head_back_img;
    private ImageView head_right_iv;
    private FrameLayout fl_head_content;
    private OnButtonClickListener mButtonClickListener;
    /**
     * Set only from the isBackImg attribute in the three-argument constructor; the one- and
     * two-argument constructors leave it true.
     */
    private boolean isBackImg = true;
    private View head_divider;


    /**
     * Reads no XML attributes of its own, so isBackImg keeps its default of true.
     */
    public HeadPublicLayout(Context context) {
        super(context);
        initLayout();
        initData();
        initListener();
    }

    /**
     * Also reads no attributes of its own, even though attrs is passed to the superclass.
     */
    public HeadPublicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
        initData();
        initListener();
    }

    public HeadPublicLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The isBackImg attribute is read as a boolean, defaulting to true when it is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HeadPublicLayout);
        isBackImg = ta.getBoolean(R.styleable.HeadPublicLayout_isBackImg, true);
        // The TypedArray is recycled as soon as the one boolean is copied out and is not touched
        // afterwards.
        ta.recycle();
        initLayout();
        initData();
        initListener();
    }

    /**
     * The listener is read at click time, so it may be set or replaced at any point after
     * construction; until then, taps on the back icon and right views do nothing.
     */
    public void setButtonClickListener(OnButtonClickListener buttonClickListener) {
        this.mButtonClickListener = buttonClickListener;

    }

    /**
     * 数据初始化
     */
    private void initData() {
        // headView is not attached yet, so it is measured by hand here to learn the height it
        // wants before it is added.
        measureView(headView);
        // Width follows this layout, while height is fixed to the measured value; for example,
        // content that measures 120px is added with a 120px height.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, headView.getMeasuredHeight());
        addView(headView, params);
    }

    /**
     * 实例化子控件
     */
    private void initLayout() {
        // Inflated with this as parent but not attached, so the XML root's layout attributes
        // become RelativeLayout params without adding the view; initData adds it.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.head_layout, this, false);
        fl_head_content = ButterKnife.findById(headView, R.id.fl_head_content);
        head_back_img = ButterKnife.findById(headView, R.id.head_back_img);
        head_title_tv = ButterKnife.findById(headView, R.id.head_title_tv);
        head_right_tv = ButterKnife.findById(headView, R.id.head_right_tv);
        head_right_iv = ButterKnife.findById(headView, R.id.head_right_iv);
        head_divider = ButterKnife.findById(headView, R.id.head_divider);
    }

    /**
     * Only a true argument has an effect, setting the default back drawable as the background;
     * false leaves whatever background the icon already has.
     */
    public void setIsBackImg(boolean isBackImg) {
        if (isBackImg) {
            head_back_img.setBackgroundResource(R.drawable.navbar_icon_back);
        }
    }

    public void setBackImg(@DrawableRes int imgResource) {
        head_back_img.setBackgroundResource(imgResource);
    }

    /**
     * Showing the text hides the image, while hiding the text leaves the image's visibility as it
     * was.
     */
    public void showRightTv(boolean isShow) {
        if (isShow) {
            head_right_tv.setVisibility(View.VISIBLE);
            head_right_iv.setVisibility(View.GONE);
        } else {
            head_right_tv.setVisibility(View.GONE);
        }
    }

    public void showDivider(boolean isShow) {
        if (isShow) {
            head_divider.setVisibility(View.VISIBLE);
        } else {
            head_divider.setVisibility(View.GONE);
        }
    }

    /**
     * Showing the image hides the text; hiding the image does not touch the text.
     */
    public void showRightIv(boolean isShow) {
        if (isShow) {
            head_right_iv.setVisibility(View.VISIBLE);
            head_right_tv.setVisibility(View.GONE);
        } else {
            head_right_iv.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the background, whereas setRightIV sets the image content, so both can appear layered
     * in the same view.
     */
    public void setRightImgBg(@DrawableRes int imgResource) {
        head_right_iv.setBackgroundResource(imgResource);
    }

    /**
     * color is a resource id, resolved to an ARGB value through ContextCompat before it is
     * applied.
     */
    public void setRightTv(String textString, @ColorRes int color) {
        head_right_tv.setText(textString);
        head_right_tv.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setRightIV(@DrawableRes int drawable) {
        head_right_iv.setImageResource(drawable);
    }

    public void setRightTv(String textString) {
        head_right_tv.setText(textString);

    }

    /**
     * Colors the inner content frame, not this RelativeLayout, so any area of this layout outside
     * the frame keeps its own background.
     */
    public void setBackGroundColor(@ColorRes int color) {
        fl_head_content.setBackgroundColor(ContextCompat.getColor(getContext(), color));
    }

    public void setHeadTitle(String title) {
        head_title_tv.setText(title);
    }


    public String getHeadTitle() {
        // Concatenating with "" turns the TextView's CharSequence, which may be styled, into a
        // plain String.
        return head_title_tv.getText() + "";
    }


    /**
     * Measures a detached view. The width spec comes from getChildMeasureSpec against a parent
     * spec of 0, which is UNSPECIFIED with size 0: a fixed layout width yields EXACTLY that width,
     * while MATCH_PARENT or WRAP_CONTENT leaves width unconstrained.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        // A view without layout params falls back to full width and wrapped height.
        if (p == null) {
            p = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 all take the UNSPECIFIED branch, so the view
        // reports its natural content height.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * onRightTextClick is delivered for both the right text and the right image along with the
     * tapped view, so a handler can tell them apart by its id.
     */
    public interface OnButtonClickListener {
        void onClickBack();

        void onRightTextClick(View view);
    }

    /**
     * One listener serves all three clickable children and dispatches on view id; a tap that
     * arrives while no OnButtonClickListener is set is ignored.
     */
    View.OnClickListener mOnclickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.head_back_img:
                    if (mButtonClickListener != null) {
                        mButtonClickListener.onClickBack();
                    }
                    break;
                case R.id.head_right_tv:
                    if (mButtonClickListener != null) {
                        mButtonClickListener.onRightTextClick(v);
                    }
                    break;
                case R.id.head_right_iv:
                    if (mButtonClickListener != null) {
                        mButtonClickListener.onRightTextClick(v);
                    }
                    break;
            }
        }
    };

    public TextView getHead_right_tv() {
        return head_right_tv;
    }

    /**
     * Only replaces the stored reference; later right-text calls such as setRightTv and
     * showRightTv then act on the given view.
     */
    public void setHead_right_tv(TextView head_right_tv) {
        this.head_right_tv = head_right_tv;
    }

    /**
     * 点击监听
     */
    private void initListener() {
        // Runs last in each constructor, after initLayout has found these views.
        head_back_img.setOnClickListener(mOnclickListener);
        head_right_tv.setOnClickListener(mOnclickListener);
        head_right_iv.setOnClickListener(mOnclickListener);
    }

}
