// Stand-in for the Roobo SDK's sound-wave Wi-Fi setup (not served by any registry): the device hears the details as the app plays the wave.
package com.roobo.sdk.base;

import android.os.Handler;
import android.os.Looper;

import com.roobo.sdk.SharedPreferencesUtil;

import standin.roobo.RooboCloud;

public class WifiConfigManager {
    private static final WifiConfigManager INSTANCE = new WifiConfigManager();

    public static WifiConfigManager getInstance() {
        return INSTANCE;
    }

    /** Replies {"result":0,"data":{"file":"&lt;audio of the wave&gt;"}}. */
    public void getSoundwave(String ssid, String password, final WifiConfigListener listener) {
        RooboCloud.deviceHeardWifi(SharedPreferencesUtil.getAccountId());
        final String json = RooboCloud.GSON.toJson(RooboCloud.map("result", 0,
                "data", RooboCloud.map("file", "http://127.0.0.1/roobo/soundwave/" + RooboCloud.newId() + ".mp3")));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(json);
            }
        });
    }
}
