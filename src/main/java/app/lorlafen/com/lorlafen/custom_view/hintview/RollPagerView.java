/*
 * Banner carousel: a ViewPager fed by a LoopPagerAdapter that moves on by itself every play delay
 * (while attached, with more than one page), with a page-dot hint view at the bottom and an item
 * listener that gets the tapped page's real position.
 */
package app.lorlafen.com.lorlafen.custom_view.hintview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import java.lang.reflect.Field;

import app.lorlafen.com.lorlafen.adapter.LoopPagerAdapter;
import app.lorlafen.com.lorlafen.listener.HintView;
import app.lorlafen.com.lorlafen.listener.MyOnItemClickListener;

public class RollPagerView extends RelativeLayout {

    private ViewPager mViewPager;
    private LoopPagerAdapter mAdapter;
    private HintView mHintView;
    private MyOnItemClickListener mOnItemClickListener;
    private int mDelay = 0;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mAdapter == null || mAdapter.getRealCount() <= 1) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            if (next >= mAdapter.getCount()) {
                mViewPager.setCurrentItem(middle(), false);
            } else {
                mViewPager.setCurrentItem(next, true);
            }
            postDelayed(this, mDelay);
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mHintView != null && mAdapter != null && mAdapter.getRealCount() > 0) {
                    mHintView.setCurrent(position % mAdapter.getRealCount());
                }
            }
        });
    }

    public void setAdapter(LoopPagerAdapter adapter) {
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        dataSetChanged();
    }

    /**
     * Called by the adapter after its data changed: back to the first page, dots rebuilt, play
     * restarted.
     */
    public void dataSetChanged() {
        if (mAdapter == null) {
            return;
        }
        mViewPager.setCurrentItem(middle(), false);
        if (mHintView != null) {
            mHintView.initView(mAdapter.getRealCount(), 0);
        }
        startPlay();
    }

    /**
     * First page of the middle copy, so the pager can move both ways.
     */
    private int middle() {
        int real = mAdapter.getRealCount();
        return real <= 1 ? 0 : real * (LoopPagerAdapter.LOOPS / 2);
    }

    public void setPlayDelay(int delay) {
        mDelay = delay;
        startPlay();
    }

    /**
     * Duration of the slide from one page to the next.
     */
    public void setAnimationDurtion(final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Scroller scroller = new Scroller(getContext(), (Interpolator) interpolatorField.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }

                @Override
                public void startScroll(int startX, int startY, int dx, int dy) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            };
            field.set(mViewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setHintView(HintView hintView) {
        if (mHintView != null) {
            removeView((View) mHintView);
        }
        mHintView = hintView;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        int pad = (int) (getResources().getDisplayMetrics().density * 8);
        ((View) hintView).setPadding(pad, pad, pad, pad);
        addView((View) hintView, lp);
        if (mAdapter != null) {
            hintView.initView(mAdapter.getRealCount(), mAdapter.getRealCount() > 0
                    ? mViewPager.getCurrentItem() % mAdapter.getRealCount() : 0);
        }
    }

    public void setOnItemClickListener(MyOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * A page was tapped; position is its real position.
     */
    public void onItemClick(View view, int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.OnItemClick(view, position);
        }
    }

    private void startPlay() {
        removeCallbacks(mPlayTask);
        if (mDelay > 0 && mAdapter != null && mAdapter.getRealCount() > 1 && isAttachedToWindow()) {
            postDelayed(mPlayTask, mDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mPlayTask);
        super.onDetachedFromWindow();
    }
}
