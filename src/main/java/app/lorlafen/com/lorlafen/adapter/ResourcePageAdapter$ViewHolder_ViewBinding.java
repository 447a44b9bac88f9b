/*
 * Wires the six views of the song list header into a ResourcePageAdapter.ViewHolder and later
 * releases them. The constructor looks up the cover, title, count, root, background and collect
 * label in source by id, type-checks each one and assigns it to the target. unbind reverses this
 * by nulling every field and forgetting the target.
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

public class ResourcePageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ResourcePageAdapter.ViewHolder target;

  @UiThread
  public ResourcePageAdapter$ViewHolder_ViewBinding(ResourcePageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, with the quoted field name
    // in the message.
    target.songItemCover = Utils.findRequiredViewAsType(source, R.id.song_item_cover, "field 'songItemCover'", ImageView.class);
    target.songItemTitle = Utils.findRequiredViewAsType(source, R.id.song_item_title, "field 'songItemTitle'", TextView.class);
    target.songItemNum = Utils.findRequiredViewAsType(source, R.id.song_item_num, "field 'songItemNum'", TextView.class);
    target.songItemHeadRoot = Utils.findRequiredViewAsType(source, R.id.song_item_head_root, "field 'songItemHeadRoot'", LinearLayout.class);
    target.songItemBg = Utils.findRequiredViewAsType(source, R.id.song_item_bg, "field 'songItemBg'", ImageView.class);
    target.songItemSc = Utils.findRequiredViewAsType(source, R.id.song_item_sc, "field 'songItemSc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourcePageAdapter.ViewHolder target = this.target;
    // The target is forgotten before its fields are cleared, so only the first unbind succeeds and
    // any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.songItemCover = null;
    target.songItemTitle = null;
    target.songItemNum = null;
    target.songItemHeadRoot = null;
    target.songItemBg = null;
    target.songItemSc = null;
  }
}
