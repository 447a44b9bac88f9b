/*
 * Connects a BabyVideoFragment to its layout: the constructor looks up each required view by id,
 * stores it in the fragment's fields and routes clicks on three views to the fragment's OnClick,
 * and unbind undoes all of it. The three clicked views are also kept here so their listeners can
 * be removed later.
 */
package app.lorlafen.com.lorlafen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BabyVideoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BabyVideoFragment target;

  private View ivBtnBabydongtaiMoreView;
  private View rlBtnOpenVideoView;
  private View ivBtnVedioPlayFullScreenView;

  @UiThread
  public BabyVideoFragment_ViewBinding(final BabyVideoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, putting the description text
    // in the message.
    view = Utils.findRequiredView(source, R.id.iv_btn_babydongtai_more, "field 'iv_btn_babydongtai_more' and method 'OnClick'");
    target.iv_btn_babydongtai_more = Utils.castView(view, R.id.iv_btn_babydongtai_more, "field 'iv_btn_babydongtai_more'", ImageView.class);
    ivBtnBabydongtaiMoreView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.rlv_bobolive = Utils.findRequiredViewAsType(source, R.id.rlv_bobolive, "field 'rlv_bobolive'", RecyclerView.class);
    target.tv_icon_babyVedio_online_state = Utils.findRequiredViewAsType(source, R.id.tv_icon_babyVedio_online_state, "field 'tv_icon_babyVedio_online_state'", TextView.class);
    target.sb_seekbar = Utils.findRequiredViewAsType(source, R.id.sb_seekbar, "field 'sb_seekbar'", SeekBar.class);
    target.baby_txt_data_no = Utils.findRequiredViewAsType(source, R.id.baby_txt_data_no, "field 'baby_txt_data_no'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_open_video, "method 'OnClick'");
    rlBtnOpenVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_Vedio_Play_full_screen, "method 'OnClick'");
    ivBtnVedioPlayFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    BabyVideoFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_btn_babydongtai_more = null;
    target.rlv_bobolive = null;
    target.tv_icon_babyVedio_online_state = null;
    target.sb_seekbar = null;
    target.baby_txt_data_no = null;

    // Removing the listeners drops their references to the fragment before the views are released.
    ivBtnBabydongtaiMoreView.setOnClickListener(null);
    ivBtnBabydongtaiMoreView = null;
    rlBtnOpenVideoView.setOnClickListener(null);
    rlBtnOpenVideoView = null;
    ivBtnVedioPlayFullScreenView.setOnClickListener(null);
    ivBtnVedioPlayFullScreenView = null;
  }
}
