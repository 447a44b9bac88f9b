/*
 * Feeds a RecyclerView chat screen from a list of messages and plays voice messages. Incoming
 * lists are reversed into msgs, and cheakData then builds newMsgs, the list actually shown. Each
 * message is tagged in type2 with its row type (sender side plus text or audio), and a time row
 * goes before the first message and before any message more than two minutes after the previous
 * one. Item count, view type and binding all read newMsgs, so it must be rebuilt before each
 * notify. Tapping an audio row toggles shared play state. URLs containing .mp3 go to a static
 * MediaPlayer; other sources are played as raw 16 kHz mono 16-bit PCM through an AudioTrack,
 * downloaded first unless the path is local. When playback ends, the flags are cleared and an
 * EventBus MessageEvent is posted.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseApplication;
import app.lorlafen.com.lorlafen.info.ImLogInfo;
import app.lorlafen.com.lorlafen.other.DateTimeUtil;
import app.lorlafen.com.lorlafen.other.DownloadUtil;
import app.lorlafen.com.lorlafen.other.MessageEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description：ChatFragment聊天界面（已收已发）
 */

public class ChatListAdapter extends RecyclerView.Adapter {
    private Context context;
    private ImLogInfo imLogInfo;
    /**
     * These row types are also the values stored in ListBean.type2 and returned by
     * getItemViewType; onCreateViewHolder and onBindViewHolder switch on them, so each must stay
     * distinct.
     */
    private final int LIFT_TXT = 0;
    private final int LIFT_AUDIO = 1;
    private final int RIGHT_TXT = 2;
    private final int RIGHT_AUDIO = 3;
    private final int MSG_TIME = 4;

    /**
     * After reversal msgs runs oldest first. newMsgs holds the same ListBean objects plus
     * synthetic time rows, so a position in one list does not match the other, and every adapter
     * position refers to newMsgs.
     */
    List<ImLogInfo.ListBean> msgs = new ArrayList<>();
    List<ImLogInfo.ListBean> newMsgs = new ArrayList<>();

    /**
     * This constructor leaves imLogInfo null, so getItemType throws until setData(ImLogInfo) has
     * been called.
     */
    public ChatListAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        // Mode 0 is AudioManager.MODE_NORMAL, so this turns the speakerphone on.
        setAudioMode(context, 0);
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this constructor needs a Looper
     * thread such as the main thread; newMsgs is built here without a notify.
     */
    public ChatListAdapter(Context context, ImLogInfo imLogInfo) {
        this.context = context;
        this.handler = new Handler();
        this.imLogInfo = imLogInfo;
        msgs.clear();
        msgs.addAll(imLogInfo.getList());
        Collections.reverse(msgs);
        cheakData();
    }

    /**
     * Replaces the whole conversation: it copies and reverses the list, rebuilds newMsgs and
     * redraws everything. imLogInfo is also kept, because getItemType reads it.
     */
    public void setData(ImLogInfo imLogInfo) {
        this.imLogInfo = imLogInfo;
        msgs.clear();
        msgs.addAll(imLogInfo.getList());
        Log.i("zkq>msgs", msgs.size() + "");
        Collections.reverse(msgs);
        cheakData();
        updata();
    }

    /**
     * Shows the given messages, newest first as in ImLogInfo's list.
     */
    public void setData(ArrayList<ImLogInfo.ListBean> newmsgs) {
        msgs.clear();
        msgs.addAll(newmsgs);
        Log.i("zkq>msgs", msgs.size() + "");
        Collections.reverse(msgs);
        cheakData();
        updata();
    }

    /**
     * Appends one message without rebuilding. It decides on a time row by comparing with the last
     * entry of newMsgs, tags the bean and adds it to both lists; a null bean is ignored. A
     * trailing time row carries the same created_at as the message after it, so the comparison
     * matches one against that message.
     */
    public void setData(ImLogInfo.ListBean listBean) {
        if (listBean != null) {
            String currentTime = listBean.getCreated_at();
            // The first message of an empty list gets a time row, as in cheakData.
            String lastTime = newMsgs.isEmpty() ? null : newMsgs.get(newMsgs.size() - 1).getCreated_at();
            // Example: if the parsed times are 121000 ms apart, 121000 > 120000 and a time row
            // comes first; at exactly 120000 apart, none is added.
            if (lastTime == null || DateTimeUtil.stringParserLong(currentTime) - DateTimeUtil.stringParserLong(lastTime) > 120000) {
                //时间大于两分钟显示时间,并添加在列表前面
                ImLogInfo.ListBean time = new ImLogInfo.ListBean();
                time.setCreated_at(listBean.getCreated_at());
                time.setType2(MSG_TIME);
                newMsgs.add(time);

                // Only type 1 counts as text, and any other type is treated as audio. sendtype 1
                // puts the row on the right side, and any other value puts it on the left.
                if (listBean.getType() == 1) {//文本
                    if (listBean.getSendtype() == 1) {//自己发的(文本)
                        listBean.setType2(RIGHT_TXT);
                        newMsgs.add(listBean);
                    } else { // 别人发的(文本)
                        listBean.setType2(LIFT_TXT);

                        newMsgs.add(listBean);
                    }
                } else {//语音
                    if (listBean.getSendtype() == 1) {//自己发的(语音)
                        listBean.setType2(RIGHT_AUDIO);

                        newMsgs.add(listBean);
                    } else {//别人发的(语音)
                        listBean.setType2(LIFT_AUDIO);

                        newMsgs.add(listBean);
                    }
                }
            } else {//不显示时间
                if (listBean.getType() == 1) {//文本
                    if (listBean.getSendtype() == 1) {//自己发的(文本)
                        listBean.setType2(RIGHT_TXT);

                        newMsgs.add(listBean);
                    } else {//别人发的(文本)
                        listBean.setType2(LIFT_TXT);

                        newMsgs.add(listBean);
                    }
                } else {//语音
                    if (listBean.getSendtype() == 1) {//自己发的(语音)
                        listBean.setType2(RIGHT_AUDIO);

                        newMsgs.add(listBean);
                    } else {//别人发的(语音)
                        listBean.setType2(LIFT_AUDIO);

                        newMsgs.add(listBean);
                    }
                }
            }

            // The bean is added to msgs as well, so both lists end with this message.
            msgs.add(listBean);

            // A full notifyDataSetChanged; the one or two inserted rows are not reported
            // individually.
            updataItem();
        }

    }

    private void updata() {
        this.notifyDataSetChanged();
    }

    /**
     * Rebuilds newMsgs from msgs in one pass. Each gap is measured from the previous message, not
     * from the last shown time. Example: messages at t, t+100s and t+200s get only the leading
     * time row, even though the last is 200s after the first. Messages at t, t+60s and t+190s give
     * [time, m1, m2, time, m3], because 190 - 60 = 130s exceeds two minutes.
     */
    private void cheakData() {
        newMsgs.clear();
        for (int i = 0; i < msgs.size(); i++) {
            ImLogInfo.ListBean listBean = msgs.get(i);
            // The first message has no predecessor, so its time row is unconditional.
            if (i == 0) {
                ImLogInfo.ListBean time = new ImLogInfo.ListBean();
                time.setCreated_at(listBean.getCreated_at());
                time.setType2(MSG_TIME);
                newMsgs.add(time);

                if (listBean.getType() == 1) {//文本
                    if (listBean.getSendtype() == 1) {//自己发的(文本)
                        listBean.setType2(RIGHT_TXT);
                        newMsgs.add(listBean);
                    } else { // 别人发的(文本)
                        listBean.setType2(LIFT_TXT);
                        newMsgs.add(listBean);
                    }
                } else {//语音
                    if (listBean.getSendtype() == 1) {//自己发的(语音)
                        listBean.setType2(RIGHT_AUDIO);
                        newMsgs.add(listBean);
                    } else {//别人发的(语音)
                        listBean.setType2(LIFT_AUDIO);
                        newMsgs.add(listBean);
                    }
                }
            } else {
                String lastTime = msgs.get(i - 1).getCreated_at();
                String currentTime = listBean.getCreated_at();

                // The comparison is strictly greater, so a gap of exactly 120000 ms shows no time
                // row.
                if (DateTimeUtil.stringParserLong(currentTime) - DateTimeUtil.stringParserLong(lastTime) > 120000) {
                    //时间大于两分钟显示时间,并添加在列表前面
                    ImLogInfo.ListBean time = new ImLogInfo.ListBean();
                    time.setCreated_at(listBean.getCreated_at());
                    time.setType2(MSG_TIME);
                    newMsgs.add(time);

                    if (listBean.getType() == 1) {//文本
                        if (listBean.getSendtype() == 1) {//自己发的(文本)
                            listBean.setType2(RIGHT_TXT);
                            newMsgs.add(listBean);
                        } else { // 别人发的(文本)
                            listBean.setType2(LIFT_TXT);

                            newMsgs.add(listBean);
                        }
                    } else {//语音
                        if (listBean.getSendtype() == 1) {//自己发的(语音)
                            listBean.setType2(RIGHT_AUDIO);

                            newMsgs.add(listBean);
                        } else {//别人发的(语音)
                            listBean.setType2(LIFT_AUDIO);

                            newMsgs.add(listBean);
                        }
                    }
                } else {//不显示时间
                    if (listBean.getType() == 1) {//文本
                        if (listBean.getSendtype() == 1) {//自己发的(文本)
                            listBean.setType2(RIGHT_TXT);

                            newMsgs.add(listBean);
                        } else {//别人发的(文本)
                            listBean.setType2(LIFT_TXT);

                            newMsgs.add(listBean);
                        }
                    } else {//语音
                        if (listBean.getSendtype() == 1) {//自己发的(语音)
                            listBean.setType2(RIGHT_AUDIO);

                            newMsgs.add(listBean);
                        } else {//别人发的(语音)
                            listBean.setType2(LIFT_AUDIO);

                            newMsgs.add(listBean);
                        }
                    }
                }
            }
        }
        Log.i("zkq>newMsgs", newMsgs.size() + "");
    }

    /**
     * Like updata, this only calls notifyDataSetChanged.
     */
    private void updataItem() {
        this.notifyDataSetChanged();
    }

    /**
     * Each row type gets its own layout and holder. viewType comes from the type2 values set by
     * cheakData and setData(ListBean), so only these five values are handled.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mInflater;
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case LIFT_TXT:
                mInflater = LayoutInflater.from(context).inflate(R.layout.chat_lift_msg_txt, parent, false);
                viewHolder = new ViewHolder_lift_txt(mInflater);
                break;
            case LIFT_AUDIO:
                mInflater = LayoutInflater.from(context).inflate(R.layout.chat_lift_msg_audio, parent, false);
                viewHolder = new ViewHolder_lift_audio(mInflater);
                break;
            case RIGHT_TXT:
                mInflater = LayoutInflater.from(context).inflate(R.layout.chat_msg_right_txt, parent, false);
                viewHolder = new ViewHolder_right_txt(mInflater);
                break;
            case RIGHT_AUDIO:
                mInflater = LayoutInflater.from(context).inflate(R.layout.chat_msg_right_audio, parent, false);
                viewHolder = new ViewHolder_right_audio(mInflater);
                break;
            case MSG_TIME:
                mInflater = LayoutInflater.from(context).inflate(R.layout.chat_msg_time, parent, false);
                viewHolder = new ViewHolder_time(mInflater);
                break;
        }

        return viewHolder;
    }

    /**
     * Positions index newMsgs. Audio holders learn their position through setIndex, so their click
     * handler can find the message and its play flag. The voice animation is started or stopped
     * from the bean's play flag, so a redraw after cheakPlayStatus animates the row whose flag is
     * set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case LIFT_TXT:
                ViewHolder_lift_txt view0 = (ViewHolder_lift_txt) holder;
                // The sender name comes from BaseApplication.DevicesName, not from the message.
                view0.msgLiftName.setText(BaseApplication.DevicesName);
                view0.msgLiftTxt.setText(newMsgs.get(position).getContent());
                break;
            case LIFT_AUDIO:
                ViewHolder_lift_audio view1 = (ViewHolder_lift_audio) holder;
                view1.setIndex(position);
                view1.msgLiftAudioname.setText(BaseApplication.DevicesName);

                if (newMsgs.get(position).isPlay()) {
                    view1.drawable.start();
                    Log.i("zkq", "" + position + "onBindViewHolder_isPlay=drawable.start();");
                } else {
                    Log.i("zkq", "" + position + "onBindViewHolder_isPlay=" + "drawable.stop();");
                    view1.drawable.stop();
                }

                break;
            case RIGHT_TXT:
                ViewHolder_right_txt view2 = (ViewHolder_right_txt) holder;
                // Prefixing "" turns a null content into the text "null" rather than passing null
                // to setText.
                view2.msgRightTxt.setText("" + newMsgs.get(position).getContent());

                break;
            case RIGHT_AUDIO:
                ViewHolder_right_audio view3 = (ViewHolder_right_audio) holder;
                view3.setIndex(position);

                if (newMsgs.get(position).isPlay()) {
                    view3.drawable.start();
                    Log.i("zkq", "" + position + "onBindViewHolder_isPlay=drawable.start()2;");
                } else {
                    view3.drawable.stop();
                    Log.i("zkq", "" + position + "onBindViewHolder_isPlay=drawable.stop()2;");
                }

                break;
            case MSG_TIME:
                ViewHolder_time view4 = (ViewHolder_time) holder;
                view4.msgListTime.setText(newMsgs.get(position).getCreated_at());

                break;
        }
    }

    /**
     * Returns the type2 tag stored while building the list; nothing is computed here.
     */
    @Override
    public int getItemViewType(int position) {

        return newMsgs.get(position).getType2();
    }

    /**
     * Derives a type from imLogInfo's list in its own order, not from newMsgs. Position 0, and any
     * message more than 120000 ms after the one before it, give MSG_TIME; all others give the side
     * and text-or-audio type. Example: a message 60s after its predecessor with type 1 and
     * sendtype 1 gives RIGHT_TXT.
     */
    public int getItemType(int position) {

        ImLogInfo.ListBean listBean = imLogInfo.getList().get(position);
        if (position == 0) {
            return MSG_TIME;
        } else {

            String lastTime = imLogInfo.getList().get(position - 1).getCreated_at();
            String currentTime = listBean.getCreated_at();

            if (DateTimeUtil.stringParserLong(currentTime) - DateTimeUtil.stringParserLong(lastTime) > 120000) {
                return MSG_TIME;
            } else {//不显示时间

                if (listBean.getType() == 1) {//文本
                    if (listBean.getSendtype() == 1) {//自己发的
                        return RIGHT_TXT;
                    } else {//别人发的(文本)
                        return LIFT_TXT;
                    }
                } else {//语音
                    if (listBean.getSendtype() == 1) {//自己发的
                        return RIGHT_AUDIO;
                    } else {//别人发的(语音)
                        return LIFT_AUDIO;
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count includes time rows, so it exceeds the message count by the number of time
        // separators.
        if ((newMsgs == null) || (newMsgs.size() <= 0)) {
            return 0;
        } else {
            return newMsgs.size();
        }
    }

    class ViewHolder_lift_txt extends RecyclerView.ViewHolder {

        @BindView(R.id.msg_lift_icon)
        ImageView msgLiftIcon;
        @BindView(R.id.msg_lift_name)
        TextView msgLiftName;
        @BindView(R.id.msg_lift_txt)
        TextView msgLiftTxt;
        @BindView(R.id.msg_lift_txtprogressBar)
        ProgressBar msgLiftTxtprogressBar;

        ViewHolder_lift_txt(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for incoming audio rows. As an inner class, its click handler reads and writes the
     * adapter's shared playback state directly. index is this row's current position in newMsgs
     * and is refreshed on every bind.
     */
    class ViewHolder_lift_audio extends RecyclerView.ViewHolder {

        @BindView(R.id.msg_lift_audioicon)
        ImageView msgLiftAudioicon;
        @BindView(R.id.msg_lift_audioname)
        TextView msgLiftAudioname;
        @BindView(R.id.msg_lift_bg)
        TextView msgLiftBg;
        @BindView(R.id.msg_lift_anim)
        ImageView msgLiftAnim;
        @BindView(R.id.msg_lift_audiotime)
        TextView msgLiftAudiotime;
        @BindView(R.id.msg_lift_audioprogressBar)
        ProgressBar msgLiftAudioprogressBar;
        Animatable drawable;
        private int index;

        /**
         * Toggles playback. If a clip is active it is stopped and all flags cleared; a tap on a
         * different audio row starts that row 300 ms later, while a tap on the playing row just
         * stops. If nothing was playing, this row starts at once. Example: row 5 playing, tap row
         * 8: the flags clear, playIndex becomes 8, and after 300 ms row 8 is flagged and loaded.
         */
        @OnClick({R.id.msg_lift_anim, R.id.msg_lift_bg})
        public void OnClick(View view) {
            // Saved for the delayed runnable below, which flags clickIndex as playing when it
            // runs.
            clickIndex = index;
            Log.i("zkq", "播放" + isPlay);
            if (isPlay) {//正在播放
                Log.i("zkq", isPlay + "播放");
                isPlay = false;
                // playIndex still names the playing row here. Clearing its flag, and every other
                // audio flag, before the redraw below stops its animation.
                cheakPlayStatus(playIndex, isPlay);

                DownloadUtil.get().stortDownload();
                // The try covers an AudioTrack that is null or already released; any exception is
                // dropped so the tap still completes.
                try {
                    player.stop();
                    player.release();
                } catch (Exception e) {

                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                // A clip still preparing is reset too, so it does not start after the stop.
                mediaPlayer.reset();
                notifyDataSetChanged();
                // Only a tap on a row other than the one that was playing schedules a restart.
                if (playIndex != -1 && playIndex != index) {//点击不是自己
                    Log.i("zkq", "playIndex=" + playIndex + ";index=" + index);
                    playIndex = index;

                    // Starting the newly tapped row is deferred by 300 ms through the adapter's
                    // handler, after the stop and the redraw above.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("zkq", "点击的不是自己要播放");
                            isPlay = true;
                            cheakPlayStatus(clickIndex, isPlay);
                            Log.i("zkq", "postDelayed:playIndex=" + playIndex + ";index=" + index);
                            notifyDataSetChanged();
                            loadAudio(newMsgs.get(index).getContent());
                        }
                    }, 300);
                } else {//点击是自己
                    // A tap on the playing row only stops it, and -1 marks that no row is playing.
                    playIndex = -1;
                    Log.i("zkq", "点击是自己");
                }

            } else {//没有播放
                Log.i("zkq", isPlay + "播放");
                // The flags and the redraw come before loadAudio, so the animation shows while the
                // clip is still loading or downloading.
                isPlay = true;
                playIndex = index;
                cheakPlayStatus(playIndex, isPlay);
                notifyDataSetChanged();
                loadAudio(newMsgs.get(index).getContent());

            }

        }

        /**
         * The cast needs the voice animation resource to give an Animatable drawable. It is
         * fetched once here, so binding can start and stop it without reloading.
         */
        ViewHolder_lift_audio(View view) {
            super(view);
            ButterKnife.bind(this, view);
            msgLiftAnim.setImageResource(R.drawable.anim_voice_gray);
            drawable = (Animatable) msgLiftAnim.getDrawable();
        }

        public void setIndex(int position) {
            index = position;
            Log.i("zkq", "setIndex=" + position + ";playindex=" + playIndex);
        }

    }

    class ViewHolder_right_txt extends RecyclerView.ViewHolder {

        @BindView(R.id.msg_right_txt)
        TextView msgRightTxt;
        @BindView(R.id.msg_right_txtprogressBar)
        ProgressBar msgRightTxtprogressBar;

        ViewHolder_right_txt(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for own audio rows. Its click handler follows the same toggle logic as the incoming
     * audio holder and shares the same adapter state, so a tap here also stops a clip started from
     * an incoming row.
     */
    class ViewHolder_right_audio extends RecyclerView.ViewHolder {

        @BindView(R.id.msg_right_bg)
        TextView msgRightBg;
        @BindView(R.id.msg_right_anim)
        ImageView msgRightAnim;
        @BindView(R.id.msg_right_audiotime)
        TextView msgRightAudiotime;
        @BindView(R.id.msg_right_audioprogressBar)
        ProgressBar msgRightAudioprogressBar;
        Animatable drawable;
        private int index;

        @OnClick({R.id.msg_right_anim, R.id.msg_right_bg})
        public void OnClick(View view) {
            clickIndex = index;
            Log.i("zkq", "播放" + isPlay);

            if (isPlay) {//正在播放
                Log.i("zkq", isPlay + "播放");
                isPlay = false;

                cheakPlayStatus(playIndex, isPlay);

                DownloadUtil.get().stortDownload();
                try {
                    player.stop();
                    player.release();
                } catch (Exception e) {

                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    Log.i("zkq", "mediaPlayer.stop();");
                }
                mediaPlayer.reset();
                notifyDataSetChanged();

                // Same restart rule as the incoming holder: the restart is scheduled only when
                // another row was playing.
                if (playIndex != -1 && playIndex != index) {//点击不是自己
                    Log.i("zkq", "playIndex=" + playIndex + ";index=" + index);
                    playIndex = index;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("zkq", "点击的不是自己要播放");
                            isPlay = true;
                            cheakPlayStatus(clickIndex, isPlay);
                            Log.i("zkq", "postDelayed:playIndex=" + playIndex + ";index=" + index);
                            notifyDataSetChanged();
                            loadAudio(newMsgs.get(index).getContent());
                        }
                    }, 300);
                } else {//点击是自己
                    playIndex = -1;
                    Log.i("zkq", "点击是自己");
                }

            } else {//没有播放
                Log.i("zkq", isPlay + "播放");
                isPlay = true;
                playIndex = index;

                cheakPlayStatus(playIndex, isPlay);
                notifyDataSetChanged();
                loadAudio(newMsgs.get(index).getContent());
            }

        }

        ViewHolder_right_audio(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Uses the purple voice animation; otherwise it is set up like the incoming holder.
            msgRightAnim.setImageResource(R.drawable.anim_voice_purple);
            drawable = (Animatable) msgRightAnim.getDrawable();
        }

        public void setIndex(int position) {
            index = position;
        }

    }

    class ViewHolder_time extends RecyclerView.ViewHolder {

        @BindView(R.id.msg_list_time)
        TextView msgListTime;

        ViewHolder_time(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * The AudioTrack for raw clips. playAudio replaces it for each clip, and the click handlers
     * stop it.
     */
    private AudioTrack player;

    private Thread thread;
    /**
     * isPlay, playIndex and clickIndex are shared by every holder. isPlay says a clip is active,
     * playIndex is the newMsgs position of the playing row (-1 for none), and clickIndex is the
     * last tapped position.
     */
    private boolean isPlay = false;
    private int playIndex = -1;
    private int clickIndex = -1;
    private Handler handler;
    /**
     * static, so a single MediaPlayer is shared by every adapter instance; starting a clip from
     * one instance resets a clip started by another.
     */
    static MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * Chooses a playback path from the message content string. Anything containing ".mp3" streams
     * through mediaPlayer. Otherwise a path containing "/mnt/sdcard/" is played locally on a new
     * thread, and anything else is downloaded into "lorlafen" first and then played as raw PCM.
     */
    private void loadAudio(final String url) {
        Log.i("zkq", "audio" + url);


        // The .mp3 check comes first, so a local .mp3 file also goes through MediaPlayer rather
        // than AudioTrack.
        if (url.contains(".mp3")) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                Log.i("zkq", "mediaPlayer.stop();");
            }
            // Also resets a clip still preparing from a quick earlier tap.
            mediaPlayer.reset();
                    /*
        初始化播发器的方法
        IDLE-->Initialized-->Prepared
     */
            try {
                // The listeners are set again on each call. The prepared listener starts playback
                // once prepareAsync finishes, without blocking the calling thread.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        //prepareAsync()完成的时候会回调此方法
                        mp.start();
                        Log.i("zkq", "mediaPlayer.start();");
                    }
                });
                // On completion the player is reset to idle, the flags clear, and a MessageEvent
                // addressed from ChatListAdapter to ChatFragment is posted; the adapter does not
                // redraw itself here.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        //播放完成后会回调此方法
                        //重置mediaPlayer播放器到Idle状态
                        Log.i("zkq", "onCompletion");
                        mp.reset();
                        isPlay = false;
                        playIndex = -1;

                        cheakPlayStatus(playIndex, isPlay);

                        EventBus.getDefault().post(new MessageEvent("ChatListAdapter", "ChatFragment", "4"));

                    }
                });
                //指定资源地址
                mediaPlayer.setDataSource(url);
                //异步初始化，加载好后会回调onPrepared方法
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        // playAudio blocks until the whole file has been written, so local files get their own
        // thread to keep the caller free.
        if (url.contains("/mnt/sdcard/")) {
            new Thread(new Runnable() {
                @Override
                public void run() {

                    playAudio(url);
                }
            }).start();


            Log.i("zkq", "本地音频直接播");
        } else {
            Log.i("zkq", "开始去下载");
            // The downloaded file is played from this listener's callback, on whichever thread
            // DownloadUtil calls it.
            DownloadUtil.get().download(url, "lorlafen", null, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(String path) {
                    Log.i("zkq", "下载成功" + path);
                    playAudio(path);
                }

                @Override
                public void onDownloading(int progress) {
                    Log.i("zkq", "下载中" + progress);
                }

                @Override
                public void onDownloadFailed() {
                    Log.i("zkq", "网络错误onDownloadFailed");
                }
            });
        }


    }

    /**
     * Plays a file as headerless 16 kHz mono 16-bit PCM, so every byte is treated as sample data.
     * It stops and releases any previous AudioTrack and reads the file in chunks of the minimum
     * buffer size. It writes each chunk in streaming mode and blocks until the file is exhausted,
     * then clears the play flags and posts the finish event.
     */
    private void playAudio(String url) {
        String path = url;

        Log.i("zkq", "playAudio执行");

        int bufsize, sampleRateInHz;
        //播放器，采样频率，采样精度，单双声道，采样数据位宽，稍后计算
        int streamType = AudioManager.STREAM_MUSIC;
        //采样率16Khz 单声道 16Bit的PCM
        sampleRateInHz = 16000;
        int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        int mode = AudioTrack.MODE_STREAM;

        // The previous track is released first so only one AudioTrack is alive. A track a tap
        // already released may throw here, and that is ignored.
        if (player != null) {
            try {
                player.stop();
                player.release();
                player = null;
            } catch (Exception e) {

            }

        }

        System.gc();

        DataInputStream dis = null;
        try {
            dis = new DataInputStream(new BufferedInputStream(new FileInputStream(path)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A missing file ends as a finished clip does.
            isPlay = false;
            playIndex = -1;
            cheakPlayStatus(playIndex, isPlay);
            EventBus.getDefault().post(new MessageEvent("ChatListAdapter", "ChatFragment", "4"));
            return;
        }
        // The buffer is sized to getMinBufferSize for these settings, so each write hands over one
        // minimum-size chunk.
        bufsize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
        player = new AudioTrack(streamType, sampleRateInHz, channelConfig, audioFormat, bufsize, mode);
        byte[] buffer = new byte[bufsize];
        player.play();
        Log.i("zkq", "开始播放play");

        // Example: with a 1280-byte buffer and a 3000-byte file, the reads are 1280, 1280 and 440
        // bytes, and the short third read ends the loop. A file that is an exact multiple of the
        // buffer ends on a read of 0 bytes.
        while (true) {
            int i = 0;
            try {
                // Fills the buffer byte by byte until it is full or available() reports nothing
                // left.
                while (dis.available() > 0 && i < buffer.length) {
                    buffer[i] = dis.readByte();
                    i++;
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            // In MODE_STREAM, write blocks until the data is queued, which paces this loop to the
            // playback rate.
            player.write(buffer, 0, buffer.length);

            // 读不满一个缓冲区说明文件已读完
            if (i != bufsize) {

                break;

            }

        }

        Log.i("zkq", "播放完毕0");
        // If stop or release throws, for example on a track a tap already released, the flag reset
        // and the event below are skipped too.
        try {
            player.stop();
            player.release();
            Log.i("zkq", "播放完毕0.5");
            isPlay = false;
            playIndex = -1;
            cheakPlayStatus(playIndex, isPlay);
            EventBus.getDefault().post(new MessageEvent("ChatListAdapter", "ChatFragment", "4"));
        } catch (Exception e) {

        }

    }

    /**
     * Only MODE_NORMAL and MODE_IN_COMMUNICATION are accepted; any other mode returns without
     * changing anything. Normal mode turns the speakerphone on and in-communication turns it off,
     * and the mode is set after the speaker choice.
     */
    public void setAudioMode(Context context, int mode) {
        if (mode != AudioManager.MODE_NORMAL && mode != AudioManager.MODE_IN_COMMUNICATION) {
            return;
        }
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (mode == AudioManager.MODE_NORMAL) {
            am.setSpeakerphoneOn(true);
        } else if (mode == AudioManager.MODE_IN_COMMUNICATION) {
            am.setSpeakerphoneOn(false);
        }
        am.setMode(mode);
    }

    /**
     * Sets the play flag of the audio row at index2 to status and clears it on every other audio
     * row; text and time rows are untouched. index2 is a newMsgs position, so -1 clears all flags.
     * Example: with audio rows at 1 and 3, cheakPlayStatus(3, true) sets row 3 true and row 1
     * false.
     */
    private void cheakPlayStatus(int index2, boolean status) {
        Log.i("zkq", "cheakPlayStatus执行");
        for (int i = 0; i < newMsgs.size(); i++) {
            int viewType = newMsgs.get(i).getType2();
            if (viewType == LIFT_AUDIO || viewType == RIGHT_AUDIO) {
                if (i == index2) {//第几个item
                    Log.i("zkq", i + "" + "isPlay=" + status);
                    newMsgs.get(i).setPlay(status);
                } else {
                    newMsgs.get(i).setPlay(false);
                }
            }
        }
    }

    /**
     * Reads a source's duration through MediaMetadataRetriever, with a fixed User-Agent header in
     * the request. It returns the duration metadata as a string of milliseconds, or null when the
     * source cannot be read. With a null URI no source is set, and any exception from the
     * extraction leaves duration null.
     */
    public static String getRingDuring(String mUri) {
        String duration = null;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();

        try {
            if (mUri != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                mmr.setDataSource(mUri, headers);
            }

            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        } catch (Exception ex) {

        } finally {
            // Release is attempted whether or not reading succeeded.
            try { mmr.release(); } catch (java.io.IOException e) { }
        }
        Log.e("sam", "duration " + duration);
        return duration;
    }
}
