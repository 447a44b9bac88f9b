// Stand-in for youth banner com.youth.banner.Banner (not served by any registry): type only, MainActivity declares an unused field of it.
package com.youth.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {

    public Banner(Context context) {
        super(context);
    }
}
