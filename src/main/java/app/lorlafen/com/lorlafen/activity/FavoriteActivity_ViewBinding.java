/*
 * Binds FavoriteActivity's views and click handling in ButterKnife's Unbinder form. The
 * constructor looks up each required view under the source view and assigns it to the activity's
 * fields. The two tab labels and their underlines get debounced listeners that forward to
 * target.OnClick. These four click views are also kept here so that unbind can detach their
 * listeners. unbind clears every field it set and may run only once.
 */
package app.lorlafen.com.lorlafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FavoriteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private FavoriteActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View favoriteSingleClick;
  private View favoriteAlbumClick;
  private View favoriteSingleLineClick;
  private View favoriteAlbumLineClick;

  @UiThread
  public FavoriteActivity_ViewBinding(FavoriteActivity target) {
    // With no explicit root, lookups search the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoriteActivity_ViewBinding(final FavoriteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description text if the id is absent, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.favorite_single, "field 'favoriteSingle' and method 'OnClick'");
    target.favoriteSingle = Utils.castView(view, R.id.favorite_single, "field 'favoriteSingle'", TextView.class);
    favoriteSingleClick = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick, which
    // hands the view to OnClick so its id picks the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_album, "field 'favoriteAlbum' and method 'OnClick'");
    target.favoriteAlbum = Utils.castView(view, R.id.favorite_album, "field 'favoriteAlbum'", TextView.class);
    favoriteAlbumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_single_line, "field 'favoriteSingleLine' and method 'OnClick'");
    // The underline views are stored as plain View, so no cast is needed.
    target.favoriteSingleLine = view;
    favoriteSingleLineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_album_line, "field 'favoriteAlbumLine' and method 'OnClick'");
    target.favoriteAlbumLine = view;
    favoriteAlbumLineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // These views are bound to fields only, with no listeners.
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mGoToAudio = Utils.findRequiredViewAsType(source, R.id.go_to_Audio, "field 'mGoToAudio'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRefreshLayout1 = Utils.findRequiredViewAsType(source, R.id.refresh_layout_1, "field 'mRefreshLayout1'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout2 = Utils.findRequiredViewAsType(source, R.id.refresh_layout_2, "field 'mRefreshLayout2'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteSingle = null;
    target.favoriteAlbum = null;
    target.favoriteSingleLine = null;
    target.favoriteAlbumLine = null;
    target.mToolbarBack = null;
    target.mToolbarTxt = null;
    target.mGoToAudio = null;
    target.mToolbar = null;
    target.mRecyclerView1 = null;
    target.mRefreshLayout1 = null;
    target.mRecyclerView = null;
    target.mRefreshLayout2 = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    favoriteSingleClick.setOnClickListener(null);
    favoriteSingleClick = null;
    favoriteAlbumClick.setOnClickListener(null);
    favoriteAlbumClick = null;
    favoriteSingleLineClick.setOnClickListener(null);
    favoriteSingleLineClick = null;
    favoriteAlbumLineClick.setOnClickListener(null);
    favoriteAlbumLineClick = null;
  }
}
