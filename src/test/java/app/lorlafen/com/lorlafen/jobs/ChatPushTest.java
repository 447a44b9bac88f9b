package app.lorlafen.com.lorlafen.jobs;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.buihha.audiorecorder.Mp3Recorder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.lorlafen.com.lorlafen.JobBase;
import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.BabyMainVedioActivity;
import app.lorlafen.com.lorlafen.activity.MainActivity;
import app.lorlafen.com.lorlafen.adapter.ChatListAdapter;
import app.lorlafen.com.lorlafen.base.BaseApplication;
import app.lorlafen.com.lorlafen.fragment.ChatFragment;
import app.lorlafen.com.lorlafen.service.IntentService;
import standin.roobo.RooboCloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat with the device and push messages. */
public class ChatPushTest extends JobBase {

    private static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, 1, 0));
    }

    /** The chat list laid out, as the user sees it. */
    private static RecyclerView list(BabyMainVedioActivity video) {
        RecyclerView list = video.findViewById(R.id.char_message_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 4000);
        return list;
    }

    private static List<String> texts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View c = list.getChildAt(i);
            for (int id : new int[]{R.id.msg_list_time, R.id.msg_lift_txt, R.id.msg_right_txt}) {
                if (c.findViewById(id) != null) out.add(id == R.id.msg_list_time ? "time"
                        : (id == R.id.msg_lift_txt ? "L:" : "R:") + text(c, id));
            }
            if (c.findViewById(R.id.msg_right_anim) != null) out.add("R:voice");
            if (c.findViewById(R.id.msg_lift_anim) != null) out.add("L:voice");
        }
        return out;
    }

    private static RooboCloud.Chat chat(int sendtype, int type, String content) {
        RooboCloud.Chat c = new RooboCloud.Chat();
        c.sendtype = sendtype;
        c.type = type;
        c.content = content;
        c.created_at = RooboCloud.now();
        return c;
    }

    @Test
    public void chatSendsTextAndVoiceAndPlaysIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start(loggedInWithDevice("SN1"));
        RooboCloud.devices.get("SN1").chats.add(0, chat(0, 1, "你好呀"));
        click(main, R.id.main_pager3);
        click(main, R.id.rl_btn_open_video);
        BabyMainVedioActivity video = start(waitForStart(main));
        ((ViewPager) video.findViewById(R.id.vp_video_contrltab)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // text
        type(video, R.id.chat_menu_edit, "早上好");
        click(video, R.id.chat_menu_send);
        waitForToast("发送成功");
        assertEquals("早上好", RooboCloud.devices.get("SN1").chats.get(0).content);
        waitFor(() -> texts(list(video)).contains("R:早上好"));
        assertEquals(List.of("time", "L:你好呀", "R:早上好"), texts(list(video)));
        // a short press sends nothing, a longer one sends the recording
        click(video, R.id.chat_menu_voice);
        View speak = video.findViewById(R.id.chat_menu_speak);
        Mp3Recorder recorder = ReflectionHelpers.getField(video.getSupportFragmentManager().getFragments().stream()
                .filter(ChatFragment.class::isInstance).findFirst().get(), "recordermp3");
        touch(speak, MotionEvent.ACTION_DOWN);
        assertTrue(recorder.isRecording());
        touch(speak, MotionEvent.ACTION_UP);
        assertEquals("语音过短", ShadowToast.getTextOfLatestToast());
        assertFalse(recorder.isRecording());
        assertEquals(2, RooboCloud.devices.get("SN1").chats.size());
        RooboCloud.devices.get("SN1").chats.add(0, chat(0, 2, "/mnt/sdcard/gone.pcm"));
        RooboCloud.devices.get("SN1").chats.add(0, chat(0, 2, "http://localhost/hello.mp3"));
        touch(speak, MotionEvent.ACTION_DOWN);
        try { Thread.sleep(600); } catch (InterruptedException e) { throw new AssertionError(e); }
        touch(speak, MotionEvent.ACTION_UP);
        waitForToast("发送成功");
        RooboCloud.Chat voice = RooboCloud.devices.get("SN1").chats.get(0);
        assertEquals(2, voice.type);
        assertTrue(new java.io.File(voice.content).length() > 0);
        waitFor(() -> texts(list(video)).contains("R:voice"));
        // tap the voice bubble: it plays, then stops when the clip ends
        ((View) lastVoice(video)).performClick();
        waitFor(() -> ((Animatable) lastVoice(video).getDrawable()).isRunning());
        waitFor(() -> !((Animatable) lastVoice(video).getDrawable()).isRunning());
        // a local clip whose file is gone stops at once
        voice(video, 3).performClick();
        waitFor(() -> !((Animatable) voice(video, 3).getDrawable()).isRunning());
        // an mp3 still preparing when another is tapped: the other plays (the player throws on a
        // call in the wrong state, as on a device)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 1000));
        shadowOf((MediaPlayer) ReflectionHelpers.getStaticField(ChatListAdapter.class, "mediaPlayer"))
                .setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        shadowOf(Looper.getMainLooper()).idle();
        voice(video, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        lastVoice(video).performClick();
        waitFor(() -> ((Animatable) lastVoice(video).getDrawable()).isRunning());
        waitFor(() -> !((Animatable) lastVoice(video).getDrawable()).isRunning());
    }

    private static ImageView lastVoice(BabyMainVedioActivity video) {
        RecyclerView list = list(video);
        return list.getChildAt(list.getChildCount() - 1).findViewById(R.id.msg_right_anim);
    }

    /** The device's voice fromEnd rows from the end of the list. */
    private static ImageView voice(BabyMainVedioActivity video, int fromEnd) {
        RecyclerView list = list(video);
        return list.getChildAt(list.getChildCount() - fromEnd).findViewById(R.id.msg_lift_anim);
    }

    @Test
    public void pushSetsTokenAndReloadsFeed() {
        MainActivity main = start(loggedInWithDevice("SN1"));
        click(main, R.id.main_pager3);
        startPush(new Intent("com.igexin.sdk.action.clientid").putExtra("clientid", "cid-42"));
        waitFor(() -> "cid-42".equals(RooboCloud.userByPhone(PHONE).pushToken));

        RecyclerView grid = main.findViewById(R.id.rlv_bobolive);
        RooboCloud.addMoment("SN1", "0", "http://127.0.0.1/new.jpg", "http://127.0.0.1/new.jpg", "0");
        startPush(new Intent("com.igexin.sdk.action.transmit").putExtra("payload", "{\"mt\":102}".getBytes()));
        waitFor(() -> grid.getAdapter().getItemCount() == 1);

        startPush(new Intent("com.igexin.sdk.action.transmit").putExtra("payload", "{\"mt\":88}".getBytes()));
        startPush(new Intent("com.igexin.sdk.action.transmit").putExtra("payload", "{\"mt\":6001}".getBytes()));
        waitFor(() -> BaseApplication.isAudio && BaseApplication.DEVICE_ISTALKING);
    }

    /** What the push SDK does on a message: starts the app's GTIntentService with it. */
    private static void startPush(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), IntentService.class);
        Robolectric.buildService(IntentService.class, intent).create().startCommand(0, 1);
    }
}
