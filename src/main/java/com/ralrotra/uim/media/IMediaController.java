package com.ralrotra.uim.media;

import android.view.View;
import android.view.ViewGroup;

import com.ralrotra.uim.mediacontroller.VideoControllerView;

/**
 * Controls an on-screen media controller anchored to a view and driving a player.
 */
public interface IMediaController {

	/**
	 * Set the view that acts as the anchor for the control view.
	 * 
	 * @param vg
	 *            The view to which to anchor the controller when it is visible.
	 */
	public void setAnchorView(ViewGroup vg);

	/**
	 * Set the MediaPlayer object for this MediaController.
	 * 
	 * @param player
	 *            The MediaPlayer.
	 */
	public void setMediaPlayer(VideoControllerView.MediaPlayerControl player);

	/**
	 * Enables or disables the controller.
	 */
	public void setEnabled(boolean enabled);

	/**
	 * Show the controller on screen.
	 */
	public void show();

	/**
	 * Show the controller on screen.
	 * 
	 * @param timeout
	 *            The display timeout.
	 */
	public void show(int timeout);

	/**
	 * Show the controller once.
	 */
	public void showOnce(View view);

	/**
	 * Remove the controller from the screen.
	 */
	public void hide();

	/**
	 * Check whether the controller is showing .
	 * @return true if the controller is showing
	 */
	public boolean isShowing();

	/**
	 * Tells the controller that playback has completed.
	 */
	public void setComplete();

}
