/*
 * Fills a HistoryListAdapter.ViewHolder's six view fields from its row view and clears them again.
 * The constructor finds each view by id in the source view and casts it. A lookup fails with the
 * quoted field name if its view is missing or has another type. unbind detaches the holder before
 * nulling the fields, so a second call throws IllegalStateException.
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

public class HistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HistoryListAdapter.ViewHolder target;

    @UiThread
    public HistoryListAdapter$ViewHolder_ViewBinding(HistoryListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.songItemNumber = Utils.findRequiredViewAsType(source, R.id.song_item_number, "field 'songItemNumber'", TextView.class);
        target.songItemName = Utils.findRequiredViewAsType(source, R.id.song_item_name, "field 'songItemName'", TextView.class);
        target.songItemLike = Utils.findRequiredViewAsType(source, R.id.song_item_like, "field 'songItemLike'", ImageView.class);
        target.songItemAdd = Utils.findRequiredViewAsType(source, R.id.song_item_add, "field 'songItemAdd'", ImageView.class);
        target.songItemRoot = Utils.findRequiredViewAsType(source, R.id.song_item_root, "field 'songItemRoot'", LinearLayout.class);
        // shoucan_ll is the one field beyond the five in the favorites row binding. Because
        // HistoryListAdapter inflates song_list_item, that layout must also carry this id.
        target.shoucan_ll = Utils.findRequiredViewAsType(source, R.id.shoucan_ll, "field 'shoucan_ll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.songItemNumber = null;
        target.songItemName = null;
        target.songItemLike = null;
        target.songItemAdd = null;
        target.songItemRoot = null;
        target.shoucan_ll = null;
    }
}
