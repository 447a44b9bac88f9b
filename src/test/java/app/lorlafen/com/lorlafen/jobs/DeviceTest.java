package app.lorlafen.com.lorlafen.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TimePicker;

import com.velnerex.sdk.DyuSharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.lorlafen.com.lorlafen.JobBase;
import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.DevAboutActivity;
import app.lorlafen.com.lorlafen.activity.DevNotDisturbActivity;
import app.lorlafen.com.lorlafen.activity.DeviceSettingActivity;
import app.lorlafen.com.lorlafen.activity.MainActivity;
import app.lorlafen.com.lorlafen.activity.MemberActivity;
import app.lorlafen.com.lorlafen.custom_view.CustomEditText;
import standin.cms.CmsState;
import standin.roobo.RooboCloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Device settings, do-not-disturb, about device and members, reached from MainActivity's drawer. */
public class DeviceTest extends JobBase {
    private static final String SN = "SN1";
    private ActivityController<MainActivity> main;

    /** Starts MainActivity, waits until it has made the device current, and lays out the drawer's device list. */
    private RecyclerView drawer(Intent mainIntent) {
        main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
        RecyclerView list = main.get().findViewById(R.id.dev_recyclerview);
        waitFor(() -> DyuSharedPreferencesUtil.getDevCurrentBean() != null && list.getAdapter().getItemCount() > 5);
        layout(list);
        return list;
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 5000);
    }

    /** Taps the current device's drawer row (child 0 members, 4 settings) and starts the screen it opens. */
    private <T extends Activity> T fromDrawer(Intent mainIntent, int child) {
        drawer(mainIntent).findViewHolderForAdapterPosition(1 + child).itemView.performClick();
        return start(waitForStart(main.get()));
    }

    /** Settings, then the row that opens DevNotDisturbActivity or DevAboutActivity. */
    private <T extends Activity> T fromSettings(Intent mainIntent, int row) {
        DeviceSettingActivity s = fromDrawer(mainIntent, 4);
        click(s, row);
        return start(waitForStart(s));
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void ok() {
        dialog().findViewById(R.id.rl_dialog_ok).performClick();
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A registered account of phone that has logged in once, so the CMS knows its roobo id. */
    private static CmsState.Account registered(String phone, String name) {
        account(phone, PWD);
        CmsState.Account a = CmsState.account(phone);
        a.userName = name;
        a.rooboUid = RooboCloud.userByPhone(phone).userId;
        return a;
    }

    /** As registered, and sharing the device on both services. */
    private static String member(String phone, String name) {
        CmsState.Account a = registered(phone, name);
        CmsState.Share share = new CmsState.Share();
        share.someone = a.account;
        share.beginTime = "201001010000";
        share.endTime = "211001012359";
        share.privilege = "1";
        CmsState.device(SN).shares.add(share);
        RooboCloud.devices.get(SN).users.put(a.rooboUid, false);
        return a.account;
    }

    /** The members grid laid out, once it holds count cells (the add cell included). */
    private static RecyclerView members(MemberActivity m, int count) {
        RecyclerView grid = m.findViewById(R.id.recycler_view);
        waitFor(() -> grid.getAdapter().getItemCount() == count);
        layout(grid);
        return grid;
    }

    private static View cell(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void settingsShowRenameSoundRebootUpgradeUnbind() {
        Intent login = loggedInWithDevice(SN);
        CmsState.Device dev = CmsState.device(SN);
        dev.newVersion = "LF_BOT_v1.0_v1.0.2";
        dev.settings.put("mute.Flag", "1");
        DeviceSettingActivity s = fromDrawer(login, 4);
        View root = s.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.update_tip).startsWith("有新版本") && root.findViewById(R.id.img_not_disturb).isSelected());
        assertEquals("布丁豆豆", text(root, R.id.master_name));
        assertEquals("有新版本:v1.0.2", text(root, R.id.update_tip));
        assertTrue(root.findViewById(R.id.img_VOICE_PROMPT).isSelected());

        // rename on both services; the drawer then shows the new name
        click(s, R.id.layout_master_name);
        ((CustomEditText) dialog().findViewById(R.id.et_dialog_content)).setText("小熊");
        ok();
        waitForToast("修改成功");
        assertEquals("小熊", text(root, R.id.master_name));
        assertEquals("小熊", dev.name);
        assertEquals("小熊", RooboCloud.devices.get(SN).name);
        main.pause().resume();
        RecyclerView list = main.get().findViewById(R.id.dev_recyclerview);
        waitFor(() -> {
            layout(list);
            return "小熊".equals(text(list.findViewHolderForAdapterPosition(0).itemView, R.id.user_name_tv));
        });

        click(s, R.id.img_VOICE_PROMPT);
        waitForToast("设置成功");
        assertEquals("0", dev.settings.get("videoPrompt.Flag"));
        assertFalse(root.findViewById(R.id.img_VOICE_PROMPT).isSelected());

        click(s, R.id.layout_master_restart);
        ok();
        waitForToast("重启成功，正在重启");
        assertEquals(1, dev.reboots);

        click(s, R.id.layout_master_update);
        assertEquals("原版本：lf_bot_v1.0_v1.0.0\n最新版：lf_bot_v1.0_v1.0.2", text(dialog(), R.id.tv_dialog_content));
        ok();
        waitForToast("确定成功，设备正在升级，请不要断电");
        assertEquals("LF_BOT_v1.0_v1.0.2", dev.version);

        click(s, R.id.layout_master_unbind);
        ok();
        waitForToast("解除绑定成功");
        assertTrue(s.isFinishing());
        assertNull(DyuSharedPreferencesUtil.getDevCurrentBean());
        assertNull(dev.owner);
        assertNull(RooboCloud.devices.get(SN));
    }

    /** A newest version below the device's own is not offered as an update. */
    @Test
    public void olderNewestVersionIsNoUpdate() {
        Intent login = loggedInWithDevice(SN);
        CmsState.device(SN).newVersion = "LF_BOT_v1.0_v0.1.5";
        DeviceSettingActivity s = fromDrawer(login, 4);
        View root = s.getWindow().getDecorView();
        waitFor(() -> !text(root, R.id.update_tip).isEmpty());
        assertEquals("当前为最新版本", text(root, R.id.update_tip));
    }

    @Test
    public void ownerRulesEmptyNameMembersBlockUnbindRollback() {
        Intent login = loggedInWithDevice(SN);
        String grandma = member("13800000002", "奶奶");
        CmsState.Device dev = CmsState.device(SN);
        DeviceSettingActivity s = fromDrawer(login, 4);

        click(s, R.id.layout_master_name);
        ((CustomEditText) dialog().findViewById(R.id.et_dialog_content)).setText("  ");
        ok();
        waitForToast("不能为空");
        assertEquals("布丁豆豆", dev.name);
        dialog().findViewById(R.id.rl_dialog_cancel).performClick();

        click(s, R.id.layout_master_unbind);
        ok();
        waitForToast("该设备有成员，先删除成员再解绑！！！");
        assertEquals(grandma, dev.shares.get(0).someone);
        dialog().findViewById(R.id.rl_dialog_cancel).performClick();

        // the cloud refuses the removal: the CMS binding is restored
        dev.shares.clear();
        RooboCloud.devices.remove(SN);
        click(s, R.id.layout_master_unbind);
        ok();
        waitForToast("解除绑定失败设备未绑定");
        assertEquals(CmsState.account(PHONE).account, dev.owner);
        assertFalse(s.isFinishing());
    }

    @Test
    public void memberCannotRenameOrRebootAndUnbindsOnlyItsShare() {
        account(PHONE, PWD);
        CmsState.addDevice(PHONE, SN, "布丁豆豆", true);
        RooboCloud.addDevice(PHONE, SN, "布丁豆豆", true);
        String grandma = member("13800000002", "奶奶");
        DeviceSettingActivity s = fromDrawer(logIn("13800000002", PWD), 4);
        assertEquals(View.GONE, s.findViewById(R.id.layout_master_restart).getVisibility());
        ShadowDialog.reset();
        click(s, R.id.layout_master_name);
        assertNull(ShadowDialog.getLatestDialog());

        click(s, R.id.layout_master_unbind);
        ok();
        waitForToast("解除绑定成功");
        CmsState.Device dev = CmsState.device(SN);
        assertNull(dev.shareOf(grandma));
        assertEquals(CmsState.account(PHONE).account, dev.owner);
        assertEquals(1, RooboCloud.devices.get(SN).users.size());
    }

    @Test
    public void notDisturbLoadsPicksSavesAndReloads() {
        Intent login = loggedInWithDevice(SN);
        DevNotDisturbActivity d = fromSettings(login, R.id.ll_not_disturb);
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.tv_start_time).equals("22:00"));
        assertEquals("07:00", text(d.getWindow().getDecorView(), R.id.tv_end_time));
        assertFalse(d.findViewById(R.id.imv_not_disturb).isSelected());

        click(d, R.id.imv_not_disturb);
        d.findViewById(R.id.tv_start_time).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ViewGroup picker = (ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0);
        TimePicker time = (TimePicker) picker.getChildAt(1); // title, picker, buttons (cancel, ok)
        assertEquals(22, (int) time.getCurrentHour());
        time.setCurrentHour(21);
        time.setCurrentMinute(30);
        ((ViewGroup) picker.getChildAt(2)).getChildAt(1).performClick();
        assertEquals("21:30", text(d.getWindow().getDecorView(), R.id.tv_start_time));

        click(d, R.id.txt_btn_save);
        waitForToast("保存成功");
        assertTrue(d.isFinishing());
        CmsState.Device dev = CmsState.device(SN);
        assertEquals("1", dev.settings.get("mute.Flag"));
        assertEquals("2130", dev.settings.get("mute.BeginTime"));
        assertEquals("0700", dev.settings.get("mute.EndTime"));

        DevNotDisturbActivity again = start(DevNotDisturbActivity.class, null);
        waitFor(() -> text(again.getWindow().getDecorView(), R.id.tv_start_time).equals("21:30"));
        assertTrue(again.findViewById(R.id.imv_not_disturb).isSelected());
        ((EditText) again.findViewById(R.id.tv_end_time)).setText("");
        click(again, R.id.txt_btn_save);
        waitForToast("不能为空");
        assertEquals("0700", dev.settings.get("mute.EndTime"));
    }

    @Test
    public void aboutShowsDeviceInfo() {
        Intent login = loggedInWithDevice(SN);
        CmsState.Device dev = CmsState.device(SN);
        dev.ssid = "HomeWifi";
        dev.ip = "192.168.1.20";
        DevAboutActivity a = fromSettings(login, R.id.layout_master_info);
        View root = a.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_dev_about_devid).length() > 0);
        assertEquals(dev.devId, text(root, R.id.tv_dev_about_devid));
        assertEquals("HomeWifi", text(root, R.id.tv_dev_about_wifi));
        assertEquals("192.168.1.20", text(root, R.id.tv_dev_about_ip));
        assertEquals(dev.mac, text(root, R.id.tv_dev_about_mac));
        assertEquals("LF_BOT_v1.0_v1.0.0", text(root, R.id.tv_dev_about_version));
        assertEquals(SN, text(root, R.id.tv_dev_about_devsn));
    }

    @Test
    public void offlineDeviceShowsMessageAndDefaultTimes() {
        Intent login = loggedInWithDevice(SN);
        CmsState.device(SN).online = false;
        DevAboutActivity a = fromSettings(login, R.id.layout_master_info);
        waitForToast("设备不在线");
        assertEquals("", text(a.getWindow().getDecorView(), R.id.tv_dev_about_devid));
        DevNotDisturbActivity d = start(DevNotDisturbActivity.class, null);
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.tv_start_time).equals("00:01"));
        assertEquals("23:59", text(d.getWindow().getDecorView(), R.id.tv_end_time));
    }

    @Test
    public void membersListAddRemarkRemoveTransfer() {
        Intent login = loggedInWithDevice(SN);
        String grandma = member("13800000002", "奶奶");
        CmsState.Account grandpa = registered("13800000003", "爷爷");
        RooboCloud.Device cloud = RooboCloud.devices.get(SN);
        CmsState.Device dev = CmsState.device(SN);
        MemberActivity m = fromDrawer(login, 0);
        RecyclerView grid = members(m, 3);
        assertEquals(PHONE, text(cell(grid, 0), R.id.user_name)); // no user name: the phone
        assertEquals(View.VISIBLE, cell(grid, 0).findViewById(R.id.manager).getVisibility());
        assertEquals("奶奶", text(cell(grid, 1), R.id.user_name));
        assertEquals(View.INVISIBLE, cell(grid, 1).findViewById(R.id.manager).getVisibility());

        // add a member by phone: CMS share plus roobo invite; the list reloads when the popup closes
        cell(grid, 2).findViewById(R.id.btn_add).performClick();
        ((EditText) popup().findViewById(R.id.input_number)).setText("13800000003");
        popup().findViewById(R.id.save_name).performClick();
        grid = members(m, 4);
        assertEquals("爷爷", text(cell(grid, 2), R.id.user_name));
        assertTrue(dev.shareOf(grandpa.account) != null);
        assertFalse(cloud.users.get(grandpa.rooboUid));

        // remark
        cell(grid, 1).findViewById(R.id.layout_item).performClick();
        popup().findViewById(R.id.r_name).performClick();
        ((EditText) popup().findViewById(R.id.edit_name)).setText("外婆");
        popup().findViewById(R.id.save_name).performClick();
        waitForToast("修改成功");
        assertEquals("外婆", cloud.remarks.get(CmsState.account("13800000002").rooboUid));

        // remove: CMS share cancel plus roobo delete
        cell(grid, 1).findViewById(R.id.layout_item).performClick();
        popup().findViewById(R.id.rm_menmber).performClick();
        popup().findViewById(R.id.del_cache).performClick();
        grid = members(m, 3);
        assertEquals("爷爷", text(cell(grid, 1), R.id.user_name));
        assertNull(dev.shareOf(grandma));
        assertFalse(cloud.users.containsKey(CmsState.account("13800000002").rooboUid));

        // hand the manager role to grandpa
        cell(grid, 1).findViewById(R.id.layout_item).performClick();
        popup().findViewById(R.id.r_manager).performClick();
        waitForToast("转移成功");
        assertTrue(cloud.users.get(grandpa.rooboUid));
        assertEquals(grandpa.rooboUid, cloud.users.keySet().iterator().next());
        // the reloaded grid shows grandpa as manager and this account as a member
        RecyclerView after = grid;
        waitFor(() -> {
            layout(after);
            return cell(after, 1).findViewById(R.id.manager).getVisibility() == View.VISIBLE;
        });
        assertEquals(View.INVISIBLE, cell(after, 0).findViewById(R.id.manager).getVisibility());
    }

    @Test
    public void addRefusedOrRolledBack() {
        Intent login = loggedInWithDevice(SN);
        CmsState.Account grandpa = registered("13800000003", "爷爷");
        CmsState.Device dev = CmsState.device(SN);
        MemberActivity m = fromDrawer(login, 0);
        View add = cell(members(m, 2), 1).findViewById(R.id.btn_add);
        add.performClick();
        popup().findViewById(R.id.save_name).performClick();
        waitForToast("手机号不能为空");

        ((EditText) popup().findViewById(R.id.input_number)).setText("13800000009");
        popup().findViewById(R.id.save_name).performClick();
        waitForToast("邀请失败，该手机号未注册");

        // the roobo invite fails (this account no longer manages the device there): the CMS share is taken back
        RooboCloud.devices.get(SN).users.put(RooboCloud.userByPhone(PHONE).userId, false);
        ((EditText) popup().findViewById(R.id.input_number)).setText("13800000003");
        popup().findViewById(R.id.save_name).performClick();
        waitForToast("邀请成员失败，没有权限");
        assertNull(dev.shareOf(grandpa.account));
    }
}
