// Stand-in for the Roobo SDK's HTTP client (not served by any registry): the stand-in cloud is in memory, so there is nothing to set up.
package com.roobo.basic.net;

import android.content.Context;

public class HttpRequest {
    public static void init(Context context) {
    }
}
