/*
 * Draws a green outline box around each face reported through onFacesDetected, on top of whatever
 * is beneath this view. The listener callback stores the faces and the video frame size, then asks
 * for a redraw. onDraw maps each face from video coordinates to view coordinates by scaling x and
 * y separately. clear drops the faces so the next draw shows nothing.
 */
package com.ralrotra.uim.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.media.FaceDetector;
import android.media.FaceDetector.Face;
import android.util.Log;
import android.view.View;

import com.ralrotra.image.AndroidFaceDetector;
import com.ralrotra.image.AndroidFaceDetector.OnFacesDetectedListener;

/**
 * This class implements a simple facedetection overlay on top of an image.
 * It draws the faces found by android.media.FaceDetector, scaled to this view.
 */
public class FdOverlayView extends View implements
		OnFacesDetectedListener {

	private static final String TAG = "FdOverlayView";

	/**
	 * Shared between the callback and onDraw; null means nothing to draw.
	 */
	private Face faces[];

	private Paint paint;
	private PointF middlePoint = new PointF();
	private RectF rect = new RectF();
	private int mVideoHeight;
	private int mVideoWidth;

	public FdOverlayView(Context context) {
		super(context);

		paint = new Paint();
		paint.setColor(Color.GREEN);
		paint.setStyle(Paint.Style.STROKE);
	}

	@Override
	public void onFacesDetected(Face[] faces,int videoWidth, int videoHeight) {
		this.faces = faces;
		mVideoWidth = videoWidth;
		mVideoHeight = videoHeight;
		// postInvalidate may be called from a non-UI thread, unlike the invalidate used in clear.
		postInvalidate();
	}

	public void clear() {
		this.faces = null;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (this.faces == null || this.faces.length < 1 || faces[0] == null)
			return;

		for (Face f : faces) {
			// Entries after the first null are not drawn.
			if (f == null)
				break;

			f.getMidPoint(middlePoint);
			float videoWidth = mVideoWidth;
			float videoHeight = mVideoHeight;
			// Example: a 320x240 video in a 640x480 view gives sx = sy = 2.
			float sx = getWidth() / videoWidth;
			float sy = getHeight() / videoHeight;
			Log.i(TAG, "sx:" + sx + ",sy:" + sy);
			float r = f.eyesDistance();

			// The box runs 1.1 eye distances above and left of the midpoint and 1.3 below and
			// right. Midpoint (100,80) with distance 20 gives (78,58)-(126,106), scaled by 2 to
			// (156,116)-(252,212).
			rect.set(middlePoint.x - 1.1f * r,
					middlePoint.y - 1.1f * r,
					middlePoint.x + 1.3f * r,
					middlePoint.y + 1.3f * r);
			rect.left *= sx;
			rect.right *= sx;
			rect.top *= sy;
			rect.bottom *= sy;
			canvas.drawRect(rect, paint);
		}
	}

}
