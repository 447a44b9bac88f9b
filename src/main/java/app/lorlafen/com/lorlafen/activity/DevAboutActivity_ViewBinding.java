/*
 * Connects DevAboutActivity's six TextView fields to the views of its layout, and later releases
 * them. The constructor looks up each field by id under a root view and assigns it. unbind nulls
 * those fields again and may run only once per binding.
 */
package app.lorlafen.com.lorlafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DevAboutActivity_ViewBinding implements Unbinder {
  private DevAboutActivity target;

  @UiThread
  public DevAboutActivity_ViewBinding(DevAboutActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevAboutActivity_ViewBinding(DevAboutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not a TextView; the
    // quoted field description appears in that failure's message.
    target.tv_dev_about_devid = Utils.findRequiredViewAsType(source, R.id.tv_dev_about_devid, "field 'tv_dev_about_devid'", TextView.class);
    target.tv_dev_about_wifi = Utils.findRequiredViewAsType(source, R.id.tv_dev_about_wifi, "field 'tv_dev_about_wifi'", TextView.class);
    target.tv_dev_about_ip = Utils.findRequiredViewAsType(source, R.id.tv_dev_about_ip, "field 'tv_dev_about_ip'", TextView.class);
    target.tv_dev_about_mac = Utils.findRequiredViewAsType(source, R.id.tv_dev_about_mac, "field 'tv_dev_about_mac'", TextView.class);
    target.tv_dev_about_version = Utils.findRequiredViewAsType(source, R.id.tv_dev_about_version, "field 'tv_dev_about_version'", TextView.class);
    target.tv_dev_about_devsn = Utils.findRequiredViewAsType(source, R.id.tv_dev_about_devsn, "field 'tv_dev_about_devsn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevAboutActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; any later use of them in
    // the activity would then hit null.
    target.tv_dev_about_devid = null;
    target.tv_dev_about_wifi = null;
    target.tv_dev_about_ip = null;
    target.tv_dev_about_mac = null;
    target.tv_dev_about_version = null;
    target.tv_dev_about_devsn = null;
  }
}
