/*
 * Wires GetBackActivity's four views by id (code field, resend button, password field and reset
 * button) and sends both button clicks to the activity's single OnClick, which tells them apart by
 * view id. A missing view or a wrong type makes the constructor fail with the quoted field name in
 * the message. unbind nulls the four fields and detaches both listeners.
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

public class GetBackActivity_ViewBinding implements Unbinder {
  private GetBackActivity target;

  /**
   * The two clickable views are held here so their listeners can be removed after target is
   * cleared.
   */
  private View resendVcodeView;

  private View resetPwdView;

  @UiThread
  public GetBackActivity_ViewBinding(GetBackActivity target) {
    // The decor view lookup needs the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetBackActivity_ViewBinding(final GetBackActivity target, View source) {
    this.target = target;

    View view;
    target.getbackInputVcode = Utils.findRequiredViewAsType(source, R.id.getback_input_vcode, "field 'getbackInputVcode'", CustomEditText.class);
    // The same View instance is cast into the target's typed field and also kept in
    // resendVcodeView.
    view = Utils.findRequiredView(source, R.id.getback_btn_resend_vcode, "field 'getbackBtnResendVcode' and method 'OnClick'");
    target.getbackBtnResendVcode = Utils.castView(view, R.id.getback_btn_resend_vcode, "field 'getbackBtnResendVcode'", CountDownTextView.class);
    resendVcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.getbackPwd = Utils.findRequiredViewAsType(source, R.id.getback_pwd, "field 'getbackPwd'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.getback_btn_reset_pwd, "field 'getbackBtnResetPwd' and method 'OnClick'");
    target.getbackBtnResetPwd = Utils.castView(view, R.id.getback_btn_reset_pwd, "field 'getbackBtnResetPwd'", TextView.class);
    resetPwdView = view;
    // The reset button's click goes to the same OnClick as the resend button.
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
    GetBackActivity target = this.target;
    // A second unbind call throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getbackInputVcode = null;
    target.getbackBtnResendVcode = null;
    target.getbackPwd = null;
    target.getbackBtnResetPwd = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity, from views
    // that may outlive this binding.
    resendVcodeView.setOnClickListener(null);
    resendVcodeView = null;
    resetPwdView.setOnClickListener(null);
    resetPwdView = null;
  }
}
