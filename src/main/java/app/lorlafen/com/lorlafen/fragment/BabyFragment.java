/*
 * Shows the current baby's profile, a list of custom album categories and the controls for the
 * bound device: child lock, LED array, power-off and alarms. onCreateView binds the views.
 * onActivityCreated then builds the managers, the adapter and the pull-to-refresh listener.
 * onStart registers for EventBus and, when the device is online, loads the alarm list; onResume
 * reloads the baby list. A sticky MessageEvent with text "1" starts a delayed album fetch and a
 * child-lock query, and a successful lock query goes on to query the LED array. Device commands
 * reply through Handler messages whose bundle "result" equals "0" on success, and the selected
 * state of each control icon holds the last known device state.
 */
package app.lorlafen.com.lorlafen.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.AddDeviceActivity;
import app.lorlafen.com.lorlafen.activity.BabyListActivity;
import app.lorlafen.com.lorlafen.activity.EntranceActivity;
import app.lorlafen.com.lorlafen.activity.FavoriteActivity;
import app.lorlafen.com.lorlafen.activity.HistoryActivity;
import app.lorlafen.com.lorlafen.activity.RemindActivity;
import app.lorlafen.com.lorlafen.adapter.BabyResourcesAdapter;
import app.lorlafen.com.lorlafen.info.AlarmInfoData;
import app.lorlafen.com.lorlafen.info.AlarmListData;
import app.lorlafen.com.lorlafen.info.BabyInfoData;
import app.lorlafen.com.lorlafen.info.HomeCatModluesData;
import app.lorlafen.com.lorlafen.other.GlideRoundTransform;
import app.lorlafen.com.lorlafen.other.MessageEvent;
import app.lorlafen.com.lorlafen.other.OperateUtil;
import app.lorlafen.com.lorlafen.utils.DialogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.reflect.TypeToken;
import com.velnerex.dyusdk.Device.DeviceManager;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.GsonUtils;
import com.roobo.sdk.SharedPreferencesUtil;
import com.roobo.sdk.account.AccountManager;
import com.roobo.sdk.resource.ResourceManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Talks to two SDK managers and the device manager, and keeps the results only in bound views and
 * a few fields.
 */
public class BabyFragment extends BaseFragment {
    private final String TAG = "Robin>>BabyFragment";
    @BindView(R.id.baby_icon)
    ImageView babyIcon;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.baby_name)
    TextView babyName;
    @BindView(R.id.timer_tv)
    TextView timerTv;
    @BindView(R.id.iv_alarm)
    ImageView ivAlarm;
    @BindView(R.id.baby_recycler_view)
    RecyclerView babyRecyclerView;
    @BindView(R.id.summary_num1)
    TextView summaryNum1;
    @BindView(R.id.summary_name1)
    TextView summaryName1;
    @BindView(R.id.summary_num2)
    TextView summaryNum2;
    @BindView(R.id.summary_name2)
    TextView summaryName2;
    @BindView(R.id.summary_num3)
    TextView summaryNum3;
    @BindView(R.id.summary_name3)
    TextView summaryName3;
    @BindView(R.id.iv_power)
    ImageView ivPower;
    @BindView(R.id.iv_light)
    ImageView ivLight;
    @BindView(R.id.iv_child_lock)
    ImageView ivChildLock;
    @BindView(R.id.summary_icon1)
    ImageView summaryIcon1;
    @BindView(R.id.summary_icon2)
    ImageView summaryIcon2;
    @BindView(R.id.summary_icon3)
    ImageView summaryIcon3;

    private ResourceManager mResourceManager;
    private BabyResourcesAdapter babyResourcesAdapter;
    private ProgressDialog progressDialog;
    /**
     * Created here and again in onCreateView, because onDestroyView sets it to null and a
     * recreated view needs a live handler for initData's delayed post.
     */
    private Handler handler = new Handler();
    /**
     * Holds the last parsed baby list; only its first entry is shown.
     */
    private List<BabyInfoData> mtList;
    private AccountManager accountManager;
    /**
     * Sends commands to the device; each call takes a Handler whose callback receives the reply
     * bundle.
     */
    DeviceManager dydevicemg;
    Unbinder unbinder;
    /**
     * Raw LED array state from the last successful query; "0" is shown as a selected light icon.
     */
    private String mLedArrarState;
    /**
     * Raw lock state from the last successful query, left unchanged when a query fails.
     */
    private String mLockState;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent, so layout params from the container are not applied
        // to the root.
        View view = View.inflate(getActivity(),R.layout.fragment_baby,null);
        // The Unbinder is kept so onDestroyView can release the bound views; after that they are
        // null, which the async callbacks check for.
        unbinder = ButterKnife.bind(this, view);
        handler = new Handler();
        Log.i(LogUtil.LOG,"BabyFragment:onCreateView");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i(LogUtil.LOG,"BabyFragment:onActivityCreated");
        // Runs after onCreateView, so the bound RecyclerView and SwipeRefreshLayout already exist;
        // initListener depends on that.
        mResourceManager = new ResourceManager(getActivity());
        babyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        babyResourcesAdapter = new BabyResourcesAdapter(getActivity());
        babyRecyclerView.setAdapter(babyResourcesAdapter);
        progressDialog = new ProgressDialog(getContext());
        accountManager = new AccountManager(getActivity());
        dydevicemg = new DeviceManager(getContext());
        initListener();
        Log.i(TAG, "宝宝");

    }

    /**
     * summary_icon3 and summary_name3 are not in this list, so taps on them are not handled here.
     */
    @OnClick({R.id.baby_icon,R.id.baby_name,R.id.iv_alarm,R.id.iv_child_lock,R.id.iv_light,R.id.iv_power,R.id.summary_icon1,R.id.summary_name1,R.id.summary_icon2,R.id.summary_name2})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.baby_icon:
            case R.id.baby_name:
                BabyListActivity.launch(getActivity());
                break;
            case R.id.iv_alarm:
                startActivity(new Intent(getActivity(), RemindActivity.class));
                break;
            case R.id.iv_child_lock:
                // Commands are sent only when a device bean exists and reports online; otherwise
                // the icon is forced unselected and nothing is sent.
                if (DyuSharedPreferencesUtil.getDevCurrentBean() != null && DyuSharedPreferencesUtil.getDevCurrentBean().isOnline()) {
                    child_lock();
                } else {
                    ivChildLock.setSelected(false);
                    return;
                }
                break;
            case R.id.iv_light:
                if(DyuSharedPreferencesUtil.getDevCurrentBean()!=null&&DyuSharedPreferencesUtil.getDevCurrentBean().isOnline()){
                    set_DEV_LED_ARRAY();
                }else{
                    ivLight.setSelected(false);
                    return;
                }
                break;
            case R.id.iv_power:
                // The left button, the first label, confirms shutdown and calls dev_close; the
                // right button only closes the dialog.
                DialogUtil.showBaseDialog(getContext(), "提示", "是否确认关机", "确认", "取消", new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onLeft() {
                        dev_close();
                    }

                    @Override
                    public void onRight() {

                    }
                });
                break;
            case R.id.summary_icon1:
            case R.id.summary_name1:
                startActivity(new Intent(getActivity(), FavoriteActivity.class));
                break;
            case R.id.summary_icon2:
            case R.id.summary_name2:
                HistoryActivity.launch(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Waits 1000 ms on the fragment handler, then requests the custom album list. On success the
     * categories replace the adapter items; errors are only logged. It is called from
     * pull-to-refresh and from the "1" event.
     */
    private void initData() {

        /**
         * 延时获取相册数据
         */
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mResourceManager.getCustomAlbumList(new ResultListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        startAlbumActivity(resultSupport);
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.d(TAG, "code = " + code + "；message = " + message);
                    }
                });
            }
        }, 1000);

    }

    private void initListener() {
        // Both requests are async, so the spinner is stopped right away rather than when the data
        // arrives.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
                getBabyList();
                swipeLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Register and unregister are paired in onStart and onStop, so events arrive only while
        // the fragment is started. Because the subscriber is sticky, the last posted MessageEvent
        // is delivered at once on registration.
        EventBus.getDefault().register(this);
        // When online, the alarm icon gets its active image and the alarm list sets its selection.
        // When offline, the light and lock icons are cleared and a gray alarm image is shown.
        if(DyuSharedPreferencesUtil.getDevCurrentBean() != null&&DyuSharedPreferencesUtil.getDevCurrentBean().isOnline()){
            ivAlarm.setImageResource(R.drawable.tab_dingshi_guanji_rb);
            getAlarmList();
        }else{
            ivLight.setSelected(false);
            ivChildLock.setSelected(false);
            ivAlarm.setImageResource(R.drawable.time_gray_noclick);
        }



    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so baby edits made in other screens show on return.
        getBabyList();
    }


    /**
     * 显示自定义专辑分类
     */
    private void startAlbumActivity(ResultSupport resultSupport) {
        // The "data" model is turned to its string form and parsed as JSON; its categories become
        // the adapter rows.
        HomeCatModluesData homeCatModluesData = GsonUtils.getGson().fromJson(resultSupport.getModel("data").toString(), HomeCatModluesData.class);
        babyResourcesAdapter.setItems(homeCatModluesData.getCategories());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding first nulls the views. Passing null to removeCallbacksAndMessages drops every
        // pending post, so a queued album request does not run after the view is gone.
        unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    private void getBabyList() {
        accountManager.getBabyList(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Log.d(TAG, resultSupport.getModel("data").toString());
                String circleString = resultSupport.getModel("data").toString();
                // A TypeToken keeps the generic List<BabyInfoData> type, which Gson needs to build
                // typed elements.
                mtList = GsonUtils.getGson().fromJson(circleString, new TypeToken<List<BabyInfoData>>() {
                }.getType());
                // The reply can arrive after the fragment is detached or its views are unbound, so
                // the views are touched only when both are still present. The list is parsed
                // before this check either way.
                if (getActivity() == null || babyName == null) {
                    return;
                }
                // Only the first baby is shown: its image is center-cropped, then rounded with
                // radius 100. A null or empty list shows a prompt to add baby info instead.
                if(mtList!=null&&mtList.size()!=0){
                    String img = mtList.get(0).getImg();
                    String nickname = mtList.get(0).getNickname();
                    Glide.with(getActivity()).load(img).transform(new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 100))
                            .into(babyIcon);
                    babyName.setText(nickname);
                }else{
                    babyName.setText("添加宝宝信息，定制宝宝专属内容");
                }

            }

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "code = " + code + "message = " + message);
                if (code == -312) {
                    Intent intent = new Intent(getActivity(), AddDeviceActivity.class);
                    intent.putExtra("go", 1);
                } else if (code == -102) {
                    SharedPreferencesUtil.setStringValue("phone", "");
                    if (getActivity() == null) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), EntranceActivity.class);
                    intent.putExtra("go", 1);
                    startActivity(intent);
                    getActivity().finish();

                }
            }
        });
    }

    //童锁
    private void child_lock() {
        if (DyuSharedPreferencesUtil.getDevCurrentBean() == null) {
            Toaster.show("请绑定设备");
            return;
        }
        if (!DyuSharedPreferencesUtil.getDevCurrentBean().isOnline()) {
            Toaster.show("设备不在线");
            return;
        }
        OperateUtil.createLoadingDialog(progressDialog, getContext(), "正在加载...");
        //判断童锁状态
        final int clockstat;
        // The requested state is the opposite of the icon: an unselected icon sends 1 and a
        // selected one sends 0. It is final so the callback can compare against it.
        if (!ivChildLock.isSelected()) {
            clockstat = 1;
        } else {
            clockstat = 0;
        }
        // The callback dismisses the loading dialog, then reads "result". On success the icon
        // takes the requested state; on failure it takes the opposite, which is the state it had
        // before. Example: the icon is unselected, clockstat is 1 and the call fails, so
        // setSelected(false).
        dydevicemg.SET_DEV_CHILDREN_LOCK(clockstat, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                boolean issuccess = msg.getData().getString("result").equals("0");
                // Null once onDestroyView has unbound the views; the reply is then ignored.
                if (ivChildLock == null) {
                    return false;
                }
                if (issuccess) {
                    if (clockstat == 1) {
                        ivChildLock.setSelected(true);
                    } else
                        ivChildLock.setSelected(false);
                } else {
                    if (clockstat == 1) {
                        ivChildLock.setSelected(false);
                    } else {
                        ivChildLock.setSelected(true);
                    }
                }
                return false;
            }
        }));

    }

    /// 获取童锁开关状态
    private void getchild_lock() {
        // A query needs a device bean with a non-null device ID; otherwise it logs and returns
        // without asking the device. Unlike child_lock, the online flag is not checked here.
        if (DyuSharedPreferencesUtil.getDevCurrentBean() != null) {
            if (DyuSharedPreferencesUtil.getDevCurrentBean().getDevID() == null) {
                LogUtil.i(LogUtil.LOG, "BabyFragment,当前未有设备");
                return;
            }
        } else {
            LogUtil.i(LogUtil.LOG, "BabyFragment,当前未有设备");
            return;
        }

        // On success, LockState "1" selects the icon and anything else, null included, clears it;
        // the LED array is then queried. So the LED icon refreshes only after a successful lock
        // read. On failure the "msg" text is logged and the LED query is skipped.
        dydevicemg.GET_DEV_CHILDREN_LOCK(new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                boolean issuccess = bundle.getString("result").equals("0");
                if (issuccess) {
                    //0:未锁（关闭） 1:已锁（打开）
                    mLockState = bundle.getString("LockState");
                    LogUtil.i(LogUtil.LOG, "获取童锁开关状态成功：state=" + mLockState);
                    if (ivChildLock != null) {
                        if (mLockState != null && mLockState.equals("1")) {
                            ivChildLock.setSelected(true);
                        } else {
                            ivChildLock.setSelected(false);
                        }
                    }

                    get_DEV_LED_ARRAY();
                } else {
                    LogUtil.i(LogUtil.LOG, "获取童锁开关状态失败：msg=" + bundle.getString("msg"));
                }
                return false;
            }
        }));
    }

    ///关机
    private void dev_close() {
        if (DyuSharedPreferencesUtil.getDevCurrentBean() == null) {
            Toaster.show("请绑定设备");
            return;
        }
        if (!DyuSharedPreferencesUtil.getDevCurrentBean().isOnline()) {
            Toaster.show("设备不在线");
            return;
        }
        // The loading dialog opens before the command and closes as soon as the reply arrives,
        // before the result is read. Success and failure each show a toast, the failure one with
        // the device's "msg".
        OperateUtil.createLoadingDialog(progressDialog, getContext(), "正在加载...");
        dydevicemg.SET_DEV_SHUTDOWN(new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Bundle bundle = msg.getData();
                boolean issuccess = bundle.getString("result").equals("0");
                if (issuccess) {
                    LogUtil.i(LogUtil.LOG, "关闭设备成功");
                    Toaster.show("关机成功");
                } else {
                    LogUtil.i(LogUtil.LOG, "关闭失败，" + bundle.getString("msg"));
                    Toaster.show("关闭失败，" + bundle.getString("msg"));
                }
                return false;
            }
        }));
    }

    //设置表情状态
    private void set_DEV_LED_ARRAY() {
        if (DyuSharedPreferencesUtil.getDevCurrentBean() == null) {
            Toaster.show("请绑定设备");
            return;
        }
        if (!DyuSharedPreferencesUtil.getDevCurrentBean().isOnline()) {
            Toaster.show("设备不在线");
            return;
        }
        OperateUtil.createLoadingDialog(progressDialog, getContext(), "正在加载...");
        // Sends 1 when the icon is selected and 0 when it is not. The callback toggles the icon on
        // success and leaves its selection as it was on failure. Example: selected, 1 is sent,
        // success, icon becomes unselected.
        final int state;
        if(ivLight.isSelected()){
            state = 1;
        } else {
            state = 0;
        }
        dydevicemg.SET_DEV_LED_ARRAY(state, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                boolean issuccess = bundle.getString("result").equals("0");
                if (issuccess) {
                    LogUtil.i(LogUtil.LOG, "设置成功");
                    if(ivLight.isSelected()){
                        ivLight.setSelected(false);
                    }else{
                        ivLight.setSelected(true);
                    }

                } else {
                    LogUtil.i(LogUtil.LOG, "设置失败，" + bundle.getString("msg"));
                    if (ivLight.isSelected()) {
                        ivLight.setSelected(true);
                    } else
                        ivLight.setSelected(false);
                }
                // Here the dialog is dismissed after the icon is updated, whereas the other
                // commands dismiss it first.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                return false;
            }
        }));
    }

    //获取表情状态
    private void get_DEV_LED_ARRAY() {
        dydevicemg.GET_DEV_LED_ARRAY(new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                boolean issuccess = bundle.getString("result").equals("0");
                // The default "0" is replaced on success and otherwise never read. LedArrayState
                // "0" selects the light icon; any other value, or null, clears it. mLedArrarState
                // changes only on success.
                String state = "0";
                if (issuccess) {
                    state = bundle.getString("LedArrayState");
                    mLedArrarState = state;
                    LogUtil.i(LogUtil.LOG, "获取表情成功：state=" + state);
                    if (ivLight != null) {
                        if (mLedArrarState != null && mLedArrarState.equals("0")) {
                            ivLight.setSelected(true);
                            LogUtil.i(LogUtil.LOG, "获取表情成功：ivLight=true");
                        } else {
                            ivLight.setSelected(false);
                        }
                    }
                } else {
                    LogUtil.i(LogUtil.LOG, "获取表情失败：msg=" + bundle.getString("msg"));
                }
                return false;
            }
        }));
    }

    /**
     * Delivered on the main thread, so the handlers post to it directly. Only the text "1" acts:
     * it reloads albums after the delay and starts the lock-then-LED query chain. Any other text
     * is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String isupdate = event.getMsg();
        switch (isupdate) {
            case "1":
                Log.i(LogUtil.LOG, "BabyFragment:onMessageEvent");
                initData();
                getchild_lock();
                break;
        }
    }

    /// 获取闹钟列表
    private void getAlarmList() {
        // A separate DeviceManager class from the SDK's device package, created on each call,
        // serves the alarm request.
        com.roobo.sdk.device.DeviceManager deviceManager = new com.roobo.sdk.device.DeviceManager(getContext());
        deviceManager.getAlarmList(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                String result = resultSupport.getModel("data").toString();
                AlarmListData alarmListData = GsonUtils.getGson().fromJson(result, AlarmListData.class);
                Log.d(TAG, "BabyFragment: getAlarmList，result = "+result+",itemsize="+alarmListData.getAlarms().size());
                boolean isopen = false;
                // The icon is selected when at least one alarm has status 1, and the loop stops at
                // the first such alarm. Example: statuses 0, 1, 0 stop at the second alarm and
                // select the icon. An empty list leaves it unselected.
                for (AlarmInfoData data : alarmListData.getAlarms()) {
                    if (data.getStatus() == 1){
                        isopen = true;
                        break;
                    }
                }
                if(isopen){
                    ivAlarm.setSelected(true);
                }else{
                    ivAlarm.setSelected(false);
                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.d(TAG, "BabyFragment: getAlarmList，code = " + code + "；message = " + msg);
            }
        });
    }
}
