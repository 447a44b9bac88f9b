// Stand-in for the Roobo app-common toast helper (not served by any registry): the checkout's mwToaster does the same.
package com.roobo.appcommon.util;

import com.telderia.cms.common.util.mwToaster;

public class Toaster {
    public static void show(String message) {
        mwToaster.show(message);
    }
}
