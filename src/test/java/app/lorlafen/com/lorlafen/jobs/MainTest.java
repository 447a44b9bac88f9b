package app.lorlafen.com.lorlafen.jobs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.roobo.sdk.SharedPreferencesUtil;
import com.velnerex.sdk.DyuSharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.lorlafen.com.lorlafen.JobBase;
import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.AccountActivity;
import app.lorlafen.com.lorlafen.activity.DeviceSettingActivity;
import app.lorlafen.com.lorlafen.activity.MainActivity;
import app.lorlafen.com.lorlafen.activity.MemberActivity;
import app.lorlafen.com.lorlafen.activity.MessageCentreActivity;
import app.lorlafen.com.lorlafen.devBind.DevBindWelcomeActivity;
import app.lorlafen.com.lorlafen.fragment.BabyFragment;
import app.lorlafen.com.lorlafen.fragment.BabyVideoFragment;
import app.lorlafen.com.lorlafen.fragment.ContentCloudFragment;
import standin.cms.CmsServer;
import standin.cms.CmsState;
import standin.roobo.RooboCloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, the current device, the device drawer and the update check. */
public class MainTest extends JobBase {
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    /** A tall screen, so the drawer shows two devices' rows without scrolling. */
    @Before
    public void tallScreen() {
        RuntimeEnvironment.setQualifiers("h1000dp");
    }

    /** Main screens are closed before the next one opens and after each test, so they leave EventBus. */
    @After
    public void closeMain() {
        for (ActivityController<MainActivity> c : opened) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    private MainActivity open(Intent intent) {
        closeMain();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static void device(String sn, String name, boolean online) {
        CmsState.addDevice(PHONE, sn, name, online);
        RooboCloud.addDevice(PHONE, sn, name, online);
    }

    private static void waitForTitle(MainActivity main, String title, String online) {
        View root = main.getWindow().getDecorView();
        waitFor(() -> title.equals(text(root, R.id.toolbar_txt)) && online.equals(text(root, R.id.is_online_tv)));
    }

    private static boolean shown(MainActivity main, Class<?> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.isVisible();
        }
        return false;
    }

    /** The drawer row whose header name or child text is this. */
    private static View row(MainActivity main, String text) {
        RecyclerView list = main.findViewById(R.id.dev_recyclerview);
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i);
                TextView t = v.findViewById(v.findViewById(R.id.user_name_tv) != null ? R.id.user_name_tv : R.id.child_text);
                if (text.equals(t.getText().toString())) return (found[0] = v) != null;
            }
            return false;
        });
        return found[0];
    }

    /**
     * Waits for the drawer to settle open or shut; the host draws no frames, so the drawer's
     * computeScroll (what drawing calls) is called here.
     */
    private static void settle(MainActivity main, boolean open) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.LEFT) == open;
        });
    }

    private static void openDrawer(MainActivity main) {
        click(main, R.id.dao_hang_tv);
        settle(main, true);
    }

    /** The update offer, if one was shown. */
    private static AlertDialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && "发现新版本".equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    private static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void tabsShowFragmentsTitleAndOnlineLabel() {
        MainActivity main = open(loggedInWithDevice("SN1"));
        waitForTitle(main, "贝贝礼", "在线");
        assertTrue(shown(main, ContentCloudFragment.class));
        click(main, R.id.main_pager2);
        waitFor(() -> shown(main, BabyFragment.class));
        assertFalse(shown(main, ContentCloudFragment.class));
        click(main, R.id.main_pager3);
        waitFor(() -> shown(main, BabyVideoFragment.class));
        waitFor(() -> "视频在线".equals(text(main.getWindow().getDecorView(), R.id.tv_icon_babyVedio_online_state)));
        click(main, R.id.main_pager1);
        waitFor(() -> shown(main, ContentCloudFragment.class) && !shown(main, BabyVideoFragment.class));
    }

    /** Back closes an open drawer; else the first press only hints, and so does one after 2 s. */
    @Test
    public void backClosesDrawerThenHintsBeforeExit() {
        MainActivity main = open(loggedInWithDevice("SN1"));
        openDrawer(main);
        main.onBackPressed();
        settle(main, false);
        assertNull(ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        waitForToast("再按一次退出");
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        idle(2100); // the screen reads the wall clock
        main.onBackPressed();
        waitForToast("再按一次退出");
        assertFalse(main.isFinishing());
    }

    @Test
    public void currentDeviceIsSavedElseLastOnlineElseFirst() {
        account(PHONE, PWD);
        device("SNA", "甲", false);
        device("SNB", "乙", true);
        device("SNC", "丙", true);
        device("SND", "丁", false);
        Intent intent = logIn(PHONE, PWD);
        MainActivity main = open(intent);
        waitForTitle(main, "丙", "在线");
        assertEquals("SNC", SharedPreferencesUtil.getMasterId());
        waitFor(() -> DyuSharedPreferencesUtil.getDevCurrentBean() != null);
        assertEquals(CmsState.device("SNC").devId, DyuSharedPreferencesUtil.getDevCurrentBean().getDevID());
        assertEquals(CmsServer.start(), DyuSharedPreferencesUtil.getDevCmsUrl());

        SharedPreferencesUtil.setStringValue("currentdevsn", "SND");
        waitForTitle(open(intent), "丁", "离线");

        SharedPreferencesUtil.setStringValue("currentdevsn", "");
        RooboCloud.devices.get("SNB").online = false;
        RooboCloud.devices.get("SNC").online = false;
        waitForTitle(open(intent), "甲", "离线");
    }

    @Test
    public void noDeviceOpensBinding() {
        account(PHONE, PWD);
        MainActivity main = open(logIn(PHONE, PWD));
        Intent next = waitForStart(main);
        assertEquals(DevBindWelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("type"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void drawerShowsBatteryVolumeSetsVolumeAndSwitchesDevice() {
        account(PHONE, PWD);
        device("SNA", "客厅", true);
        device("SNB", "卧室", false);
        CmsState.device("SNA").settings.put("Percentage", "30");
        CmsState.device("SNA").settings.put("mp3Volume", "70");
        MainActivity main = open(logIn(PHONE, PWD));
        waitForTitle(main, "客厅", "在线");
        openDrawer(main);
        row(main, "卧室");
        waitFor(() -> row(main, "电量低").findViewById(R.id.dianchi_img).getVisibility() == View.VISIBLE);
        SeekBar volume = row(main, "设备音量").findViewById(R.id.shengyin_seekbar);
        waitFor(() -> volume.getProgress() == 70);
        assertTrue(volume.isShown() && volume.getWidth() > 0);

        float x = volume.getPaddingLeft() + (volume.getWidth() - volume.getPaddingLeft() - volume.getPaddingRight()) * 0.3f;
        long t = SystemClock.uptimeMillis();
        volume.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, volume.getHeight() / 2f, 0));
        volume.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, volume.getHeight() / 2f, 0));
        int sent = volume.getProgress();
        assertTrue(sent != 70);
        waitFor(() -> String.valueOf(sent).equals(CmsState.device("SNA").settings.get("mp3Volume")));

        row(main, "卧室").performClick();
        settle(main, false);
        waitForTitle(main, "卧室", "离线");
        assertEquals("SNB", SharedPreferencesUtil.getStringValue("currentdevsn", ""));
        assertEquals(CmsState.device("SNB").devId, DyuSharedPreferencesUtil.getDevCurrentBean().getDevID());
        click(main, R.id.main_pager3);
        waitFor(() -> "视频离线".equals(text(main.getWindow().getDecorView(), R.id.tv_icon_babyVedio_online_state)));
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        MainActivity main = open(loggedInWithDevice("SN1"));
        waitForTitle(main, "贝贝礼", "在线");
        openDrawer(main);
        row(main, "成员管理").performClick();
        Intent member = waitForStart(main);
        assertEquals(MemberActivity.class.getName(), member.getComponent().getClassName());
        assertEquals("SN1", member.getStringExtra("mcid"));
        row(main, "消息中心").performClick();
        assertEquals(MessageCentreActivity.class.getName(), waitForStart(main).getComponent().getClassName());
        row(main, "设备设置").performClick();
        assertEquals(DeviceSettingActivity.class.getName(), waitForStart(main).getComponent().getClassName());
        click(main, R.id.ll_3);
        Intent account = waitForStart(main);
        assertEquals(AccountActivity.class.getName(), account.getComponent().getClassName());
        assertEquals(text(main.getWindow().getDecorView(), R.id.user_name_2), account.getStringExtra("name"));
        click(main, R.id.qiehuan_dev_ll);
        assertEquals(DevBindWelcomeActivity.class.getName(), waitForStart(main).getComponent().getClassName());
    }

    /** A device the CMS does not know: no current device for the settings, and it can be deleted. */
    @Test
    public void invalidDeviceRefusesSettingsAndCanBeDeleted() {
        account(PHONE, PWD);
        RooboCloud.addDevice(PHONE, "GHOST", "旧设备", true);
        MainActivity main = open(logIn(PHONE, PWD));
        waitForTitle(main, "旧设备", "在线");
        openDrawer(main);
        row(main, "设备设置").performClick();
        waitForToast("请先选择设备");
        assertNull(shadowOf(main).getNextStartedActivity());

        View header = row(main, "旧设备");
        header.performClick();
        View delete = row(main, "旧设备").findViewById(R.id.delete_device_btn);
        waitFor(() -> delete.getVisibility() == View.VISIBLE);
        delete.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getWindow().findViewById(R.id.rl_dialog_ok).performClick();
        waitForToast("删除无效设备成功");
        assertFalse(RooboCloud.devices.containsKey("GHOST"));
        assertEquals(DevBindWelcomeActivity.class.getName(), waitForStart(main).getComponent().getClassName());
    }

    @Test
    public void updateOfferedOnlyWhenNewer() {
        CmsState.clientVersion = "1.0"; // the manifest's versionName
        Intent intent = loggedInWithDevice("SN1");
        waitForTitle(open(intent), "贝贝礼", "在线");
        idle(500);
        assertNull(updateDialog());

        CmsState.clientVersion = "1.0.1";
        CmsState.downloadUrl = "http://127.0.0.1/lorlafen.apk";
        MainActivity main = open(intent);
        waitFor(() -> updateDialog() != null);
        AlertDialog dialog = updateDialog();
        assertEquals("最新版本：" + CmsState.clientVersion + "，是否立即更新？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent view = waitForStart(main);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(CmsState.downloadUrl, view.getDataString());
    }
}
