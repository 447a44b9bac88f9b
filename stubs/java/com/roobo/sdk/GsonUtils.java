// Stand-in for the Roobo SDK's Gson holder (not served by any registry).
package com.roobo.sdk;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
