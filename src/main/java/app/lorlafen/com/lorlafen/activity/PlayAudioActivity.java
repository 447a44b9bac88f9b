/*
 * Drives a playback screen for audio that plays on a remote device rather than on the phone. Every
 * button becomes a ResourceManager request tagged "device", and the screen shows whatever the
 * device reports back from getPlayState. Requests go out one at a time: each sets PlayAsyn and
 * dims the buttons, an error clears both, and a successful play, skip or favorite change is
 * followed by initData, whose reply clears them and refreshes the fields. initData maps the
 * reported status string to STATUS, and initView turns STATUS into the play button state, the
 * spinning cover and BaseApplication.isAudio.
 */
package app.lorlafen.com.lorlafen.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.base.BaseApplication;
import app.lorlafen.com.lorlafen.info.PlayResourceEntity;
import app.lorlafen.com.lorlafen.info.PlayStatusIInfo;
import app.lorlafen.com.lorlafen.other.GlideRoundTransform;
import app.lorlafen.com.lorlafen.other.MessageEvent;
import app.lorlafen.com.lorlafen.windows.VolumePopup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.GsonUtils;
import com.roobo.sdk.resource.ResourceManager;
import com.roobo.sdk.resource.bean.CollectionResourceReq;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.velnerex.dyusdk.basic.unitily.LogUtil.LOG;

public class PlayAudioActivity extends BaseActivity {
    private final String TAG = "Joshua";
    /**
     * Load mode read from the intent (default 1): 0 starts playback at once, any other value only
     * queries the device first; see initLoad.
     */
    private int ft;
    /**
     * Resource id from the intent (default -1), used to start playback when no PlayResourceEntity
     * was passed.
     */
    private int rid;
    private ResourceManager mResourceManager;
    @BindView(R.id.big_icon)
    ImageView bigIcon;
    @BindView(R.id.play_title)
    TextView playTitle;
    @BindView(R.id.play_volume)
    ImageView playVolume;
    @BindView(R.id.play_back)
    ImageView playBack;
    @BindView(R.id.last_paly)
    ImageView lastPaly;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.next_play)
    ImageView nextPlay;
    @BindView(R.id.play_like)
    ImageView playLike;
    @BindView(R.id.big_icon_root)
    RelativeLayout bigIconRoot;
    @BindView(R.id.play_name)
    TextView playName;
    /**
     * Id of the item the device is currently playing, taken from the last status reply; resume,
     * stop and add-favorite all send it.
     */
    private int id;
    private String title;
    private RotateAnimation rotate;
    /**
     * Static, so the last non-empty album_img extra survives into later instances of this screen
     * and is reused as the cover fallback when an intent carries none.
     */
    private static String album_img;
    private String img_large;
    private String cname;
    private PlayStatusIInfo.PlayinfoBean playinfo;
    private String status = "pause";
    private int fid;//正在播放资源的收藏id
    private int mCid;//电台播放的cid
    private int fromtype;
    private PlayResourceEntity detail;
    /**
     * Whether the device is reachable; playResource refuses to send anything while it is false. It
     * is copied from each status reply and forced true in initLoad before the first query.
     */
    private boolean online;
    /**
     * Local playback states; STATUS holds one of them, and initData maps the device's status
     * strings start, pause, reading and stop onto them.
     */
    private final int PLAY = 1;
    private final int STOR = 2;
    private final int PAUSE = 3;
    private final int READING = 4;
    /**
     * Starts as STOR, so a tap on play before any status has arrived goes to the replay branch in
     * OnClick.
     */
    private int STATUS = STOR;//总播放状态，判断当前状态
    private int length;//歌曲播放时长
    /**
     * Track length the refresh timer was last scheduled for; initData compares against it so
     * repeated replies for the same length do not push the timer back.
     */
    private int lastlength;//上次记录的歌曲播放时长
    /**
     * Created with the activity on the main thread; it runs the refresh Runnable and is also
     * handed to VolumePopup.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Re-queries the device state; initData posts this about five seconds after the
            // current track's length should have run out.
            initData(0);
        }
    };
    /**
     * Every request method returns early while this is true. It is reset in each onError, in
     * stopResource's onSuccess and in both initData callbacks, which are the only reset after a
     * successful play, skip or favorite change.
     */
    private boolean PlayAsyn = false;//请求未返回时为true，防止重复点击

    @OnClick({R.id.last_paly, R.id.play, R.id.next_play, R.id.play_title, R.id.play_back, R.id.play_volume, R.id.play_like}) //绑定点击事件
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.play_title:
            case R.id.play_back:
                finish();
                break;
            case R.id.last_paly:
                //点击上一首
                last();
                break;
            // Playing leads to stop. Paused resumes the id from the last status reply. Reading
            // ignores the tap. Stop or unknown replays what the intent supplied: the
            // PlayResourceEntity if present, otherwise its rid, both sent with fromtype 0.
            case R.id.play:
                //点击播放
                if(STATUS == PLAY){
                    //正在播放让暂停
                    stopResource();
                }else if(STATUS == PAUSE){
                    //暂停状态开始播放
                    playResource(0,id);
                }else if (STATUS == READING){
                    //点击无效
                }else{
                    //其他状态重新播放
                    if (detail!=null){
                        playResource(0,detail);
                    }else{
                        playResource(0,rid);
                    }
                }
                break;
            case R.id.next_play:
                //点击下一首
                next();
                break;
            case R.id.play_volume:
                //设置音量
                new VolumePopup(this, handler).showPopupWindow();
                break;

            case R.id.play_like:
                // fid is the favorite record id from the last status reply; 0 means the current
                // item is not a favorite, so the tap adds it with cid mCid and rid id, otherwise
                // it deletes that record by fid.
                if (fid == 0) {
                    LogUtil.i(LOG, "PlayAudioActivity:play_like，添加收藏,cid=" + id + ",rid=" + mCid);
                    ArrayList<CollectionResourceReq> list = new ArrayList<>();
                    CollectionResourceReq collectionResourceReq = new CollectionResourceReq();
                    collectionResourceReq.setCid(mCid);
                    collectionResourceReq.setRid(id);
                    list.add(collectionResourceReq);
                    addFavorite(list);
                } else {
                    LogUtil.i(LOG, "PlayAudioActivity:play_like，删除收藏,fid=" + fid);
                    ArrayList<Integer> ridList = new ArrayList<>();
                    ridList.add(fid);
                    delFavorite(ridList);
                }
                break;

        }
    }

    /**
     * 功能描述 ：下一首
     */
    private void next() {
        // Same guard as every request: a tap while a reply is pending is dropped with only a log
        // line.
        if (PlayAsyn==true) {
            LogUtil.i(LOG, "PlayAudioActivity:未返回，不能再点");
            return;
        }
        pysncIng();
        PlayAsyn=true;
        Log.i(LOG, "PlayAudioActivity:play-》playResource -next 开始播放1:下一首,type=" + 2 + ",aid=" + 0 + ",rID=" + 0 + ",STATUS=" + STATUS);
        // Sends type 2 with zero ids. On success STATUS is set to PLAY ahead of time, and
        // initData(1) then loads the real title, cover and status and clears PlayAsyn.
        mResourceManager.playResource(2, 0, 0, "device", "", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                STATUS = PLAY;
                Log.i(LOG, "PlayAudioActivity:play-》playResource -next 开始播放2完成");
                initData(1);
            }

            @Override
            public void onError(int status, String message) {
                Log.d(TAG, "code = " + status + "；message = " + message);
                PlayAsyn = false;
                pysncFinish();
                Toaster.show("切换下一首失败" + message);
            }
        });
    }

    /**
     * 功能描述 ：上一首，播放状态第一个操作
     */
    private void last() {
        if (PlayAsyn==true) {
            LogUtil.i(LOG, "PlayAudioActivity:未返回，不能再点");
            return;
        }
        pysncIng();
        PlayAsyn=true;
        Log.i(LOG, "PlayAudioActivity:play-》playResource -last:开始播放1 上一首,type=" + 1 + ",aid=" + mCid + ",rID=" + 0 + ",STATUS=" + STATUS);
        // Same flow as next, with type 1 as the first argument.
        mResourceManager.playResource(1, 0, 0, "device", "", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                STATUS = PLAY;
                Log.i(LOG, "PlayAudioActivity:play-》playResource -last 上一首 开始播放2完成");
                initData(1);
            }

            @Override
            public void onError(int status, String message) {
                PlayAsyn = false;
                pysncFinish();
                Log.d(TAG, "code = " + status + "；message = " + message);
                Toaster.show("切换上一首失败" + message);
            }
        });

    }

    /**
     * 功能描述 ：停止播放
     */
    private void stopResource() {
        if (PlayAsyn == true) {
            LogUtil.i(LOG, "PlayAudioActivity:未返回，不能再点");
            return;
        }
        pysncIng();
        PlayAsyn = true;
        Log.i(LOG, "PlayAudioActivity:play-》stopResource:停止播放开始,id=" + id + ", rID=" + mCid + ",STATUS=" + STATUS);
        // Stops the item by id. On success this call clears PlayAsyn itself and calls only
        // initView(0), which updates the button and animation without a new status query or a
        // redraw of title and cover.
        mResourceManager.stopResource(id, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                PlayAsyn = false;
                pysncFinish();
                STATUS = PAUSE;
                Log.i(LOG, "PlayAudioActivity:play-》stopResource:停止播放完成,rID=" + id + ",STATUS=" + STATUS);
                initView(0);
            }

            @Override
            public void onError(int status, String message) {
                PlayAsyn = false;
                pysncFinish();
                Log.d(TAG, "code = " + status + "；message = " + message);
                Toaster.show("停止播放失败");
            }
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        ButterKnife.bind(this);
        // Registered before initLoad, so a sticky MessageEvent already posted is delivered to
        // onMessageEvent straight away; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mResourceManager = new ResourceManager(this);
        // Defaults when extras are missing: ft 1 (query first), rid -1, mCid 0, fromtype 0; detail
        // stays null when no entity was passed.
        ft = getIntent().getIntExtra("ft", 1);
        rid = getIntent().getIntExtra("rid", -1);
        mCid = getIntent().getIntExtra("mCid", 0);
        fromtype = getIntent().getIntExtra("fromtype", 0);
        detail = (PlayResourceEntity) getIntent().getSerializableExtra("detail");
        LogUtil.i(LOG, "PlayAudioActivity:onCreate,ft=" + ft + ",rid=" + rid + ",mCid=" + mCid + ",fromtype=" + fromtype);
        initLoad(ft);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i(LOG, "PlayAudioActivity:onStop");
    }

    /**
     * 功能描述 ：初始化时初始界面ft=0，查询界面为1；
     *
     * @param ft
     */
    private void initLoad(int ft) {
        //初始状态
        if (ft == 0) {
            //先立即播放，再查询状态
            online = true;
            // online is forced true above because no status reply exists yet and playResource
            // would otherwise refuse to start; STATUS is still STOR, so its PLAY check passes.
            if (detail != null) {
                playResource(fromtype, detail);
            } else {
                playResource(fromtype, rid);
            }
        } else {
            //先查询状态再播放
            initData(1);
        }
    }

    /**
     * 功能描述 ：查询当前播放资源
     */
    private void initData(int ft) {
        // Asks the device for its play state; the JSON under "data" is parsed into
        // PlayStatusIInfo, copied into the fields, and then initView(1) redraws everything.
        mResourceManager.getPlayState("device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                // Clearing here ends the pending period started by play, skip and favorite
                // requests, which do not clear it on success.
                PlayAsyn=false;
                pysncFinish();
                Log.i(LOG, "PlayAudioActivity:initgetPlayState：getPlayState获取当前播放资源,返回，data=" + resultSupport.getModel("data").toString()+",PlayAsyn="+PlayAsyn);
                // A missing playinfo or content makes a getter throw NullPointerException. It is
                // caught: fields already assigned keep their new values, the rest keep old ones,
                // and initView(1) still runs.
                try {
                    PlayStatusIInfo playStatusIInfo = GsonUtils.getGson().fromJson(resultSupport.getModel("data").toString(), PlayStatusIInfo.class);
                    playinfo = playStatusIInfo.getPlayinfo();
                    online = playStatusIInfo.isOnline();
                    PlayStatusIInfo.PlayinfoBean.ExtrasBean extrasBeans = playinfo.getExtras();
                    // With no extras, id, fid, title and STATUS keep the values from the previous
                    // reply.
                    if (extrasBeans != null) {
                        PlayStatusIInfo.PlayinfoBean.ExtrasBean.ContentBean contentBean = extrasBeans.getContent();
                        length = contentBean.getLength();
                        id = contentBean.getId();
                        fid = contentBean.getFid();
                        playLike.setImageResource(fid != 0 ? R.drawable.icon_collection_play_page_select : R.drawable.icon_collection_play_page_normal);//不管是哪里进来，进行判断
                        title = contentBean.getTitle();
                        img_large = contentBean.getImg_large();
                        cname = contentBean.getCname();
                        status = playinfo.getStatus();
                        Log.i(LOG, "PlayAudioActivity:getPlayState获取当前播放资源,有内容，id=" + id + ",title=" + title + ",length=" + length);
                        // Any other status string leaves STATUS unchanged.
                        switch (status) {
                            case "start":
                                STATUS = PLAY;
                                break;
                            case "pause":
                                STATUS = PAUSE;
                                break;
                            case "reading":
                                STATUS = READING;
                                break;
                            case "stop":
                                STATUS = STOR;
                                break;
                        }
                        // Reschedules the refresh only when the length differs from the one
                        // already scheduled. For example, length 180 posts the Runnable after
                        // 180*1000+5*1000 = 185000 ms and replaces any earlier post; a following
                        // track of equal length keeps the older timer.
                        if (length!=lastlength){
                            handler.removeCallbacks(runnable);
                            handler.postDelayed(runnable, length * 1000 + 5 * 1000);
                            lastlength=length;
                        }

                    } else {
                        Log.i(LOG, "PlayAudioActivity:getPlayState获取当前播放资源：没有播放的资源");
                    }

                } catch (NullPointerException e) {
                    Log.i(LOG, "PlayAudioActivity:getPlayState获取当前播放资源错误：" + e.getMessage());

                }

                initView(1);
            }

            @Override
            public void onError(int i, String s) {
                // A failed query only re-enables the buttons; fields and view stay as they were.
                PlayAsyn = false;
                pysncFinish();
                Log.d(TAG, "code = " + i + "；message = " + s+",PlayAsyn="+PlayAsyn);
            }
        });
    }

    /**
     * 功能描述 ：显示音箱正在播放内容
     */
    private void initView(int ft){
        Log.i(LOG,"PlayAudioActivity:显示播放状态 initView：title="+title+",STATUS="+STATUS+",type="+ft);
        // Only PLAY starts the spin and sets BaseApplication.isAudio. The other states also drop
        // the animation object, so the next PLAY makes rotate() build and start a fresh one.
        switch (STATUS){
            case PLAY:
                play.setSelected(true);//正常播放状态
                rotate();
                BaseApplication.isAudio=true;
                break;
            case STOR:
                play.setSelected(false);
                rotate=null;
                bigIconRoot.clearAnimation();
                BaseApplication.isAudio=false;
                break;
            case PAUSE:
                play.setSelected(false);
                rotate=null;
                bigIconRoot.clearAnimation();
                BaseApplication.isAudio=false;
                break;
            case READING:
                play.setSelected(false);
                rotate=null;
                bigIconRoot.clearAnimation();
                BaseApplication.isAudio=false;
                break;
        }
        // ft 0, used after stop, skips text and cover because no new status was fetched.
        if(ft!=0){
            playName.setText(title);
            playTitle.setText(cname);
            // Cover source: img_large from the device if present, otherwise album_img from this
            // intent or, failing that, from an earlier instance; a load error shows avatar_member.
            if (TextUtils.isEmpty(img_large)) {
                if (!TextUtils.isEmpty(getIntent().getStringExtra("album_img"))) {
                    album_img = getIntent().getStringExtra("album_img");
                }
                Glide.with(this)
                        .load(album_img)
                        .transform(new CenterCrop(this), new GlideRoundTransform(this, 120))
                        .error(R.drawable.avatar_member)
                        .into(bigIcon);
            } else {
                Glide.with(this)
                        .load(img_large)
                        .transform(new CenterCrop(this), new GlideRoundTransform(this, 120))
                        .error(R.drawable.avatar_member)
                        .into(bigIcon);}
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.i(LOG, "PlayAudioActivity:onStop");
    }

    /**
     * 功能描述 ：云播放
     */
    private void playResource(int fromtype, PlayResourceEntity detail) {
        // Guards in order: offline shows a toast, already playing is a silent no-op, a pending
        // request is only logged. Only then is the request sent with mCid and the entity's id.
        if (online == false) {
            Toaster.show("设备网络未连接");
        } else if (STATUS == PLAY) {
            return;
        } else {
            if (PlayAsyn == true) {
                LogUtil.i(LOG, "PlayAudioActivity:未返回，不能再点");
                return;
            }
            pysncIng();
            PlayAsyn=true;
            LogUtil.i(LOG, "PlayAudioActivity:playResource (detail)开始播放1:PlayResourceEntity，type=" + 0 + ",aID=" + mCid + ",rid=" + detail.getId() + ",fromtype=" + fromtype);
            mResourceManager.playResource(fromtype, mCid, detail.getId(), "device", "", new ResultListener() {
                @Override
                public void onSuccess(ResultSupport resultSupport) {
                    // STATUS is set optimistically here; initData then overwrites it with the
                    // status the device actually reports.
                    STATUS = PLAY;
                    initData(1);
                    LogUtil.i(LOG, "PlayAudioActivity:playResource (detail)播放成功2:，type=0,aID=" + mCid + ",rid=" + detail.getId());
                }

                @Override
                public void onError(int code, String message) {
                    PlayAsyn = false;
                    pysncFinish();
                    Toaster.show("播放资源失败");
                }
            });
        }
    }

    /**
     * 功能描述 ：云播放
     */
    private void playResource(int fromtype, int rid) {
        // Same as the entity overload, but sends the given rid directly: the intent's rid (default
        // -1) on first start, or the current id when resuming.
        if (online == false) {
            Toaster.show("设备网络未连接");
        } else if (STATUS == PLAY) {
            return;
        } else {
            if (PlayAsyn == true) {
                LogUtil.i(LOG, "PlayAudioActivity:未返回，不能再点");
                return;
            }
            pysncIng();
            PlayAsyn=true;
            Log.i(LOG, "PlayAudioActivity:playResource:（id）开始播放1  STATUS=" + STATUS + ",PLAY=" + PLAY + ",mCid=" + mCid + ",id=" + rid+",title="+title+",fromtype="+fromtype);
            mResourceManager.playResource(fromtype, mCid, rid, "device", "", new ResultListener() {
                @Override
                public void onSuccess(ResultSupport resultSupport) {
                    STATUS = PLAY;
                    initData(1);
                    Log.i("hjh>playResource", "" + STATUS);
                    Log.i("hjh>playResource", "" + title);
                    Log.i(LOG, "PlayAudioActivity:playResource(id):播放成功 2 type=0,STATUS=" + STATUS + ",PLAY=" + PLAY + ",mCid=" + mCid + ",title=" + title);
                }

                @Override
                public void onError(int code, String message) {
                    PlayAsyn = false;
                    pysncFinish();
                    Log.d(TAG, "code = " + code + "；message = " + message);
                    Toaster.show("播放资源失败");
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from calling into a destroyed screen.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(runnable);
    }

    /**
     * 功能描述 ：
     *
     * @param messageEvent ；注册了EventBus属性为 sticky=true，除了接收当前的消息，可以接收最后一次发送的消息，可以不用返回，之后的页面也会显示状态
     *                     threadMode = ThreadMode.MAIN 不为主线程就会切换到主线程运行
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Message "6001" only shows a toast that playback is not possible now, "8" re-queries the
        // device, and other messages are ignored. Because of sticky delivery, the last message can
        // arrive again right after registration.
        switch (messageEvent.getMsg()) {
            case "6001":
                Toaster.show("设备正在通话，暂不能播放资源");
                break;
            case "8":
                LogUtil.i(LOG, "PlayAudioActivity:接收到消息播放，有资源播放");
                initData(1);
                break;
        }
    }

    /**
     * Builds and starts the endless cover spin only when no animation object exists, so repeated
     * PLAY refreshes do not restart it; initView nulls it for every non-playing state.
     */
    private void rotate() {
        //创建一个RotateAnimation对象,旋转类型为相对于它自身的中间位置作为旋转的中心
        if (rotate == null) {
            rotate = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            LinearInterpolator lin = new LinearInterpolator();
            //设置速率插值器
            rotate.setInterpolator(lin);
            rotate.setDuration(6000);//设置动画执行的时间,即单次旋转一周使用的时间
            // -1 equals Animation.INFINITE.
            rotate.setRepeatCount(-1);//设置动画重复模式，这种方式可以无限播放下去
            rotate.setFillAfter(true);
            rotate.setStartOffset(10);//执行前的等待时间

            //开始播放动画
            bigIconRoot.clearAnimation();
            // clearAnimation above drops any earlier spin, so only this one runs.
            bigIconRoot.setAnimation(rotate);
            bigIconRoot.startAnimation(rotate);
        }
    }

    /**
     * 功能描述 ：添加收藏
     *
     * @param list
     */
    private void addFavorite(ArrayList<CollectionResourceReq> list) {
        if (PlayAsyn == true) {
            LogUtil.i(LOG, "PlayAudioActivity:未返回，不能再点");
            return;
        }
        pysncIng();
        PlayAsyn=true;
        // On success the icon switches at once, then initData re-reads fid, which a later delete
        // needs, and clears PlayAsyn.
        mResourceManager.addCollection(list, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                playLike.setImageResource(R.drawable.icon_collection_play_page_select);
                initData(1);
            }

            @Override
            public void onError(int code, String message) {
                PlayAsyn = false;
                pysncFinish();
                Log.d(TAG, "code = " + code + "；message = " + message);
                Toaster.show("收藏失败");
            }
        });
    }

    /**
     * 功能描述 ：取消收藏
     *
     * @param list
     */
    private void delFavorite(ArrayList<Integer> list) {
        if (PlayAsyn == true) {
            LogUtil.i(LOG, "PlayAudioActivity:未返回，不能再点");
            return;
        }
        pysncIng();
        PlayAsyn=true;
        // The list holds favorite record ids (fid), not resource ids; success resets the icon and
        // re-reads state so fid is refreshed.
        mResourceManager.deleteCollection(list, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                playLike.setImageResource(R.drawable.icon_collection_play_page_normal);
                initData(1);
            }

            @Override
            public void onError(int code, String message) {
                PlayAsyn = false;
                pysncFinish();
                Log.d(TAG, "code = " + code + "；message = " + message);
                Toaster.show("取消收藏失败");
            }
        });
    }

    /**
     * 功能描述 ：按钮设置同步中，按钮变半透明
     */
    private void pysncIng() {
        // Dims the four request buttons while a reply is pending; volume and back are not dimmed
        // and stay usable.
        play.setAlpha(0.2f);
        lastPaly.setAlpha(0.2f);
        nextPlay.setAlpha(0.2f);
        playLike.setAlpha(0.2f);
    }

    /**
     * 功能描述 ：按钮链接完成，恢复不透明
     */
    private void pysncFinish() {
        // Restores full opacity; called on every path that clears PlayAsyn.
        play.setAlpha(1f);
        lastPaly.setAlpha(1f);
        nextPlay.setAlpha(1f);
        playLike.setAlpha(1f);
    }


}
