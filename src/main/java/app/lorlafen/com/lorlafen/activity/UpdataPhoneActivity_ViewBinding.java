/*
 * Binds UpdataPhoneActivity's three input fields, its resend-code button and its confirm button to
 * views in the activity's layout. Both buttons get debounced listeners that pass the clicked view
 * to the same OnClick(View), which tells them apart by id. unbind reverses all of this: it nulls
 * the target's fields, removes both listeners and marks the binding as cleared, so a second call
 * fails.
 */
package app.lorlafen.com.lorlafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.custom_view.CountDownTextView;
import app.lorlafen.com.lorlafen.custom_view.CustomEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdataPhoneActivity_ViewBinding implements Unbinder {
    private UpdataPhoneActivity target;

    /**
     * Both listener views are held so that unbind can clear the listeners on the exact views that
     * received them.
     */
    private View   btnResendVcodeView;
    private View   butnLoginView;
    @UiThread
    public UpdataPhoneActivity_ViewBinding(UpdataPhoneActivity target) {
        // The decor view is the root for every lookup, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdataPhoneActivity_ViewBinding(final UpdataPhoneActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, and the
        // error message names the field.
        target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", CustomEditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", CustomEditText.class);
        target.inputVcode = Utils.findRequiredViewAsType(source, R.id.input_vcode, "field 'inputVcode'", CustomEditText.class);
        // The resend button is both a field and a click source, so it is fetched once and then
        // cast to CountDownTextView.
        View view = Utils.findRequiredView(source, R.id.btn_resend_vcode, "field 'btnResendVcode' and method 'OnClick'");
        target.btnResendVcode = Utils.castView(view, R.id.btn_resend_vcode, "field 'btnResendVcode'", CountDownTextView.class);
        btnResendVcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through so that OnClick can switch on its id.
                target.OnClick(v);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.butn_login, "field 'butnLogin' and method 'OnClick'");
        target.butnLogin = Utils.castView(view1, R.id.butn_login, "field 'butnLogin'", TextView.class);
        butnLoginView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdataPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above catches any repeat call.
        this.target = null;

        target.pwd = null;
        target.phone = null;
        target.inputVcode = null;
        target.btnResendVcode = null;
        target.butnLogin = null;

        // Removing the listeners drops their references to the activity.
        btnResendVcodeView.setOnClickListener(null);
        btnResendVcodeView = null;
        butnLoginView.setOnClickListener(null);
        butnLoginView = null;
    }
}
