/*
 * Binds the own (right-side) audio message row. Four child views are found by id and stored in the
 * holder's fields. Both the bubble background and the animation image forward clicks to the
 * holder's OnClick. The two clickable views are also kept here, so unbind can remove their
 * listeners after clearing the holder fields. Unlike the incoming row, this one has no icon or
 * name view.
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

public class ChatListAdapter$ViewHolder_right_audio_ViewBinding implements Unbinder {
  private ChatListAdapter.ViewHolder_right_audio target;

  private View msgRightBgView;

  private View msgRightAnimView;

  @UiThread
  public ChatListAdapter$ViewHolder_right_audio_ViewBinding(
      final ChatListAdapter.ViewHolder_right_audio target, View source) {
    this.target = target;

    View view;
    // Using castView after findRequiredView lets one lookup serve both as the typed holder field
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.msg_right_bg, "field 'msgRightBg' and method 'OnClick'");
    target.msgRightBg = Utils.castView(view, R.id.msg_right_bg, "field 'msgRightBg'", TextView.class);
    msgRightBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_right_anim, "field 'msgRightAnim' and method 'OnClick'");
    target.msgRightAnim = Utils.castView(view, R.id.msg_right_anim, "field 'msgRightAnim'", ImageView.class);
    msgRightAnimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.msgRightAudiotime = Utils.findRequiredViewAsType(source, R.id.msg_right_audiotime, "field 'msgRightAudiotime'", TextView.class);
    target.msgRightAudioprogressBar = Utils.findRequiredViewAsType(source, R.id.msg_right_audioprogressBar, "field 'msgRightAudioprogressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListAdapter.ViewHolder_right_audio target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgRightBg = null;
    target.msgRightAnim = null;
    target.msgRightAudiotime = null;
    target.msgRightAudioprogressBar = null;

    // Removing the listeners stops the views from calling into the released holder.
    msgRightBgView.setOnClickListener(null);
    msgRightBgView = null;
    msgRightAnimView.setOnClickListener(null);
    msgRightAnimView = null;
  }
}
