// Stand-in for the Roobo app-common image helper (not served by any registry).
package com.roobo.appcommon.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {
    public static void loadImageView(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }
}
