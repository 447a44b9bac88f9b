/*
 * Connects EditRemindActivity's fields to the views of its layout and sends clicks on the time,
 * the five type buttons, the repeat row and the delete button to the activity's OnClick (written
 * by hand in the form of ButterKnife's generated bindings); unbind reverses both and may run only
 * once.
 */
package app.lorlafen.com.lorlafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditRemindActivity_ViewBinding implements Unbinder {
  private EditRemindActivity target;

  private View viewDeleteBtn;

  private View viewAlarmTypeGetup;

  private View viewAlarmTypeEat;

  private View viewAlarmTypeDrink;

  private View viewAlarmTypeRest;

  private View viewAlarmTypeCustom;

  private View viewClockSeletct;

  private View viewRepeatContent;

  @UiThread
  public EditRemindActivity_ViewBinding(EditRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditRemindActivity_ViewBinding(final EditRemindActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'OnClick'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
    viewDeleteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.alarmContent = Utils.findRequiredViewAsType(source, R.id.alarm_content, "field 'alarmContent'", EditText.class);
    target.alarmTypeGroup = Utils.findRequiredViewAsType(source, R.id.alarm_type_group, "field 'alarmTypeGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.alarm_type_getup, "field 'alarmTypeGetup' and method 'OnClick'");
    target.alarmTypeGetup = Utils.castView(view, R.id.alarm_type_getup, "field 'alarmTypeGetup'", RadioButton.class);
    viewAlarmTypeGetup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_type_eat, "field 'alarmTypeEat' and method 'OnClick'");
    target.alarmTypeEat = Utils.castView(view, R.id.alarm_type_eat, "field 'alarmTypeEat'", RadioButton.class);
    viewAlarmTypeEat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_type_drink, "field 'alarmTypeDrink' and method 'OnClick'");
    target.alarmTypeDrink = Utils.castView(view, R.id.alarm_type_drink, "field 'alarmTypeDrink'", RadioButton.class);
    viewAlarmTypeDrink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_type_rest, "field 'alarmTypeRest' and method 'OnClick'");
    target.alarmTypeRest = Utils.castView(view, R.id.alarm_type_rest, "field 'alarmTypeRest'", RadioButton.class);
    viewAlarmTypeRest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_type_custom, "field 'alarmTypeCustom' and method 'OnClick'");
    target.alarmTypeCustom = Utils.castView(view, R.id.alarm_type_custom, "field 'alarmTypeCustom'", RadioButton.class);
    viewAlarmTypeCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.customAlarmLayout = Utils.findRequiredViewAsType(source, R.id.custom_alarm_layout, "field 'customAlarmLayout'", LinearLayout.class);
    target.customAlarmName = Utils.findRequiredViewAsType(source, R.id.custom_alarm_name, "field 'customAlarmName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clock_seletct, "field 'clockSeletct' and method 'OnClick'");
    target.clockSeletct = Utils.castView(view, R.id.clock_seletct, "field 'clockSeletct'", TextView.class);
    viewClockSeletct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repeat_content, "field 'repeatContent' and method 'OnClick'");
    target.repeatContent = Utils.castView(view, R.id.repeat_content, "field 'repeatContent'", LinearLayout.class);
    viewRepeatContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.repeatTime = Utils.findRequiredViewAsType(source, R.id.repeat_time, "field 'repeatTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteBtn = null;
    target.alarmContent = null;
    target.alarmTypeGroup = null;
    target.alarmTypeGetup = null;
    target.alarmTypeEat = null;
    target.alarmTypeDrink = null;
    target.alarmTypeRest = null;
    target.alarmTypeCustom = null;
    target.customAlarmLayout = null;
    target.customAlarmName = null;
    target.clockSeletct = null;
    target.repeatContent = null;
    target.repeatTime = null;

    viewDeleteBtn.setOnClickListener(null);
    viewDeleteBtn = null;
    viewAlarmTypeGetup.setOnClickListener(null);
    viewAlarmTypeGetup = null;
    viewAlarmTypeEat.setOnClickListener(null);
    viewAlarmTypeEat = null;
    viewAlarmTypeDrink.setOnClickListener(null);
    viewAlarmTypeDrink = null;
    viewAlarmTypeRest.setOnClickListener(null);
    viewAlarmTypeRest = null;
    viewAlarmTypeCustom.setOnClickListener(null);
    viewAlarmTypeCustom = null;
    viewClockSeletct.setOnClickListener(null);
    viewClockSeletct = null;
    viewRepeatContent.setOnClickListener(null);
    viewRepeatContent = null;
  }
}
