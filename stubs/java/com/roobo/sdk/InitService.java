// Stand-in for the Roobo SDK's start-up service (not served by any registry): the stand-in cloud needs no start-up.
package com.roobo.sdk;

import android.content.Context;

public class InitService {
    public InitService(Context context) {
    }
}
