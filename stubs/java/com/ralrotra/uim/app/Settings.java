// Stand-in for the video library's com.ralrotra.uim.app.Settings (not served by any registry): the live-watching flag.
package com.ralrotra.uim.app;

public class Settings {

    private static boolean isLiveWatching = true;

    public static boolean getisLiveWatching() {
        return isLiveWatching;
    }

    public static void setisLiveWatching(boolean liveWatching) {
        isLiveWatching = liveWatching;
    }
}
