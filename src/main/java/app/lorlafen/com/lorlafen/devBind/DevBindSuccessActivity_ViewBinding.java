/*
 * Binds DevBindSuccessActivity's annotated views. The constructor looks up each required view in
 * the source view and stores it in the activity's fields, and it sends clicks on btn_next_tips to
 * the activity's OnClick. unbind clears those fields and the listener, and a second call throws.
 */
package app.lorlafen.com.lorlafen.devBind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerex.dyusdk.basic.custom_view.CircleProgress.CircleProgress;

public class DevBindSuccessActivity_ViewBinding implements Unbinder {
  private DevBindSuccessActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity's field is cleared.
   */
  private View btnNextTipsView;

  @UiThread
  public DevBindSuccessActivity_ViewBinding(DevBindSuccessActivity target) {
    // The window's decor view is used as the source, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevBindSuccessActivity_ViewBinding(final DevBindSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is absent or the view has
    // another type.
    target.cp_timp_out = Utils.findRequiredViewAsType(source, R.id.cp_timp_out, "field 'cp_timp_out'", CircleProgress.class);
    target.tv_wifi_add_welcome_content = Utils.findRequiredViewAsType(source, R.id.tv_wifi_add_welcome_content, "field 'tv_wifi_add_welcome_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_tips, "field 'btn_next_tips' and method 'OnClick'");
    target.btn_next_tips = Utils.castView(view, R.id.btn_next_tips, "field 'btn_next_tips'", Button.class);
    btnNextTipsView = view;
    // A debouncing listener drops rapid repeat clicks before they are forwarded to OnClick.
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
    DevBindSuccessActivity target = this.target;
    // target is cleared first, so a second unbind hits this check instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's null checks on these fields rely on this nulling to detect that the screen
    // has been destroyed.
    target.cp_timp_out = null;
    target.tv_wifi_add_welcome_content = null;
    target.btn_next_tips = null;

    btnNextTipsView.setOnClickListener(null);
    btnNextTipsView = null;
  }
}
