/*
 * Popup built from a layout with a Builder: the layout's view is handed to the
 * ViewInterface once, at create(), for wiring; the background level dims the activity's window
 * while the popup shows (1 = no dimming) and is restored on dismiss. It wraps a PopupWindow rather
 * than extending it: android-all also has PopupWindow's hidden showAtLocation(IBinder, ...), which
 * makes the callers' showAtLocation(findViewById(..), ...) ambiguous.
 */
package app.lorlafen.com.lorlafen.custom_view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CommonPopupWindow {

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private float mBackGroundLevel = 1.0f;

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private CommonPopupWindow(Context context, View view, int width, int height) {
        mContext = context;
        mPopupWindow = new PopupWindow(view, width, height);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        setWindowAlpha(mBackGroundLevel);
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        if (!(mContext instanceof Activity)) {
            return;
        }
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private ViewInterface listener;
        private boolean outsideTouchable = true;
        private float backGroundLevel = 1.0f;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public CommonPopupWindow create() {
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            CommonPopupWindow popup = new CommonPopupWindow(context, view, width, height);
            popup.mBackGroundLevel = backGroundLevel;
            // A background is needed for touches outside to reach the popup and dismiss it.
            popup.mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popup.mPopupWindow.setOutsideTouchable(outsideTouchable);
            popup.mPopupWindow.setFocusable(outsideTouchable);
            if (listener != null) {
                listener.getChildView(view, layoutResId);
            }
            return popup;
        }
    }
}
