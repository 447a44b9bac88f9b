/*
 * Shows the device's chat history in a RecyclerView and lets the user send either text, which goes
 * out through sendTTSText, or a voice clip recorded to MP3 while a button is held.
 * onActivityCreated must run first: it requests permissions and creates the DeviceManager, the
 * adapter and the AudioManager, all of which later calls use. EventBus delivery is limited to the
 * span between onStart and onStop. getMessageList runs each time the fragment is shown and after
 * each successful send: it reloads the whole log, hands it to the adapter and scrolls to the
 * newest entry. The Handler is shared with ChatListAdapter and is cleared in onDestroyView.
 */
package app.lorlafen.com.lorlafen.fragment;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.adapter.ChatListAdapter;
import app.lorlafen.com.lorlafen.custom_view.ChatInputMenu;
import app.lorlafen.com.lorlafen.info.ImLogInfo;
import app.lorlafen.com.lorlafen.other.AudioSourceMic;
import app.lorlafen.com.lorlafen.other.MessageEvent;
import app.lorlafen.com.lorlafen.permission.PermissionAdapter;
import app.lorlafen.com.lorlafen.permission.RequestCameraAndMicrophonePermission;
import app.lorlafen.com.lorlafen.permission.RequestStoragePermission;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.buihha.audiorecorder.Mp3Recorder;
import com.google.gson.Gson;
import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.GsonUtils;
import com.roobo.sdk.device.DeviceManager;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatFragment extends BaseFragment implements ChatInputMenu.ChatMenuListener{

    /**
     * ButterKnife fills these three views in onCreateView and sets them back to null on
     * unbinder.unbind in onDestroyView, so they can only be used between those two callbacks.
     */
    @BindView(R.id.char_message_list)
    RecyclerView charMessageList;
    @BindView(R.id.chat_input_menu)
    ChatInputMenu chatInputMenu;
    @BindView(R.id.cache)
    TextView cache;

    private final String TAG = "Joshua>>ChatFragment";
    Unbinder unbinder;
    private ChatListAdapter adapter;
    /**
     * Holds the most recently parsed chat log; each successful fetch replaces it.
     */
    private ImLogInfo msgLog;
    private DeviceManager mDeviceManager;

    private AudioSourceMic mAudioSourceMic;
    private PermissionAdapter permissionAdapter;
    private AudioManager mAudioManager;
    /**
     * Holds the ACTION_DOWN time in milliseconds, which ACTION_UP subtracts to get how long the
     * button was held.
     */
    private long time;
    private String audioPath;
    private static final int VOICE_CHANGE_LOLI_TYPE = 1;
    private static final int VOICE_CHANGE_MONSTER_TYPE = 2;
    private static final int VOICE_CHANGE_UNCLE_TYPE = 3;
    private static final int VOICE_CHANGE_ORIGINAL_TYPE = 4;
    /**
     * initVoice sets this to VOICE_CHANGE_ORIGINAL_TYPE (4) on every onActivityCreated.
     */
    private int mCurrentVoiceChangeType;

    /**
     * The same recorder instance is started on ACTION_DOWN and stopped on ACTION_UP or
     * ACTION_CANCEL, and its file path is read only after the stop.
     */
    final Mp3Recorder recordermp3 = new Mp3Recorder();
    /**
     * This handler is passed to ChatListAdapter, so callbacks the adapter posts run on this thread
     * until onDestroyView clears and nulls it.
     */
    Handler handler = new Handler();
    /**
     * ThreadMode.MAIN delivers the event on the UI thread, which notifyDataSetChanged needs;
     * messages other than "4" fall through and do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msgevent) {
        switch (msgevent.getMsg()){
            case "4":
                rmEvenBus();
                adapter.notifyDataSetChanged();

                Log.i("hjh", "播放完毕1");
                break;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the container argument is not used.
        View root = View.inflate(getActivity(), R.layout.fragment_chat, null);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        permissionAdapter = new PermissionAdapter(this.getActivity());
        RequestStoragePermission requestStoragePermission = new RequestStoragePermission();
        RequestCameraAndMicrophonePermission requestMicrophonePermission = new RequestCameraAndMicrophonePermission();
        // Both requests go through requestStoragePermission; the camera and microphone request is
        // made before the storage one.
        permissionAdapter.requestStoragePermission(requestMicrophonePermission);
        permissionAdapter.requestStoragePermission(requestStoragePermission);
        initVoice();
        // This must exist before onHiddenChanged can call getMessageList.
        mDeviceManager = new DeviceManager(getActivity());
        chatInputMenu.setListener(this);
        charMessageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChatListAdapter(getActivity(), handler);
        charMessageList.setAdapter(adapter);
        // Only openSpeaker and closeSpeaker read mAudioManager.
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        Log.i(TAG,"微聊");
    }

    /**
     * 初始化语音类型
     */
    private void initVoice(){
        mCurrentVoiceChangeType = VOICE_CHANGE_ORIGINAL_TYPE;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The refresh happens only when the fragment changes from hidden to shown.
        if (!hidden){
            getMessageList();
        }
    }

    private void getMessageList(){
        Log.i(TAG,"微聊getMessageList");
        // The "data" model of the result is turned into a string and parsed again by Gson into
        // ImLogInfo. Failures are only logged, so the list keeps its old content.
        mDeviceManager.getChatMessageList(0L, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                Gson gson = GsonUtils.getGson();
                Log.d(TAG,"result = "+result.getModel("data").toString());
                msgLog = gson.fromJson(result.getModel("data").toString(), ImLogInfo.class);
                adapter.setData(msgLog);
                // The list scrolls to the last index; for example, 12 items give position 11.
                charMessageList.scrollToPosition(adapter.getItemCount()-1);
            }

            @Override
            public void onError(int code, String message) {
                Log.d(TAG,"code = "+code+"；message = "+message);
            }
        });
    }

    private void sendChangeVoice(String path){
        Log.d(TAG,path);
        // A missing file produces a toast and a return, so no upload is attempted.
        if (!isExist(path)){
            Toaster.show("音频丢失");
            return;
        }
        mDeviceManager.sendVoice(path, 10, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                Toaster.show("发送成功");
                // On success the full list is fetched again so the new message appears.
                getMessageList();
            }
            @Override
            public void onError(int code, String message) {
                Log.d(TAG,"code = "+code+"；message = "+message);
                Toaster.show("发送失败"+message);
            }
        });
    }

    /**
     * Returns the result of File.exists for the given path.
     */
    private boolean isExist(String path){
        File file = new File(path);
        if (!file.exists()){
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        //取消所有的callback和message
        if (handler!=null){
            // Passing null removes every pending Runnable and message on this handler, so none of
            // them runs after the views are unbound.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * 发送文本
     */
    @Override
    public void onSendBtnClicked(String content) {
        mDeviceManager.sendTTSText(content, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                Toaster.show("发送成功");
                // As with voice messages, a successful send reloads the whole list.
                getMessageList();
            }
            @Override
            public void onError(int code, String message) {
                Log.d(TAG,"code = "+code+"；message = "+message);
                Toaster.show("发送失败"+message);
            }
        });
    }

    /**
     * 录音
     */
    @Override
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        Toaster.show("长按录音");
        // Example: if the button is released 300 ms after ACTION_DOWN, recording stops and nothing
        // is sent; if it is released after 800 ms, recording stops and the MP3 is sent.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                time = System.currentTimeMillis();
                Toaster.show("松手发送");
                // 开始录制
                try {
                    recordermp3.startRecording(false);
                } catch (Exception e) {
                }
                Toaster.show("上滑取消");
                break;
            // Cancel stops the MP3 recorder started on ACTION_DOWN and closes mAudioSourceMic.
            case MotionEvent.ACTION_CANCEL:
                Toaster.show("已取消");
                try {
                    recordermp3.stopRecording();
                } catch (Exception e) {
                }
                if (mAudioSourceMic != null) {
                    mAudioSourceMic.Close();
                    mAudioSourceMic = null;
                }
                break;
            case MotionEvent.ACTION_UP:
                long ren = System.currentTimeMillis() - time;
                // The threshold is strict, so a press of exactly 500 ms counts as too short.
                if (ren > 500) {
                    Toaster.show("正在发送");
                    // 停止录制
                    try {
                        recordermp3.stopRecording();
                        Log.d(TAG,"stopRecording:path="+recordermp3.getMp3RecorderFilePath());
                        // The path is read after stopRecording, so the upload uses the finished
                        // file.
                        sendChangeVoice(recordermp3.getMp3RecorderFilePath());
                    } catch (Exception e) {
                    }
                } else {
                    Toaster.show("语音过短");
                    try {
                        recordermp3.stopRecording();
                    } catch (Exception e) {
                    }
                }
                break;
        }
        // True is returned for every action, including actions the switch does not handle, such as
        // ACTION_MOVE.
        return true;
    }

    private void openSpeaker(){
        // The audio mode is switched to MODE_IN_CALL before the speakerphone is turned on;
        // closeSpeaker only turns the speakerphone off and leaves the mode unchanged.
        mAudioManager.setMode(AudioManager.MODE_IN_CALL);
        mAudioManager.setSpeakerphoneOn(true); // 打开扬声器
    }

    private void closeSpeaker(){
        mAudioManager.setSpeakerphoneOn(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results go back to the PermissionAdapter that made the requests in onActivityCreated.
        permissionAdapter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
