/*
 * Binds ForgetActivity's phone field and send-code button from the view tree and routes button
 * clicks to the activity's OnClick. unbind undoes all of it and may run only once.
 */
package app.lorlafen.com.lorlafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.custom_view.CountDownTextView;
import app.lorlafen.com.lorlafen.custom_view.CustomEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View forgetBtnSendCodeView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // This constructor searches the whole window decor view, so it works only after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.forgetPhone = Utils.findRequiredViewAsType(source, R.id.forget_phone, "field 'forgetPhone'", CustomEditText.class);
    // The button is also kept as a plain View so that unbind can detach its listener after the
    // target reference is cleared.
    view = Utils.findRequiredView(source, R.id.forget_btn_send_code, "field 'forgetBtnSendCode' and method 'OnClick'");
    target.forgetBtnSendCode = Utils.castView(view, R.id.forget_btn_send_code, "field 'forgetBtnSendCode'", CountDownTextView.class);
    forgetBtnSendCodeView = view;
    // Every click on the send-code button is forwarded to target.OnClick, passing the clicked view
    // so the activity can tell buttons apart by id.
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
    ForgetActivity target = this.target;
    // A second unbind call throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetPhone = null;
    target.forgetBtnSendCode = null;

    forgetBtnSendCodeView.setOnClickListener(null);
    forgetBtnSendCodeView = null;
  }
}
