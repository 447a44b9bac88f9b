/*
 * Fills the six view fields of a MemberAdapter.MasterViewHolder from a member row view, and clears
 * them again when unbind is called. This is the pair of steps ButterKnife.bind and Unbinder.unbind
 * perform for that holder. Each lookup throws at once if the id is missing or the view found has a
 * different type.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MemberAdapter$MasterViewHolder_ViewBinding implements Unbinder {
  private MemberAdapter.MasterViewHolder target;

  @UiThread
  public MemberAdapter$MasterViewHolder_ViewBinding(MemberAdapter.MasterViewHolder target,
      View source) {
    // The target is kept so that unbind can later clear this same holder.
    this.target = target;

    // The quoted field text appears only in the exception message when the lookup fails.
    target.userAvater = Utils.findRequiredViewAsType(source, R.id.user_avater, "field 'userAvater'", ImageView.class);
    target.myself = Utils.findRequiredViewAsType(source, R.id.myself, "field 'myself'", ImageView.class);
    target.layoutUserAvatar = Utils.findRequiredViewAsType(source, R.id.layout_user_avatar, "field 'layoutUserAvatar'", FrameLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.manager = Utils.findRequiredViewAsType(source, R.id.manager, "field 'manager'", TextView.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAdapter.MasterViewHolder target = this.target;
    // Because target is set to null on the first unbind, a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the row's views.
    target.userAvater = null;
    target.myself = null;
    target.layoutUserAvatar = null;
    target.userName = null;
    target.manager = null;
    target.layoutItem = null;
  }
}
