/*
 * Wires DevNotDisturbActivity to its layout. The constructor assigns the two time EditTexts and
 * the toggle ImageView, and routes clicks on the toggle and on the save button to the activity's
 * two click methods. unbind clears the fields and removes both click listeners, and it may run
 * only once.
 */
package app.lorlafen.com.lorlafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DevNotDisturbActivity_ViewBinding implements Unbinder {
  private DevNotDisturbActivity target;

  /**
   * The raw click-target views are kept here so that unbind can remove their listeners even after
   * the activity's fields are nulled.
   */
  private View imvNotDisturbView;
  private View txtBtnSaveView;

  @UiThread
  public DevNotDisturbActivity_ViewBinding(DevNotDisturbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevNotDisturbActivity_ViewBinding(final DevNotDisturbActivity target, View source) {
    this.target = target;

    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", EditText.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", EditText.class);
    View view;
    // Looks up the view once and then casts it to ImageView, so the same instance serves as both
    // the typed field and the click target.
    view = Utils.findRequiredView(source, R.id.imv_not_disturb, "field 'imv_not_disturb' and method 'Onclickimv_not_disturb'");
    target.imv_not_disturb = Utils.castView(view, R.id.imv_not_disturb, "field 'imv_not_disturb'", ImageView.class);
    imvNotDisturbView = view;
    // Each click is forwarded to Onclickimv_not_disturb on the bound activity; the debouncing
    // listener drops repeated clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclickimv_not_disturb();
      }
    });
    // The save button has no field in the activity, so the reference kept here is the only one
    // that unbind can use.
    view = Utils.findRequiredView(source, R.id.txt_btn_save, "method 'OnclickSave'");
    txtBtnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DevNotDisturbActivity target = this.target;
    // Throws on a second call, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_start_time = null;
    target.tv_end_time = null;
    target.imv_not_disturb = null;

    // Removing the listeners stops their anonymous classes from keeping the activity reachable
    // through the views.
    imvNotDisturbView.setOnClickListener(null);
    imvNotDisturbView = null;
    txtBtnSaveView.setOnClickListener(null);
    txtBtnSaveView = null;
  }
}
