/*
 * Connects the four view fields of a MessageChecBoxAdapter.ViewHolder to views found by id in the
 * row layout, and clears them again on unbind.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MessageChecBoxAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageChecBoxAdapter.ViewHolder target;

  @UiThread
  public MessageChecBoxAdapter$ViewHolder_ViewBinding(MessageChecBoxAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.check_box = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", ImageView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.invite_invitation = Utils.findRequiredViewAsType(source, R.id.invite_invitation, "field 'invite_invitation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageChecBoxAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing; the target is cleared
    // before the fields so this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.check_box = null;
    target.iv_logo = null;
    target.invite_invitation = null;
  }
}
