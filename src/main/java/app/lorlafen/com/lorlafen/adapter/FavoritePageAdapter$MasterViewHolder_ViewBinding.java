/*
 * Fills a FavoritePageAdapter.MasterViewHolder's five view fields from its row view and clears
 * them again. The constructor looks up each view by its id in the source view and casts it to the
 * field's type. unbind drops the holder reference before nulling the fields, so a second unbind
 * call throws IllegalStateException.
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

public class FavoritePageAdapter$MasterViewHolder_ViewBinding implements Unbinder {
    private FavoritePageAdapter.MasterViewHolder target;

    @UiThread
    public FavoritePageAdapter$MasterViewHolder_ViewBinding(FavoritePageAdapter.MasterViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the id is missing from
        // source or the view has another type.
        target.songItemNumber = Utils.findRequiredViewAsType(source, R.id.song_item_number, "field 'songItemNumber'", TextView.class);
        target.songItemName = Utils.findRequiredViewAsType(source, R.id.song_item_name, "field 'songItemName'", TextView.class);
        target.songItemLike = Utils.findRequiredViewAsType(source, R.id.song_item_like, "field 'songItemLike'", ImageView.class);
        target.songItemAdd = Utils.findRequiredViewAsType(source, R.id.song_item_add, "field 'songItemAdd'", ImageView.class);
        target.songItemRoot = Utils.findRequiredViewAsType(source, R.id.song_item_root, "field 'songItemRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FavoritePageAdapter.MasterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.songItemNumber = null;
        target.songItemName = null;
        target.songItemLike = null;
        target.songItemAdd = null;
        target.songItemRoot = null;
    }
}
