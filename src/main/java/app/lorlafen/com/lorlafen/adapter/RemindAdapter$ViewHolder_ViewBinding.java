/*
 * Links the five view fields of a RemindAdapter.ViewHolder (icon, time, name, on/off switch and
 * row root) to views found by id in the alarm row, and clears them on unbind.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RemindAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RemindAdapter.ViewHolder target;

  @UiThread
  public RemindAdapter$ViewHolder_ViewBinding(RemindAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another class, naming the field in
    // the message.
    target.clockIcon = Utils.findRequiredViewAsType(source, R.id.clock_icon, "field 'clockIcon'", ImageView.class);
    target.clockTime = Utils.findRequiredViewAsType(source, R.id.clock_time, "field 'clockTime'", TextView.class);
    target.clockTab = Utils.findRequiredViewAsType(source, R.id.clock_tab, "field 'clockTab'", TextView.class);
    target.clockPw = Utils.findRequiredViewAsType(source, R.id.clock_pw, "field 'clockPw'", ImageView.class);
    target.clockRoot = Utils.findRequiredViewAsType(source, R.id.clock_root, "field 'clockRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindAdapter.ViewHolder target = this.target;
    // Unbinding twice fails fast; the target is cleared first, then each field, so no view stays
    // referenced from the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clockIcon = null;
    target.clockTime = null;
    target.clockTab = null;
    target.clockPw = null;
    target.clockRoot = null;
  }
}
