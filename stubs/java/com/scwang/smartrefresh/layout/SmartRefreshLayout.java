// Stand-in for SmartRefreshLayout 1.0.x com.scwang.smartrefresh.layout.SmartRefreshLayout (not served by any registry): pull down to refresh, pull up to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content child (its first XML child). Dragging down while the content is at its top
 * pulls the header into view; releasing past the header height starts a refresh. Dragging up
 * while the content is at its bottom does the same with the footer and load-more (only when a
 * load-more listener is set and loading is not finished). The header or footer stays open until
 * finishRefresh / finishLoadmore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** Drag distance is halved, as a resistance. */
    private static final float DRAG_RATE = 0.5f;

    private View mContent;
    private ClassicsHeader mHeader;
    private ClassicsFooter mFooter;
    private int mHeaderHeight;
    private int mFooterHeight;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore;
    private boolean mLoadmoreFinished;
    private boolean mRefreshing;
    private boolean mLoading;

    private final int mTouchSlop;
    private float mDownY;
    /** 0 when not dragging, 1 pulling the header down, -1 pulling the footer up. */
    private int mDragDirection;
    /** Current pull in px: positive shows the header, negative the footer. */
    private int mSpinner;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = dp2px(60);
        mFooterHeight = dp2px(60);
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
    }

    // ---- settings ----

    /** Height in dp. */
    public SmartRefreshLayout setHeaderHeight(float heightDp) {
        mHeaderHeight = dp2px(heightDp);
        if (mHeader != null) {
            mHeader.getLayoutParams().height = mHeaderHeight;
            requestLayout();
        }
        return this;
    }

    /** Height in dp. */
    public SmartRefreshLayout setFooterHeight(float heightDp) {
        mFooterHeight = dp2px(heightDp);
        if (mFooter != null) {
            mFooter.getLayoutParams().height = mFooterHeight;
            requestLayout();
        }
        return this;
    }

    public SmartRefreshLayout setRefreshHeader(ClassicsHeader header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(ClassicsFooter footer) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        mFooter = footer;
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mFooterHeight));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Setting a listener turns load-more on. */
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        mEnableLoadmore = listener != null;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        if (mFooter != null) {
            mFooter.setText(finished ? ClassicsFooter.REFRESH_FOOTER_ALLLOADED : ClassicsFooter.REFRESH_FOOTER_PULLUP);
        }
        return this;
    }

    // ---- states ----

    private void startRefresh() {
        mRefreshing = true;
        moveSpinner(mHeaderHeight);
        if (mHeader != null) {
            mHeader.setText(ClassicsHeader.REFRESH_HEADER_REFRESHING);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        mLoading = true;
        moveSpinner(-mFooterHeight);
        if (mFooter != null) {
            mFooter.setText(ClassicsFooter.REFRESH_FOOTER_LOADING);
        }
        mLoadmoreListener.onLoadmore(this);
    }

    public SmartRefreshLayout finishRefresh() {
        mRefreshing = false;
        if (mHeader != null) {
            mHeader.setText(ClassicsHeader.REFRESH_HEADER_PULLDOWN);
        }
        if (mSpinner > 0) {
            moveSpinner(0);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        mLoading = false;
        if (mFooter != null) {
            mFooter.setText(mLoadmoreFinished ? ClassicsFooter.REFRESH_FOOTER_ALLLOADED : ClassicsFooter.REFRESH_FOOTER_PULLUP);
        }
        if (mSpinner < 0) {
            moveSpinner(0);
        }
        return this;
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        scrollTo(0, -spinner);
    }

    // ---- layout: content fills the view, header sits above it, footer below ----

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        if (mHeader != null) {
            mHeader.layout(0, -mHeader.getMeasuredHeight(), width, 0);
        }
        if (mFooter != null) {
            mFooter.layout(0, height, width, height + mFooter.getMeasuredHeight());
        }
    }

    // ---- gestures ----

    private boolean canPullDown() {
        return mEnableRefresh && mContent != null && !mContent.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return mEnableLoadmore && !mLoadmoreFinished && mLoadmoreListener != null
                && mContent != null && !mContent.canScrollVertically(1);
    }

    /** Starts a drag once the finger has moved past the touch slop in a direction that can pull. */
    private void checkDragStart(float y) {
        float dy = y - mDownY;
        if (dy > mTouchSlop && canPullDown()) {
            mDragDirection = 1;
            mDownY += mTouchSlop;
        } else if (dy < -mTouchSlop && canPullUp()) {
            mDragDirection = -1;
            mDownY -= mTouchSlop;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || mLoading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    checkDragStart(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragDirection = 0;
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || mLoading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing below took the touch: follow it so an empty content can still be pulled.
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    checkDragStart(ev.getY());
                }
                if (mDragDirection != 0) {
                    int pull = (int) ((ev.getY() - mDownY) * DRAG_RATE);
                    if (mDragDirection > 0) {
                        moveSpinner(Math.max(0, pull));
                        if (mHeader != null) {
                            mHeader.setText(mSpinner >= mHeaderHeight
                                    ? ClassicsHeader.REFRESH_HEADER_RELEASE : ClassicsHeader.REFRESH_HEADER_PULLDOWN);
                        }
                    } else {
                        moveSpinner(Math.min(0, pull));
                        if (mFooter != null) {
                            mFooter.setText(-mSpinner >= mFooterHeight
                                    ? ClassicsFooter.REFRESH_FOOTER_RELEASE : ClassicsFooter.REFRESH_FOOTER_PULLUP);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = mDragDirection;
                mDragDirection = 0;
                if (direction > 0 && mSpinner >= mHeaderHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else if (direction < 0 && -mSpinner >= mFooterHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startLoadmore();
                } else {
                    if (mHeader != null) {
                        mHeader.setText(ClassicsHeader.REFRESH_HEADER_PULLDOWN);
                    }
                    if (mFooter != null) {
                        mFooter.setText(mLoadmoreFinished ? ClassicsFooter.REFRESH_FOOTER_ALLLOADED : ClassicsFooter.REFRESH_FOOTER_PULLUP);
                    }
                    moveSpinner(0);
                }
                return true;
        }
        return true;
    }
}
