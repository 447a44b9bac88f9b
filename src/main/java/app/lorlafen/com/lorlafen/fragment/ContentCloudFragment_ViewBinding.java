/*
 * Assigns the fragment's two view fields from views looked up by id in the inflated layout, and
 * nulls them again on unbind. A missing id or a view of the wrong type fails in
 * findRequiredViewAsType during binding.
 */
package app.lorlafen.com.lorlafen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.video.AutoSwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContentCloudFragment_ViewBinding implements Unbinder {
  private ContentCloudFragment target;

  @UiThread
  public ContentCloudFragment_ViewBinding(ContentCloudFragment target, View source) {
    this.target = target;

    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.fragment_recycle_view, "field 'rl_recycler'", RecyclerView.class);
    target.srl_renovate = Utils.findRequiredViewAsType(source, R.id.home_SwipeRefresh, "field 'srl_renovate'", AutoSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentCloudFragment target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;
    target.srl_renovate = null;
  }
}
