/*
 * Binds DevBindWifiMsgActivity's annotated fields to views in its window and routes clicks on the
 * connect and add buttons to its OnClick method. Each lookup is required, so a layout lacking any
 * of these ids fails at bind time with the field name in the message. unbind reverses the work: it
 * nulls the fields, removes both click listeners and rejects a second call.
 */
package app.lorlafen.com.lorlafen.devBind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.custom_view.ClearEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DevBindWifiMsgActivity_ViewBinding implements Unbinder {
  private DevBindWifiMsgActivity target;

  /**
   * Kept so unbind can remove the listener from the connect button.
   */
  private View view2131296368;

  /**
   * Kept so unbind can remove the listener from the add button.
   */
  private View view2131296705;

  @UiThread
  public DevBindWifiMsgActivity_ViewBinding(DevBindWifiMsgActivity target) {
    // Uses the decor view as the search root, so an id anywhere in the activity window is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevBindWifiMsgActivity_ViewBinding(final DevBindWifiMsgActivity target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.et_wifi_name = Utils.findRequiredViewAsType(source, R.id.et_ssid, "field 'et_wifi_name'", ClearEditText.class);
    target.et_wifi_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_wifi_pwd'", ClearEditText.class);
    target.tvHelper = Utils.findRequiredViewAsType(source, R.id.tv_helper, "field 'tvHelper'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_connect, "field 'btConnect' and method 'OnClick'");
    target.btConnect = Utils.castView(view, R.id.bt_connect, "field 'btConnect'", Button.class);
    view2131296368 = view;
    // Debounced, so a quick run of taps reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mChecBox = Utils.findRequiredViewAsType(source, R.id.cb_box, "field 'mChecBox'", CheckBox.class);
    target.yangjing_shao = Utils.findRequiredViewAsType(source, R.id.yangjing_shao, "field 'yangjing_shao'", ImageView.class);
    // iv_add_wifi has no field; only its view reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_add_wifi, "method 'OnClick'");
    view2131296705 = view;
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
    DevBindWifiMsgActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.et_wifi_name = null;
    target.et_wifi_pwd = null;
    target.tvHelper = null;
    target.btConnect = null;
    target.tvTips = null;
    target.mChecBox = null;
    target.yangjing_shao = null;

    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
  }
}
