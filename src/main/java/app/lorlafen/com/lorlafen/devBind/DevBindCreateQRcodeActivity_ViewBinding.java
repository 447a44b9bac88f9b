/*
 * Connects the QR screen's image field and next-button click handler to the layout, and undoes
 * this on unbind. The constructor finds views under the given root. unbind nulls the field and
 * removes the listener, and it throws if called twice.
 */
package app.lorlafen.com.lorlafen.devBind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DevBindCreateQRcodeActivity_ViewBinding implements Unbinder {
  private DevBindCreateQRcodeActivity target;

  private View btnNextTipsView;

  @UiThread
  public DevBindCreateQRcodeActivity_ViewBinding(DevBindCreateQRcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevBindCreateQRcodeActivity_ViewBinding(final DevBindCreateQRcodeActivity target, View source) {
    this.target = target;

    View view;
    target.iv_QRCode = Utils.findRequiredViewAsType(source, R.id.iv_QRCode, "field 'iv_QRCode'", ImageView.class);
    // The button's view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_next_tips, "method 'OnClick'");
    btnNextTipsView = view;
    // Debouncing drops rapid repeat taps before OnClick runs.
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
    DevBindCreateQRcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_QRCode = null;

    btnNextTipsView.setOnClickListener(null);
    btnNextTipsView = null;
  }
}
