/*
 * Finds the four child views of the incoming text message row by id and stores them in the
 * holder's fields. unbind clears them again and can be called only once. The row has no click
 * handling, so the holder is the only thing kept here.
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
import butterknife.internal.Utils;

public class ChatListAdapter$ViewHolder_lift_txt_ViewBinding implements Unbinder {
  private ChatListAdapter.ViewHolder_lift_txt target;

  @UiThread
  public ChatListAdapter$ViewHolder_lift_txt_ViewBinding(ChatListAdapter.ViewHolder_lift_txt target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the given class, and names
    // the field in its message.
    target.msgLiftIcon = Utils.findRequiredViewAsType(source, R.id.msg_lift_icon, "field 'msgLiftIcon'", ImageView.class);
    target.msgLiftName = Utils.findRequiredViewAsType(source, R.id.msg_lift_name, "field 'msgLiftName'", TextView.class);
    target.msgLiftTxt = Utils.findRequiredViewAsType(source, R.id.msg_lift_txt, "field 'msgLiftTxt'", TextView.class);
    target.msgLiftTxtprogressBar = Utils.findRequiredViewAsType(source, R.id.msg_lift_txtprogressBar, "field 'msgLiftTxtprogressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListAdapter.ViewHolder_lift_txt target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgLiftIcon = null;
    target.msgLiftName = null;
    target.msgLiftTxt = null;
    target.msgLiftTxtprogressBar = null;
  }
}
