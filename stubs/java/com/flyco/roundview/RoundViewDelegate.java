// Stand-in for FlycoRoundView com.flyco.roundview.RoundViewDelegate (not served by any registry): paints a rounded GradientDrawable background with a stroke.
package com.flyco.roundview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

/**
 * No XML attributes here: the shape is a pill (corner radius half the height) with a 1dp stroke.
 * The view's own background is left alone until a setter is called; from then on the delegate
 * repaints it (also when the view changes size, to keep the radius).
 */
public class RoundViewDelegate {

    private final View view;
    private final int strokeWidth;
    private int backgroundColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private boolean painted;

    public RoundViewDelegate(View view, Context context) {
        this.view = view;
        this.strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        paint();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        paint();
    }

    void onSizeChanged() {
        if (painted) {
            paint();
        }
    }

    private void paint() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(view.getHeight() / 2f);
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
        painted = true;
    }
}
