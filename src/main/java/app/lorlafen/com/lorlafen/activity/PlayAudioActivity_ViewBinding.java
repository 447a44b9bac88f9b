/*
 * Wires the views of a PlayAudioActivity to its fields and routes clicks on its playback controls
 * back to the activity. The one-argument constructor uses the activity window's decor view as the
 * search root and delegates to the two-argument constructor. That constructor finds each view by
 * id, casts it to the field's type, assigns it to the target, and keeps clickable views in private
 * fields. unbind undoes all of this exactly once: it nulls the target's fields and detaches every
 * click listener it installed.
 */
package app.lorlafen.com.lorlafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlayAudioActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is null once unbind has run, which is what lets a second unbind
   * be detected.
   */
  private PlayAudioActivity target;

  /**
   * Seven clickable views are kept here only so unbind can remove their listeners; views bound
   * without a click handler (playName, bigIcon, bigIconRoot) are not stored.
   */
  private View view7f0700be;

  private View view7f0700bb;

  private View view7f0700bc;

  private View view7f0700c7;

  private View view7f0700c5;

  private View view7f0700c2;

  private View view7f0700bd;

  @UiThread
  public PlayAudioActivity_ViewBinding(PlayAudioActivity target) {
    // Searching from the decor view covers the whole window, so this must run after the activity
    // has set its content view or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayAudioActivity_ViewBinding(final PlayAudioActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the hierarchy; the description string
    // only feeds that error message, naming the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.play_back, "field 'playBack' and method 'OnClick'");
    target.playBack = Utils.castView(view, R.id.play_back, "field 'playBack'", ImageView.class);
    view7f0700be = view;
    // Every listener forwards to the same target.OnClick, so the activity must tell the buttons
    // apart by view id; the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Display-only view: it is bound without a listener and therefore has no stored copy to clean
    // up.
    target.playName = Utils.findRequiredViewAsType(source, R.id.play_name, "field 'playName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play_like, "field 'playLike' and method 'OnClick'");
    target.playLike = Utils.castView(view, R.id.play_like, "field 'playLike'", ImageView.class);
    view7f0700bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_title, "field 'playTitle' and method 'OnClick'");
    target.playTitle = Utils.castView(view, R.id.play_title, "field 'playTitle'", TextView.class);
    view7f0700bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_paly, "field 'lastPaly' and method 'OnClick'");
    target.lastPaly = Utils.castView(view, R.id.last_paly, "field 'lastPaly'", ImageView.class);
    view7f0700bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'OnClick'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    view7f0700c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_play, "field 'nextPlay' and method 'OnClick'");
    target.nextPlay = Utils.castView(view, R.id.next_play, "field 'nextPlay'", ImageView.class);
    view7f0700c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.bigIcon = Utils.findRequiredViewAsType(source, R.id.big_icon, "field 'bigIcon'", ImageView.class);
    target.bigIconRoot = Utils.findRequiredViewAsType(source, R.id.big_icon_root, "field 'bigIconRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.play_volume, "field 'playVolume' and method 'OnClick'");
    target.playVolume = Utils.castView(view, R.id.play_volume, "field 'playVolume'", ImageView.class);
    view7f0700c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayAudioActivity target = this.target;
    // Reading and then clearing target before anything else makes a second call fail here instead
    // of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playBack = null;
    target.playName = null;
    target.playLike = null;
    target.playTitle = null;
    target.lastPaly = null;
    target.play = null;
    target.nextPlay = null;
    target.bigIcon = null;
    target.bigIconRoot = null;
    target.playVolume = null;

    // Dropping the listeners breaks the view-to-anonymous-listener-to-activity reference chain, so
    // the views no longer hold on to the activity.
    view7f0700be.setOnClickListener(null);
    view7f0700be = null;
    view7f0700bd.setOnClickListener(null);
    view7f0700bd = null;
    view7f0700bb.setOnClickListener(null);
    view7f0700bb = null;
    view7f0700bc.setOnClickListener(null);
    view7f0700bc = null;
    view7f0700c7.setOnClickListener(null);
    view7f0700c7 = null;
    view7f0700c5.setOnClickListener(null);
    view7f0700c5 = null;
    view7f0700c2.setOnClickListener(null);
    view7f0700c2 = null;
  }
}
