/*
 * Generated ButterKnife binder for the send screen. The constructor finds the three required text
 * views under the source view and assigns them to the activity's package-visible fields, and
 * unbind sets those fields back to null.
 */
package app.lorlafen.com.lorlafen.devBind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DevBindSendShenBoActivity_ViewBinding implements Unbinder {
  private DevBindSendShenBoActivity target;

  @UiThread
  public DevBindSendShenBoActivity_ViewBinding(DevBindSendShenBoActivity target) {
    // With no explicit source, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevBindSendShenBoActivity_ViewBinding(DevBindSendShenBoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // error message names the field.
    target.tv_wifi_add_welcome_content = Utils.findRequiredViewAsType(source, R.id.tv_wifi_add_welcome_content, "field 'tv_wifi_add_welcome_content'", TextView.class);
    target.meiyou_tingdao_tv = Utils.findRequiredViewAsType(source, R.id.meiyou_tingdao_tv, "field 'meiyou_tingdao_tv'", TextView.class);
    target.hint_tv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hint_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevBindSendShenBoActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_wifi_add_welcome_content = null;
    target.meiyou_tingdao_tv = null;
    target.hint_tv = null;
  }
}
