// Stand-in for the video library's com.ralrotra.uim.mediacontroller.VideoControllerView (not served by any registry): only its player interface is used.
package com.ralrotra.uim.mediacontroller;

public class VideoControllerView {

    /** The player a controller drives; nothing in the app calls through it. */
    public interface MediaPlayerControl {
    }
}
