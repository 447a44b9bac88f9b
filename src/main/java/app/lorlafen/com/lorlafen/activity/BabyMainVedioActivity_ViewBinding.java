/*
 * Connects BabyMainVedioActivity's fields to views found by id under a root view: two dots,
 * network speed labels, record time labels and seekbar value labels, each in a normal and a
 * full-screen variant. Four image views get debounced click listeners, and each calls its own
 * no-argument handler on the activity: iv_video, im_photograph and their full-screen pairs. The
 * one-argument constructor binds against the window's decor view, so the layout must already be
 * set. unbind nulls all twelve fields, removes the four listeners and throws if called again.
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

public class BabyMainVedioActivity_ViewBinding implements Unbinder {
  private BabyMainVedioActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; the names are used as they
   * stand.
   */
  private View view2131296748;
  private View view2131296657;
  private View view2131296749;
  private View view2131296658;

  @UiThread
  public BabyMainVedioActivity_ViewBinding(BabyMainVedioActivity target) {
    // Binding against the decor view needs the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyMainVedioActivity_ViewBinding(final BabyMainVedioActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookups with a type check; a missing id or wrong type fails at once instead of leaving
    // the field null.
    target.mDot1 = Utils.findRequiredViewAsType(source, R.id.iv_dot1, "field 'mDot1'", ImageView.class);
    target.mDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'mDot'", ImageView.class);
    target.tv_network_speed = Utils.findRequiredViewAsType(source, R.id.tv_network_speed, "field 'tv_network_speed'", TextView.class);
    target.tv_network_speed_full = Utils.findRequiredViewAsType(source, R.id.tv_network_speed_full, "field 'tv_network_speed_full'", TextView.class);
    // Each clickable view is found once, stored in both its field and a listener slot, then wired
    // to its handler.
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'Clickiv_video'");
    target.iv_video = Utils.castView(view, R.id.iv_video, "field 'iv_video'", ImageView.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handlers take no argument, so unlike BabyListActivity there is one handler per view
        // and no switch on the id.
        target.Clickiv_video();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_photograph, "field 'im_photograph' and method 'Clickim_photograph'");
    target.im_photograph = Utils.castView(view, R.id.im_photograph, "field 'im_photograph'", ImageView.class);
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clickim_photograph();
      }
    });
    target.txt_local_recordtime = Utils.findRequiredViewAsType(source, R.id.txt_local_recordtime, "field 'txt_local_recordtime'", TextView.class);
    // Full-screen controls get their own handlers, separate from those of the normal-size
    // controls.
    view = Utils.findRequiredView(source, R.id.iv_video_full, "field 'iv_video_full' and method 'Clickiv_video_full'");
    target.iv_video_full = Utils.castView(view, R.id.iv_video_full, "field 'iv_video_full'", ImageView.class);
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clickiv_video_full();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_photograph_full, "field 'im_photograph_full' and method 'Clickim_photograph_full'");
    target.im_photograph_full = Utils.castView(view, R.id.im_photograph_full, "field 'im_photograph_full'", ImageView.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clickim_photograph_full();
      }
    });
    // Remaining labels are display-only and get no listeners.
    target.txt_local_recordtime_fullscreen = Utils.findRequiredViewAsType(source, R.id.txt_local_recordtime_fullscreen, "field 'txt_local_recordtime_fullscreen'", TextView.class);
    target.seekbar_value = Utils.findRequiredViewAsType(source, R.id.seekbar_value, "field 'seekbar_value'", TextView.class);
    target.seekbar_value_full = Utils.findRequiredViewAsType(source, R.id.seekbar_value_full, "field 'seekbar_value_full'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyMainVedioActivity target = this.target;
    // Guards against a second unbind, since target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDot1 = null;
    target.mDot = null;
    target.tv_network_speed = null;
    target.tv_network_speed_full = null;
    target.iv_video = null;
    target.im_photograph = null;
    target.txt_local_recordtime = null;
    target.iv_video_full = null;
    target.im_photograph_full = null;
    target.txt_local_recordtime_fullscreen = null;
    target.seekbar_value = null;
    target.seekbar_value_full = null;

    // Every listener set in the constructor is removed here, so the views no longer reference the
    // activity.
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
  }
}
