/*
 * Finds the own text row's progress bar and text view by id and stores them in the holder; unbind
 * nulls both fields and throws if it is called again.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChatListAdapter$ViewHolder_right_txt_ViewBinding implements Unbinder {
  private ChatListAdapter.ViewHolder_right_txt target;

  @UiThread
  public ChatListAdapter$ViewHolder_right_txt_ViewBinding(ChatListAdapter.ViewHolder_right_txt target,
      View source) {
    this.target = target;

    // Throws at bind time when the row layout lacks this id or holds a view of another class.
    target.msgRightTxtprogressBar = Utils.findRequiredViewAsType(source, R.id.msg_right_txtprogressBar, "field 'msgRightTxtprogressBar'", ProgressBar.class);
    target.msgRightTxt = Utils.findRequiredViewAsType(source, R.id.msg_right_txt, "field 'msgRightTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListAdapter.ViewHolder_right_txt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail fast.
    this.target = null;

    target.msgRightTxtprogressBar = null;
    target.msgRightTxt = null;
  }
}
