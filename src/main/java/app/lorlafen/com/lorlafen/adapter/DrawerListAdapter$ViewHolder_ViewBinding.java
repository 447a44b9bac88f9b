/*
 * Connects a DrawerListAdapter.ViewHolder to its icon and name views by id, and unbind clears both
 * fields once, throwing on a repeat call.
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

public class DrawerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrawerListAdapter.ViewHolder target;

  @UiThread
  public DrawerListAdapter$ViewHolder_ViewBinding(DrawerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing from source or points to a view of another type.
    target.devicesIcon = Utils.findRequiredViewAsType(source, R.id.devices_icon, "field 'devicesIcon'", ImageView.class);
    target.devicesName = Utils.findRequiredViewAsType(source, R.id.devices_name, "field 'devicesName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerListAdapter.ViewHolder target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.devicesIcon = null;
    target.devicesName = null;
  }
}
