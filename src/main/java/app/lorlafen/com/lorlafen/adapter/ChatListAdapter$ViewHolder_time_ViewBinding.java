/*
 * Finds the single text view of a time-separator row and stores it in the holder; unbind clears
 * it, and a second unbind throws because target is already null.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChatListAdapter$ViewHolder_time_ViewBinding implements Unbinder {
  private ChatListAdapter.ViewHolder_time target;

  @UiThread
  public ChatListAdapter$ViewHolder_time_ViewBinding(ChatListAdapter.ViewHolder_time target,
      View source) {
    this.target = target;

    // Throws if the time row layout lacks this id or the view is not a TextView.
    target.msgListTime = Utils.findRequiredViewAsType(source, R.id.msg_list_time, "field 'msgListTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListAdapter.ViewHolder_time target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgListTime = null;
  }
}
