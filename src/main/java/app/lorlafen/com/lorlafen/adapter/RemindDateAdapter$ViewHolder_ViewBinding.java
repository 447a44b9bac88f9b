/*
 * Links the weekday label and its check image of a RemindDateAdapter.ViewHolder to views found by
 * id, and clears both on unbind.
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

public class RemindDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RemindDateAdapter.ViewHolder target;

  @UiThread
  public RemindDateAdapter$ViewHolder_ViewBinding(RemindDateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class.
    target.dateName = Utils.findRequiredViewAsType(source, R.id.date_name, "field 'dateName'", TextView.class);
    target.dateSel = Utils.findRequiredViewAsType(source, R.id.date_sel, "field 'dateSel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindDateAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateName = null;
    target.dateSel = null;
  }
}
