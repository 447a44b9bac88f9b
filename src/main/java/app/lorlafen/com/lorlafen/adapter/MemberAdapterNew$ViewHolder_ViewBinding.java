/*
 * Binds the add button of a MemberAdapterNew.ViewHolder from its row view and clears it on unbind;
 * the lookup throws if btn_add is absent or is not an ImageView.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MemberAdapterNew$ViewHolder_ViewBinding implements Unbinder {
  private MemberAdapterNew.ViewHolder target;

  @UiThread
  public MemberAdapterNew$ViewHolder_ViewBinding(MemberAdapterNew.ViewHolder target, View source) {
    this.target = target;

    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAdapterNew.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call throws from the check above.
    this.target = null;

    target.btnAdd = null;
  }
}
