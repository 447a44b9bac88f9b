/*
 * Connects DeviceSetupActivity to its layout. The constructor looks up each annotated view and
 * assigns it to the activity's field. For the six clickable rows it also installs a debouncing
 * listener that forwards to the activity's OnClick. Those row views are kept in this object's own
 * fields so unbind can later detach their listeners. unbind clears the activity's fields and the
 * listeners. It works once: a second call throws, because target is already null.
 */
package app.lorlafen.com.lorlafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeviceSetupActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks for null to detect a repeated call.
   */
  private DeviceSetupActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still remove listeners after it has nulled
   * those fields.
   */
  private View nickNameView;
  private View rebootDeviceView;
  private View updateDeviceView;
  private View removeBindingView;
  private View aboutDeviceView;
  private View linkedNetworkView;

  @UiThread
  public DeviceSetupActivity_ViewBinding(DeviceSetupActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceSetupActivity_ViewBinding(final DeviceSetupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source. The description string names the
    // field and method, so the error says which binding needed the view.
    view = Utils.findRequiredView(source, R.id.rl_nick_name, "field 'mNickName' and method 'OnClick'");
    target.mNickName = Utils.castView(view, R.id.rl_nick_name, "field 'mNickName'", RelativeLayout.class);
    nickNameView = view;
    // The debouncing listener ignores further clicks until the current one has been posted back
    // through the main thread, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The nickname label gets only a field, no listener, so it needs no stored view for unbind.
    target.mtNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mtNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_reboot_device, "field 'mRebootDevice' and method 'OnClick'");
    target.mRebootDevice = Utils.castView(view, R.id.rl_reboot_device, "field 'mRebootDevice'", RelativeLayout.class);
    rebootDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_device, "field 'mUpdateDevice' and method 'OnClick'");
    target.mUpdateDevice = Utils.castView(view, R.id.rl_update_device, "field 'mUpdateDevice'", RelativeLayout.class);
    updateDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remove_binding, "field 'mRemoveBinding' and method 'OnClick'");
    target.mRemoveBinding = Utils.castView(view, R.id.rl_remove_binding, "field 'mRemoveBinding'", RelativeLayout.class);
    removeBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_device, "field 'mAboutDevice' and method 'OnClick'");
    target.mAboutDevice = Utils.castView(view, R.id.rl_about_device, "field 'mAboutDevice'", RelativeLayout.class);
    aboutDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_linked_network, "field 'mLinkedNetwork' and method 'OnClick'");
    target.mLinkedNetwork = Utils.castView(view, R.id.rl_linked_network, "field 'mLinkedNetwork'", RelativeLayout.class);
    linkedNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before target is cleared, so the activity's fields can still be nulled
    // below.
    DeviceSetupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNickName = null;
    target.mtNickName = null;
    target.mRebootDevice = null;
    target.mUpdateDevice = null;
    target.mRemoveBinding = null;
    target.mAboutDevice = null;
    target.mLinkedNetwork = null;

    // Listeners are removed through the stored views because the activity's fields were already
    // nulled above. Afterwards the anonymous listeners no longer keep the activity reachable from
    // the views.
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    rebootDeviceView.setOnClickListener(null);
    rebootDeviceView = null;
    updateDeviceView.setOnClickListener(null);
    updateDeviceView = null;
    removeBindingView.setOnClickListener(null);
    removeBindingView = null;
    aboutDeviceView.setOnClickListener(null);
    aboutDeviceView = null;
    linkedNetworkView.setOnClickListener(null);
    linkedNetworkView = null;
  }
}
