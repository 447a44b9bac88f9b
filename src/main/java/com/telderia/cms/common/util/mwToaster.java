/*
 * Shows short, centered toast messages through one shared Toast. show(int) turns a string resource
 * into text using the global context, then passes it to show(CharSequence), which drops null or
 * empty text before showToast either reuses the existing toast or creates it once.
 */
package com.telderia.cms.common.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.telderia.cms.global.CmsGlobalInit;

public class mwToaster {
    /**
     * Created on first use and then reused, so a new message replaces the text of the current
     * toast rather than queueing another one.
     */
    private static Toast mToast;

    /**
     * Show message
     */
    public static void show(int resId) {
        String message = CmsGlobalInit.getInstance().getString(resId);
        show(message);
    }

    /**
     * Show message
     */
    public static void show(CharSequence message) {
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    private static void showToast(CharSequence message) {
        if (mToast != null) {
            mToast.setText(message);
        } else {
            mToast = Toast.makeText(CmsGlobalInit.getInstance(), message, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }
        mToast.show();
    }
}
