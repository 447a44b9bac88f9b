/*
 * Creates or edits a device alarm. onCreate reads the Type and AlarmMessage extras, fills the form
 * (type radio group, reminder text, time, repeat) and keeps the chosen values in fields. The save
 * button set up in onStart sends those values to the device manager, as an add for Type 0 and as
 * an edit otherwise. The radio group listener rewrites the default text, status and alarmName for
 * the chosen type. The time picker writes the static clocktime, and handler message 1 stores
 * alarmRepeat and shows its label. Delete sends the loaded alarm's id and finishes on success.
 */
package app.lorlafen.com.lorlafen.activity;

import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.info.MyAlarmMessage;
import app.lorlafen.com.lorlafen.other.KeybordS;
import app.lorlafen.com.lorlafen.windows.RemindPopup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.device.DeviceManager;

import java.util.ArrayList;
import java.util.Calendar;

public class EditRemindActivity extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener {

	@BindView(R.id.delete_btn)
	TextView deleteBtn;
	// 闹钟内容
	@BindView(R.id.alarm_content)
	EditText alarmContent;
	// 闹钟类型选择
	@BindView(R.id.alarm_type_group)
	RadioGroup alarmTypeGroup;
	@BindView(R.id.alarm_type_getup)
	RadioButton alarmTypeGetup;
	@BindView(R.id.alarm_type_eat)
	RadioButton alarmTypeEat;
	@BindView(R.id.alarm_type_drink)
	RadioButton alarmTypeDrink;
	@BindView(R.id.alarm_type_rest)
	RadioButton alarmTypeRest;
	@BindView(R.id.alarm_type_custom)
	RadioButton alarmTypeCustom;
	@BindView(R.id.custom_alarm_layout)
	LinearLayout customAlarmLayout;
	@BindView(R.id.custom_alarm_name)
	EditText customAlarmName;
	@BindView(R.id.clock_seletct)
	TextView clockSeletct;
	@BindView(R.id.repeat_content)
	LinearLayout repeatContent;
	@BindView(R.id.repeat_time)
	TextView repeatTime;
	/**
	 * 警告消息的各个参数
	 **/
	private int status = 1; 
	/**
	 * Mode from the Type extra: 0 adds a new alarm and hides the delete button, any other value
	 * edits the loaded alarmMessage.
	 */
	private int type;
	/**
	 * Comma-separated list of day numbers sent as the repeat value. "-1" is the no-repeat case,
	 * which the handler maps to dayType 2.
	 */
	private String alarmRepeat = "-1"; 
	/**
	 * Matches the radio button checked in onCreate. It is empty for a custom alarm, which makes
	 * saveInfo read the custom name field.
	 */
	private String alarmName = "起床";
	private String mID;
	private DeviceManager deviceManager;
	/**
	 * Null when no AlarmMessage extra is passed. The delete button and the edit branch of saveInfo
	 * use it only when Type is not 0, so callers pass both extras together.
	 */
	private MyAlarmMessage alarmMessage;
	/**
	 * Static so the static time picker callback can write it; it persists across instances, so
	 * onCreate resets it.
	 */
	private static int clocktime ;
	
	/**
	 * Created on the main thread during construction, so handleMessage runs there and can update
	 * repeatTime. onCreate and RemindPopup both get access to it.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				int dayType;
				Bundle data = msg.getData();
				alarmRepeat = data.getString("alarmRepeat");
				// Maps the repeat string to a label case. For example, "1,2,3,4,5" gives dayType
				// 0, while a list such as "1,3" falls to -1 and is shown after a fixed prefix. A
				// switch on a null String throws, so message 1 must carry a non-null alarmRepeat.
				switch (alarmRepeat) {
				case "-1":
					dayType = 2;
					break;
				case "1,2,3,4,5,6,7":
					dayType = 1;
					break;
				case "1,2,3,4,5":
					dayType = 0;
					break;
				default:
					dayType = -1;
					break;
				}
				switch (dayType) {
				case 0:
					repeatTime.setText("工作日");
					break;
				case 1:
					repeatTime.setText("每天");
					break;
				case 2:
					repeatTime.setText("永不");
					break;
				default:
					repeatTime.setText("每周:" + alarmRepeat);
					break;
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_edit_alarm);
		ButterKnife.bind(this);
		deviceManager = new DeviceManager(this);
		// With no alarm loaded and no time picked, saveInfo sends 0 for the time.
		clocktime = 0;
		// Sets the defaults before the listener is attached, so onCheckedChanged does not run for
		// them; the checks made for an existing alarm later do run it and overwrite alarmName, so
		// the saved content is set after them.
		alarmTypeGetup.setChecked(true);
		alarmContent.setText("起床时间到啦");
		alarmTypeGroup.setOnCheckedChangeListener(this);
		type = getIntent().getIntExtra("Type", 0);
		alarmMessage = (MyAlarmMessage) getIntent().getSerializableExtra(
				"AlarmMessage");
		if (type == 0) {
			deleteBtn.setVisibility(View.GONE);
		} else {
			deleteBtn.setVisibility(View.VISIBLE);
		}
		if (alarmMessage != null) {
			alarmMessage.copyToBase();

			// A type outside 1..5 leaves the default first radio button checked and status at 1.
			switch (alarmMessage.alarmType) {
			case 1:
				alarmTypeGetup.setChecked(true);
				status = 1;
				break;
			case 2:
				alarmTypeEat.setChecked(true);
				status = 2;
				break;
			case 3:
				alarmTypeDrink.setChecked(true);
				status = 3;
				break;
			case 4:
				alarmTypeRest.setChecked(true);
				status = 4;
				break;
			case 5:
				status = 5;
				alarmTypeCustom.setChecked(true);
				customAlarmLayout.setVisibility(View.VISIBLE);
				// The stored custom name goes into the editable field because saveInfo reads it
				// back from there when status is 5.
				customAlarmName.setText(alarmMessage.alarmName);
				break;
			default:
				break;
			}
			alarmContent.setText(alarmMessage.alarmExtra);
			final String repeatStr = alarmMessage.alarmRepeat;
			// Sends message 1 so the repeat string gets its label the same way as a later popup
			// choice. The message is handled after onCreate returns.
			Message msg = Message.obtain();
			msg.what = 1;
			Bundle data = new Bundle();
			data.putString("alarmRepeat", repeatStr);
			msg.setData(data);
			handler.sendMessage(msg);

			// 将时间格式化
			clocktime = alarmMessage.alarmTimer;
			// alarmTimer uses the same seconds-of-day encoding that onTimeSet writes. For example,
			// 27000 gives hour 7 and minute 27000/60 - 7*60 = 450 - 420 = 30.
			Integer hour = clocktime / 3600;
			Integer minute = (clocktime / 60 - (hour * 60));
			clockSeletct.setText("您选择了：" + hour + "时" + minute + "分");
			// 初始化赋值
			alarmName = alarmMessage.alarmName;
			clocktime = alarmMessage.alarmTimer;
			alarmRepeat = alarmMessage.alarmRepeat;
		}

	}

	/**
	 * The radio buttons are listed but have no case below, so their clicks fall to default. Type
	 * changes go through onCheckedChanged instead.
	 */
	@OnClick({ R.id.clock_seletct, R.id.alarm_type_eat, R.id.alarm_type_drink, R.id.alarm_type_rest, R.id.alarm_type_custom, R.id.alarm_type_getup, R.id.repeat_content, R.id.delete_btn })
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.clock_seletct:
			//关闭键盘
			KeybordS.closeKeybord(alarmContent,this);
			showTimePickerDialog(EditRemindActivity.this,
					R.style.MyDatePickerDialogTheme2, clockSeletct,
					Calendar.getInstance());
			break;
		case R.id.delete_btn:
			ArrayList<String> id = new ArrayList<>();
			// Only the loaded alarm's id is deleted. The screen closes only on success, and an
			// error shows the returned message and stays open.
			id.add(alarmMessage.alarmID);
			deviceManager.deleteAlarm(id, new ResultListener() {
				@Override
				public void onSuccess(ResultSupport resultSupport) {
					Toaster.show("已删除");
					finish();
				}

				@Override
				public void onError(int i, String s) {
					Toaster.show(s);
				}
			});
			break;
		case R.id.repeat_content:
			//关闭键盘
			KeybordS.closeKeybord(alarmContent,this);
			// The popup is given the handler, whose message 1 is the path that updates alarmRepeat
			// and the repeat label.
			new RemindPopup(this, handler).showPopupWindow();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (type == 0) {
			toolbar_txt.setText("添加提醒");
		} else {
			toolbar_txt.setText("编辑提醒");
		}
		// go_to_Audio comes from BaseActivity. Here it becomes a plain white text button: its
		// animation and background are cleared, and its layout params are replaced with
		// wrap-content and a 20-pixel end margin.
		go_to_Audio.setVisibility(View.VISIBLE);
		go_to_Audio.clearAnimation();
		go_to_Audio.setText("保存");
		go_to_Audio.setTextColor(Color.WHITE);
		go_to_Audio.setBackgroundResource(0);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.setMarginEnd(20);
		go_to_Audio.setLayoutParams(lp);
		// Installed in onStart, so it is set again each time the screen becomes visible. It saves
		// with the mode read in onCreate.
		go_to_Audio.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				saveInfo(type);
			}
		});
	}

	/**
	 * 
	 * 弹出时间选择器
	 * 
	 * @param context
	 *            activity
	 * @param theme
	 *            theme
	 * @param tv
	 *            textView 显示的载体
	 * @param c
	 *            Calendar
	 */
	public static void showTimePickerDialog(Context context, int theme,
			final TextView tv, Calendar c) {
		new TimePickerDialog(context, theme, new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker timePicker, int hour, int minute) {
				tv.setText("您选择了：" + hour + "时" + minute + "分");
				// For example, 7:30 stores 7*3600 + 30*60 = 27000, which onCreate decodes back to
				// hour and minute.
				clocktime = hour * 3600 + minute * 60;
			}
		}, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int i) {
		switch (i) {
		case R.id.alarm_type_getup:
			alarmContent.setText("起床时间到啦");
			status = 1;
			customAlarmLayout.setVisibility(View.GONE);
			alarmName = "起床";
			break;
		case R.id.alarm_type_eat:
			alarmContent.setText("吃饭时间到啦");
			status = 2;
			customAlarmLayout.setVisibility(View.GONE);
			alarmName = "吃饭";
			break;
		case R.id.alarm_type_drink:
			alarmContent.setText("喝水时间到啦");
			status = 3;
			customAlarmLayout.setVisibility(View.GONE);
			alarmName = "喝水";
			break;
		case R.id.alarm_type_rest:
			alarmContent.setText("休息时间到啦");
			status = 4;
			customAlarmLayout.setVisibility(View.GONE);
			alarmName = "休息";
			break;
		case R.id.alarm_type_custom:
			alarmContent.setText("");
			alarmContent.setHint("请输入需要提醒的内容");
			status = 5;
			customAlarmLayout.setVisibility(View.VISIBLE);
			alarmName = "";
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops a pending message 1 so handleMessage does not touch views after destruction. The
		// handler is then nulled, so nothing may send to it after this.
		handler.removeCallbacksAndMessages(null);
		handler = null;
	}

	private void saveInfo(int type) {
		if (type == 0) {
			DeviceManager.AlarmMessage message = new DeviceManager.AlarmMessage();
			// In add mode the custom field is read only when alarmName is empty, which is the
			// custom case after onCheckedChanged. A preset type keeps its fixed name.
			if (TextUtils.isEmpty(alarmName)) {
				alarmName = customAlarmName.getText().toString();
			}
			message.alarmName = alarmName;
			message.alarmTimer = clocktime;
			message.alarmRepeat = alarmRepeat;
			// Both branches save the alarm enabled (status 1). New alarms also get a fixed GMT+8
			// time zone.
			message.alarmStatus = 1;
			message.alarmExtra = alarmContent.getText().toString();
			// status holds the type code 1..5 set by the radio group or by the loaded alarm.
			message.alarmType = status;
			message.alarmTimezone = "GMT+8";
			deviceManager.addAlarm(message, new ResultListener() {
				@Override
				public void onSuccess(ResultSupport resultSupport) {
					Toaster.show("添加作息计划成功");
					finish();

				}

				@Override
				public void onError(int errorCode, String msg) {
					Log.d("AlarmDebug", "code = " + errorCode
							+ "；message = " + msg);
					Toaster.show("添加作息计划失败" + msg);
				}
			});
		} else {
			// In edit mode the custom name is read whenever status is 5, so an edited custom name
			// replaces the one restored in onCreate.
			if (status == 5) {
				alarmName = customAlarmName.getText().toString();
			}
			// Writes into the loaded alarmMessage itself, so fields not set here, such as alarmID,
			// go to editAlarm as loaded.
			alarmMessage.alarmName = alarmName;
			alarmMessage.alarmTimer = clocktime;
			alarmMessage.alarmRepeat = alarmRepeat;
			alarmMessage.alarmStatus = 1;
			alarmMessage.alarmExtra = alarmContent.getText().toString();
			alarmMessage.alarmType = status;
			deviceManager.editAlarm(alarmMessage, new ResultListener() {
				@Override
				public void onSuccess(ResultSupport resultSupport) {
					Toaster.show("修改作息计划成功");
					finish();
				}

				@Override
				public void onError(int errorCode, String msg) {
					Log.d("AlarmDebug", "code = " + errorCode
							+ "；message = " + msg);
					Toaster.show("修改作息计划失败" + msg);
				}
			});
		}
	}
}
