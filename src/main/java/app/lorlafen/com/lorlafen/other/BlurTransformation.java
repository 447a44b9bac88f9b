package app.lorlafen.com.lorlafen.other;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 高斯模糊（两次盒式模糊近似）
 */
public class BlurTransformation extends BitmapTransformation {

    private int mRadius;

    public BlurTransformation(Context context, int radius) {
        super(context);
        mRadius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        int[] pixels = new int[w * h];
        toTransform.getPixels(pixels, 0, w, 0, 0, w, h);
        int r = Math.max(1, Math.min(mRadius, Math.max(w, h) / 2));
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, tmp, w, h, r, true);
            boxBlur(tmp, pixels, w, h, r, false);
        }
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * 一维盒式模糊（滑动窗口求和），horizontal为true时按行，否则按列
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, g = 0, b = 0, count = 0;
            for (int k = 0; k <= Math.min(len - 1, r); k++) {
                int c = horizontal ? src[line * w + k] : src[k * w + line];
                a += (c >>> 24) & 0xff;
                red += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
                count++;
            }
            for (int i = 0; i < len; i++) {
                int color = (a / count) << 24 | (red / count) << 16 | (g / count) << 8 | (b / count);
                if (horizontal) {
                    dst[line * w + i] = color;
                } else {
                    dst[i * w + line] = color;
                }
                int out = i - r;
                if (out >= 0) {
                    int c = horizontal ? src[line * w + out] : src[out * w + line];
                    a -= (c >>> 24) & 0xff;
                    red -= (c >> 16) & 0xff;
                    g -= (c >> 8) & 0xff;
                    b -= c & 0xff;
                    count--;
                }
                int in = i + r + 1;
                if (in < len) {
                    int c = horizontal ? src[line * w + in] : src[in * w + line];
                    a += (c >>> 24) & 0xff;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    count++;
                }
            }
        }
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + mRadius + ")";
    }
}
