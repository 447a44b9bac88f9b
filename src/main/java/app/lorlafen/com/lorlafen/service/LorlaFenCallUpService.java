/*
 * Runs as a started and bound Android service that keeps voice-call and P2P channels for the
 * selected device. onCreate starts a HandlerThread and the CMS chat service. Each non-null
 * onStartCommand queues ADD_CLIENT_MSG, whose handler fetches the device's P2P id, stores it in
 * the shared current bean and in dataList, and creates one DeviceManager per new P2P id before
 * calling startP2PConnectionRe. Receivers registered once feed network changes to every host and
 * route P2P status broadcasts back into startP2PConnectionRe. That method posts a sticky event for
 * the selected device, sets the video port and, when online, re-adds the chat client. Incoming
 * calls reported through onCallUpStart are relayed on the handler thread as a callPhoneFilter
 * broadcast.
 */
package app.lorlafen.com.lorlafen.service;

import android.app.AlertDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;

import app.lorlafen.com.lorlafen.other.MessageEvent;
import app.lorlafen.com.lorlafen.other.OperateUtil;

import com.telderia.cms.listener.ElreriaWechatListener;
import com.telderia.cms.manager.CMSElreriaKit;
import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.basic.bean.VedioPointBean;
import com.velnerex.basic.net.ResultAllListener;
import com.velnerex.dyusdk.basic.http.NetworkTask;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.sdk.AppConfig;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.zenvivio.libm2m.common.CameraInfo;
import com.zenvivio.libm2m.manager.DeviceApi;
import com.zenvivio.libm2m.manager.DeviceManager;
import com.zenvivio.utils.network.NetUtils;
import com.zenvivio.utils.network.NetworkStatusReceiver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:用于监听语音来电的服务
 */
public class LorlaFenCallUpService extends Service implements ElreriaWechatListener {

    /**
     * Handler message codes: ADD_CLIENT_MSG runs getPlayPort, and CALL_UP_START_MSG turns an
     * incoming call into a broadcast.
     */
    private final static int ADD_CLIENT_MSG = 1;
    private final static int CALL_UP_START_MSG = 2;

    private static final String TAG = "LorlaFenCallUpService";

    /**
     * Created only in RegisterReceiver and released in UnregisterReceiver.
     */
    private NetworkStatusReceiver mNetworkStatusReceiver;
    private CallUpBinder callUpBinder = new CallUpBinder();

    /**
     * Bound to the worker thread's looper, so getPlayPort and the call broadcast run off the main
     * thread. onDestroy quits this looper.
     */
    private ServiceHandler mServiceHandler;
    private Looper mServiceLooper;
    private AlertDialog m_alertdialog;

    public LorlaFenCallUpService() {
    }


    /**
     * Parallel lists. Each getPlayPort call for an unseen P2P id appends a DeviceManager host here
     * and its CameraInfo below. Hosts are matched by SID; camera infos are matched by sid in
     * broadcastReceiver.
     */
    private List<DeviceApi> mHostList = new ArrayList<>();
    private List<CameraInfo> mDeviceList = new ArrayList<>();

    /**
     * Devices whose P2P id was fetched. devDataAdd keys them by device id, and getDevInfoFrom
     * searches them by P2P id.
     */
    private ArrayList<VedioPointBean> dataList = new ArrayList<>();

    /**
     * Last mode reported by NetworkStatusReceiver. It stays -1 until the first change arrives and
     * is handed to hosts created after registration.
     */
    private int NetworkMode = -1;
    private boolean isRegisterSarted = false;

    /**
     * Online state from the previous P2P status broadcast. broadcastReceiver calls
     * startP2PConnectionRe before updating it, so the sticky event carries the earlier value.
     */
    private boolean gisOutToOnline = false;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.i(LogUtil.LOG, "LorlaFenCallUpService:onCreate");
        EventBus.getDefault().register(this);
        HandlerThread thread = new HandlerThread("ServiceStartArguments");
        thread.start();
        mServiceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper);
        // The ElreriaWechatListener callbacks below are the ones that can deliver onCallUpStart
        // after this call.
        CMSElreriaKit.getInstance().startWechatService(5);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        LogUtil.i(LogUtil.LOG, "LorlaFenCallUpService:onStartCommand启动服务,intent=" + intent);
        // A null intent skips the client lookup; the handler thread is created once in onCreate.
        if (intent != null) {
            // Every non-null start queues another lookup. getPlayPort checks mHostList, so a
            // repeated P2P id does not add a second host.
            Message msg = mServiceHandler.obtainMessage();
            msg.what = ADD_CLIENT_MSG;
            mServiceHandler.sendMessage(msg);
        }
        // The base return value decides restart behaviour; a restarted service can receive a null
        // intent, which the check above tolerates.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Bound clients reach this instance through CallUpBinder.getService.
        return callUpBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i(LogUtil.LOG, "LorlaFenCallUpService:onDestroy");
        // UnregisterReceiver does nothing if the receivers were never registered, which happens
        // when getPlayPort never succeeded.
        try {
            EventBus.getDefault().unregister(this);
            CMSElreriaKit.getInstance().stopWechatService();
            UnregisterReceiver();
        }catch (Exception e){
            LogUtil.i(LogUtil.LOG,"LorlaFenCallUpService:onDestroy,erroe="+e.getMessage());
        }
        // Quitting ends the HandlerThread, and messages still queued are discarded.
        mServiceLooper.quit();
    }

    @Override
    public void onCallUpStart(String devID) {
        LogUtil.i(LogUtil.LOG, "CallUpService:onCallUpStart,devid=" + devID);
        // Called by the CMS kit. The device id travels in Bundle key "deviceid", which
        // handleMessage reads back on the worker thread.
        Message msg = mServiceHandler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("deviceid", devID);
        msg.setData(bundle);
        msg.what = CALL_UP_START_MSG;
        mServiceHandler.sendMessage(msg);
    }

    @Override
    public void onCallUpStop(String devID) {

    }

    @Override
    public void onReceive(String s, String s1) {

    }

    @Override
    public void onHeartBeat(String s, int i, int i1) {

    }


    public class CallUpBinder extends Binder {
        public LorlaFenCallUpService getService() {
            return LorlaFenCallUpService.this;
        }
    }

    private final class ServiceHandler extends Handler {

        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ADD_CLIENT_MSG:
                    // The device id is read from shared preferences when the message is handled,
                    // not when it was queued.
                    getPlayPort(DyuSharedPreferencesUtil.getDevID());
                    break;
                case CALL_UP_START_MSG:
                    Bundle bundle = msg.getData();
                    String deviceID = bundle.getString("deviceid");
                    LogUtil.i(LogUtil.LOG,"LorlaFenCallUpService:CALL_UP_START_MSG，来电通话，andapi="+Build.VERSION.SDK_INT);
                    Intent call = new Intent();
                    call.setAction("callPhoneFilter");
                    call.putExtra("devid", deviceID);
                    // Receivers for action callPhoneFilter get the calling device id in extra
                    // "devid".
                    sendBroadcast(call);
                    break;

            }
        }
    }

    /**
     * 获取播放资源需要的端口
     */
    private void getPlayPort(final String DevID) {

        LogUtil.i(LogUtil.LOG,"LorlaFenCallUpService:getPlayPort,DevID="+DevID);
        // The device id is looked up with the prefix "elreria-", so device "A1" is queried as
        // "elreria-A1".
        NetworkTask.getP2PID(this, "elreria-" + DevID, new ResultAllListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Log.d(LogUtil.LOG, "LorlaFenCallUpService:getPlayPort-》getP2PID= p2pid=" + resultSupport.getMsg());

                //更新到当前选择的对象当中

                if (DyuSharedPreferencesUtil.getDevCurrentBean() != null) {
                    // The current bean gets the fetched P2P id and is saved back. It is then added
                    // to dataList so getDevInfoFrom can map that P2P id back to the device.
                    VedioPointBean tmpbean = DyuSharedPreferencesUtil.getDevCurrentBean();
                    tmpbean.setP2pID(resultSupport.getMsg());//赋值
                    DyuSharedPreferencesUtil.setDevCurrentBean(tmpbean);
                    devDataAdd(tmpbean);
                }
                //初始化拨号连接
                boolean hostapiexist=false;
                // Duplicate check by SID. Hosts whose SID is null never count as a match, so a
                // null P2P id always creates a new host.
                for(DeviceApi tmpapi:mHostList){
                    if(tmpapi.getSID()!=null&&tmpapi.getSID().equals(resultSupport.getMsg())){
                        hostapiexist=true;
                        break;
                    }
                }

                if(!hostapiexist) {
                    LogUtil.i(LogUtil.LOG,"LorlaFenCallUpService:(1)getPlayPort,hostapiNotexist,net,devid="+ DevID);


                    CameraInfo minfo = new CameraInfo();
                    minfo.setSID(resultSupport.getMsg());
                    minfo.setName(DevID);

                    // Both remote ports are mapped here; startP2PConnectionRe later asks the host
                    // for the local port of each.
                    minfo.Ports = new int[]{5540, 5541};

                    DeviceApi host = new DeviceManager(getApplicationContext(), minfo);

                    mHostList.add(host);
                    mDeviceList.add(minfo);
                    // RegisterReceiver registers only once, so the branch below seeds each host
                    // with the last network mode.
                    RegisterReceiver();//必然注册网络

                    if (!isRegisterSarted) {
                        RegisterReceiver();
                    } else {
                        // isRegisterSarted is already true after the call above, so this branch
                        // runs. A host created before any network change is seeded with
                        // NetworkMode -1.
                        host.onNetworkChange(NetworkMode);
                    }
                }else{
                    LogUtil.i(LogUtil.LOG,"LorlaFenCallUpService:getPlayPort,hostapiexist,devid="+ DevID);
                }
                // Passes online=false, so this path only posts the event and sets the video port.
                // The chat client is added when a later broadcast reports the device online.
                if(DyuSharedPreferencesUtil.getDevCurrentBean()!=null)
                    startP2PConnectionRe(DyuSharedPreferencesUtil.getDevID(),DyuSharedPreferencesUtil.getDevCurrentBean().getP2pID(),false);
            }


            @Override
            public void onError(int i, String s) {
                Log.d(LogUtil.LOG, "getPlayPort-》getP2PID报错： " + i+",msg="+s);
            }
        });


    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

    }

    /**
     * 启动p2p传输通道
     *
     * @param viewid 当前设备的id
     * @param sid 要连接的设备P2Pid
     * @param online 设备是否在线
     */
    private void startP2PConnectionRe(String viewid, String sid, boolean online) {

        String receiveid=viewid;
        // Maps the P2P id back to its device id through dataList. An unknown P2P id keeps the
        // passed device id.
        VedioPointBean tmpbean=getDevInfoFrom(sid);
        if(tmpbean!=null){
            receiveid=tmpbean.getDevID();
        }
        //是当前选中的设备时通知视频页面

        if (tmpbean!=null&&tmpbean.getDevID().equals(DyuSharedPreferencesUtil.getDevID())) {
            LogUtil.i(LogUtil.LOG,"LorlaFenCallUpService:打p2pEventBus.post,开始发送 devid="+ DyuSharedPreferencesUtil.getDevID());
            EventBus.getDefault().postSticky(new MessageEvent("LorlaFenCallUpService", "BabyMainVedioActivity", "7", gisOutToOnline ? "true" : "false", null, null));
        }else {
            LogUtil.i(LogUtil.LOG, "LorlaFenCallUpService:不发通知，tmpdevid=" + receiveid+",curdevid="+ DyuSharedPreferencesUtil.getDevID()+",p2pid="+sid+",tmpbean="+(tmpbean==null?"null":"不为空"));
        }

        DeviceApi tmpapi=null;
        // Without a host for this SID the method returns below, before setting any port.
        for(DeviceApi tmpapi1:mHostList){
            if(tmpapi1.getSID().equals( sid)){
                tmpapi=tmpapi1;
                break;
            }
        }
        if(tmpapi==null)return;
        int videoport = tmpapi.getLocalPort(5541);//对讲的端口
        int audioport = tmpapi.getLocalPort(5540);//观看视频的端口


        if(DyuSharedPreferencesUtil.getDevCurrentBean()!=null) {
            LogUtil.i(LogUtil.LOG, "LorlaFenCallUpService:startP2PConnectionRe，p2pid=" + sid + ",deviceid=" + receiveid + ",videoP2PPort=" + audioport + ",interComPort=" + videoport
                    + ",mg=" + (DyuSharedPreferencesUtil.getDevCurrentBean().getGroupid() == 0) + ",isOnlining=" + online);
        }else{
            Log.i(LogUtil.LOG,"LorlaFenCallUpService:DyuSharedPreferencesUtil.getUserinfo()==null");
        }

        // The video port is set on every call, online or not, and is keyed by device id.
        CMSElreriaKit.getInstance().setVideoPort(receiveid, audioport);

        // The chat client is added only when the report is online and user info is stored.
        if(online&&DyuSharedPreferencesUtil.getUserinfo()!=null){
            Log.i(LogUtil.LOG,"LorlaFenCallUpService:addWechatClient");
            addWechatClient(videoport, DyuSharedPreferencesUtil.getUserID(), DyuSharedPreferencesUtil.getUserinfo().getName(), receiveid, AppConfig.getLocalReceiveAACRoot(), true);
        }

    }

    /**
     * 添加微聊Client
     * @param interComPort 端口
     * @param userid userid
     * @param username 用户名
     * @param wechatID 设备id
     * @param root 本地接收AAC的目录
     * @param isWifi 是否wifi
     */
    public void addWechatClient(int interComPort, final String userid, String username, String wechatID, String root, boolean isWifi) {
        //先移除已存在的
        CMSElreriaKit.getInstance().removeCurrentClient(wechatID);
        // The service itself is passed as listener, so onCallUpStart for this client comes back
        // here. The returned count is only logged.
        int clientCount = CMSElreriaKit.getInstance().addCurrentClient(interComPort, userid, username, wechatID,
                root, isWifi, LorlaFenCallUpService.this);

        Log.e("TAG", "clientCount = " + clientCount);
    }

    private void RegisterReceiver() {
        LogUtil.i(LogUtil.LOG, "RegisterReceiver_start");
        // Repeat calls do nothing until UnregisterReceiver clears the flag.
        if (isRegisterSarted) return;

        mNetworkStatusReceiver = new NetworkStatusReceiver(new NetworkStatusReceiver.OnNetworkChangeListener() {
            @Override
            public void onNetworkChange(int networkMode) {
                Log.w(TAG, "onNetworkChange " + NetworkMode + " -> " + networkMode);
                // The mode is stored before the loop so that hosts created later can be seeded
                // with it.
                NetworkMode = networkMode;

                // 网络状态发生变化,调用api接口
                for (DeviceApi host : mHostList) {
                    host.onNetworkChange(NetworkMode);
                }
            }
        });

        // 注册广播接收器
        NetUtils.registerNetworkStatusReceiver(this, mNetworkStatusReceiver);

        // P2P status changes arrive under this action and are handled by broadcastReceiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_P2P_STATUS_CHANGE_ACTION");
        registerReceiver(broadcastReceiver, intentFilter);
        //注册网络
        isRegisterSarted = true;
    }

    private void UnregisterReceiver() {
        LogUtil.i(LogUtil.LOG, "UnregisterReceiver");
        if (!isRegisterSarted) return;
        // The flag is cleared before unregistering, so a later RegisterReceiver registers again
        // even if an unregister call throws; onDestroy catches such exceptions.
        isRegisterSarted = false;
        unregisterReceiver(broadcastReceiver);
        unregisterReceiver(mNetworkStatusReceiver);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Status arrives in Bundle extra P2P_STATUS_CHANGE. A broadcast without it is ignored.
            Bundle bundle = intent.getBundleExtra("P2P_STATUS_CHANGE");
            Log.i(LogUtil.LOG,"LorlaFenCallUpService:(2)broadcastReceiver 1 广播回调0 全部");
            if(bundle==null) return;
            String sid = bundle.getString("KEY_SID");//触发当前广播的sid
            int type = bundle.getInt("KEY_TYPE");
            int errorcode=bundle.getInt("KEY_ERROR_CODE");

            boolean online = false;

            CameraInfo tmpcamerainfo = null;
            // Online state comes from the matching CameraInfo, not from the broadcast. A null or
            // unknown sid leaves it false.
            for (CameraInfo mcurcamerainfo : mDeviceList)

                if (sid != null && sid.equals(mcurcamerainfo.sid)) {

                    tmpcamerainfo = mcurcamerainfo;
                    break;
                }
            if (tmpcamerainfo != null) {
                online = tmpcamerainfo.isOnline();
            }


            Log.i(LogUtil.LOG,"LorlaFenCallUpService:broadcastReceiver广播回调1 全部,sid="+sid+",online="+online);

            if(DyuSharedPreferencesUtil.getDevCurrentBean()!=null)
                Log.i(LogUtil.LOG, "LorlaFenCallUpService:broadcastReceiver广播回调3， SID " + sid + " -> " + online+",gdevid="+DyuSharedPreferencesUtil.getDevID()+",gp2pid="+DyuSharedPreferencesUtil.getDevCurrentBean().getP2pID());

            // Static flag shared with OperateUtil. It reflects the most recent broadcast,
            // whichever device sent it.
            OperateUtil.isP2Ped = online;

            startP2PConnectionRe(DyuSharedPreferencesUtil.getDevID(),sid,online);

            gisOutToOnline = online;

        }
    };


    /**
     * 本地添加当前点位信息，如果存在不添加
     * @param item 当前点位信息
     */
    private void devDataAdd(VedioPointBean item){
        // An entry counts as existing when its device id matches and it has a P2P id. A second
        // fetch for the same device therefore keeps the first entry and its P2P id.
        boolean isExist=false;
        for(VedioPointBean tmpdata:dataList)
            if(tmpdata.getP2pID()!=null&&tmpdata.getDevID().equals(item.getDevID())) {
                isExist = true;
                break;
            }

        if(!isExist){
            dataList.add(item);
            LogUtil.i(LogUtil.LOG,"LorlaFenCallUpService:devDataAdd,设备第一次添加，devid="+item.getDevID()+",p2pid="+item.getP2pID());
        }else {
            LogUtil.i(LogUtil.LOG, "LorlaFenCallUpService:devDataAdd,设备已存在，p2p已存在，devid=" + item.getDevID()+",p2pid="+item.getP2pID());
        }
    }

    private VedioPointBean getDevInfoFrom(String p2pid){
        for(VedioPointBean item:dataList){
            // Returns the first entry with an equal P2P id. A null p2pid returns null, because
            // entries with a null P2P id are skipped and equals(null) is false.
            if(item.getP2pID()!=null&&item.getP2pID().equals(p2pid))
                return item;
        }
        return null;
    }
}
