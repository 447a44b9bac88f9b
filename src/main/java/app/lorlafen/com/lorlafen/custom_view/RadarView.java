/*
 * Radar (spider web) chart of the growth model: one axis per tag, labelled with the tag's name, a
 * web of four rings, and a filled polygon whose corner on each axis lies at the tag's value as a
 * share of the largest value (at least 100).
 */
package app.lorlafen.com.lorlafen.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.lorlafen.com.lorlafen.info.HeartModelInfo;

public class RadarView extends View {

    private static final int RINGS = 4;

    private List<HeartModelInfo.TagsBaen> mData = new ArrayList<>();
    private final Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAreaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebPaint.setStyle(Paint.Style.STROKE);
        mWebPaint.setColor(Color.LTGRAY);
        mAreaPaint.setStyle(Paint.Style.FILL);
        mAreaPaint.setColor(0x99ff8903);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDataList(List<HeartModelInfo.TagsBaen> data) {
        mData = data == null ? new ArrayList<HeartModelInfo.TagsBaen>() : data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mData.size();
        if (count < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - mTextPaint.getTextSize() * 2;
        double angle = 2 * Math.PI / count;

        for (int ring = 1; ring <= RINGS; ring++) {
            float r = radius * ring / RINGS;
            mPath.reset();
            for (int i = 0; i < count; i++) {
                float x = (float) (cx + r * Math.sin(angle * i));
                float y = (float) (cy - r * Math.cos(angle * i));
                if (i == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            mPath.close();
            canvas.drawPath(mPath, mWebPaint);
        }

        float max = 100;
        for (HeartModelInfo.TagsBaen tag : mData) {
            max = Math.max(max, tag.getValue());
        }
        mPath.reset();
        for (int i = 0; i < count; i++) {
            HeartModelInfo.TagsBaen tag = mData.get(i);
            float sin = (float) Math.sin(angle * i);
            float cos = (float) Math.cos(angle * i);
            canvas.drawLine(cx, cy, cx + radius * sin, cy - radius * cos, mWebPaint);
            float labelR = radius + mTextPaint.getTextSize();
            canvas.drawText(String.valueOf(tag.getName()), cx + labelR * sin,
                    cy - labelR * cos + mTextPaint.getTextSize() / 3, mTextPaint);
            float r = radius * Math.max(0, tag.getValue()) / max;
            if (i == 0) {
                mPath.moveTo(cx + r * sin, cy - r * cos);
            } else {
                mPath.lineTo(cx + r * sin, cy - r * cos);
            }
        }
        mPath.close();
        canvas.drawPath(mPath, mAreaPaint);
    }
}
