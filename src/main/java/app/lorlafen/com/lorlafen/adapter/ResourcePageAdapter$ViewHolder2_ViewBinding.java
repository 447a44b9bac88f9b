/*
 * Wires the five views of one song row into a ResourcePageAdapter.ViewHolder2 and later releases
 * them. The constructor finds each view in source by its id, checks its type and stores it on the
 * target's matching field. unbind nulls those fields and drops the target reference, so the holder
 * no longer keeps the views.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResourcePageAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private ResourcePageAdapter.ViewHolder2 target;

  @UiThread
  public ResourcePageAdapter$ViewHolder2_ViewBinding(ResourcePageAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class; the quoted field name
    // only labels that error.
    target.songItemNumber = Utils.findRequiredViewAsType(source, R.id.song_item_number, "field 'songItemNumber'", TextView.class);
    target.songItemName = Utils.findRequiredViewAsType(source, R.id.song_item_name, "field 'songItemName'", TextView.class);
    target.songItemLike = Utils.findRequiredViewAsType(source, R.id.song_item_like, "field 'songItemLike'", ImageView.class);
    target.songItemAdd = Utils.findRequiredViewAsType(source, R.id.song_item_add, "field 'songItemAdd'", ImageView.class);
    target.songItemRoot = Utils.findRequiredViewAsType(source, R.id.song_item_root, "field 'songItemRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourcePageAdapter.ViewHolder2 target = this.target;
    // this.target is cleared right after this check, so a second unbind fails here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.songItemNumber = null;
    target.songItemName = null;
    target.songItemLike = null;
    target.songItemAdd = null;
    target.songItemRoot = null;
  }
}
