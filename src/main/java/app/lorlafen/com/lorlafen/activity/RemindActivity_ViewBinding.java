/*
 * Finds the RecyclerView with id remind_list and assigns it to RemindActivity's remindList field.
 * The one-argument constructor searches the window's decor view, the other searches any root it is
 * given, and unbind sets the field back to null.
 */
package app.lorlafen.com.lorlafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RemindActivity_ViewBinding implements Unbinder {
  private RemindActivity target;

  @UiThread
  public RemindActivity_ViewBinding(RemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindActivity_ViewBinding(RemindActivity target, View source) {
    this.target = target;

    // Throws if the layout has no remind_list view or that view is not a RecyclerView, and names
    // the field in the error message.
    target.remindList = Utils.findRequiredViewAsType(source, R.id.remind_list, "field 'remindList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindActivity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remindList = null;
  }
}
