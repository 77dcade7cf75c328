// Replacement for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): called members only.
// A ViewGroup holding an optional RefreshHeader child and one content child. Pulling down while the
// content can't scroll up starts a refresh; pulling up while it can't scroll down starts a load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private View mContent;
    private RefreshHeader mHeader;
    private boolean mEnableHeaderTranslationContent = true;
    private boolean mEnableAutoLoadmore = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;
    /**
     * 1 while pulling down, -1 while pulling up, 0 otherwise.
     */
    private int mDrag;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Only the first RefreshHeader and the first other child are kept; later children are never
     * measured or laid out, and a RefreshFooter, which the library handles, is not recognised.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mHeader == null && child instanceof RefreshHeader) mHeader = (RefreshHeader) child;
            else if (mContent == null) mContent = child;
        }
        // Drawn last, so it stays visible over content that does not move with it.
        if (mHeader != null) mHeader.getView().bringToFront();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int w = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int h = height - getPaddingTop() - getPaddingBottom();
        if (mContent != null) mContent.measure(w, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        if (mHeader != null) mHeader.getView().measure(w, MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mContent != null) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        // The header sits just above the top edge; the pull moves it down by translation.
        if (mHeader != null) {
            View header = mHeader.getView();
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
    }

    /**
     * Distance that starts a refresh or load-more: the header's height, or 64dp without a header.
     */
    private int triggerHeight() {
        int height = mHeader == null ? 0 : mHeader.getView().getMeasuredHeight();
        return height > 0 ? height : (int) (64 * getResources().getDisplayMetrics().density);
    }

    private void moveSpinner(float spinner) {
        if (mHeader != null) {
            mHeader.getView().setTranslationY(spinner);
            mHeader.getView().invalidate();
        }
        if (mContent != null) mContent.setTranslationY(mEnableHeaderTranslationContent ? spinner : 0);
    }

    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) return true;
            }
        }
        return false;
    }

    /**
     * Decides the drag direction once the finger has moved past the touch slop.
     */
    private void checkDrag(float dy) {
        if (mDrag != 0 || mRefreshing || mLoading || mContent == null) return;
        if (dy > mTouchSlop && !canScroll(mContent, -1)) {
            mDrag = 1;
        } else if (dy < -mTouchSlop && mLoadmoreListener != null && !canScroll(mContent, 1)) {
            mDrag = -1;
            if (mEnableAutoLoadmore) startLoadmore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDrag = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            checkDrag(ev.getY() - mDownY);
        }
        return mDrag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                checkDrag(dy);
                if (mDrag > 0) moveSpinner(Math.max(0, Math.min(dy / 2, triggerHeight() * 2)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                // The header jumps back on release with no animation, where the library animates
                // it.
                if (mDrag > 0) {
                    if (up && dy / 2 >= triggerHeight()) startRefresh();
                    else moveSpinner(0);
                } else if (mDrag < 0 && up && !mLoading && -dy >= triggerHeight()) {
                    startLoadmore();
                }
                mDrag = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startRefresh() {
        mRefreshing = true;
        moveSpinner(triggerHeight());
        if (mHeader != null) mHeader.onRefreshing(true);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        mLoading = true;
        if (mLoadmoreListener != null) mLoadmoreListener.onLoadmore(this);
    }

    @Override
    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enable) {
        mEnableHeaderTranslationContent = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        mEnableAutoLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    /**
     * Shows the refreshing header at once and calls the refresh listener from the message queue,
     * so a listener set right after this call still gets it.
     */
    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) return false;
        mRefreshing = true;
        moveSpinner(triggerHeight());
        if (mHeader != null) mHeader.onRefreshing(true);
        post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshing && mRefreshListener != null) mRefreshListener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        if (mRefreshing || mLoading) return false;
        mLoading = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (mLoading && mLoadmoreListener != null) mLoadmoreListener.onLoadmore(SmartRefreshLayout.this);
            }
        });
        return true;
    }

    /**
     * Ends at once and snaps the header back, unlike the library, which animates the header back.
     */
    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mRefreshing && mHeader != null) mHeader.onRefreshing(false);
        mRefreshing = false;
        moveSpinner(0);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(true);
    }

    /**
     * success is ignored here; the library passes it to the footer to show how loading ended.
     */
    @Override
    public SmartRefreshLayout finishLoadmore(boolean success) {
        mLoading = false;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }
}
