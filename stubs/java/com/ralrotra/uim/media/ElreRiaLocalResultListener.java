// Stand-in for the video library's com.ralrotra.uim.media.ElreRiaLocalResultListener (not served by any registry): told where a snapshot was saved.
package com.ralrotra.uim.media;

public interface ElreRiaLocalResultListener {

    void onScreenResult(String pathName);
}
