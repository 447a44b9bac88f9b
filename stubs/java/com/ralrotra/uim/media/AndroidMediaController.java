// Stand-in for the video library's com.ralrotra.uim.media.AndroidMediaController (not served by any registry): a platform MediaController behind IMediaController.
package com.ralrotra.uim.media;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import com.ralrotra.uim.mediacontroller.VideoControllerView;

public class AndroidMediaController extends MediaController implements IMediaController {

    private VideoControllerView.MediaPlayerControl mPlayer;

    public AndroidMediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }

    @Override
    public void setAnchorView(ViewGroup vg) {
        super.setAnchorView(vg);
    }

    @Override
    public void setMediaPlayer(VideoControllerView.MediaPlayerControl player) {
        mPlayer = player;
    }

    @Override
    public void showOnce(View view) {
        show();
    }

    @Override
    public void setComplete() {
        hide();
    }
}
