/*
 * Binds DevBindWelcomeActivity's annotated views. The constructor stores the four required views
 * from the source view in the activity's fields and routes bt_next clicks to its OnClick. unbind
 * nulls those fields, detaches the listener and throws if it is called twice.
 */
package app.lorlafen.com.lorlafen.devBind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DevBindWelcomeActivity_ViewBinding implements Unbinder {
  private DevBindWelcomeActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity's field is cleared.
   */
  private View btNextView;

  @UiThread
  public DevBindWelcomeActivity_ViewBinding(DevBindWelcomeActivity target) {
    // The window's decor view is used as the source, so lookups search the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevBindWelcomeActivity_ViewBinding(final DevBindWelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvHelper = Utils.findRequiredViewAsType(source, R.id.tv_helper, "field 'tvHelper'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'OnClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    // A debouncing listener drops rapid repeat clicks before they are forwarded to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivBindicon = Utils.findRequiredViewAsType(source, R.id.iv_bindicon, "field 'ivBindicon'", ImageView.class);
    target.tv_vertical_msg = Utils.findRequiredViewAsType(source, R.id.tv_vertical_msg, "field 'tv_vertical_msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevBindWelcomeActivity target = this.target;
    // target is cleared first, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // startTv and setCnt check these fields for null to detect that bindings are gone.
    target.tvHelper = null;
    target.btNext = null;
    target.ivBindicon = null;
    target.tv_vertical_msg = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
