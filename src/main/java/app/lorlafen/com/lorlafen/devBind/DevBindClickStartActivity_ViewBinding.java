/*
 * Connects the activity's annotated fields and click handler to its layout views, and disconnects
 * them on unbind. The constructor looks views up by id under the given root and assigns them into
 * the activity. unbind nulls those fields and removes the listener, so the views are no longer
 * referenced from here.
 */
package app.lorlafen.com.lorlafen.devBind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DevBindClickStartActivity_ViewBinding implements Unbinder {
  private DevBindClickStartActivity target;

  private View tvQrcodeConnectView;

  @UiThread
  public DevBindClickStartActivity_ViewBinding(DevBindClickStartActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevBindClickStartActivity_ViewBinding(final DevBindClickStartActivity target, View source) {
    this.target = target;

    View view;
    target.ivBindicon = Utils.findRequiredViewAsType(source, R.id.iv_bindicon, "field 'ivBindicon'", ImageView.class);
    target.tv_wifi_add_welcome_content = Utils.findRequiredViewAsType(source, R.id.tv_wifi_add_welcome_content, "field 'tv_wifi_add_welcome_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qrcode_connect, "method 'OnClick'");
    tvQrcodeConnectView = view;
    // The debouncing listener drops rapid repeat taps before calling OnClick.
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
    DevBindClickStartActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBindicon = null;
    target.tv_wifi_add_welcome_content = null;

    tvQrcodeConnectView.setOnClickListener(null);
    tvQrcodeConnectView = null;
  }
}
