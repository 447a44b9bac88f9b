/*
 * Copies the search activity's views into its annotated fields and clears them again. Each lookup
 * throws if the id is missing or the view has another type, and names the field in the message.
 * unbind nulls every field and the target reference, so a second unbind fails.
 */
package app.lorlafen.com.lorlafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.custom_view.ClearEditText;
import app.lorlafen.com.lorlafen.custom_view.FlowLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. It is nulled first there, so a repeated unbind is
   * detected.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Looks the views up from the window's decor view, so this only succeeds after setContentView
    // has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mGoToAudio = Utils.findRequiredViewAsType(source, R.id.go_to_Audio, "field 'mGoToAudio'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTuijianLl = Utils.findRequiredViewAsType(source, R.id.tuijian_ll, "field 'mTuijianLl'", LinearLayout.class);
    target.mMapSearch = Utils.findRequiredViewAsType(source, R.id.map_search, "field 'mMapSearch'", ClearEditText.class);
    target.mFlSingleCheck = Utils.findRequiredViewAsType(source, R.id.fl_single_check, "field 'mFlSingleCheck'", FlowLayout.class);
    target.mMagicIndicator4 = Utils.findRequiredViewAsType(source, R.id.magic_indicator4, "field 'mMagicIndicator4'", MagicIndicator.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager.class);
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // The target is null only after an earlier unbind, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTxt = null;
    target.mGoToAudio = null;
    target.mToolbar = null;
    target.mTuijianLl = null;
    target.mMapSearch = null;
    target.mFlSingleCheck = null;
    target.mMagicIndicator4 = null;
    target.mViewPage = null;
    target.mLl1 = null;
  }
}
