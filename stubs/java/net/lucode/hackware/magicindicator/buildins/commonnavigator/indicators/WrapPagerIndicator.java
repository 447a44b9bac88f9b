// Stand-in for MagicIndicator net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator (not served by any registry): a filled pill behind the current title's text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class WrapPagerIndicator extends View implements IPagerIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mVerticalPadding;
    private final float mHorizontalPadding;
    private final RectF mRect = new RectF();
    private List<View> mTitleViews;
    private int mPosition;
    private float mPositionOffset;

    public WrapPagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mVerticalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        mHorizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
    }

    public void setFillColor(int fillColor) {
        mPaint.setColor(fillColor);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        mTitleViews = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    /** The text area of a title (its whole bounds if it is not a TextView), padded. */
    private void contentBounds(View title, RectF out) {
        float centerX = (title.getLeft() + title.getRight()) / 2f;
        float centerY = (title.getTop() + title.getBottom()) / 2f;
        float halfWidth = title.getWidth() / 2f;
        float halfHeight = title.getHeight() / 2f;
        if (title instanceof TextView) {
            TextView textView = (TextView) title;
            Paint.FontMetrics fm = textView.getPaint().getFontMetrics();
            halfWidth = textView.getPaint().measureText(textView.getText().toString()) / 2f + mHorizontalPadding;
            halfHeight = (fm.descent - fm.ascent) / 2f + mVerticalPadding;
        }
        out.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitleViews == null || mTitleViews.isEmpty()) {
            return;
        }
        int current = Math.min(mPosition, mTitleViews.size() - 1);
        int next = Math.min(current + 1, mTitleViews.size() - 1);
        RectF from = new RectF();
        RectF to = new RectF();
        contentBounds(mTitleViews.get(current), from);
        contentBounds(mTitleViews.get(next), to);
        mRect.set(from.left + (to.left - from.left) * mPositionOffset,
                from.top + (to.top - from.top) * mPositionOffset,
                from.right + (to.right - from.right) * mPositionOffset,
                from.bottom + (to.bottom - from.bottom) * mPositionOffset);
        float radius = mRect.height() / 2f;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
