package app.lorlafen.com.lorlafen.jobs;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.roobo.sdk.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.lorlafen.com.lorlafen.JobBase;
import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.EditRemindActivity;
import app.lorlafen.com.lorlafen.activity.MainActivity;
import app.lorlafen.com.lorlafen.activity.MessageCentreActivity;
import app.lorlafen.com.lorlafen.activity.RemindActivity;
import app.lorlafen.com.lorlafen.adapter.RemindDateAdapter;
import app.lorlafen.com.lorlafen.info.MyAlarmMessage;
import standin.roobo.RooboCloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reminders and messages. */
public class RemindMessageTest extends JobBase {
    static final String SN = BabyTest.SN;

    /** A finger drag on the view from y0 to y1. */
    static void drag(View v, float y0, float y1) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 5; i++) {
            float y = y0 + (y1 - y0) * i / 5;
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, 100, y1, 0));
    }

    @Test
    public void addEditAndDeleteReminders() {
        Intent main = loggedInWithDevice(SN);
        MainActivity[] m = new MainActivity[1];
        BabyTest.press(BabyTest.babyTab(main, m).findViewById(R.id.iv_alarm));
        ActivityController<RemindActivity> rc = Robolectric.buildActivity(RemindActivity.class, waitForStart(m[0])).setup();
        RemindActivity remind = rc.get();
        RecyclerView list = remind.findViewById(R.id.remind_list);

        // add: a custom reminder at 07:30 on Monday and Wednesday
        BabyTest.tap(remind, R.id.go_to_Audio);
        EditRemindActivity add = start(waitForStart(remind));
        BabyTest.tap(add, R.id.alarm_type_custom);
        type(add, R.id.custom_alarm_name, "读书");
        type(add, R.id.alarm_content, "读书时间到啦");
        BabyTest.tap(add, R.id.clock_seletct);
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        BabyTest.press(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        RemindDateAdapter.date2.clear();
        BabyTest.tap(add, R.id.repeat_content);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView days = popup.getContentView().findViewById(R.id.date_list);
        BabyTest.press(BabyTest.row(days, 0).findViewById(R.id.date_name));
        BabyTest.press(BabyTest.row(days, 2).findViewById(R.id.date_name));
        BabyTest.press(popup.getContentView().findViewById(R.id.ok_date));
        assertEquals("每周:1,3", text(add.getWindow().getDecorView(), R.id.repeat_time));
        BabyTest.tap(add, R.id.go_to_Audio);
        waitForToast("添加作息计划成功");
        RooboCloud.Alarm a = RooboCloud.devices.get(SN).alarms.get(0);
        assertEquals("读书 27000 1,3 5", a.name + " " + a.timer + " " + a.repeat + " " + a.type);

        rc.pause().stop().restart().resume(); // back on the list
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("07:30", text(BabyTest.row(list, 0), R.id.clock_time));
        assertEquals("读书", text(BabyTest.row(list, 0), R.id.clock_tab));

        // edit it from the list: its time and custom name, so its content stays
        BabyTest.press(BabyTest.row(list, 0).findViewById(R.id.clock_root));
        EditRemindActivity edit = start(waitForStart(remind));
        assertEquals("读书", text(edit.getWindow().getDecorView(), R.id.custom_alarm_name));
        type(edit, R.id.custom_alarm_name, "看书");
        BabyTest.tap(edit, R.id.clock_seletct);
        picker = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(8, 0);
        BabyTest.press(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        BabyTest.tap(edit, R.id.go_to_Audio);
        waitForToast("修改作息计划成功");
        assertEquals("看书 28800 读书时间到啦", a.name + " " + a.timer + " " + a.extra);

        rc.pause().stop().restart().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 1 && "08:00".equals(text(BabyTest.row(list, 0), R.id.clock_time)));
        assertEquals("看书", text(BabyTest.row(list, 0), R.id.clock_tab));

        // switch it off; the editor opened next gets it off
        BabyTest.press(BabyTest.row(list, 0).findViewById(R.id.clock_pw));
        waitFor(() -> a.status == 0);
        assertFalse(BabyTest.row(list, 0).findViewById(R.id.clock_pw).isSelected());
        BabyTest.press(BabyTest.row(list, 0).findViewById(R.id.clock_root));
        Intent open = waitForStart(remind);
        assertEquals(0, ((MyAlarmMessage) open.getSerializableExtra("AlarmMessage"))._alarmStatus);

        // delete it
        EditRemindActivity del = start(open);
        BabyTest.tap(del, R.id.delete_btn);
        waitForToast("已删除");
        assertTrue(RooboCloud.devices.get(SN).alarms.isEmpty());
        rc.pause().stop().restart().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void messagesPageSelectAndDelete() {
        Intent main = loggedInWithDevice(SN);
        RooboCloud.Device d = RooboCloud.devices.get(SN);
        for (int i = 1; i <= 12; i++) RooboCloud.addNotice(d, "通知" + i);
        // the drawer's current device: header, member management, message centre, ...
        MainActivity m = start(main);
        RecyclerView drawer = m.findViewById(R.id.dev_recyclerview);
        waitFor(() -> SN.equals(SharedPreferencesUtil.getMasterId()) && drawer.getAdapter().getItemCount() > 2);
        BabyTest.press(BabyTest.row(drawer, 2));
        MessageCentreActivity mc = start(waitForStart(m));
        RecyclerView list = mc.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("通知12", text(BabyTest.row(list, 0), R.id.invite_invitation));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(text(BabyTest.row(list, 0), R.id.tv_time).startsWith(today));

        // the next page
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = mc.findViewById(R.id.refresh_layout);
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        drag(refresh, 600, 100);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        // edit mode: select one, delete after the confirmation
        BabyTest.tap(mc, R.id.go_to_Audio);
        assertEquals(View.VISIBLE, mc.findViewById(R.id.ll_mycollection_bottom_dialog).getVisibility());
        BabyTest.press(BabyTest.row(list, 0));
        assertEquals("1", text(mc.getWindow().getDecorView(), R.id.tv_select_num));
        BabyTest.tap(mc, R.id.btn_delete);
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("删除后不可恢复，是否删除该条目？", ((android.widget.TextView) confirm.findViewById(R.id.tv_msg)).getText().toString());
        BabyTest.press(confirm.findViewById(R.id.btn_sure));
        waitFor(() -> d.notices.size() == 11 && list.getAdapter().getItemCount() == 11);
        assertEquals("通知11", text(BabyTest.row(list, 0), R.id.invite_invitation));

        // select all, delete; reloaded, the empty list shows the hint
        BabyTest.tap(mc, R.id.select_all);
        BabyTest.tap(mc, R.id.btn_delete);
        confirm = ShadowDialog.getLatestDialog();
        assertEquals("删除后不可恢复，是否删除这11个条目？", ((android.widget.TextView) confirm.findViewById(R.id.tv_msg)).getText().toString());
        BabyTest.press(confirm.findViewById(R.id.btn_sure));
        waitFor(() -> d.notices.isEmpty());
        drag(refresh, 100, 600); // pull down: reload
        waitFor(() -> mc.findViewById(R.id.hint_tv).getVisibility() == View.VISIBLE);
    }
}
