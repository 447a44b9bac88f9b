package app.lorlafen.com.lorlafen.jobs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.ralrotra.uim.media.ElreRiaVideoView;
import com.telderia.cms.manager.CMSElreriaKit;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.zenvivio.liborbwebiot.ZenvivioP2PManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.invoke.VarHandle;

import app.lorlafen.com.lorlafen.JobBase;
import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.BabyMainVedioActivity;
import app.lorlafen.com.lorlafen.activity.CallingActivity;
import app.lorlafen.com.lorlafen.activity.MainActivity;
import app.lorlafen.com.lorlafen.activity.VideoShowPicActivity;
import app.lorlafen.com.lorlafen.other.OperateUtil;
import app.lorlafen.com.lorlafen.service.LorlaFenCallUpService;
import standin.cms.CmsState;
import standin.cms.Intercom;
import standin.roobo.RooboCloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Call service, live video, snapshot and recording, talk, incoming call, video tab. */
public class VideoTest extends JobBase {
    private MainActivity main;

    /** Logs in, starts the call service MainActivity asks for, and reports the network as the host does. */
    private void loggedInWithTunnel() {
        main = start(loggedInWithDevice("SN1"));
        startCallService();
        waitFor(() -> DyuSharedPreferencesUtil.getDevCurrentBean().getP2pID() != null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> OperateUtil.isP2Ped && CMSElreriaKit.getInstance().getVideoPort(devId()) > 0);
    }

    /** Starts the call service as Android does when MainActivity asks for it. */
    private void startCallService() {
        Intent[] svc = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(main).getNextStartedService()) != null; ) {
                if (i.getComponent().getClassName().equals(LorlaFenCallUpService.class.getName())) svc[0] = i;
            }
            return svc[0] != null;
        });
        Robolectric.buildService(LorlaFenCallUpService.class, svc[0]).create().startCommand(0, 1);
    }

    /** The device calls through the intercom client the service registered; returns the screen the app opens. */
    private Intent incomingCall() {
        assertEquals(0, Intercom.callUp(devId()));
        Intent[] call = new Intent[1];
        waitFor(() -> (call[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && call[0].getComponent().getClassName().equals(CallingActivity.class.getName()));
        return call[0];
    }

    private static String devId() {
        return DyuSharedPreferencesUtil.getDevID();
    }

    /** Opens the live video from the video tab and waits for the first frame. */
    private BabyMainVedioActivity openVideo() {
        loggedInWithTunnel();
        click(main, R.id.main_pager3);
        click(main, R.id.rl_btn_open_video);
        Intent next = waitForStart(main);
        assertTrue(next.getBooleanExtra("from_startPlay", false));
        BabyMainVedioActivity video = start(next);
        waitFor(() -> video.bol_isPlay);
        return video;
    }

    private static ElreRiaVideoView view(BabyMainVedioActivity video) {
        return video.findViewById(R.id.video_view);
    }

    private static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, 1, 0));
    }

    @Test
    public void callServiceOpensTunnelAndRecordsVideoPort() {
        loggedInWithTunnel();
        String sid = DyuSharedPreferencesUtil.getDevCurrentBean().getP2pID();
        assertEquals(CmsState.device("SN1").p2pId, sid);
        assertEquals(ZenvivioP2PManager.getInstance().getOnLineP2PManager(sid).getLocalPort(5540),
                CMSElreriaKit.getInstance().getVideoPort(devId()));
    }

    @Test
    public void liveVideoPlaysSwitchesAndMoves() {
        BabyMainVedioActivity video = openVideo();
        ElreRiaVideoView view = view(video);
        int port = CMSElreriaKit.getInstance().getVideoPort(devId());
        assertEquals("rtsp://127.0.0.1:" + port + "/devid=" + devId() + "&channelno=0&streamtype=2&hashtoken="
                + CmsState.device("SN1").settings.get("HashToken"), view.getVideoPath());
        waitFor(() -> text(video.getWindow().getDecorView(), R.id.tv_network_speed).length() > 0);
        // HD
        click(video, R.id.tv_definition);
        waitFor(() -> view.getVideoPath().contains("streamtype=1&"));
        assertEquals("1", CmsState.device("SN1").settings.get("StreamType"));
        // stop and play
        click(video, R.id.iv_btn_Vedio_Play);
        assertFalse(view.isPlaying());
        assertEquals(View.VISIBLE, video.findViewById(R.id.iv_btn_Vedio_Play).getVisibility());
        click(video, R.id.iv_btn_Vedio_Play);
        waitFor(() -> video.bol_isPlay);
        // speaker mute toggles the icon
        boolean on = video.findViewById(R.id.iv_volume_state_small).isSelected();
        click(video, R.id.iv_volume_state_small);
        assertEquals(!on, video.findViewById(R.id.iv_volume_state_small).isSelected());
        // PTZ left
        touch(video.findViewById(R.id.iv_ptz_left), MotionEvent.ACTION_DOWN);
        waitFor(() -> CmsState.device("SN1").settings.get("PtzDirectionH") != null);
        // full screen asks for landscape; the host turns the screen, then back asks for portrait
        click(video, R.id.imgbt_full_screen_full);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        video.onConfigurationChanged(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, video.findViewById(R.id.fullscreen_layout).getVisibility());
        click(video, R.id.video_full_screen_back);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, video.getRequestedOrientation());
    }

    @Test
    public void snapshotRecordingAndTalkRefusedWithoutVideoOrPermission() {
        BabyMainVedioActivity video = openVideo();
        View camera = video.findViewById(R.id.btn_video_camra);
        touch(camera, MotionEvent.ACTION_UP);
        assertEquals("请打开读取和存储权限", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(video, R.id.iv_btn_Vedio_Play); // stop
        ShadowToast.reset();
        touch(camera, MotionEvent.ACTION_UP);
        assertEquals("未打开视频", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        camera.performLongClick();
        assertEquals("未打开视频", ShadowToast.getTextOfLatestToast());
        assertFalse(view(video).isRecording());
        click(video, R.id.btn_video_phone);
        assertEquals("请先打开视频", ShadowToast.getTextOfLatestToast());
        assertFalse(view(video).isTalking());
    }

    /** Drags the video tab's slider to its end and lets go. */
    private void slideToEnd() {
        SeekBar bar = main.findViewById(R.id.sb_seekbar);
        waitFor(() -> bar.isShown() && bar.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth(), bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, bar.getWidth(), bar.getHeight() / 2f, 0));
    }

    @Test
    public void offlineDeviceRefusesVideo() {
        account(PHONE, PWD);
        CmsState.addDevice(PHONE, "SN1", "布丁豆豆", false);
        RooboCloud.addDevice(PHONE, "SN1", "布丁豆豆", false);
        main = start(logIn(PHONE, PWD));
        click(main, R.id.main_pager3);
        waitFor(() -> "视频离线".equals(text(main.getWindow().getDecorView(), R.id.tv_icon_babyVedio_online_state)));
        slideToEnd();
        assertEquals("未连接视频服务器，请稍后重试", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(main, R.id.rl_btn_open_video);
        assertEquals("未连接视频服务器，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void snapshotAndRecordingLeaveFiles() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BabyMainVedioActivity video = openVideo();
        View camera = video.findViewById(R.id.btn_video_camra);
        touch(camera, MotionEvent.ACTION_UP);
        assertEquals("截图成功，请到本地相册查看", ShadowToast.getTextOfLatestToast());
        waitFor(() -> filesIn(video, "CameraShoot"));
        camera.performLongClick();
        assertTrue(view(video).isRecording());
        touch(camera, MotionEvent.ACTION_UP);
        assertFalse(view(video).isRecording());
        assertEquals("请到手机相册查看", ShadowToast.getTextOfLatestToast());
        assertTrue(filesIn(video, "VideoRoot"));
        // held on, the recording stops by itself after its 10 seconds
        camera.performLongClick();
        assertTrue(view(video).isRecording());
        waitFor(() -> !view(video).isRecording());
    }

    private static boolean filesIn(BabyMainVedioActivity video, String dir) {
        File root = new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DCIM + "/" + video.getPackageName()),
                DyuSharedPreferencesUtil.getUserID() + "/" + devId() + "/" + dir);
        String[] names = root.list();
        return names != null && names.length > 0;
    }

    @Test
    public void talkStartsAndStops() {
        BabyMainVedioActivity video = openVideo();
        click(video, R.id.btn_video_phone);
        assertTrue(view(video).isTalking());
        assertTrue(video.p2pOngoing);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        click(video, R.id.btn_video_phone);
        assertFalse(view(video).isTalking());
    }

    @Test
    public void incomingCallRingsAndAcceptOpensTalk() {
        RooboCloud.Baby baby = new RooboCloud.Baby();
        baby.babyId = "1";
        baby.nickname = "豆豆";
        loggedInWithTunnel();
        RooboCloud.devices.get("SN1").babies.add(baby);
        CallingActivity calling = start(incomingCall());
        waitFor(() -> "豆豆".equals(text(calling.getWindow().getDecorView(), R.id.call_baby_name)));
        click(calling, R.id.call_Yes);
        Intent next = shadowOf(calling).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("callupStart", false));
        assertTrue(calling.isFinishing());
        BabyMainVedioActivity video = start(next);
        waitFor(() -> view(video).isTalking());
    }

    /**
     * Android's isPlaying asks the native player every time. Robolectric's keeps the state in a
     * plain field, which a worker thread polling it in a tight loop (the ringing screen's) may
     * never see change; the fence makes each call read it again.
     */
    @Implements(MediaPlayer.class)
    public static class PolledMediaPlayer extends ShadowMediaPlayer {
        @Implementation
        @Override
        protected boolean isPlaying() {
            VarHandle.fullFence();
            return super.isPlaying();
        }
    }

    @Test
    @Config(shadows = PolledMediaPlayer.class)
    public void callRejectedByTapOrAfterThreeRingsUnanswered() {
        loggedInWithTunnel();
        CallingActivity rejected = start(incomingCall());
        click(rejected, R.id.call_No);
        assertTrue(rejected.isFinishing());
        int ringsLeft = rings(rejected);
        CallingActivity unanswered = start(incomingCall());
        waitFor(unanswered::isFinishing);
        assertEquals(0, rings(unanswered));
        assertEquals(ringsLeft, rings(rejected));
    }

    /** The rings left before the ringing screen rejects the call by itself. */
    private static int rings(CallingActivity calling) {
        return ReflectionHelpers.getField(calling, "lingtime");
    }

    @Test
    public void videoTabShowsOnlineAndFeed() {
        account(PHONE, PWD);
        CmsState.addDevice(PHONE, "SN1", "布丁豆豆", true);
        RooboCloud.addDevice(PHONE, "SN1", "布丁豆豆", true);
        RooboCloud.addMoment("SN1", "0", "http://127.0.0.1/a.jpg", "http://127.0.0.1/a.jpg", "0");
        RooboCloud.addMoment("SN1", "0", "http://127.0.0.1/b.jpg", "http://127.0.0.1/b.jpg", "0");
        main = start(logIn(PHONE, PWD));
        click(main, R.id.main_pager3);
        waitFor(() -> "视频在线".equals(text(main.getWindow().getDecorView(), R.id.tv_icon_babyVedio_online_state)));
        slideToEnd();
        Intent full = waitForStart(main);
        assertEquals(BabyMainVedioActivity.class.getName(), full.getComponent().getClassName());
        assertTrue(full.getBooleanExtra("openfullscreen", false));
        RecyclerView grid = main.findViewById(R.id.rlv_bobolive);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        grid.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 800, 1600);
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        grid.getChildAt(0).findViewById(R.id.rl_item_living).performClick();
        Intent pic = waitForStart(main);
        assertEquals(VideoShowPicActivity.class.getName(), pic.getComponent().getClassName());
        assertEquals("http://127.0.0.1/b.jpg", pic.getStringExtra("picPath"));
        start(pic);
    }
}
