/*
 * Connects RegisterActivity's fields to the views of its layout and sends clicks on its two
 * buttons to the activity's OnClick. The one-argument constructor searches from the window's decor
 * view; the other looks up each required view by id, casts it to the declared custom type, and
 * installs debouncing listeners on the two buttons. unbind clears the activity's fields and those
 * listeners, and throws if it is called a second time.
 */
package app.lorlafen.com.lorlafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.custom_view.CountDownTextView;
import app.lorlafen.com.lorlafen.custom_view.CustomEditText;
import app.lorlafen.com.lorlafen.custom_view.LastInputEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Only the two clickable buttons are kept, so unbind can detach their listeners; the input
   * fields and registerUserSecure are bound without listeners.
   */
  private View view7f070145;

  private View view7f070144;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The cast to CustomEditText, LastInputEditText or CountDownTextView fails with a descriptive
    // exception if the layout declares a different view class under that id.
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", CustomEditText.class);
    target.registerPwd = Utils.findRequiredViewAsType(source, R.id.register_pwd, "field 'registerPwd'", LastInputEditText.class);
    target.registerInputVcode = Utils.findRequiredViewAsType(source, R.id.register_input_vcode, "field 'registerInputVcode'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn_resend_vcode, "field 'registerBtnResendVcode' and method 'OnClick'");
    target.registerBtnResendVcode = Utils.castView(view, R.id.register_btn_resend_vcode, "field 'registerBtnResendVcode'", CountDownTextView.class);
    view7f070145 = view;
    // Both buttons forward to the same OnClick, which switches on the view id to choose between
    // resending the code and finishing registration.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn_finish, "field 'registerBtnFinish' and method 'OnClick'");
    target.registerBtnFinish = Utils.castView(view, R.id.register_btn_finish, "field 'registerBtnFinish'", TextView.class);
    view7f070144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.registerUserSecure = Utils.findRequiredViewAsType(source, R.id.register_user_secure, "field 'registerUserSecure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first turns a repeated unbind into an immediate exception instead of a null
    // dereference on the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerPhone = null;
    target.registerPwd = null;
    target.registerInputVcode = null;
    target.registerBtnResendVcode = null;
    target.registerBtnFinish = null;
    target.registerUserSecure = null;

    view7f070145.setOnClickListener(null);
    view7f070145 = null;
    view7f070144.setOnClickListener(null);
    view7f070144 = null;
  }
}
