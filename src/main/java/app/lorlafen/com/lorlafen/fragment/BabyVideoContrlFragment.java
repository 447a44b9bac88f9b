/*
 * Drives a video control strip for BabyMainVedioActivity, which it reaches by casting getContext,
 * so it works only when hosted there. The phone button toggles the host's intercom and mirrors
 * p2pOngoing in its icon. On the camera button, a short tap takes a picture, and a long press
 * starts a recording that stops on release; if the host is playing, it also shows a countdown from
 * 10 that stops the recording at zero. The countdown is a sleeping loop started through
 * common.execRunnable that posts ticks to handlerTime, and the two share longClicked, outtime and
 * tickRun.
 */
package app.lorlafen.com.lorlafen.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.BabyMainVedioActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velnerex.dyusdk.basic.common;
import com.velnerex.dyusdk.basic.unitily.LogUtil;

public class BabyVideoContrlFragment extends BaseFragment {
    @BindView(R.id.btn_video_phone)
    ImageView btn_videophone;
    @BindView(R.id.txt_Rec_time_last)
    TextView txt_Rec_timelast;//计时
    ImageView btn_video_camra;

    private final String TAG = "Joshua>>BabyVideoContrlFragment";
    Unbinder unbinder;
    private boolean isPhone = false;
    /**
     * longClicked is true while a long-press recording runs. longorshotClick stays true until the
     * finger lifts, even after the countdown has ended the recording, so that lift neither takes a
     * picture nor stops a second time. Example: hold for 12 s; the tenth tick stops the recording
     * and clears longClicked, and the lift then finds longorshotClick true and does nothing.
     */
    boolean longClicked = false;
    boolean longorshotClick = false;
    private int outtime = 10;  // 倒计时
    /**
     * Changes on each countdown start and when the view goes, so older tick loops and ticks stop.
     */
    private volatile int tickRun = 0;

    /**
     * Camera taps also arrive here through the bound click listener and fall to default; pictures
     * and recordings come from the touch and long-click listeners set in onCreateView.
     */
    @OnClick({R.id.btn_video_phone, R.id.btn_video_camra})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_video_phone:
                phone_Start();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_baby_video_contrl,container, false);
        unbinder = ButterKnife.bind(this, view);

        btn_video_camra = (ImageView)view.findViewById(R.id.btn_video_camra);
        //长按开始-录像
        btn_video_camra.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClicked = true;
                longorshotClick = true;
                LogUtil.i(LogUtil.LOG,"长按开始截取视频");
                shot_Rec_start();
                // The countdown and its automatic stop start only if the host reports bol_isPlay;
                // otherwise the recording runs until the finger lifts.
                boolean is_play = ((BabyMainVedioActivity) getContext()).bol_isPlay;
                if (is_play)
                    guangtome();//计时
                return false;
            }
        });
        //长按解除-录像停止; 轻点击解除-截屏
        btn_video_camra.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger lift and a cancel are handled, and the event is never consumed (the
                // return is false). An ACTION_CANCEL stops a recording but takes no picture.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    //长按解除
                    if (longClicked){
                        LogUtil.i(LogUtil.LOG,"长按松开-结束截取视频");
                        txt_Rec_timelast.setVisibility(View.INVISIBLE);
                        shot_Rec_stop();//停止录像
                    }else{
                        //非长按解除
                        if (!longorshotClick && event.getAction() == MotionEvent.ACTION_UP){
                            LogUtil.i(LogUtil.LOG,"轻点松开-截取图片");
                            shot_pic();//非长按->轻微点击解除->截屏
                        }
                    }
                    longClicked = false;
                    longorshotClick = false;
                }
                // Returning false lets the view's own touch handling run, and that handling is
                // what detects the long press and fires the click.
                return false;
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        state_phone_fromMain();
        Log.i(LogUtil.LOG,"BabyMainVedioActivity:VideoContrlFragment,onActivityCreated");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (longClicked) {
            longClicked = false;
            shot_Rec_stop();//停止录像
        }
        // Bumping tickRun ends any countdown loop at its next check and makes its pending tick
        // fail the handler's match. removeMessages drops ticks already queued. Both happen before
        // unbind nulls txt_Rec_timelast, which the handler writes.
        tickRun++;
        handlerTime.removeMessages(0);
        unbinder.unbind();
    }

    private void shot_pic(){
        ((BabyMainVedioActivity) getContext()).shot_Pic();//截屏
    }
    private void shot_Rec_start(){//录像开始
        ((BabyMainVedioActivity) getContext()).start_shot_video();
    }
    private void shot_Rec_stop(){//录像停止
        ((BabyMainVedioActivity) getContext()).stop_shot_video();
    }

    private void phone_Start(){
        // isPhone is set and cleared within this same call, so it only stops this method from
        // being entered again before it returns.
        if (isPhone)   //正在处理中则忽略
            return;
        this.isPhone = true;

        boolean isStart ;
        BabyMainVedioActivity vedioActivity = ((BabyMainVedioActivity) getContext());
        if (!vedioActivity.p2pOngoing){//非采集，即可开始
            vedioActivity.startInterCom();//开始
            // The icon changes only if p2pOngoing actually flipped after the start or stop call;
            // if starting leaves it false, the icon stays as it was.
            isStart = vedioActivity.p2pOngoing;
            if (isStart)
                state_phone_ing();
        }else{//已采集，即停止
            vedioActivity.stopInterCom();//停止
            isStart = vedioActivity.p2pOngoing;
            if (!isStart)
                state_phone_stop();

        }
        this.isPhone = false;
    }
    public void state_phone_ing(){
        btn_videophone.setImageDrawable(getResources().getDrawable(R.drawable.btn_video_phone_ing));
    }
    public void state_phone_stop(){
        btn_videophone.setImageDrawable(getResources().getDrawable(R.drawable.btn_video_phone_nor));
    }

    /**
     * Called from onActivityCreated, so a newly created fragment shows the host's current call
     * state.
     */
    public void state_phone_fromMain(){//主页面通话状态->此页面通话状态
        BabyMainVedioActivity vedioActivity = ((BabyMainVedioActivity) getContext());
        if (vedioActivity.p2pOngoing){
            state_phone_ing();
        }else{
            state_phone_stop();
        }
        LogUtil.i(LogUtil.LOG,"BabyMainVedioActivity:VideoContrlFragment,视频通话状态,p2pOngoing="+vedioActivity.p2pOngoing);
    }
    private void guangtome() {
        // Resets the count to 10 and takes a new run number, which the worker loop and each of its
        // ticks carry. Example: release after 3 s and press again; the old loop holds run 1 while
        // tickRun is now 2, so the old loop exits and its pending tick is ignored.
        outtime = 10;
        final int run = ++tickRun;
        txt_Rec_timelast.setVisibility(View.VISIBLE);
        txt_Rec_timelast.setText(outtime+"");

        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                // Starting from 10, this sends up to 10 ticks. A release clears longClicked and
                // ends the loop after the current sleep; the one more tick it may send is dropped
                // by handlerTime.
                while (longClicked && run == tickRun && outtime > 0) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Message msgA = handlerTime.obtainMessage();
                    msgA.what = 0;
                    msgA.arg1 = run;
                    handlerTime.sendMessage(msgA);
                }
            }
        });
    }
    /**
     * Built with no looper argument, so it handles messages on the thread that created the
     * fragment, and the worker's ticks are applied there.
     */
    private final Handler handlerTime = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A tick counts only if it comes from the current run and a long press is still
            // active. Each accepted tick lowers outtime by one, so ten ticks reach zero about ten
            // seconds after the press and end the recording as a release would.
            if (msg.what == 0 && msg.arg1 == tickRun && longClicked) {
                outtime--;
                txt_Rec_timelast.setText(outtime+"");
                if (outtime == 0){
                    longClicked = false;
                    txt_Rec_timelast.setVisibility(View.INVISIBLE);
                    shot_Rec_stop();//停止录像
                }
            }
        }
    };
}
