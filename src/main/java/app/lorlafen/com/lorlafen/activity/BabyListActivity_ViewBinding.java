/*
 * Connects BabyListActivity's bound fields to views found by id under a root view and sends clicks
 * on the avatar, birthday and finish views to the activity's single OnClick handler. The
 * one-argument constructor uses the window's decor view as the root, so binding has to follow
 * setContentView. unbind clears every field and removes the three click listeners, and may run
 * only once.
 */
package app.lorlafen.com.lorlafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BabyListActivity_ViewBinding implements Unbinder {
  private BabyListActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners; the names are
   * used as they stand.
   */
  private View view2131296707;
  private View view2131296346;
  private View view2131296379;

  @UiThread
  public BabyListActivity_ViewBinding(BabyListActivity target) {
    // The decor view contains the content view, so all ids are looked up in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyListActivity_ViewBinding(final BabyListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, naming the field and method in its message;
    // castView then checks the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_baby_avatar, "field 'ivBabyAvatar' and method 'OnClick'");
    target.ivBabyAvatar = Utils.castView(view, R.id.iv_baby_avatar, "field 'ivBabyAvatar'", ImageView.class);
    view2131296707 = view;
    // Debouncing drops a click that arrives right after another, and the clicked view is passed on
    // so OnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without click handlers are found and type-checked in one call.
    target.tvUpdateAvatar = Utils.findRequiredViewAsType(source, R.id.tv_update_avatar, "field 'tvUpdateAvatar'", TextView.class);
    target.babyName = Utils.findRequiredViewAsType(source, R.id.baby_name, "field 'babyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.baby_birthday, "field 'babyBirthday' and method 'OnClick'");
    target.babyBirthday = Utils.castView(view, R.id.baby_birthday, "field 'babyBirthday'", TextView.class);
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.radBoy = Utils.findRequiredViewAsType(source, R.id.rad_boy, "field 'radBoy'", RadioButton.class);
    target.radGirl = Utils.findRequiredViewAsType(source, R.id.rad_girl, "field 'radGirl'", RadioButton.class);
    target.idRadioGroupGender = Utils.findRequiredViewAsType(source, R.id.id_radio_group_gender, "field 'idRadioGroupGender'", RadioGroup.class);
    target.tvAdvice = Utils.findRequiredViewAsType(source, R.id.tv_advice, "field 'tvAdvice'", TextView.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'OnClick'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyListActivity target = this.target;
    // A second unbind throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.ivBabyAvatar = null;
    target.tvUpdateAvatar = null;
    target.babyName = null;
    target.babyBirthday = null;
    target.radBoy = null;
    target.radGirl = null;
    target.idRadioGroupGender = null;
    target.tvAdvice = null;
    target.cbDefault = null;
    target.btnFinish = null;
    target.btnDelete = null;

    // Removing listeners stops the views from keeping the activity reachable through the anonymous
    // listeners.
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
  }
}
