/*
 * Connects MentalModelActivity's view fields to the views in its layout and later releases them.
 * The constructor looks up each id under a root view and assigns the view, cast to the field's
 * type, to the matching field. unbind sets every field back to null and allows only one call.
 */
package app.lorlafen.com.lorlafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.custom_view.CircleImageView;
import app.lorlafen.com.lorlafen.custom_view.RadarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MentalModelActivity_ViewBinding implements Unbinder {
  private MentalModelActivity target;

  @UiThread
  public MentalModelActivity_ViewBinding(MentalModelActivity target) {
    // The root defaults to the window's decor view, so this must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MentalModelActivity_ViewBinding(MentalModelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.iv_baby_icons = Utils.findRequiredViewAsType(source, R.id.iv_baby_icons, "field 'iv_baby_icons'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_te_zhengs = Utils.findRequiredViewAsType(source, R.id.tv_te_zhengs, "field 'tv_te_zhengs'", TextView.class);
    target.tv_zaojiao_tieshiss = Utils.findRequiredViewAsType(source, R.id.tv_zaojiao_tieshiss, "field 'tv_zaojiao_tieshiss'", TextView.class);
    target.cobweb_view = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'cobweb_view'", RadarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mental_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_miao_shu = Utils.findRequiredViewAsType(source, R.id.tv_miao_shu, "field 'tv_miao_shu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MentalModelActivity target = this.target;
    // A second call finds target already null and throws. The reference is cleared before the
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_baby_icons = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_te_zhengs = null;
    target.tv_zaojiao_tieshiss = null;
    target.cobweb_view = null;
    target.recyclerView = null;
    target.recycler_view = null;
    target.tv_miao_shu = null;
  }
}
