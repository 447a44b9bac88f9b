/*
 * Binds TelephoneFragment's btn_video_phone field and forwards taps on that view to the fragment's
 * click method, then undoes both in unbind. The view is also kept here, so unbind can remove its
 * listener after the fragment's field is nulled. A second unbind throws IllegalStateException.
 */
package app.lorlafen.com.lorlafen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TelephoneFragment_ViewBinding implements Unbinder {
  private TelephoneFragment target;

  private View btnVideoPhoneView;

  @UiThread
  public TelephoneFragment_ViewBinding(final TelephoneFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_video_phone, "field 'btn_video_phone' and method 'click'");
    target.btn_video_phone = Utils.castView(view, R.id.btn_video_phone, "field 'btn_video_phone'", ImageView.class);
    btnVideoPhoneView = view;
    // Debounced, so a tap that follows right after another is dropped instead of reaching click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TelephoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_video_phone = null;

    btnVideoPhoneView.setOnClickListener(null);
    btnVideoPhoneView = null;
  }
}
