/*
 * Finds ResourceListActivity's four header views by id and assigns them to its fields. It also
 * attaches one click listener to the collect button that calls onclicksong_item_sc. The
 * one-argument constructor searches the window's decor view, and the other searches any root it is
 * given. unbind clears the fields and removes that listener, and it may run only once.
 */
package app.lorlafen.com.lorlafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResourceListActivity_ViewBinding implements Unbinder {
  private ResourceListActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View songItemScView;

  @UiThread
  public ResourceListActivity_ViewBinding(ResourceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourceListActivity_ViewBinding(final ResourceListActivity target, View source) {
    this.target = target;

    View view;
    // A missing song_item_sc view throws here. The error message names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.song_item_sc, "field 'song_item_sc' and method 'onclicksong_item_sc'");
    target.song_item_sc = Utils.castView(view, R.id.song_item_sc, "field 'song_item_sc'", TextView.class);
    songItemScView = view;
    // Clicks pass through ButterKnife's debouncing listener before they reach onclicksong_item_sc.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicksong_item_sc();
      }
    });
    // Each lookup throws if the id is missing or the view has the wrong type.
    target.song_item_cover = Utils.findRequiredViewAsType(source, R.id.song_item_cover, "field 'song_item_cover'", ImageView.class);
    target.song_item_title = Utils.findRequiredViewAsType(source, R.id.song_item_title, "field 'song_item_title'", TextView.class);
    target.song_item_num = Utils.findRequiredViewAsType(source, R.id.song_item_num, "field 'song_item_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceListActivity target = this.target;
    // A second unbind call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.song_item_sc = null;
    target.song_item_cover = null;
    target.song_item_title = null;
    target.song_item_num = null;

    // Removes the listener so that the view no longer holds a reference to the activity.
    songItemScView.setOnClickListener(null);
    songItemScView = null;
  }
}
