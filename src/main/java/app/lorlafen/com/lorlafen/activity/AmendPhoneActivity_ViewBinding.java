/*
 * Binds AmendPhoneActivity's code-request view, complete button and three input fields to views
 * under a root, and sends debounced clicks on the first two to the activity's click method. unbind
 * clears the fields and detaches both listeners, and may run only once.
 */
package app.lorlafen.com.lorlafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AmendPhoneActivity_ViewBinding implements Unbinder {
  private AmendPhoneActivity target;

  /**
   * Holds the code-request view and the next field the complete button, so unbind can remove their
   * listeners.
   */
  private View view2131297265;

  private View view2131296375;

  @UiThread
  public AmendPhoneActivity_ViewBinding(AmendPhoneActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmendPhoneActivity_ViewBinding(final AmendPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mGetCode' and method 'click'");
    target.mGetCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'mGetCode'", TextView.class);
    view2131297265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same click method, which tells the two views apart by id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mComplete' and method 'click'");
    target.mComplete = Utils.castView(view, R.id.btn_complete, "field 'mComplete'", Button.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The three EditTexts are only read by the activity, so they get no listeners.
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mPhoneNumber'", EditText.class);
    target.mVerifcationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mVerifcationCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmendPhoneActivity target = this.target;
    // target is nulled just after this check, so a second unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null; reading them after unbinding gives null, not
    // the old views.
    target.mGetCode = null;
    target.mComplete = null;
    target.et_pwd = null;
    target.mPhoneNumber = null;
    target.mVerifcationCode = null;

    view2131297265.setOnClickListener(null);
    view2131297265 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}
