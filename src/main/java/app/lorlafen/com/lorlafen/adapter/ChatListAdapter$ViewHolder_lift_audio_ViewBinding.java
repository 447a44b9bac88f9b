/*
 * Wires the incoming (left-side) audio message row of the chat list to its holder. The constructor
 * finds six child views by id and stores them in the holder's fields. Clicks on the bubble
 * background and on the voice animation image both go to the holder's OnClick. unbind reverses
 * this: it nulls the holder fields and detaches both click listeners, and it may run only once per
 * binding.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChatListAdapter$ViewHolder_lift_audio_ViewBinding implements Unbinder {
  private ChatListAdapter.ViewHolder_lift_audio target;

  /**
   * Kept here so unbind can still reach the view and detach its listener after the holder's own
   * field has been nulled.
   */
  private View msgLiftBgView;

  private View msgLiftAnimView;

  @UiThread
  public ChatListAdapter$ViewHolder_lift_audio_ViewBinding(
      final ChatListAdapter.ViewHolder_lift_audio target, View source) {
    this.target = target;

    View view;
    target.msgLiftAudioicon = Utils.findRequiredViewAsType(source, R.id.msg_lift_audioicon, "field 'msgLiftAudioicon'", ImageView.class);
    target.msgLiftAudioname = Utils.findRequiredViewAsType(source, R.id.msg_lift_audioname, "field 'msgLiftAudioname'", TextView.class);
    // findRequiredView throws, using the description string, when the row layout lacks this id, so
    // the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.msg_lift_bg, "field 'msgLiftBg' and method 'OnClick'");
    target.msgLiftBg = Utils.castView(view, R.id.msg_lift_bg, "field 'msgLiftBg'", TextView.class);
    msgLiftBgView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not toggle
    // playback twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_lift_anim, "field 'msgLiftAnim' and method 'OnClick'");
    target.msgLiftAnim = Utils.castView(view, R.id.msg_lift_anim, "field 'msgLiftAnim'", ImageView.class);
    msgLiftAnimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.msgLiftAudiotime = Utils.findRequiredViewAsType(source, R.id.msg_lift_audiotime, "field 'msgLiftAudiotime'", TextView.class);
    target.msgLiftAudioprogressBar = Utils.findRequiredViewAsType(source, R.id.msg_lift_audioprogressBar, "field 'msgLiftAudioprogressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListAdapter.ViewHolder_lift_audio target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgLiftAudioicon = null;
    target.msgLiftAudioname = null;
    target.msgLiftBg = null;
    target.msgLiftAnim = null;
    target.msgLiftAudiotime = null;
    target.msgLiftAudioprogressBar = null;

    msgLiftBgView.setOnClickListener(null);
    msgLiftBgView = null;
    msgLiftAnimView.setOnClickListener(null);
    msgLiftAnimView = null;
  }
}
