/*
 * Binds BabyVideoContrlFragment's phone icon and countdown text to its fields, and gives both the
 * phone and camera buttons a debounced click listener that calls the fragment's OnClick. unbind
 * may run once; it clears those fields and removes both listeners.
 */
package app.lorlafen.com.lorlafen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BabyVideoContrlFragment_ViewBinding implements Unbinder {
  private BabyVideoContrlFragment target;

  private View view2131296398;

  private View view2131296397;

  @UiThread
  public BabyVideoContrlFragment_ViewBinding(final BabyVideoContrlFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_video_phone, "field 'btn_videophone' and method 'OnClick'");
    target.btn_videophone = Utils.castView(view, R.id.btn_video_phone, "field 'btn_videophone'", ImageView.class);
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.txt_Rec_timelast = Utils.findRequiredViewAsType(source, R.id.txt_Rec_time_last, "field 'txt_Rec_timelast'", TextView.class);
    // The camera button gets no field here, only the click listener. The fragment's own long-click
    // and touch listeners use separate listener slots on the same view, so neither replaces the
    // other.
    view = Utils.findRequiredView(source, R.id.btn_video_camra, "method 'OnClick'");
    view2131296397 = view;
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
    BabyVideoContrlFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_videophone = null;
    target.txt_Rec_timelast = null;

    // Detaching the listeners drops the anonymous listener objects, which hold the fragment.
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
