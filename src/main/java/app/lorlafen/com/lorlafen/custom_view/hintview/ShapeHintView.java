/*
 * Row of page dots for RollPagerView: initView adds one dot per page, setCurrent shows the current
 * page's dot with the focus drawable and the others with the normal one. Subclasses make the two
 * drawables.
 */
package app.lorlafen.com.lorlafen.custom_view.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.lorlafen.com.lorlafen.listener.HintView;

public abstract class ShapeHintView extends LinearLayout implements HintView {

    private ImageView[] mDots = new ImageView[0];
    private Drawable mFocus;
    private Drawable mNormal;
    private int mCurrent = -1;

    public ShapeHintView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public abstract Drawable makeFocusDrawable();

    public abstract Drawable makeNormalDrawable();

    @Override
    public void initView(int length, int defaultSelectIndex) {
        removeAllViews();
        if (mFocus == null) {
            mFocus = makeFocusDrawable();
            mNormal = makeNormalDrawable();
        }
        int gap = (int) (getResources().getDisplayMetrics().density * 4);
        mDots = new ImageView[length];
        for (int i = 0; i < length; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(gap, 0, gap, 0);
            dot.setImageDrawable(mNormal);
            addView(dot, lp);
            mDots[i] = dot;
        }
        mCurrent = -1;
        setCurrent(defaultSelectIndex);
    }

    @Override
    public void setCurrent(int current) {
        if (current < 0 || current >= mDots.length) {
            return;
        }
        if (mCurrent >= 0 && mCurrent < mDots.length) {
            mDots[mCurrent].setImageDrawable(mNormal);
        }
        mDots[current].setImageDrawable(mFocus);
        mCurrent = current;
    }
}
