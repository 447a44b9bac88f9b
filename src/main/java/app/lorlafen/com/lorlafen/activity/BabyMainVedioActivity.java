/*
 * Plays a live camera stream for the current device. It requests connection info from the
 * DeviceManager, builds a stream URL from the returned hash token and plays it in an
 * ElreRiaVideoView. Around the stream it offers snapshots, local recording, two-way voice,
 * pan-tilt control, a quality switch and a mute toggle. Progress is kept in the shared PlayStatus
 * field: 2 at first, 4 while opening, 5 once frames render, 1 after a stop, and 3 or 6 while
 * waiting to reopen. Player callbacks, network broadcasts and EventBus messages read PlayStatus to
 * decide whether to reopen the stream through statePlayReady. onConfigurationChanged swaps between
 * a portrait layout and a fullscreen layout, and several UI methods read fullScreenState to pick
 * which of each paired control to update.
 */
package app.lorlafen.com.lorlafen.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.adapter.BabyVideoContrlPagerAdapter;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.fragment.BabyVideoContrlFragment;
import app.lorlafen.com.lorlafen.fragment.ChatFragment;
import app.lorlafen.com.lorlafen.other.MessageEvent;
import app.lorlafen.com.lorlafen.other.OperateUtil;
import app.lorlafen.com.lorlafen.video.DateUtil;
import app.lorlafen.com.lorlafen.video.NetWorkSpeedUtils;
import app.lorlafen.com.lorlafen.video.SingleMediaScanner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telderia.cms.manager.CMSElreriaKit;
import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.basic.bean.VedioPointBean;
import com.velnerex.basic.net.ResultAllListener;
import com.velnerex.dyusdk.Device.DeviceManager;
import com.velnerex.dyusdk.basic.common;
import com.velnerex.dyusdk.basic.unitily.FullScreenState;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.roobo.appcommon.util.Toaster;
import com.ralrotra.uim.app.Settings;
import com.ralrotra.uim.media.ElreRiaLocalResultListener;
import com.ralrotra.uim.media.ElreRiaVideoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The activity is itself the player's info, completion and error listener, registered in
 * InitEvent, and the single click listener for every button wired in InitView.
 */
public class BabyMainVedioActivity extends BaseActivity implements View.OnClickListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {
    /**
     * Log tag used only by the snapshot callback; all other logging goes through LogUtil.LOG.
     */
    private String TAG = "sdkdyu";
    ProgressBar pb_video_loading;
    ImageView iv_btn_Vedio_Play;
    ImageView iv_btn_Vedio_Play_full_screen;
    ImageView iv_img_video_play_preview;
    ElreRiaVideoView video_view;
    LinearLayout share_buttom_bar;
    /**
     * Pages for vp_video_contrltab. stateStartInterCom casts index 0 to BabyVideoContrlFragment,
     * so the control fragment must stay first and the chat fragment second.
     */
    private List<Fragment> fragments = new ArrayList();
    private FrameLayout fullscreen_layout;
    RelativeLayout rl_normal_video_layout;
    private RelativeLayout fullscreen_layout_contrl;
    ViewPager vp_video_contrltab;
    /**
     * True from startPlayOpen until the first frame renders or playback stops. Together with
     * bol_isPlay it decides whether a play-button tap starts or stops the stream.
     */
    private boolean bol_isPlaying = false;
    /**
     * Set true when rendering starts and also by onError, and false by startPlayStop. The network
     * receiver passes it along as the playing flag.
     */
    private boolean bol_State_Playing = false;
    /**
     * Values set in this class: 4 in startPlayOpen, 5 in startPlayCompletion and 1 on stop.
     * Buffering during a rendered stream sets 3, and a device that is not ready or a rejected port
     * sets 6. onStart replays for any value except 2 or 4, and onMessageEvent retries for 3 or 6.
     */
    private int PlayStatus = 2;
    /**
     * Read from the callupStart extra. When true, onStart forces the fullscreen path and starts
     * playback; stopPlay clears it.
     */
    private boolean isCallUp = false;//标记是否来电
    /**
     * When true, onDestroy launches MainActivity as this screen closes.
     */
    private boolean callupStart_notify = false;//标记是否来电

    /**
     * onStart consumes it once: it is reset before startPlay, so a later onStart does not replay
     * because of this flag.
     */
    private boolean from_startPlay = false;//标记是否自动播放
    /**
     * Also makes startPlayCompletion open the intercom as soon as video renders. It is cleared
     * when the user turns the intercom off with the voice button.
     */
    private boolean isOpenFullScreen = false;//被推送打时需要自动打开全屏
    /**
     * Retries left for a failed GET_P2P_INFO request. Each failure decrements it and calls
     * startPlay again, and it goes back to 3 after a success or after the last retry fails.
     * Starting from 3, a device that fails every time is asked four times (3→2→1→0) before
     * startPlayStop runs.
     */
    private int replaynum = 3;
    private ImageView iv_volume_state_small;
    private ImageView iv_volume_state_full;
    /**
     * Shared by switchSpeaker and loadSpeakerState. The mute toggle works on the system
     * STREAM_MUSIC volume, so it affects other apps' media volume too.
     */
    private AudioManager audioManager;
    /**
     * The portrait and fullscreen snapshot buttons both go through shot_Pic, so its permission and
     * playing checks apply to both.
     */
    @OnClick(R.id.im_photograph)
    public void Clickim_photograph() {
        shot_Pic();
    }
    @OnClick(R.id.im_photograph_full)
    public void Clickim_photograph_full() {
        shot_Pic();
    }

    /**
     * The same button starts and stops recording, depending on bol_isRecIng. The fullscreen button
     * below shares that flag, so a recording started in one layout can be stopped from the other.
     */
    @OnClick(R.id.iv_video)
    public void Clickiv_video() {
        //录制本地视频
        if (!bol_isRecIng) {
            start_shot_video();
        } else {
            stop_shot_video();
        }
    }

    @OnClick(R.id.iv_video_full)
    public void Clickiv_video_full() {
        //录制本地视频
        if (!bol_isRecIng) {
            start_shot_video();
        } else {
            stop_shot_video();
        }
    }

    @BindView(R.id.im_photograph)
    ImageView im_photograph;
    @BindView(R.id.im_photograph_full)
    ImageView im_photograph_full;
    /**
     * Elapsed recording time, one label per layout. handlerTime writes the same text to both, and
     * state_shot_video keeps at most one of them visible.
     */
    @BindView(R.id.txt_local_recordtime)
    TextView txt_local_recordtime;
    @BindView(R.id.txt_local_recordtime_fullscreen)
    TextView txt_local_recordtime_fullscreen;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.iv_video_full)
    ImageView iv_video_full;
    /**
     * Page indicator dots for the ViewPager; the listener added in monitor swaps their drawables
     * when the page changes.
     */
    @BindView(R.id.iv_dot)
    ImageView mDot;
    @BindView(R.id.iv_dot1)
    ImageView mDot1;
    private RelativeLayout main_parent_layout;
    /**
     * Filled by mHnadler with the text that NetWorkSpeedUtils posts, once startPlayCompletion has
     * started the speed display.
     */
    @BindView(R.id.tv_network_speed)
    TextView tv_network_speed;
    @BindView(R.id.tv_network_speed_full)
    TextView tv_network_speed_full;
    /**
     * Shows the PTZ seekbar's distance from its rest position 91 during a drag. It is hidden when
     * the drag ends and again when the PTZ call returns.
     */
    @BindView(R.id.seekbar_value)
    TextView seekbar_value;
    @BindView(R.id.seekbar_value_full)
    TextView seekbar_value_full;
    Button btn_share_weixin;
    RelativeLayout rl_min_ctr;
    RelativeLayout rl_min_yuying;
    RelativeLayout rl_min_yuntai;
    private ImageButton video_full_screen_back;
    private ImageButton imgbt_full_screen;
    private ImageButton imgbt_full_screen_full;
    private SeekBar ptz_seekbar;
    private SeekBar ptz_seekbar_full;
    private ImageView imbt_yuyinfullscreen;
    ImageView iv_ptz_left;
    ImageView iv_ptz_right;

    private TextView tv_definition;
    private TextView tv_definition_sd;
    private TextView txt_full_SDHD;
    private TextView txt_full_SDHD_SD;
    private TextView tv_video_init;
    private ImageView btn_move_down;
    private ImageView btn_move_left;
    private ImageView btn_move_right;
    private ImageView btn_move_up;
    /**
     * Title bar: shown in the portrait layout and hidden in fullscreen.
     */
    private View tool_video_title;
    /**
     * Center value for PtzDirection. Values below it mean left, values above it mean right, and
     * the distance from it is the step size.
     */
    private int ptz_default_progress = 10;
    /**
     * FULL_NORMAL or FULL_SCREEN after a layout switch, and briefly SCREEN_ROTSTING inside
     * onConfigurationChanged. state_shot_video, statePlayReady, startPlayCompletion and
     * startPlayStop compare against it to choose which of the paired controls to change.
     */
    private int fullScreenState = FullScreenState.FULL_NORMAL;
    /**
     * Start time of the current local recording, written by start_shot_video.
     */
    private static long mLocalClickTime;
    boolean mISMove = false;
    float mDownX;
    float mFirstDownX;
    private int ptz_current_progress = 100;
    /* 录制视频标志 */
    public boolean bol_isRecIng;
    /**
     * Entry counts of videoroot taken before and after a recording. stop_shot_video reports a
     * failure unless the count grew.
     */
    private int fileCount1, fileCount2;
    /**
     * Per-user, per-device folders under DCIM, created in InitEvent. Snapshots go to cameraroot
     * and recordings to videoroot.
     */
    private File videoroot, cameraroot;
    /**
     * Path of the last snapshot or recording. The share button shows it as a toast, and
     * shot_pic_send reads it as its source image.
     */
    private String localShotPath;
    private String localCameraRoot;
    private String localVideoRoot;
    /**
     * Order matters here. ButterKnife.bind must follow setContentView so the bound views exist,
     * and netWorkSpeedUtils must exist before stopPlay or startPlayCompletion can run. The wake
     * lock is not reference-counted, so the one release in stopPlay undoes any number of acquires
     * from repeated startPlay calls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_main_vedio);
        ButterKnife.bind(this);
        LogUtil.i(LogUtil.LOG, "BabyMainVedioActivity:onCreate");
        // Paired with the unregister call in onDestroy. Because the subscriber is sticky, the
        // latest MessageEvent already posted is delivered right at registration.
        EventBus.getDefault().register(this);
        //开启网速监听
        netWorkSpeedUtils = new NetWorkSpeedUtils(getApplicationContext(), mHnadler);
        Intent intent = getIntent();
        isCallUp = intent.getBooleanExtra("callupStart", false);
        callupStart_notify = intent.getBooleanExtra("callupStart_notify",false);
        isOpenFullScreen = intent.getBooleanExtra("openfullscreen", false);
        from_startPlay = intent.getBooleanExtra("from_startPlay",false);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A FULL_WAKE_LOCK keeps the screen on. It is acquired only in startPlay, once the stream
        // path is about to be set, and released in stopPlay.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "TAG");
        wakeLock.setReferenceCounted(false);
        //默认竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        InitView();
        InitEvent();
    }

    /**
     * Looks up the views by id and attaches listeners. The view fields used later by startPlay,
     * the state methods and onClick are assigned here, so InitView must run before any of them.
     */
    private void InitView() {
        devicemanager = new DeviceManager(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        vp_video_contrltab = findViewById(R.id.vp_video_contrltab);
        video_view = findViewById(R.id.video_view);
        iv_btn_Vedio_Play = findViewById(R.id.iv_btn_Vedio_Play);
        iv_btn_Vedio_Play_full_screen = findViewById(R.id.iv_btn_Vedio_Play_full_screen);
        iv_img_video_play_preview = findViewById(R.id.iv_img_video_play_preview);
        pb_video_loading = findViewById(R.id.pb_video_loading);
        rl_normal_video_layout = findViewById(R.id.rl_normal_video_layout);
        share_buttom_bar = findViewById(R.id.share_buttom_bar);
        btn_share_weixin = findViewById(R.id.btn_share_weixin);

        ptz_seekbar = findViewById(R.id.ptz_seekbar);
        ptz_seekbar_full = findViewById(R.id.ptz_seekbar_full);
        main_parent_layout = findViewById(R.id.main_parent_layout);
        fullscreen_layout = findViewById(R.id.fullscreen_layout);
        video_full_screen_back = findViewById(R.id.video_full_screen_back);
        imbt_yuyinfullscreen = findViewById(R.id.imbt_yuyinfullscreen);
        imgbt_full_screen = findViewById(R.id.imgbt_full_screen);
        imgbt_full_screen_full = findViewById(R.id.imgbt_full_screen_full);

        fullscreen_layout_contrl = findViewById(R.id.fullscreen_layout_contrl);
        tv_definition = findViewById(R.id.tv_definition);
        tv_definition_sd = findViewById(R.id.tv_definition_sd);
        txt_full_SDHD = findViewById(R.id.txt_full_SDHD);
        txt_full_SDHD_SD = findViewById(R.id.txt_full_SDHD_SD);
        rl_min_ctr = findViewById(R.id.rl_min_ctr);
        rl_min_yuntai = findViewById(R.id.rl_min_yuntai);
        rl_min_yuying = findViewById(R.id.rl_min_yuying);
        btn_move_down = findViewById(R.id.im_move_down);
        btn_move_up = findViewById(R.id.im_move_up);
        btn_move_left = findViewById(R.id.im_move_left);
        btn_move_right = findViewById(R.id.im_move_right);
        tool_video_title = findViewById(R.id.tool_video_title);
        iv_volume_state_small = findViewById(R.id.iv_volume_state_small);
        iv_volume_state_full = findViewById(R.id.iv_volume_state_full);
        tv_video_init = findViewById(R.id.tv_video_init);
        iv_ptz_left = findViewById(R.id.iv_ptz_left);
        iv_ptz_right = findViewById(R.id.iv_ptz_right);

        //监听
        iv_btn_Vedio_Play.setOnClickListener(this);
        iv_btn_Vedio_Play_full_screen.setOnClickListener(this);
        btn_share_weixin.setOnClickListener(this);
        video_full_screen_back.setOnClickListener(this);
        imbt_yuyinfullscreen.setOnClickListener(this);
        imgbt_full_screen.setOnClickListener(this);
        imgbt_full_screen_full.setOnClickListener(this);
        tv_definition.setOnClickListener(this);
        tv_definition_sd.setOnClickListener(this);
        txt_full_SDHD.setOnClickListener(this);
        txt_full_SDHD_SD.setOnClickListener(this);
        iv_volume_state_small.setOnClickListener(this);
        iv_volume_state_full.setOnClickListener(this);
        // The pan buttons move the camera only while held: ACTION_DOWN sends the direction and
        // ACTION_UP sends 0. Returning true consumes the gesture so that ACTION_UP reaches this
        // listener. The fixed 182 and 90 are passed as they are.
        iv_ptz_left.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Ptz_contrl(MOVE_LEFT, 182, 90);
                        break;
                    case MotionEvent.ACTION_UP:
                        Ptz_contrl(0, 182, 90);
                        break;
                }
                return true;
            }
        });
        iv_ptz_right.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Ptz_contrl(MOVE_RIGHT, 182, 90);
                        break;
                    case MotionEvent.ACTION_UP:
                        Ptz_contrl(0, 182, 90);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 添加事件
     */
    private void InitEvent() {

        // Registers the player callbacks, fills the pager with the control page at index 0 and the
        // chat page at index 1, and attaches logging gesture detectors to both video layouts. It
        // then creates the snapshot and recording folders and wires the two PTZ seekbars.
        video_view.toggleAspectRatio();
        video_view.setOnInfoListener(this);
        video_view.setOnCompletionListener(this);
        video_view.setOnErrorListener(this);
        BabyVideoContrlFragment videoContrlFragment = new BabyVideoContrlFragment();
        ChatFragment fragment = new ChatFragment();
        fragments.add(videoContrlFragment);
        fragments.add(fragment);
        BabyVideoContrlPagerAdapter pagerAdapter = new BabyVideoContrlPagerAdapter(getSupportFragmentManager(), fragments);
        vp_video_contrltab.setAdapter(pagerAdapter);
        //设置当前项为0
        vp_video_contrltab.setCurrentItem(0);
        // This listener does nothing; the page indicator updates come from the second listener
        // that monitor adds.
        vp_video_contrltab.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 实例化手势识别
        mGestureDetector = new GestureDetector(new GestureDetector.OnGestureListener() {

            @Override
            public boolean onDown(MotionEvent arg0) {
                LogUtil.i(LogUtil.LOG, "mGestureDetector->onDown(用户轻触触摸屏)");
                return false;
            }

            @Override
            public void onShowPress(MotionEvent arg0) {
                LogUtil.i(LogUtil.LOG, "mGestureDetector->onShowPress(用户轻触触摸屏，尚未松开或拖动)");
            }

            @Override
            public boolean onSingleTapUp(MotionEvent arg0) {
                LogUtil.i(LogUtil.LOG, "mGestureDetector->onSingleTapUp( 用户（轻触触摸屏后）松开)");
                return false;
            }

            @Override
            public void onLongPress(MotionEvent arg0) {
                LogUtil.i(LogUtil.LOG, "mGestureDetector->onLongPress(用户长按触摸屏)");
            }

            @Override
            public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
                                   float arg3) {
                LogUtil.i(LogUtil.LOG, "mGestureDetector->onFling( 用户按下触摸屏、快速移动后松开)");
                return false;
            }

            @SuppressLint("LongLogTag")
            @Override
            public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
                                    float arg3) {
                return false;
            }

        });
        // Made clickable so the layout claims the touch stream and keeps receiving the later
        // events of a gesture, even though the listener returns false.
        rl_normal_video_layout.setFocusable(true);
        rl_normal_video_layout.setClickable(true);
        rl_normal_video_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mGestureDetector.onTouchEvent(motionEvent);
                return false;
            }
        });
        //全屏手势控制
        mGestureDetectorFullScreen = new GestureDetector(new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                LogUtil.i(LogUtil.LOG, "mGestureDetectorFullScreen->onDown(用户轻触触摸屏)");
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
                LogUtil.i(LogUtil.LOG, "mGestureDetectorFullScreen->onShowPress(用户轻触触摸屏，尚未松开或拖动)");
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                LogUtil.i(LogUtil.LOG, "mGestureDetectorFullScreen->onSingleTapUp( 用户（轻触触摸屏后）松开)");
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                LogUtil.i(LogUtil.LOG, "mGestureDetectorFullScreen->onScroll( 用户按下触摸屏，并拖动)," + "distanceX=" + distanceX + ",distanceY=" + distanceY);
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                LogUtil.i(LogUtil.LOG, "mGestureDetectorFullScreen->onLongPress(用户长按触摸屏)");
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                LogUtil.i(LogUtil.LOG, "mGestureDetectorFullScreen->onFling( 用户按下触摸屏、快速移动后松开)");
                return false;
            }
        });
        // The fullscreen layout follows the same pattern with its own detector, which logs scroll
        // distances as well.
        fullscreen_layout.setFocusable(true);
        fullscreen_layout.setClickable(true);
        fullscreen_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mGestureDetectorFullScreen.onTouchEvent(motionEvent);
                return false;
            }
        });
        // Paths take the form DCIM/<package>/<userId>/<devId>/CameraShoot or /VideoRoot, so each
        // user and device gets separate folders. mkdirs creates any missing parent folders. The
        // user and device ids are read once, here, so a later device change does not move the
        // folders.
        String androidDCIMDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/" + getPackageName()).getAbsolutePath();
        localCameraRoot = androidDCIMDir + "/" + DyuSharedPreferencesUtil.getUserID() + "/"
                + DyuSharedPreferencesUtil.getDevID() + "/CameraShoot";
        localVideoRoot = androidDCIMDir + "/" + DyuSharedPreferencesUtil.getUserID() + "/"
                + DyuSharedPreferencesUtil.getDevID() + "/VideoRoot";
        cameraroot = new File(localCameraRoot);
        videoroot = new File(localVideoRoot);
        if (!cameraroot.exists()) {
            cameraroot.mkdirs();
        }
        if (!videoroot.exists()) {
            videoroot.mkdirs();
        }
        // While dragging, the label shows the distance from 91, so progress 100 and progress 82
        // both show 9. On release, the raw progress goes to Ptz_contrl with direction -1, and the
        // bar snaps back to 91.
        ptz_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                seekbar_value.setText(Math.abs(i - 91) + "");
                seekbar_value.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.i(LogUtil.LOG, "拖动完成，值：" + seekBar.getProgress());
                seekbar_value.setVisibility(View.GONE);
                // When there is no current device or the video is not open, no command is sent,
                // but the bar still returns to 91 so the next drag starts from the rest position.
                if (DyuSharedPreferencesUtil.getDevCurrentBean() == null) {
                    ptz_seekbar.setProgress(91);
                    return;
                }
                if (!bol_isPlay) {
                    Toaster.show("请先打开视频");
                    ptz_seekbar.setProgress(91);
                    return;
                }
                // The absolute progress is sent as the second argument, not the distance shown in
                // the label.
                Ptz_contrl(-1, seekBar.getProgress(), 90);
                ptz_seekbar.setProgress(91);
            }
        });
        // The fullscreen bar behaves the same way and updates its own label.
        ptz_seekbar_full.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                seekbar_value_full.setText(Math.abs(i - 91) + "");
                seekbar_value_full.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.i(LogUtil.LOG, "拖动完成，值：" + seekBar.getProgress());
                seekbar_value_full.setVisibility(View.GONE);
                if (DyuSharedPreferencesUtil.getDevCurrentBean() == null) {
                    ptz_seekbar_full.setProgress(91);
                    return;
                }
                if (!bol_isPlay) {
                    Toaster.show("请先打开视频");
                    ptz_seekbar_full.setProgress(91);
                    return;
                }
                Ptz_contrl(-1, seekBar.getProgress(), 90);
                ptz_seekbar_full.setProgress(91);
            }
        });
    }

    /**
     * Called on every onStart. It hides the small control row until video renders again, then
     * refreshes the quality labels and the speaker icon from the current system volume.
     */
    private void InitData() {
        rl_min_ctr.setVisibility(View.GONE);
        videoSDHD();
        loadSpeakerState();
    }

    /**
     * The visible labels tv_definition_sd and txt_full_SDHD_SD show the current quality. The
     * hidden tv_definition and txt_full_SDHD offer the other quality and stay GONE until the
     * visible label is tapped. streamType 1 is the HD type, as startPlayHdbd sets it, and any
     * other value swaps the texts.
     */
    private void videoSDHD() {
        tv_definition.setVisibility(View.GONE);
        txt_full_SDHD.setVisibility(View.GONE);
        if (streamType == 1) {
            tv_definition.setText("标清");
            tv_definition_sd.setText("高清");
            txt_full_SDHD.setText("标清");
            txt_full_SDHD_SD.setText("高清");
        } else {
            tv_definition.setText("高清");
            tv_definition_sd.setText("标清");
            txt_full_SDHD.setText("高清");
            txt_full_SDHD_SD.setText("标清");
        }
    }

    /**
     * Runs on every return to the screen. Receiver registration and monitor are guarded by flags,
     * so repeated starts add nothing. Several branches can each call startPlay in one pass: a
     * call-up launch sets isOpenFullScreen and so calls startPlay twice.
     */
    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.i(LogUtil.LOG, "BabyMainVedioActivity:start");
        toolbar_txt.setText("视频播放");
        regConnectBroadCase();
        InitData();
        monitor();
        // from_startPlay is cleared before startPlay so it fires once per launch intent.
        if (from_startPlay) {
            from_startPlay = false;
            startPlay();
        }
        if (isCallUp) {
            isOpenFullScreen = true;
            startPlay();
        }
        // isOpenFullScreen stays true after the call-up branch sets it, so each later onStart
        // repeats this block until the user turns the intercom off.
        if (isOpenFullScreen) {
            startPlay();
            // getScreenOrientation returns ActivityInfo constants, and 0 is
            // SCREEN_ORIENTATION_LANDSCAPE. So this requests portrait when the screen is currently
            // landscape, and landscape otherwise.
            if (getScreenOrientation(BabyMainVedioActivity.this) == 0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        // Replays after a stop or failure, for example after onPause left PlayStatus at 1. On a
        // first start PlayStatus is still 2, and while an open is pending it is 4; both are
        // skipped, so only the intent flags can start the first playback.
        if (PlayStatus != 2
                && PlayStatus != 4) {
            LogUtil.i(LogUtil.LOG, "BabyMainVedioActivity:start,停止后开屏自动播放");
            startPlay();
        }
    }

    /************************************************************************/
    /*** 开始播放 *************************/
    public void startPlay() {
        // Shows the loading state and sets PlayStatus to 4 before the asynchronous GET_P2P_INFO
        // request. The reply comes back on a Handler created here, which is bound to the calling
        // thread's looper, normally the main thread.
        LogUtil.i(LogUtil.LOG, "开始打开视频");
        startPlayOpen();
        // streamType picks the quality both for the token request and for the stream path built
        // below.
        devicemanager.GET_P2P_INFO(DyuSharedPreferencesUtil.getDevID(), streamType, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle b = msg.getData();
                // A result of "0" means success. Any other value is a failure and uses up one
                // retry from replaynum.
                if (b.getString("result").equals("0")) {
                    tv_video_init.setVisibility(View.GONE);
                    String hashToken = b.getString("HashToken");
                    // The stream is opened only when the kit reports a port other than -1 or 5540.
                    // Otherwise PlayStatus becomes 6 and no player starts; the P2P event in
                    // onMessageEvent or an error can later retry through statePlayReady.
                    if (CMSElreriaKit.getInstance().getVideoPort(DyuSharedPreferencesUtil.getDevID()) != -1
                            && CMSElreriaKit.getInstance().getVideoPort(DyuSharedPreferencesUtil.getDevID()) != 5540) {
                        String videoPath = CMSElreriaKit.getInstance().getVideoPath(DyuSharedPreferencesUtil.getDevID(), streamType);
                        // The hash token travels as the hashtoken parameter appended to the stream
                        // path.
                        String tmpPath = videoPath + "&hashtoken=" + hashToken;
                        // the hash token is left out of the log
                        LogUtil.i(LogUtil.LOG, "BabyMainVedioActivity:startPlay,tmpPath=" + videoPath
                                + ",PlayStatus=" + PlayStatus);
                        //保持亮屏
                        wakeLock.acquire();
                        Settings.setisLiveWatching(true);
                        // The previous player is stopped and released before the new path is set,
                        // so a retry or quality switch replaces the running stream instead of
                        // stacking players. Until this point the old stream keeps playing.
                        video_view.stopPlayback();
                        video_view.release(true);
                        video_view.setVideoPath(tmpPath);
                        video_view.start();
                    } else {
                        PlayStatus = 6;
                        LogUtil.i(LogUtil.LOG, "BabyMainVedioActivity:startPlay,getVideoPort=" + CMSElreriaKit.getInstance().getVideoPort(DyuSharedPreferencesUtil.getDevID()));
                    }
                    // A successful token reply resets the retry budget, even when the port check
                    // above rejected the stream.
                    replaynum = 3;
                } else {
                    if (replaynum > 0) {
                        replaynum = replaynum - 1;
                        tv_video_init.setText("正在接通...");
                        tv_video_init.setVisibility(View.VISIBLE);
                        LogUtil.i(LogUtil.LOG, "BabyMainVedioActivity:startPlay" + ",GET_P2P_INFO，请求token失败 " + "result=" + b.getString("result").equals("0") + ",请求次数replaynum=" + replaynum);
                        // The retry calls startPlay again, which reapplies the loading UI and
                        // sends a new request. The retries are not delayed.
                        startPlay();
                    } else {
                        replaynum = 3;
                        // After the last retry fails, the UI returns to the stopped state and
                        // shows the play button for the current layout.
                        startPlayStop();
                    }
                }
                return false;
            }
        }));
    }

    /** 关闭 */
    public void stopPlay() {
        // Releases the wake lock, ends the intercom, stops and releases the player, and resets the
        // UI. startPlayStop sets PlayStatus to 1 again. Because the status ends at 1, the next
        // onStart replays.
        PlayStatus = 1;
        LogUtil.i(LogUtil.LOG, "停止视频,PlayStatus=" + PlayStatus);
        //释放锁屏
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        stopInterCom();
        video_view.stopPlayback();
        video_view.release(true);
        startPlayStop();
        // Cleared so a later onStart does not force the fullscreen call-up path again.
        isCallUp = false;
        netWorkSpeedUtils.stopNetSpeed();
    }

    /**
     * 停止播放，或者推出退出调用
     */
    public void stopPlayAll() {
        // Ends the view's own intercom first, then runs the full stopPlay sequence, whose
        // stopInterCom also tells the kit to stop the call.
        if (video_view != null) {
            video_view.stopInterCom();
        }
        stopPlay();
    }

    /**
     * 打开准备完成，更换播放状态
     *
     * @param isplaying isplaying=true时调用播放
     */
    private void statePlayReady(boolean isplaying) {
        //先有设备，后播放视频
        if (DyuSharedPreferencesUtil.getDevID() != null) {
            // Nothing happens here without a device id. OperateUtil.isP2Ped is shared state set
            // outside this class. When it is set the connection counts as ready: the play button
            // of the layout not in use is hidden and, if requested, startPlay reopens the stream.
            if (OperateUtil.isP2Ped) {
                if (fullScreenState == FullScreenState.FULL_NORMAL) {
                    iv_btn_Vedio_Play_full_screen.setVisibility(View.GONE);
                } else {
                    iv_btn_Vedio_Play.setVisibility(View.GONE);
                }
                tv_video_init.setVisibility(View.GONE);
                LogUtil.i(LogUtil.LOG, "MainVideoFragment:statePlayReady(设备准备完成)" + ",isPlaying=" + isplaying + ",PlayStatus=" + PlayStatus);
                if (isplaying) {
                    startPlay();
                }
            } else {
                // Without a connection the screen shows only a status text, either preparing or
                // offline, depending on the current device's online flag. PlayStatus 6 marks the
                // open as waiting, and onMessageEvent uses that to retry.
                if (DyuSharedPreferencesUtil.getDevCurrentBean().isOnline()) {
                    LogUtil.i(LogUtil.LOG, "MainVideoFragment:statePlayReady(正在准备设备...)" + ",PlayStatus=" + PlayStatus);
                    iv_btn_Vedio_Play.setVisibility(View.GONE);
                    iv_btn_Vedio_Play_full_screen.setVisibility(View.GONE);
                    tv_video_init.setVisibility(View.VISIBLE);
                    tv_video_init.setText("正在准备设备...");
                } else {
                    LogUtil.i(LogUtil.LOG, "MainVideoFragment:statePlayReady(设备离线)" + ",PlayStatus=" + PlayStatus);
                    iv_btn_Vedio_Play.setVisibility(View.GONE);
                    iv_btn_Vedio_Play_full_screen.setVisibility(View.GONE);
                    tv_video_init.setVisibility(View.VISIBLE);
                    tv_video_init.setText("设备离线");
                }
                PlayStatus = 6;
            }
        }
    }

    /**
     * 监听到网络状态变更，根据播放状态做相应处理
     *
     * @param isByConnect
     * @param isplaying
     */
    private void statePlayReady_net(Boolean isByConnect, boolean isplaying) {
        // Losing the network leaves PlayStatus unchanged. A stream that was rendering (5) is
        // reopened when connectivity returns, going through 3 to statePlayReady. Clearing
        // bol_isPlay on loss makes snapshots, recording, PTZ and the intercom refuse until video
        // renders again.
        if (isByConnect) {
            //重新链接网络
            tv_video_init.setVisibility(View.GONE);
            LogUtil.i(LogUtil.LOG, "MainVideoFragment:statePlayReady_net(网络正常)，iv_btn_Vedio_Play=visible" + ",PlayStatus=" + PlayStatus);
            if (PlayStatus == 5) {
                //重连视屏
                PlayStatus = 3;
                statePlayReady(true);
            }
        } else {
            bol_isPlay = false;
            LogUtil.i(LogUtil.LOG, "MainVideoFragment:statePlayReady_net(网络出现错误，请检查网络.),PlayStatus=" + PlayStatus);
            iv_btn_Vedio_Play.setVisibility(View.GONE);
            iv_btn_Vedio_Play_full_screen.setVisibility(View.GONE);
            tv_video_init.setVisibility(View.VISIBLE);
            tv_video_init.setText("网络出现错误，请检查网络...");
        }
    }

    private void connectRePlay(boolean bol_isPlaying) {
    }

    /**
     * 打开语音
     */
    public void startInterCom() {
        // Needs a current device and a rendered stream (bol_isPlay); otherwise it shows a toast.
        // The third argument is true when the device's group id is 0, and the last is the kit's
        // client socket for this device. stateStartInterCom runs in both cases so the icons always
        // match p2pOngoing.
        LogUtil.i(LogUtil.LOG, "打开对讲");
        if (DyuSharedPreferencesUtil.getDevCurrentBean() == null) {
            return;
        }
        if (bol_isPlay) {
            p2pOngoing = true;
            video_view.startWechatIntercom2(DyuSharedPreferencesUtil.getUserID(), DyuSharedPreferencesUtil.getUserinfo().getName(), DyuSharedPreferencesUtil.getDevCurrentBean().getGroupid() == 0 ? true : false, CMSElreriaKit.getInstance().getClientSocket(DyuSharedPreferencesUtil.getDevID()));
            LogUtil.i(LogUtil.LOG, "打开对讲-完成" + " socket=" + CMSElreriaKit.getInstance().getClientSocket(DyuSharedPreferencesUtil.getDevID()));
        } else {
            LogUtil.i(LogUtil.LOG, "打开对讲-失败，视频未打开");
            Toaster.show("请先打开视频");
        }
        stateStartInterCom();
    }

    /**
     * 关闭对讲
     */
    public void stopInterCom() {
        // Clears p2pOngoing even when there is no current device. Only when a device exists does
        // it notify the kit, stop the view's intercom and refresh the icons, calling the kit's
        // stopCallUp before the view stops.
        LogUtil.i(LogUtil.LOG, "停止对讲");
        p2pOngoing = false;
        VedioPointBean bean = DyuSharedPreferencesUtil.getDevCurrentBean();
        if (bean != null) {
            CMSElreriaKit.getInstance().stopCallUp(DyuSharedPreferencesUtil.getAccountID(), DyuSharedPreferencesUtil.getDevID());
            video_view.stopWechatintercom2(DyuSharedPreferencesUtil.getUserID(), DyuSharedPreferencesUtil.getUserinfo().getName(), bean.getGroupid() == 0 ? true : false, CMSElreriaKit.getInstance().getClientSocket(DyuSharedPreferencesUtil.getDevID()));
            LogUtil.i(LogUtil.LOG, "停止对讲-完成");
            stateStartInterCom();
        }
    }

    /**
     * Toggles streamType between 1 (HD) and 2 (SD) and mirrors the choice into the shared
     * OperateUtil.PLAY_streamType, so a new instance starts with the same quality. Playback then
     * restarts with the new type, and the old stream is replaced only once the new token arrives.
     */
    public void startPlayHdbd() {
        if (streamType == 1) {
            streamType = 2;
            OperateUtil.PLAY_streamType = OperateUtil.PLAY_streamType_SD;
            startPlay();
        } else {
            streamType = 1;
            OperateUtil.PLAY_streamType = OperateUtil.PLAY_streamType_HD;
            startPlay();
        }
    }

    //录制本地视频
    public void start_shot_video() {
        // Requires both storage permissions and a rendered stream. The file name comes from the
        // current time in yyyy-MM-dd-HH-mm-ss form plus .mp4. The entry count is taken before
        // startREC so that stop_shot_video can tell whether a new file appeared.
        if (hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) && hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (bol_isPlay) {
                bol_isRecIng = true;
                StringBuilder filename = new StringBuilder();
                filename.append(DateUtil.getCurDateStr("yyyy-MM-dd-HH-mm-ss"))
                        .append(".mp4");
                localShotPath = videoroot.getPath() + "/" + filename.toString();
                fileCount1 = getFileCount(videoroot);
                video_view.startREC(videoroot.getPath(), filename.toString());
                mLocalClickTime = System.currentTimeMillis();
                // Starts the background timer from the current time. The timer reads bol_isRecIng
                // to know when to stop, so the flag must be set before this call.
                changeTimeViewing(System.currentTimeMillis());
                LogUtil.i(LogUtil.LOG, "开始截取本地视频，" + " =" + localShotPath);
                // Swaps the record icon and shows the elapsed-time label for the current layout.
                state_shot_video();
            } else {
                LogUtil.i(LogUtil.LOG, "截取本地视频失败，未打开视频");
                Toaster.show("未打开视频");
            }
        } else {
            LogUtil.i(LogUtil.LOG, "截取本地视频失败，没打开读取和存储权限");
            Toaster.show("请打开读取和存储权限");
        }
    }

    /**
     * Counts every entry, files and folders alike. A folder that cannot be listed, where listFiles
     * returns null, counts as 0.
     */
    public int getFileCount(File f) {
        File[] files = f.listFiles();
        if (files == null) {
            return 0;
        }
        int count = 0;
        for (File file : files) {
            count++;
        }
        LogUtil.i(LogUtil.LOG, "时长 =" + count);
        return count;
    }

    //停止录制本地视频
    public void stop_shot_video() {
        // Judges success by the entry count. With 5 entries before and 6 after, the new file is
        // handed to the media scanner; with 5 again, the recording is reported as failed. When not
        // recording, it only shows a toast.
        if (bol_isRecIng) {
            bol_isRecIng = false;
            // Clearing bol_isRecIng first lets the timer thread exit its loop and post 00:00:00.
            video_view.stopREC();
            LogUtil.i(LogUtil.LOG, "停止截取本地视频，" + " =" + localShotPath);
            state_shot_video();
            fileCount2 = getFileCount(videoroot);
            if (fileCount2 <= fileCount1) {
                Toaster.show("录制失败");
            } else {
                updateVideoToPhone(localShotPath);
                Toaster.show("请到手机相册查看");
            }
        } else {
            LogUtil.i(LogUtil.LOG, "停止截取本地视频失败，未打开视频");
            Toaster.show("未打开视频");
        }
    }

    /**
     * 插入本地视频到系统相册
     *
     * @param fileName
     */
    public void updateVideoToPhone(String fileName) {
        LogUtil.i(LogUtil.LOG, "截取本地视频:插入视频完成");
        MediaScannerConnection.scanFile(this, new String[]{fileName}, null, null);
        LogUtil.i(LogUtil.LOG, "截取本地视频:扫描完成");
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
        LogUtil.i(LogUtil.LOG, "截取本地视频:发送通知完成");
    }

    /**
     * 获取视频文件内容
     */
    public static ContentValues getVideoContentValues(Context ctx, File f, long dateTaken) {
        // Builds a MediaStore video row. dateTaken is used for the taken, modified and added
        // times, the file's length at call time is the size, and the MIME type is fixed at
        // video/3gp whatever the extension.
        ContentValues v = new ContentValues();
        v.put(MediaStore.Video.Media.TITLE, f.getName());
        v.put(MediaStore.Video.Media.DISPLAY_NAME, f.getName());
        v.put(MediaStore.Video.Media.MIME_TYPE, "video/3gp");
        v.put(MediaStore.Video.Media.DATE_TAKEN, dateTaken);
        v.put(MediaStore.Video.Media.DATE_MODIFIED, dateTaken);
        v.put(MediaStore.Video.Media.DATE_ADDED, dateTaken);
        v.put(MediaStore.Video.Media.DATA, f.getAbsolutePath());
        v.put(MediaStore.Video.Media.SIZE, f.length());
        return v;
    }

    //底部录制按钮切换
    public void state_shot_video() {
        // Only the current layout's record button changes icon, and at most one elapsed-time label
        // is visible: the fullscreen one in FULL_SCREEN, otherwise the portrait one. During
        // SCREEN_ROTSTING it takes the portrait branch, but both layout methods call it again
        // after setting the final state.
        LogUtil.i(LogUtil.LOG, "本地截取视频状态，fullScreenState=" + fullScreenState + ",bol_isRecIng=" + bol_isRecIng);
        if (fullScreenState == FullScreenState.FULL_SCREEN) {
            if (bol_isRecIng == true) {
                iv_video_full.setImageResource(R.drawable.luxiang_liang);
                txt_local_recordtime.setVisibility(View.GONE);
                txt_local_recordtime_fullscreen.setVisibility(View.VISIBLE);
            } else {
                iv_video_full.setImageResource(R.drawable.luxiang);
                txt_local_recordtime.setVisibility(View.GONE);
                txt_local_recordtime_fullscreen.setVisibility(View.GONE);
            }
        } else {
            if (bol_isRecIng == true) {
                iv_video.setImageResource(R.drawable.luxiang_liang);
                txt_local_recordtime.setVisibility(View.VISIBLE);
                txt_local_recordtime_fullscreen.setVisibility(View.GONE);
            } else {
                iv_video.setImageResource(R.drawable.luxiang);
                txt_local_recordtime.setVisibility(View.GONE);
                txt_local_recordtime_fullscreen.setVisibility(View.GONE);
            }
        }
    }

    //截取本地图片
    public void shot_Pic() {
        // Same checks as recording. screenShot gets the folder and file name separately and
        // reports through onScreenResult. The callback inserts the picture into MediaStore from
        // picPath, then scans that file and broadcasts a scan request.
        if (hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) && hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (bol_isPlay) {
                StringBuilder filename = new StringBuilder();
                filename.append(DateUtil.getCurDateStr("yyyy-MM-dd-HH-mm-ss"))
                        .append(".jpg");
                final String picPath = cameraroot.getPath() + "/" + filename.toString();
                localShotPath = picPath;
                video_view.screenShot(cameraroot.getPath(), filename.toString(),
                        new ElreRiaLocalResultListener() {//本地截图
                            @Override
                            public void onScreenResult(String pathName) {
                                Log.e(TAG, "截取本地图片，图片路径= == " + pathName);
                                try {
                                    // insertImage copies the image into the gallery and throws
                                    // FileNotFoundException if picPath does not exist; in that
                                    // case only a log line is written and the scan still runs.
                                    MediaStore.Images.Media.insertImage(getContentResolver(), picPath, "有新图片", null);
                                } catch (FileNotFoundException e) {
                                    LogUtil.i(LogUtil.LOG, "截取本地图片,发送到相册失败，" + e.getMessage());
                                }
                                LogUtil.i(LogUtil.LOG, "截取本地图片:插入图库完成");
                                File file = new File(picPath);
                                new SingleMediaScanner(BabyMainVedioActivity.this, file, new SingleMediaScanner.ScanListener() {
                                    @Override
                                    public void onScanFinish() {
                                        LogUtil.i(LogUtil.LOG, "截取本地图片:扫描完成");
                                        // This broadcast names the snapshot folder, not the single
                                        // file that was scanned above.
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + cameraroot.getPath())));
                                        LogUtil.i(LogUtil.LOG, "截取本地图片:发送通知完成");
                                    }
                                });
                            }
                        });
                // The toast appears as soon as screenShot is called, before onScreenResult reports
                // the saved file.
                Toaster.show("截图成功，请到本地相册查看");
            } else {
                LogUtil.i(LogUtil.LOG, "截取本地图片失败，未打开视频");
                Toaster.show("未打开视频");
            }
        } else {
            LogUtil.i(LogUtil.LOG, "截取本地图片失败，没打开读取和存储权限");
            Toaster.show("请打开读取和存储权限");
        }
    }

    /**
     * Inserts a row with title, description and a JPEG MIME type into the external images table.
     * It returns the new row's URI as a string, or null when insert throws or returns null.
     */
    public String insertImageT(ContentResolver cr, Bitmap source, String title,
                               String description) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DESCRIPTION, description);
        values.put(MediaStore.Audio.Media.MIME_TYPE, "image/jpeg");
        String url = null;
        Uri uri = null;
        try {
            uri = cr.insert(Uri.parse("content://media/" + "external/images/media"), values);
        } catch (Exception e) {
            Log.e("heheh", "Failed to insert image", e);
        }
        return uri != null ? uri.toString() : url;
    }


    /**
     * 开始播放视频
     */
    private void startPlayOpen() {
        // Switches both play buttons to the stop icon and hides them, hides the preview image and
        // shows the spinner. bol_isPlaying and PlayStatus 4 mark the opening phase, which onStart
        // checks so that it does not start another open.
        iv_btn_Vedio_Play.setImageDrawable(getResources().getDrawable(R.drawable.btn_vedio_stop));
        iv_btn_Vedio_Play_full_screen.setImageDrawable(getResources().getDrawable(R.drawable.btn_vedio_stop));
        iv_img_video_play_preview.setVisibility(View.GONE);
        pb_video_loading.setVisibility(View.VISIBLE);
        iv_btn_Vedio_Play.setVisibility(View.GONE);
        iv_btn_Vedio_Play_full_screen.setVisibility(View.GONE);
        bol_isPlaying = true;
        PlayStatus = 4;
        videoSDHD();
    }

    /**
     * 视频打开完成，回调各种状态
     */
    private void startPlayCompletion() {
        // Runs on the main thread through mPlayIngInfoHandler when the first frame renders.
        // bol_isPlay becomes true, which enables snapshots, recording, PTZ and the intercom.
        // PlayStatus 5 lets a later buffering stall or a returning network trigger a reopen.
        pb_video_loading.setVisibility(View.GONE);
        iv_img_video_play_preview.setVisibility(View.GONE);
        iv_btn_Vedio_Play.setVisibility(View.GONE);
        iv_btn_Vedio_Play_full_screen.setVisibility(View.GONE);
        // The small control row appears only in the portrait layout; fullscreenWindow keeps it
        // hidden.
        if (fullScreenState == FullScreenState.FULL_NORMAL) {
            rl_min_ctr.setVisibility(View.VISIBLE);
        }
        bol_isPlay = true;
        bol_isPlaying = false;
        bol_State_Playing = true;
        PlayStatus = 5;
        LogUtil.i(LogUtil.LOG, "打开视频，打开视频成功" + ",bol_isPlaying=" + bol_isPlaying + ",PlayStatus=" + PlayStatus);
        videoSDHD();
        // With isOpenFullScreen set, the intercom opens as soon as video renders, so the call-up
        // path reaches two-way voice without a tap.
        if (isOpenFullScreen) {
            startInterCom();
        }
        netWorkSpeedUtils.startShowNetSpeed();
    }

    /**
     * 停止播放视频，回调各种状态
     */
    private void startPlayStop() {
        // Resets all playing flags and PlayStatus to 1. It shows the preview image and the play
        // button of the current layout with the play icon. It does not touch the player; stopPlay
        // releases that separately.
        bol_isPlay = false;
        bol_isPlaying = false;
        bol_State_Playing = false;
        PlayStatus = 1;
        pb_video_loading.setVisibility(View.GONE);
        iv_img_video_play_preview.setVisibility(View.VISIBLE);
        if (fullScreenState == FullScreenState.FULL_NORMAL) {
            iv_btn_Vedio_Play_full_screen.setVisibility(View.GONE);
            iv_btn_Vedio_Play.setVisibility(View.VISIBLE);
        } else {
            iv_btn_Vedio_Play.setVisibility(View.GONE);
            iv_btn_Vedio_Play_full_screen.setVisibility(View.VISIBLE);
        }
        LogUtil.i(LogUtil.LOG, "BabyMainVedioActivity:startPlayStop" + ",iv_btn_Vedio_Play=visible," + "fullScreenState=" + fullScreenState + ",PlayStatus=" + PlayStatus);
        rl_min_ctr.setVisibility(View.GONE);
        iv_btn_Vedio_Play.setImageDrawable(getResources().getDrawable(R.drawable.btn_vedio_play));
        iv_btn_Vedio_Play_full_screen.setImageDrawable(getResources().getDrawable(R.drawable.btn_vedio_play));
    }

    /**
     * 更改对讲状态
     */
    private void stateStartInterCom() {
        // Keeps the fullscreen voice icon and the control fragment in step with p2pOngoing. If the
        // fragment is not attached yet, only a log line is written and the fragment is updated on
        // the next call.
        if (p2pOngoing) {
            imbt_yuyinfullscreen.setImageDrawable(getResources().getDrawable(R.drawable.btn_full_stopvoice));
        } else {
            imbt_yuyinfullscreen.setImageDrawable(getResources().getDrawable(R.drawable.btn_full_voice));
        }
        BabyVideoContrlFragment fragment = (BabyVideoContrlFragment) fragments.get(0);
        if (fragment.isAdded()) {
            if (p2pOngoing) {
                fragment.state_phone_ing();
            } else {
                fragment.state_phone_stop();
            }
        } else {
            LogUtil.i(LogUtil.LOG, "BabyMainVedioActivity:视频通话状态，出错，能电是否打开=" + p2pOngoing);
        }

    }

    /*
     * 切换扬声器
     * */
    private void switchSpeaker() {
        // Toggles between mute and 90% of the maximum. With a maximum of 15, unmuting sets
        // (int)(15 × 0.9) = 13. The flag 0 changes the volume without showing the system volume
        // UI.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        } else {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.9), 0);
        }
        loadSpeakerState();
    }

    /**
     * 加载扬声器状态
     */
    private void loadSpeakerState() {
        //true（扬声器开）
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            iv_volume_state_small.setSelected(false);
            iv_volume_state_full.setSelected(false);
        } else {
            iv_volume_state_small.setSelected(true);
            iv_volume_state_full.setSelected(true);
        }
    }

    @Override
    public void onClick(View v) {
        // One switch handles every button wired in InitView; unknown ids are ignored.
        switch (v.getId()) {
            case R.id.btn_share_weixin:
                // Shows the path of the last snapshot or recording as a toast.
                Toaster.show(localShotPath);
                break;
            case R.id.video_full_screen_back:
                // The back, restore and fullscreen buttons all toggle orientation in the same way:
                // current landscape (0) requests portrait, anything else requests landscape. The
                // layout itself is rebuilt in onConfigurationChanged.
                if (getScreenOrientation(BabyMainVedioActivity.this) == 0) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.iv_btn_Vedio_Play:
                // Starts only when the stream is neither opening nor rendering; in either of those
                // states a tap stops it.
                if (!bol_isPlaying && !bol_isPlay) {//播放
                    startPlay();
                } else {//停止播放
                    stopPlay();
                }
                break;
            case R.id.iv_btn_Vedio_Play_full_screen:
                if (!bol_isPlaying && !bol_isPlay) {//播放
                    startPlay();
                } else {//停止播放
                    stopPlay();
                }
                break;
            case R.id.iv_volume_state_small:
                //切换扬声器
                switchSpeaker();
                break;
            case R.id.iv_volume_state_full:
                //切换扬声器
                switchSpeaker();
                break;
            case R.id.imgbt_full_screen:
                //还原
                if (getScreenOrientation(BabyMainVedioActivity.this) == 0) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.imgbt_full_screen_full:
                //全屏
                if (getScreenOrientation(BabyMainVedioActivity.this) == 0) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.imbt_yuyinfullscreen:
                // Stopping the intercom by hand also clears isOpenFullScreen, so it does not
                // reopen when video renders again and onStart no longer forces the fullscreen
                // path.
                if (p2pOngoing == false) {
                    startInterCom();
                } else {
                    isOpenFullScreen = false;
                    stopInterCom();
                }
                break;
            case R.id.tv_definition:
                startPlayHdbd();
                break;

            case R.id.tv_definition_sd:
                // Shows or hides the option for the other quality; tapping that option calls
                // startPlayHdbd.
                if (tv_definition.getVisibility() == View.GONE) {
                    tv_definition.setVisibility(View.VISIBLE);
                } else {
                    tv_definition.setVisibility(View.GONE);
                }
                break;

            case R.id.txt_full_SDHD:
                startPlayHdbd();
                break;

            case R.id.txt_full_SDHD_SD:
                if (txt_full_SDHD.getVisibility() == View.GONE) {
                    txt_full_SDHD.setVisibility(View.VISIBLE);
                } else {
                    txt_full_SDHD.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 打开视频失败
     *
     * @param iMediaPlayer
     * @param i
     * @param i1
     * @return
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        // Clears bol_isPlay and bol_isPlaying but sets bol_State_Playing to true. A reopen is
        // attempted only when PlayStatus is 2, 3 or 6; an error while opening (4) or rendering (5)
        // only updates the flags and logs. The return value false leaves the error to the player's
        // default handling.
        bol_isPlay = false;
        bol_isPlaying = false;
        bol_State_Playing = true;
        LogUtil.i(LogUtil.LOG, "打开视频:rtsp,有时打不开，则报这里，" + "what=" + i + ",extra=" + i1 + ",bol_isPlaying=" + bol_isPlaying + ",bol_isPlay=" + bol_isPlay + ",PlayStatus=" + PlayStatus);
        if (PlayStatus == 2 || PlayStatus == 3 || PlayStatus == 6) {
            // Setting 6 before statePlayReady means that, if the connection is not ready,
            // onMessageEvent can retry later; if it is ready, startPlay moves the status on to 4.
            PlayStatus = 6;
            //重连视屏
            statePlayReady(true);
        }
        return false;
    }

    private GestureDetector mGestureDetector;// 手势识别
    private GestureDetector mGestureDetectorFullScreen;// 全屏手势识别

    /**
     * Created on the main thread, so player events posted here change views on the UI thread. On
     * rendering start it passes 2 to setRender and completes the open; the two buffering cases
     * only log.
     */
    private Handler mPlayIngInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    LogUtil.i(LogUtil.LOG, "开始播放:MEDIA_INFO_VIDEO_RENDERING_START");
                    video_view.setRender(2);
                    startPlayCompletion();
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    LogUtil.i(LogUtil.LOG, "播放中断BUFFERING_START 视频数据中断-正在缓允");
                    IMediaPlayer mediaPlayer = (IMediaPlayer) msg.obj;
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    LogUtil.i(LogUtil.LOG, "播放已停止:MEDIA_INFO_BUFFERING_END");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int i1) {
        // A buffering start clears bol_isPlay in every state. When the stream was rendering
        // (PlayStatus 5), the status moves to 3 and statePlayReady reopens the stream. Buffering
        // end and rendering start are forwarded to mPlayIngInfoHandler, and any queued message of
        // the same kind is removed first, so at most one is pending.
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                bol_isPlay = false;
                LogUtil.i(LogUtil.LOG, "打开视频:rtsp,BUFFERING_START 断流，5秒内会反应在这里出现" + ",PlayStatus=" + PlayStatus);
                if (PlayStatus == 5) {
                    //重连视屏
                    PlayStatus = 3;
                    statePlayReady(true);
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                LogUtil.i(LogUtil.LOG, "打开视频:rtsp,BUFFERING_END,缓冲结束");
                mPlayIngInfoHandler.removeMessages(what);
                mPlayIngInfoHandler.sendEmptyMessage(what);
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                LogUtil.i(LogUtil.LOG, "打开视频:rtsp,VIDEO_RENDERING_START,视频开始渲染");
                Message message = mPlayIngInfoHandler.obtainMessage(what);
                mPlayIngInfoHandler.removeMessages(what);
                mPlayIngInfoHandler.sendMessage(message);
                break;
            default:
        }
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {

    }

    private void PtzDirection(final int values) {
        // Turns a slider value into a direction and step around ptz_default_progress (10). For
        // example, 7 gives MOVE_LEFT with step 3, 14 gives MOVE_RIGHT with step 4, and 10 sends
        // nothing. Results are only logged and errors are ignored.
        if (values == ptz_default_progress) {
            return;
        }
        int direction = 0;
        if (values < ptz_default_progress) {//向左
            direction = MOVE_LEFT;
        } else if (values > ptz_default_progress) {
            direction = MOVE_RIGHT;
        }
        int offset = Math.abs(values - ptz_default_progress);
        devicemanager.dyuControlPtz(direction, offset, new ResultAllListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                LogUtil.i(LogUtil.LOG, "方向控制(PtzDirection):返回result=" + result.getResult() + ",msg=" + result.getMsg());
            }

            @Override
            public void onError(int what, String msg) {
            }
        });
    }

    private void progressYunTaiControl(final int directionint) {
        // Flashes the arrow for the given direction and sends a one-step move; the result is only
        // logged.
        ShowYunTaiAnimation(directionint);
        devicemanager.dyuControlPtz(directionint, 1, new ResultAllListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                LogUtil.i(LogUtil.LOG, "方向控制(PtzDirection):返回result=" + result.getResult() + ",msg=" + result.getMsg());
            }

            @Override
            public void onError(int what, String msg) {
            }
        });
    }

    private void PtzContrlDrag(final int direction, int purinitt, final int fanscenter) {
        // Returns early when there is no current device. Otherwise it flashes the arrow and sends
        // a drag command with the fixed values 107 and 100; both callbacks are empty.
        if (DyuSharedPreferencesUtil.getDevCurrentBean() == null) {
            return;
        }
        ShowYunTaiAnimation(direction);
        devicemanager.PTZ_CTRL_DragFanCenter(direction, 107, 100, new ResultAllListener() {
            @Override
            public void onSuccess(ResultSupport result) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    private void ShowYunTaiAnimation(int position) {
        // Fades the arrow for the direction in over 1000 ms and back out over another 1000 ms,
        // using one reverse repeat. It then sets the arrow INVISIBLE, so the layout keeps its
        // space. Direction 0 and unknown values show nothing.
        AlphaAnimation alp = new AlphaAnimation(0.0f, 1.0f);
        alp.setDuration(1000);
        alp.setRepeatCount(1);
        alp.setRepeatMode(Animation.REVERSE);
        switch (position) {
            case 0://无
                break;
            case MOVE_UP://向上
                btn_move_up.setVisibility(View.VISIBLE);

                alp.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        btn_move_up.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        btn_move_up.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                btn_move_up.startAnimation(alp);
                break;
            case MOVE_DOWN://向下
                btn_move_down.setVisibility(View.VISIBLE);
                alp.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        btn_move_down.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        btn_move_down.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                btn_move_down.startAnimation(alp);
                break;
            case MOVE_LEFT:
                btn_move_left.setVisibility(View.VISIBLE);
                alp.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        btn_move_left.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        btn_move_left.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                btn_move_left.startAnimation(alp);
                break;
            case MOVE_RIGHT:
                btn_move_right.setVisibility(View.VISIBLE);
                alp.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        btn_move_right.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        btn_move_right.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                btn_move_right.startAnimation(alp);
                break;
            default:
                break;
        }

    }

    private void normalscreenWindow() {
        // Restores the portrait layout: the title bar returns, the fullscreen overlay hides and
        // the small control rows show. The video area becomes screen width by 194 dp; at density
        // 3.0 the height is (int)(194 × 3 + 0.5) = 582 px. fullScreenState is set just before
        // state_shot_video, which reads it.
        tool_video_title.setVisibility(View.VISIBLE);
        fullscreen_layout.setVisibility(View.GONE);
        iv_btn_Vedio_Play_full_screen.setVisibility(View.GONE);

        //状态相关
        stateStartInterCom();
        //状态切换，默认固定视频播放状态
        rl_min_ctr.setVisibility(View.VISIBLE);
        rl_min_yuntai.setVisibility(View.VISIBLE);
        rl_min_yuying.setVisibility(View.VISIBLE);

        //设置播放view大小
        int deviceHeightPx = this.getResources().getDisplayMetrics().heightPixels;
        int deviceWidthPx = this.getResources().getDisplayMetrics().widthPixels;
        // The cast assumes the video layout sits in a RelativeLayout; the same params object is
        // reused and updated in fullscreenWindow.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_normal_video_layout.getLayoutParams();
        params.height = BabyMainVedioActivity.dip2px(this, 194);
        params.width = deviceWidthPx;
        rl_normal_video_layout.setLayoutParams(params);

        fullScreenState = FullScreenState.FULL_NORMAL;
        state_shot_video();
    }

    /**
     * 全屏布局调整
     */
    private void fullscreenWindow() {
        // Hides the title, the portrait play button and the control rows, and shows the fullscreen
        // overlay. The video area is stretched to MATCH_PARENT (-1) in both directions with zero
        // margins.
        tool_video_title.setVisibility(View.GONE);
        fullscreen_layout.setVisibility(View.VISIBLE);
        iv_btn_Vedio_Play.setVisibility(View.GONE);
        rl_min_ctr.setVisibility(View.GONE);
        rl_min_yuntai.setVisibility(View.GONE);
        rl_min_yuying.setVisibility(View.GONE);
        //状态相关
        int state_play = PlayStatus;
        stateStartInterCom();
        //设置播放view大小
        int deviceHeightPx = this.getResources().getDisplayMetrics().heightPixels;
        int deviceWidthPx = this.getResources().getDisplayMetrics().widthPixels;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_normal_video_layout.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        params.height = -1;
        params.width = -1;
        rl_normal_video_layout.setLayoutParams(params);

        // Must be set before state_shot_video, which moves the record icon and time label to the
        // fullscreen controls based on this value.
        fullScreenState = FullScreenState.FULL_SCREEN;
        state_shot_video();
    }

    public int getScreenOrientation(Activity activity) {
        // Infers the natural orientation from the rotation and pixel sizes. A screen that is
        // taller than wide at rotation 0 or 180, or wider than tall at 90 or 270, is naturally
        // portrait. For example, ROTATION_90 with a width of 1920 and a height of 1080 is
        // naturally portrait and returns SCREEN_ORIENTATION_LANDSCAPE (0). Square screens take the
        // landscape branch.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int orientation;
        // if the device's natural orientation is portrait:
        if ((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && height > width ||
                (rotation == Surface.ROTATION_90
                        || rotation == Surface.ROTATION_270) && width > height) {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
        }
        // if the device's natural orientation is landscape or if the device
        // is square:
        else {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }
        return orientation;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rebuilds the layout on each orientation change. Portrait clears FLAG_FULLSCREEN and
        // FLAG_LAYOUT_NO_LIMITS and restores the normal layout; any other orientation sets both
        // flags and builds the fullscreen layout. This callback already arrives on the main
        // thread, so runOnUiThread runs each block immediately.
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fullScreenState = FullScreenState.SCREEN_ROTSTING;
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    // Clearing the bit with &= ~ leaves every other window flag unchanged; the
                    // attributes must be written back with setAttributes to take effect.
                    params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);//退出全屏
                    getWindow().setAttributes(params);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    normalscreenWindow();
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fullScreenState = FullScreenState.SCREEN_ROTSTING;
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;//全屏
                    getWindow().setAttributes(params);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    fullscreenWindow();
                }
            });

        }
    }

    /************************************************************************/
    /*** 静态 *************************/
    public static boolean hasPermission(Context context, String permission) {
        // Checks whether this process already holds the permission; no runtime request is made. A
        // missing permission only produces the toasts in shot_Pic and start_shot_video.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel by adding 0.5 before truncating. For example, 194 dp at
        // density 2.75 gives 533.5 + 0.5, which becomes 534 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        // The inverse of dip2px, with the same rounding. For example, 534 px at density 2.75 gives
        // 194.18 + 0.5, truncated to 194.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /************************************************************************/
    /*** 监听设备状态更新 *************************/

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageEvent event) {
        // Delivered on the main thread, including the latest sticky event at registration. Message
        // "7" calls rmEvenBus, logs the state, and retries playback through statePlayReady only
        // when PlayStatus is 6 or 3, meaning an earlier open is waiting on the device or on a
        // reopen.
        switch (event.getMsg()) {
            case "7"://p2p打通状态
                rmEvenBus();
                String getOther = event.getOther();
                LogUtil.i(LogUtil.LOG, "BodyMainVedioActivity:获取p2p打通状态：" + getOther
                        + ",bol_isPlay=" + bol_isPlay
                        + ",bol_isPlaying=" + bol_isPlaying
                        + ",bol_State_Playing=" + bol_State_Playing
                        + ",PlayStatus=" + PlayStatus);
                if (PlayStatus == 6 || PlayStatus == 3) {
                    if (PlayStatus != 4 && PlayStatus!= 5) {
                        statePlayReady(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    private boolean isMonitoring = false;

    /**
     * Guarded by isMonitoring, so repeated onStart calls add the listener only once. Page 0 puts
     * dot_huang on mDot1 and page 1 puts it on mDot; other positions change nothing.
     */
    public void monitor(){
        if (isMonitoring) {
            return;
        }
        isMonitoring = true;
        vp_video_contrltab.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mDot.setImageDrawable(getResources().getDrawable(R.drawable.dot_hui));
                        mDot1.setImageDrawable(getResources().getDrawable(R.drawable.dot_huang));
                        break;

                    case 1:

                        mDot.setImageDrawable(getResources().getDrawable(R.drawable.dot_huang));
                        mDot1.setImageDrawable(getResources().getDrawable(R.drawable.dot_hui));
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        });
    }

    /************************************************************************/
    /*** 录像时间 *************************/

    /**
     * 已用时间更新
     */
    private void changeTimeViewing(final long stime) {
        // A loop on a background thread from common.execRunnable. Each pass computes whole seconds
        // since stime plus one, formats the value, sleeps a second and posts it to handlerTime.
        // For example, 2400 ms after start it computes 3 and posts 00:00:03 about one second
        // later. When bol_isRecIng turns false, the loop exits and 00:00:00 is posted.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    if (bol_isRecIng) {
                        long currentTimes = System.currentTimeMillis() - stime;
                        long tmptime = currentTimes / 1000 + 1;
                        String localRecordingTime = transferTime(tmptime);
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        Message msg = handlerTime.obtainMessage();
                        msg.what = -100;
                        msg.obj = localRecordingTime;
                        handlerTime.sendMessage(msg);
                    } else {
                        break;
                    }
                }
                if (!bol_isRecIng) {
                    Message msg = handlerTime.obtainMessage();
                    msg.what = -100;
                    msg.obj = "00:00:00";
                    handlerTime.sendMessage(msg);
                }
            }
        });
    }

    private NetWorkSpeedUtils netWorkSpeedUtils;
    @SuppressLint("HandlerLeak")
    private Handler mHnadler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (100 == msg.what) {
                DecimalFormat df = new DecimalFormat("######0.00");
                String networkSpeed = (String) msg.obj;
                tv_network_speed.setText( networkSpeed );
                tv_network_speed_full.setText( networkSpeed );
            }
            super.handleMessage(msg);
        }
    };

    private void shot_pic_send(){
        // On a background thread, polls every 100 ms until BitmapFactory can decode localShotPath.
        // It then inserts the image into MediaStore and scans it as shot_Pic's callback does. It
        // keeps waiting for as long as the file stays missing or undecodable.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                while(true){
                    if(bitmap==null||bitmap.equals("")){
                        try {
                            bitmap = BitmapFactory.decodeFile(localShotPath);
                        } catch (Exception e) {
                            continue;
                        }
                        try {
                            Thread.sleep(100);
                        } catch (Exception e2) {
                        }
                    }else{
                        break;
                    }
                }

                try {
                    MediaStore.Images.Media.insertImage(getContentResolver(), localShotPath, "有新图片", null);
                } catch (FileNotFoundException e) {
                    LogUtil.i(LogUtil.LOG, "截取本地图片,发送到相册失败，" + e.getMessage());
                }
                LogUtil.i(LogUtil.LOG, "截取本地图片:插入图库完成");
                File file = new File(localShotPath);
                new SingleMediaScanner(BabyMainVedioActivity.this, file, new SingleMediaScanner.ScanListener() {
                    @Override
                    public void onScanFinish() {
                        LogUtil.i(LogUtil.LOG, "截取本地图片:扫描完成");
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + cameraroot.getPath())));
                        LogUtil.i(LogUtil.LOG, "截取本地图片:发送通知完成");
                    }
                });
            }
        });
    }


    /**
     * 转化时间
     *
     * @param hour
     * @return
     */
    public String transferTime(long hour) {
        // Treats its argument as a count of seconds and formats it as hh:mm:ss with two-digit
        // padding. For example, 3725 is 1 hour with 125 seconds left, which is 2 minutes and 5
        // seconds, giving 01:02:05. Hours are not capped, so 360000 prints 100:00:00.
        long minutes_time = hour % 3600;
        long hour_time = hour / 3600;
        long seconds_time = minutes_time % 60;
        minutes_time = minutes_time / 60;
        StringBuilder stringbuilder = new StringBuilder();
        if (hour_time < 10) {
            stringbuilder.append("0").append(hour_time);
        } else {
            stringbuilder.append(hour_time);
        }
        stringbuilder.append(":");
        if (minutes_time < 10) {
            stringbuilder.append("0").append(minutes_time);
        } else {
            stringbuilder.append(minutes_time);
        }
        stringbuilder.append(":");
        if (seconds_time < 10) {
            stringbuilder.append("0").append(seconds_time);
        } else {
            stringbuilder.append(seconds_time);
        }
        return stringbuilder.toString();
    }

    /**
     * Created on the main thread, so the timer thread's messages with what -100 update both
     * recording labels on the UI thread.
     */
    private final Handler handlerTime = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == -100) {
                String localRecordingTime = (String) msg.obj;
                txt_local_recordtime.setText(localRecordingTime);
                txt_local_recordtime_fullscreen.setText(localRecordingTime);
            }
        }
    };

    /************************************************************************/
    /*** 监听事件 *************************/
    public class NetworkConnectChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Wi-Fi state changes and Wi-Fi network changes are only logged; only
            // CONNECTIVITY_ACTION drives playback. A connected, available Wi-Fi or mobile network
            // sets OperateUtil.isConnectEd and calls statePlayReady_net(true). Any other state of
            // the reported network counts as a loss, while a connected network of another type
            // changes nothing.
            String action = intent.getAction();
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                Log.e(LogUtil.LOG, "wifiState:" + wifiState);
            }
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                Parcelable parcelableExtra = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (null != parcelableExtra) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                    NetworkInfo.State state = networkInfo.getState();
                    boolean isConnected = state == NetworkInfo.State.CONNECTED;
                    Log.e(LogUtil.LOG, "isConnected:" + isConnected);
                }
            }

            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                NetworkInfo info = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (info != null) {
                    if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                        if ((info.getType() == ConnectivityManager.TYPE_WIFI) || (info.getType() == ConnectivityManager.TYPE_MOBILE)) {
                            Log.i(LogUtil.LOG, getConnectionType(info.getType()) + "连上");
                            OperateUtil.isConnectEd = true;
                            statePlayReady_net(true, bol_State_Playing);
                        }
                    } else {
                        Log.i(LogUtil.LOG, getConnectionType(info.getType()) + "断开");
                        OperateUtil.isConnectEd = false;
                        statePlayReady_net(false, bol_State_Playing);
                    }
                }
            }
        }

        /**
         * 检查当前网络类型
         *
         * @param type
         * @return
         */
        private String getConnectionType(int type) {
            // Produces a label for logs only; any type other than mobile or Wi-Fi gives an empty
            // string.
            String connType = "";
            if (type == ConnectivityManager.TYPE_MOBILE) {
                connType = "3G网络数据";
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                connType = "WIFI网络";
            }
            return connType;
        }
    }

    /**
     * Lets regConnectBroadCase skip a second registration on later onStart calls;
     * unregConnectBroadCase resets it.
     */
    private boolean isConnectReceiverRegistered = false;

    private void regConnectBroadCase() {
        if (isConnectReceiverRegistered) {
            return;
        }
        isConnectReceiverRegistered = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkConnectChangedReceiver, intentFilter);
    }

    /**
     * Called from onDestroy. After the reset, the next onStart of a new instance registers the
     * receiver again.
     */
    private void unregConnectBroadCase() {
        unregisterReceiver(networkConnectChangedReceiver);
        isConnectReceiverRegistered = false;
    }

    /**
     * An inner receiver created with the activity, so it calls this activity's state methods
     * directly and must be unregistered before the activity goes away.
     */
    NetworkConnectChangedReceiver networkConnectChangedReceiver = new NetworkConnectChangedReceiver();

    /************************************************************************/
    /*** devicemanager *************************/

    //云台方向控制
    public static final int MOVE_UP = 1, MOVE_DOWN = 2, MOVE_LEFT = 3, MOVE_RIGHT = 4;

    /**
     * Sends the drag command, then hides both seekbar value labels when the call returns, whether
     * it succeeds or fails. The direction is a MOVE_* code from the pan buttons, 0 to stop on
     * release, or -1 from the seekbars.
     */
    private void Ptz_contrl(final int dirction, int purInit, int fansCenger) {

        devicemanager.PTZ_CTRL_DragFanCenter(dirction, purInit, fansCenger, new ResultAllListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                seekbar_value.setVisibility(View.GONE);
                seekbar_value_full.setVisibility(View.GONE);
                if (result.getResult() == 0) {
                    Map hash = (Map) result.getModel("data");
                }
            }

            @Override
            public void onError(int code, String msg) {
                seekbar_value.setVisibility(View.GONE);
                seekbar_value_full.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Created in InitView; it sends the token requests and all PTZ commands.
     */
    DeviceManager devicemanager;
    /*播放或p2p打开等操作*/
    public boolean bol_isPlay = false;
    /**
     * True while the intercom is open. startInterCom sets it only when the stream is rendering;
     * stateStartInterCom and the voice button read it.
     */
    public boolean p2pOngoing = false;
    /**
     * Starts from the shared OperateUtil.PLAY_streamType, which startPlayHdbd updates, so a new
     * screen opens with the last chosen quality.
     */
    private int streamType = OperateUtil.PLAY_streamType;//视频类型
    //保持屏幕打开
    private PowerManager.WakeLock wakeLock;

    //退出程序时间
    private long firstTime = 0;

    @Override
    public void onBackPressed() {
        // In landscape (0), the first press shows a hint and a second press within 2000 ms returns
        // to portrait. Otherwise the same two-press rule applies to leaving while video plays;
        // with no video, one press finishes. firstTime is shared, so a landscape press followed
        // within 2 s by a portrait press finishes at once.
        if (getScreenOrientation(BabyMainVedioActivity.this) == 0) {
            if (System.currentTimeMillis() - firstTime > 2000) {
                Toaster.show("再按一次退出全屏");
                firstTime = System.currentTimeMillis();
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            if (System.currentTimeMillis() - firstTime > 2000 && bol_isPlay) {
                Toaster.show("再按一次退出返回");
                firstTime = System.currentTimeMillis();
            } else {
                finish();
            }
        }
    }

    protected void hideBottomUIMenu() {
        LogUtil.i(LogUtil.LOG, "隐藏虚拟按键，并且全屏");
        // Does nothing below API 12. API 12 to 18 get the older call with View.GONE as the flags.
        // API 19 and later hide the navigation and status bars in sticky immersive mode, which
        // hides them again after a swipe reveals them.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    protected void onPause() {
        // Stops playback, the intercom and speed updates whenever the screen leaves the
        // foreground. Because PlayStatus is then 1, onStart replays the stream on return.
        super.onPause();
        LogUtil.i(LogUtil.LOG, "BabyMainVedioActivity:onPause");
        stopPlayAll();
    }

    @Override
    protected void onDestroy() {
        // Unregisters EventBus and the network receiver that onCreate and onStart set up. When the
        // screen was launched with callupStart_notify, it opens MainActivity as this screen
        // closes.
        super.onDestroy();
        LogUtil.i(LogUtil.LOG, "BabyMainVedioActivity:onDestroy");
        EventBus.getDefault().unregister(this);
        unregConnectBroadCase();
        if (callupStart_notify) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }
}
