/*
 * Binds AddDeviceActivity's viewRoot field to the view_root view and sends its debounced clicks to
 * the activity's onClick; unbind reverses both and may run only once.
 */
package app.lorlafen.com.lorlafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  private AddDeviceActivity target;

  private View view2131297341;

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Fails instead of returning null if view_root is absent; the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot' and method 'onClick'");
    target.viewRoot = Utils.castView(view, R.id.view_root, "field 'viewRoot'", RelativeLayout.class);
    // Kept only so unbind can later detach the listener from this exact view.
    view2131297341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceActivity target = this.target;
    // target is nulled below, so a second unbind call ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;

    view2131297341.setOnClickListener(null);
    view2131297341 = null;
  }
}
