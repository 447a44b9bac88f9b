/*
 * A GridView that always measures itself with an AT_MOST height bound near the largest allowed
 * size, so it reports the height of all its rows.
 */
package com.ralrotra.uim.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class LocalGridView extends GridView {

	/**
	 * This four-argument constructor exists only on newer API levels.
	 */
	@SuppressLint("NewApi")
	public LocalGridView(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	public LocalGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LocalGridView(Context context) {
		super(context);
	}

	// Measure with the largest possible height so that every row is laid out
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting right by two keeps the size within the bits a MeasureSpec has for size.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST));
	}

}
