/*
 * Connects a DrawerListAdapter.ViewHolder2 to its row layout. The constructor looks up each view
 * by id and stores it in the holder's field, and it routes clicks on the message, member and
 * devices entries to the holder's OnClick through debouncing listeners. unbind reverses this: it
 * nulls the fields and detaches the listeners, and it can run only once.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DrawerListAdapter$ViewHolder2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DrawerListAdapter.ViewHolder2 target;

  /**
   * The clickable views are kept here as well, so unbind can detach their listeners after the
   * holder's fields are cleared.
   */
  private View drawerMsgItemView;

  private View drawerMemberItemView;

  private View drawerDevicesItemView;

  @UiThread
  public DrawerListAdapter$ViewHolder2_ViewBinding(final DrawerListAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the quoted field name goes into the error message.
    target.drawerElectricity = Utils.findRequiredViewAsType(source, R.id.drawer_electricity, "field 'drawerElectricity'", ImageView.class);
    target.drawerElectricityItem = Utils.findRequiredViewAsType(source, R.id.drawer_electricity_item, "field 'drawerElectricityItem'", LinearLayout.class);
    target.drawerVolumeBar = Utils.findRequiredViewAsType(source, R.id.drawer_volume_bar, "field 'drawerVolumeBar'", SeekBar.class);
    target.drawerVolumeItem = Utils.findRequiredViewAsType(source, R.id.drawer_volume_item, "field 'drawerVolumeItem'", LinearLayout.class);
    // The view is looked up once and then cast, so the same reference serves both the stored field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.drawer_msg_item, "field 'drawerMsgItem' and method 'OnClick'");
    target.drawerMsgItem = Utils.castView(view, R.id.drawer_msg_item, "field 'drawerMsgItem'", LinearLayout.class);
    drawerMsgItemView = view;
    // The debouncing listener ignores a click that arrives while a previous click is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_member_item, "field 'drawerMemberItem' and method 'OnClick'");
    target.drawerMemberItem = Utils.castView(view, R.id.drawer_member_item, "field 'drawerMemberItem'", LinearLayout.class);
    drawerMemberItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_devices_item, "field 'drawerDevicesItem' and method 'OnClick'");
    target.drawerDevicesItem = Utils.castView(view, R.id.drawer_devices_item, "field 'drawerDevicesItem'", LinearLayout.class);
    drawerDevicesItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerListAdapter.ViewHolder2 target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerElectricity = null;
    target.drawerElectricityItem = null;
    target.drawerVolumeBar = null;
    target.drawerVolumeItem = null;
    target.drawerMsgItem = null;
    target.drawerMemberItem = null;
    target.drawerDevicesItem = null;

    // Detaching the listeners stops the views from keeping the holder reachable through their
    // click handlers.
    drawerMsgItemView.setOnClickListener(null);
    drawerMsgItemView = null;
    drawerMemberItemView.setOnClickListener(null);
    drawerMemberItemView = null;
    drawerDevicesItemView.setOnClickListener(null);
    drawerDevicesItemView = null;
  }
}
