/*
 * Connects MainActivity's fields to the views of activity_main (written by hand in the form of
 * ButterKnife's generated bindings). MainActivity has no @OnClick methods, so only fields are set;
 * unbind clears them and may run only once.
 */
package app.lorlafen.com.lorlafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.custom_view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;
    target.mainRadioGroup = Utils.findRequiredViewAsType(source, R.id.main_radioGroup, "field 'mainRadioGroup'", RadioGroup.class);
    target.mainPager = Utils.findRequiredViewAsType(source, R.id.main_pager, "field 'mainPager'", RadioButton.class);
    target.mainPager1 = Utils.findRequiredViewAsType(source, R.id.main_pager1, "field 'mainPager1'", RadioButton.class);
    target.mainPager2 = Utils.findRequiredViewAsType(source, R.id.main_pager2, "field 'mainPager2'", RadioButton.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", FrameLayout.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mUserName2 = Utils.findRequiredViewAsType(source, R.id.user_name_2, "field 'mUserName2'", TextView.class);
    target.mUserIconCiv2 = Utils.findRequiredViewAsType(source, R.id.user_icon_civ_2, "field 'mUserIconCiv2'", CircleImageView.class);
    target.mLl3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'mLl3'", LinearLayout.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", TextView.class);
    target.main_pager3 = Utils.findRequiredViewAsType(source, R.id.main_pager3, "field 'main_pager3'", RadioButton.class);
    target.mGoToAudio = Utils.findRequiredViewAsType(source, R.id.go_to_Audio, "field 'mGoToAudio'", TextView.class);
    target.mDevRecyclerview = Utils.findRequiredViewAsType(source, R.id.dev_recyclerview, "field 'mDevRecyclerview'", RecyclerView.class);
    target.mQiehuanDevLl = Utils.findRequiredViewAsType(source, R.id.qiehuan_dev_ll, "field 'mQiehuanDevLl'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRadioGroup = null;
    target.mainPager = null;
    target.mainPager1 = null;
    target.mainPager2 = null;
    target.mainContainer = null;
    target.mToolbarTxt = null;
    target.mUserName2 = null;
    target.mUserIconCiv2 = null;
    target.mLl3 = null;
    target.mToolbarBack = null;
    target.main_pager3 = null;
    target.mGoToAudio = null;
    target.mDevRecyclerview = null;
    target.mQiehuanDevLl = null;
    target.mToolbar = null;
    target.drawerLayout = null;
  }
}
