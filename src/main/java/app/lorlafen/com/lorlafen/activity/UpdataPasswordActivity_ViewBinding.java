/*
 * Wires UpdataPasswordActivity's two password inputs and its finish button to views in the
 * activity's layout, and sends finish clicks to the activity's OnClick method. The constructor
 * fills the target's fields. unbind clears those fields and the click listener, and it may run
 * only once per binding.
 */
package app.lorlafen.com.lorlafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.custom_view.LastInputEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdataPasswordActivity_ViewBinding implements Unbinder {
    private UpdataPasswordActivity target;

    /**
     * Kept only so unbind can detach the click listener from the same view it was set on.
     */
    private View   btnFinishView;
    @UiThread
    public UpdataPasswordActivity_ViewBinding(UpdataPasswordActivity target) {
        // Every lookup searches from the window's decor view, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdataPasswordActivity_ViewBinding(final UpdataPasswordActivity target, View source) {
        this.target = target;

        target.oldPwd = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'oldPwd'", LastInputEditText.class);
        target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", LastInputEditText.class);
        // The view is looked up once and then serves both as the btnFinish field and as the click
        // source.
        View view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'OnClick'");
        target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", TextView.class);
        btnFinishView = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdataPasswordActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oldPwd = null;
        target.newPassword = null;
        target.btnFinish = null;

        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
    }
}
