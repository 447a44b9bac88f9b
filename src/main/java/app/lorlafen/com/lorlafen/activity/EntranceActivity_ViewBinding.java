/*
 * Connects EntranceActivity's two buttons to the views of activity_entrance and sends their
 * clicks to the activity's OnClick; unbind reverses both and may run only once.
 */
package app.lorlafen.com.lorlafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EntranceActivity_ViewBinding implements Unbinder {
  private EntranceActivity target;

  private View viewEntranceLogin;

  private View viewEntranceRegister;

  @UiThread
  public EntranceActivity_ViewBinding(EntranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntranceActivity_ViewBinding(final EntranceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.entrance_login, "field 'entranceLogin' and method 'OnClick'");
    target.entranceLogin = Utils.castView(view, R.id.entrance_login, "field 'entranceLogin'", TextView.class);
    viewEntranceLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entrance_register, "field 'entranceRegister' and method 'OnClick'");
    target.entranceRegister = Utils.castView(view, R.id.entrance_register, "field 'entranceRegister'", TextView.class);
    viewEntranceRegister = view;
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
    EntranceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.entranceLogin = null;
    target.entranceRegister = null;

    viewEntranceLogin.setOnClickListener(null);
    viewEntranceLogin = null;
    viewEntranceRegister.setOnClickListener(null);
    viewEntranceRegister = null;
  }
}
