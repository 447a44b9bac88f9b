package app.lorlafen.com.lorlafen.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.roobo.sdk.SharedPreferencesUtil;
import com.velnerex.sdk.DyuSharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.lorlafen.com.lorlafen.JobBase;
import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.AddDeviceActivity;
import app.lorlafen.com.lorlafen.activity.BabyListActivity;
import app.lorlafen.com.lorlafen.activity.MainActivity;
import app.lorlafen.com.lorlafen.devBind.DevBindClickStartActivity;
import app.lorlafen.com.lorlafen.devBind.DevBindCreateQRcodeActivity;
import app.lorlafen.com.lorlafen.devBind.DevBindSendShenBoActivity;
import app.lorlafen.com.lorlafen.devBind.DevBindSuccessActivity;
import app.lorlafen.com.lorlafen.devBind.DevBindWelcomeActivity;
import app.lorlafen.com.lorlafen.devBind.DevBindWifiMsgActivity;
import app.lorlafen.com.lorlafen.utils.CacheActivity;
import standin.roobo.RooboCloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding a device to Wi-Fi. */
public class BindTest extends JobBase {
    private static final String FIVE_G = "暂不支持5G，请选择其它WIFI";
    private static final String FAILED = "绑定失败，请尝试重新配置绑定";

    @Before
    public void forgetEarlierFlows() {
        CacheActivity.forgetPassword.clear();
    }

    /** ButterKnife's click debounce re-enables clicks in a posted task: run it before the looper is reset. */
    @After
    public void runPostedTasks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new account lands on the welcome tips, picks a strong 2.4 GHz network, and reaches both senders. */
    @Test
    public void wifiDetailsLeadToSoundWaveOrQrCode() {
        account(PHONE, PWD);
        MainActivity main = start(logIn(PHONE, PWD));
        DevBindWelcomeActivity welcome = next(main);
        assertEquals("0", welcome.getIntent().getStringExtra("type"));
        whenSelected(welcome, R.id.bt_next);
        assertTrue(text(welcome.getWindow().getDecorView(), R.id.tv_vertical_msg).startsWith("1.请确保设备已经开机"));
        click(welcome, R.id.bt_next);
        DevBindWifiMsgActivity wifi = next(welcome);

        RecyclerView list = wifiList(wifi, scan("Home", 2437, -50));
        assertEquals("信号强", text(row(list, 0), R.id.wifi_level_tv));
        row(list, 0).findViewById(R.id.tv_wifi_name).performClick();
        assertEquals("Home", text(wifi.getWindow().getDecorView(), R.id.et_ssid));
        type(wifi, R.id.et_pwd, "pass1234");
        click(wifi, R.id.bt_connect);
        Intent clickStart = waitForStart(wifi);
        assertEquals("Home,pass1234", clickStart.getStringExtra("wifipwd"));
        assertEquals("pass1234", SharedPreferencesUtil.getStringValue("wifipwd", ""));

        DevBindClickStartActivity start = start(clickStart);
        AudioManager am = (AudioManager) start.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), am.getStreamVolume(AudioManager.STREAM_MUSIC));
        whenSelected(start, R.id.btn_next_tips);
        click(start, R.id.btn_next_tips);
        Intent send = waitForStart(start);
        assertEquals(DevBindSendShenBoActivity.class.getName(), send.getComponent().getClassName());
        assertEquals("Home,pass1234", send.getStringExtra("wifipwd"));
        click(start, R.id.tv_qrcode_connect);
        Intent qr = waitForStart(start);
        assertEquals(DevBindCreateQRcodeActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("Home,pass1234", qr.getStringExtra("wifipwd"));
        assertTrue(start.isFinishing());
    }

    /** Add-device opens the tips; next waits for them; an empty SSID and a 5 GHz network are refused. */
    @Test
    public void wifiDetailsRefusals() {
        AddDeviceActivity add = start(AddDeviceActivity.class, null);
        click(add, R.id.view_root);
        DevBindWelcomeActivity welcome = next(add);
        assertTrue(add.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // past the click debounce, not past the typing
        click(welcome, R.id.bt_next);
        assertNull(shadowOf(welcome).getNextStartedActivity());

        DevBindWifiMsgActivity wifi = start(DevBindWifiMsgActivity.class, null);
        click(wifi, R.id.bt_connect);
        assertEquals("请填WIFI帐号", ShadowToast.getTextOfLatestToast());
        RecyclerView list = wifiList(wifi, scan("Fast", 5180, 90));
        row(list, 0).findViewById(R.id.tv_wifi_name).performClick();
        assertEquals(FIVE_G, ShadowToast.getTextOfLatestToast());
        assertEquals("", text(wifi.getWindow().getDecorView(), R.id.et_ssid));
        assertNull(shadowOf(wifi).getNextStartedActivity());
    }

    /** The sound wave carries USO + SSID + password + user id + account id; it is played and heard, twice. */
    @Test
    public void soundWaveSendsWifiDetails() {
        account(PHONE, PWD);
        logIn(PHONE, PWD);
        String payload = "USO<Home><pass1234><" + DyuSharedPreferencesUtil.getUserID() + "><"
                + SharedPreferencesUtil.getAccountId() + ">";
        List<Integer> played = new ArrayList<>();
        ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, pcm, format) -> played.add(pcm.length);
        ShadowAudioTrack.addAudioDataListener(listener);
        try {
            DevBindSendShenBoActivity send = start(DevBindSendShenBoActivity.class,
                    new Intent().putExtra("wifipwd", "Home,pass1234"));
            whenSelected(send, R.id.iv_send_shengbo);
            click(send, R.id.iv_send_shengbo);
            whenSelected(send, R.id.btn_next_tips);
            // 16 kHz PCM16: two 100 ms markers and 10 ms a payload bit
            int bytes = (2 * 1600 + payload.length() * 8 * 160) * 2;
            assertEquals(Arrays.asList(bytes), played);
            assertEquals(Arrays.asList(SharedPreferencesUtil.getAccountId()), RooboCloud.heard);

            click(send, R.id.meiyou_tingdao_tv);
            popup().findViewById(R.id.sure_tv).performClick();
            waitFor(() -> played.size() == 2);
            assertEquals(bytes, (int) played.get(1));

            waitFor(() -> RooboCloud.heard.size() == 2);
            click(send, R.id.btn_next_tips);
            Intent next = waitForStart(send);
            assertEquals(DevBindSuccessActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("true", next.getStringExtra("isSendmsgBind"));
        } finally {
            ShadowAudioTrack.removeAudioDataListener(listener);
        }
    }

    /** Two QR codes of the same details (a comma in the password kept) swap every 2 seconds; next goes to the result. */
    @Test
    public void qrCodesCarryWifiDetails() throws Exception {
        account(PHONE, PWD);
        logIn(PHONE, PWD);
        DevBindCreateQRcodeActivity qr = start(DevBindCreateQRcodeActivity.class,
                new Intent().putExtra("wifipwd", "Home,pa,ss1234"));
        ImageView code = qr.findViewById(R.id.iv_QRCode);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("USO<Home><pa,ss1234><" + DyuSharedPreferencesUtil.getUserID() + ">", decode(code));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("<" + SharedPreferencesUtil.getAccountId() + ">", decode(code));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(decode(code).startsWith("USO<Home>"));

        click(qr, R.id.btn_next_tips);
        Intent next = waitForStart(qr);
        assertEquals(DevBindSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("true", next.getStringExtra("isSendmsgBind"));
    }

    /** The device hears the sound wave, the poll binds it: baby profile next, flow closed, device listed. */
    @Test
    public void bindResultBindsNewDevice() {
        account(PHONE, PWD);
        Intent mainIntent = logIn(PHONE, PWD);
        DevBindSendShenBoActivity send = start(DevBindSendShenBoActivity.class, new Intent().putExtra("wifipwd", "Home,pw"));
        whenSelected(send, R.id.iv_send_shengbo);
        click(send, R.id.iv_send_shengbo);
        whenSelected(send, R.id.btn_next_tips);
        click(send, R.id.btn_next_tips);
        DevBindSuccessActivity result = next(send);
        Intent baby = waitForStart(result);
        assertEquals("恭喜，绑定成功", text(result.getWindow().getDecorView(), R.id.tv_wifi_add_welcome_content));
        assertEquals(BabyListActivity.class.getName(), baby.getComponent().getClassName());
        assertEquals("new_first", baby.getStringExtra("type"));
        assertTrue(send.isFinishing() && result.isFinishing());

        MainActivity main = start(mainIntent);
        RecyclerView devices = main.findViewById(R.id.dev_recyclerview);
        waitFor(() -> devices.getAdapter() != null && devices.getAdapter().getItemCount() > 0);
        assertEquals("贝贝礼", text(row(devices, 0), R.id.user_name_tv));
    }

    /** An own device binds again (popup, then Main); another's is refused with its manager; 60 s without a device fail. */
    @Test
    public void bindResultOtherAnswers() {
        RooboCloud.addDevice(PHONE, "SN-MINE", "布丁", true);
        RooboCloud.addDevice("13900000002", "SN-OTHER", "布丁", true);
        account(PHONE, PWD);
        logIn(PHONE, PWD);
        RooboCloud.deviceHeardWifi(SharedPreferencesUtil.getAccountId(), "SN-MINE");
        DevBindSuccessActivity mine = start(DevBindSuccessActivity.class, new Intent().putExtra("isSendmsgBind", "true"));
        waitFor(() -> text(mine.getWindow().getDecorView(), R.id.tv_wifi_add_welcome_content).startsWith("恭喜"));
        assertEquals("恭喜，绑定成功，管理员:" + PHONE, text(mine.getWindow().getDecorView(), R.id.tv_wifi_add_welcome_content));
        assertEquals("联网成功", text(popup(), R.id.success_tv));
        popup().findViewById(R.id.sure_tv).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mine.isFinishing());

        RooboCloud.deviceHeardWifi(SharedPreferencesUtil.getAccountId(), "SN-OTHER");
        DevBindSuccessActivity taken = start(DevBindSuccessActivity.class, new Intent().putExtra("isSendmsgBind", "true"));
        View content = taken.getWindow().getDecorView();
        waitFor(() -> text(content, R.id.tv_wifi_add_welcome_content).startsWith("绑定失败"));
        assertEquals("绑定失败,该设备已被[13900000002]绑定", text(content, R.id.tv_wifi_add_welcome_content));
        assertEquals("联网失败", text(popup(), R.id.success_tv));

        DevBindSuccessActivity result = start(DevBindSuccessActivity.class, new Intent().putExtra("isSendmsgBind", "true"));
        View view = result.getWindow().getDecorView();
        assertFalse(result.findViewById(R.id.btn_next_tips).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58));
        assertEquals("设备正在联网，请稍候", text(view, R.id.tv_wifi_add_welcome_content));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(FAILED, text(view, R.id.tv_wifi_add_welcome_content));
        assertTrue(result.findViewById(R.id.btn_next_tips).isEnabled());
        assertEquals("联网失败", text(popup(), R.id.success_tv));
        popup().findViewById(R.id.sure_tv).performClick();
        assertTrue(result.isFinishing());
        assertEquals(2, RooboCloud.devices.size());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) {
        return (T) start(waitForStart(from));
    }

    /** Waits until the typed-out tips end and the button is marked ready. */
    private static void whenSelected(Activity activity, int id) {
        View v = activity.findViewById(id);
        waitFor(v::isSelected);
    }

    private static ScanResult scan(String ssid, int frequency, int level) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.frequency = frequency;
        r.level = level;
        return r;
    }

    /** The host's scan list, then the screen's "+" opens the Wi-Fi popup; returns its list. */
    private static RecyclerView wifiList(DevBindWifiMsgActivity wifi, ScanResult... results) {
        WifiManager wm = (WifiManager) wifi.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wm).setScanResults(new ArrayList<>(Arrays.asList(results)));
        shadowOf(Looper.getMainLooper()).idle(); // a click right after another is debounced
        click(wifi, R.id.iv_add_wifi);
        return popup().findViewById(R.id.recyclerview);
    }

    private static View popup() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String decode(ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }
}
