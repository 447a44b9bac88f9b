/*
 * Connects one content-cloud row layout to the fields of ContentCloudAdapter.MyViewHolder and
 * sends taps on the row and its four images to the holder's OnClick. The constructor looks up each
 * view by id inside source, casts it and stores it on target. It also keeps the five clickable
 * views so that unbind can detach their listeners later. Call unbind at most once per binding,
 * because the second call throws instead of clearing again.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContentCloudAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ContentCloudAdapter.MyViewHolder target;

  /**
   * These five views are the ones that got click listeners; only unbind reads them, to remove
   * those listeners.
   */
  private View itemRootClickView;

  private View itemImageClickView;

  private View itemImage1ClickView;

  private View itemImage2ClickView;

  private View itemImage3ClickView;

  /**
   * Runs on the UI thread because it reads and changes views; a missing id or a view of the wrong
   * class fails here with a message naming the field.
   */
  @UiThread
  public ContentCloudAdapter$MyViewHolder_ViewBinding(final ContentCloudAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string appears only in the error raised when item_root is absent, so it
    // names both the field and the click method that need this id.
    view = Utils.findRequiredView(source, R.id.item_root, "field 'item_root' and method 'OnClick'");
    target.item_root = Utils.castView(view, R.id.item_root, "field 'item_root'", LinearLayout.class);
    itemRootClickView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has moved
    // on, so a fast double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call, and no reference to them is kept
    // here.
    target.mTvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'mTvItem'", TextView.class);
    target.itemTitleIcon = Utils.findRequiredViewAsType(source, R.id.item_title_icon, "field 'itemTitleIcon'", ImageView.class);
    target.itemMore = Utils.findRequiredViewAsType(source, R.id.item_more, "field 'itemMore'", ImageView.class);
    // item_image, item_image1, item_image2 and item_image3 are wired the same way, and OnClick
    // tells the taps apart by view id.
    view = Utils.findRequiredView(source, R.id.item_image, "field 'itemImage' and method 'OnClick'");
    target.itemImage = Utils.castView(view, R.id.item_image, "field 'itemImage'", ImageView.class);
    itemImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.itemSongname = Utils.findRequiredViewAsType(source, R.id.item_songname, "field 'itemSongname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_image1, "field 'itemImage1' and method 'OnClick'");
    target.itemImage1 = Utils.castView(view, R.id.item_image1, "field 'itemImage1'", ImageView.class);
    itemImage1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.itemSongname1 = Utils.findRequiredViewAsType(source, R.id.item_songname1, "field 'itemSongname1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_image2, "field 'itemImage2' and method 'OnClick'");
    target.itemImage2 = Utils.castView(view, R.id.item_image2, "field 'itemImage2'", ImageView.class);
    itemImage2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.itemSongname2 = Utils.findRequiredViewAsType(source, R.id.item_songname2, "field 'itemSongname2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_image3, "field 'itemImage3' and method 'OnClick'");
    target.itemImage3 = Utils.castView(view, R.id.item_image3, "field 'itemImage3'", ImageView.class);
    itemImage3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.itemSongname3 = Utils.findRequiredViewAsType(source, R.id.item_songname3, "field 'itemSongname3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and then cleared, so a second unbind sees null and throws
    // "Bindings already cleared." instead of nulling twice.
    ContentCloudAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's view fields lets the row views be garbage collected while the holder
    // object lives on.
    target.item_root = null;
    target.mTvItem = null;
    target.itemTitleIcon = null;
    target.itemMore = null;
    target.itemImage = null;
    target.itemSongname = null;
    target.itemImage1 = null;
    target.itemSongname1 = null;
    target.itemImage2 = null;
    target.itemSongname2 = null;
    target.itemImage3 = null;
    target.itemSongname3 = null;

    // Removing each listener drops the anonymous listener and its captured reference to target
    // from the view.
    itemRootClickView.setOnClickListener(null);
    itemRootClickView = null;
    itemImageClickView.setOnClickListener(null);
    itemImageClickView = null;
    itemImage1ClickView.setOnClickListener(null);
    itemImage1ClickView = null;
    itemImage2ClickView.setOnClickListener(null);
    itemImage2ClickView = null;
    itemImage3ClickView.setOnClickListener(null);
    itemImage3ClickView = null;
  }
}
