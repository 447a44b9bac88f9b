/*
 * Runs Android face detection on a dedicated handler thread and passes bitmaps between callers and
 * that thread through two queues. A caller asks getFreeBitmap for a bitmap of a given size. A new
 * size only records the dimensions, posts a restart message and returns null; the restart then
 * builds a detector for that size and puts one RGB_565 bitmap in the free queue. The caller fills
 * that bitmap and hands it to addBitmapToBeProcessed, which queues it and posts a detection
 * message. The worker detects faces, returns the bitmap to the free queue and reports the results
 * to the listener. Each queue is locked on its own monitor because caller and worker threads both
 * touch it.
 */
package com.ralrotra.image;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.media.FaceDetector;
import android.media.FaceDetector.Face;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.util.LinkedList;

public class AndroidFaceDetector implements Handler.Callback {

	private static final String TAG = AndroidFaceDetector.class.getSimpleName();

	private static final int MSG_RESTART_FD = 1001;
	private static final int MSG_DO_FD = 1002;
	private static AndroidFaceDetector inst;
	private int maxFaces = 3;
	private FaceDetector detector;
	private int width;
	private int height;
	private boolean enabled = false;
	/**
	 * Restart creates one bitmap here, and each bitmap that goes through detection comes back here
	 * afterwards.
	 */
	private LinkedList<Bitmap> freeQueue = new LinkedList<Bitmap>();
	private LinkedList<Bitmap> waitingQueue = new LinkedList<Bitmap>();
	private HandlerThread fdThread = new HandlerThread("face-dt");
	private Handler handler;
	private OnFacesDetectedListener onFacesDetectedListener;

	public void setOnFacesDetectedListener(OnFacesDetectedListener l) {
		onFacesDetectedListener = l;
	}

	private AndroidFaceDetector() {
		fdThread.start();
		handler = new Handler(fdThread.getLooper(), this);
	}

	/**
	 * Creates the single instance lazily; its constructor starts the worker thread.
	 */
	public static AndroidFaceDetector getInst() {
		if (inst == null) {
			synchronized (AndroidFaceDetector.class) {
				if (inst == null) {
					inst = new AndroidFaceDetector();

				}
			}
		}
		return inst;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public Bitmap getFreeBitmap(int w, int h) {
		if (!enabled)
			return null;

		// Width and height start at 0, so the first call with a real size restarts the detector.
		// For example, getFreeBitmap(640, 480) returns null, and once the restart has run, the
		// next call gets the new bitmap.
		if (w != this.width || h != this.height) {
			this.width = w;
			this.height = h;
			handler.obtainMessage(MSG_RESTART_FD).sendToTarget();
			Log.i(TAG, "restart message sent!");
			return null;
		}
		synchronized (freeQueue) {
			if (freeQueue.isEmpty()) {
				return null;
			}
			return freeQueue.removeFirst();
		}
	}

	public void addBitmapToBeProcessed(Bitmap bmp) {
		synchronized (waitingQueue) {
			waitingQueue.addLast(bmp);
			// One message is posted per queued bitmap, so each detection pass takes exactly one
			// bitmap, oldest first.
			handler.obtainMessage(MSG_DO_FD).sendToTarget();
		}
	}
    private void doFaceDetection()
    {
    	Bitmap bmp;
    	synchronized (waitingQueue) {
    		bmp = waitingQueue.pollFirst();
		}
    	
    	if (bmp  == null){
    		Log.e(TAG, "try to do face detection, but waiting queue is empty!");
    		return ;
    	}
    	
    	// Slots beyond the faces found stay null, which is why the loop below stops at the first
    	// null.
    	Face[] faces = new FaceDetector.Face[maxFaces];
    	
    	long start = System.currentTimeMillis();
    	detector.findFaces(bmp, faces);
    	long cost = System.currentTimeMillis() - start;
    	
    	Log.i(TAG, "FACE DETECTION COST TIME:" + cost);
    	
    	// The bitmap is freed before the listener runs, so a later getFreeBitmap call can take it
    	// again.
    	synchronized (freeQueue) {
    		freeQueue.addLast(bmp);
    	}
    	
    	if (onFacesDetectedListener != null)
    	{
    		onFacesDetectedListener.onFacesDetected(faces, this.width, this.height);
    	}
    	
    	for (Face face : faces) {
			 if (face == null)
				 break;
			 PointF mid = new PointF();
			 face.getMidPoint(mid);
			 Log.i(TAG, "w:"+mid.x + ",y:" + mid.y + ", eye:" + face.eyesDistance() +", confidence:" + face.confidence());
		}
    }

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_RESTART_FD:
			restart();
			break;
		case MSG_DO_FD:
			doFaceDetection();
			break;
		default:
			break;
		}
		// Returns true for every message, including unknown codes.
		return true;
	}

	/**
	 * Runs only on the worker thread, so it never overlaps a detection pass. Free bitmaps are
	 * recycled because they have the old size.
	 */
	private void restart() {
		if (detector != null) {
			synchronized (freeQueue) {
				while (!freeQueue.isEmpty()) {
					freeQueue.pollFirst().recycle();
					Log.i(TAG, "recycled a bitmap cause restarting!");
				}
			}
			synchronized (waitingQueue) {
				if (!waitingQueue.isEmpty()) {
					Log.wtf(TAG, "there is bitmap to be processed?");
				}
			}
			detector = null;
		}
		detector = new FaceDetector(width, height, maxFaces);
		synchronized (freeQueue) {
			freeQueue.add(Bitmap.createBitmap(width, height,
					Bitmap.Config.RGB_565));
		}
	}
	
	public interface OnFacesDetectedListener{
		void onFacesDetected(Face[] faces, int w, int h);
	}
}
