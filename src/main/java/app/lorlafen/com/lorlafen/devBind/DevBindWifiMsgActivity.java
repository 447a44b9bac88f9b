/*
 * Lets the user enter or pick the Wi‑Fi SSID and password a device should join, then passes them
 * on to the next binding step. The form is prefilled from shared preferences at creation. The
 * connect button saves both values back and starts DevBindClickStartActivity with them joined by a
 * comma. The add button opens a popup whose list loadwifiDataList fills from the WifiManager's
 * last scan results, sorted strongest first; picking a 2.4 GHz entry copies its SSID into the
 * form. mDataList is the one list shared by the loader and the list adapters, so it is cleared and
 * refilled in place rather than replaced.
 */
package app.lorlafen.com.lorlafen.devBind;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.adapter.WifiRecyclerAdapter;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.custom_view.ClearEditText;
import app.lorlafen.com.lorlafen.custom_view.CommonPopupWindow;
import app.lorlafen.com.lorlafen.utils.CacheActivity;
import app.lorlafen.com.lorlafen.utils.ThreadUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.roobo.appcommon.util.Toaster;
import com.roobo.sdk.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class DevBindWifiMsgActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {


    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.et_ssid)
    ClearEditText et_wifi_name;//输入的WiFi帐号
    @BindView(R.id.et_pwd)
    ClearEditText et_wifi_pwd; //输入的WiFi密码
    @BindView(R.id.tv_helper)
    TextView tvHelper;
    @BindView(R.id.bt_connect)
    Button btConnect;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.cb_box)
    CheckBox mChecBox;
    private Unbinder bind;
    private boolean mWifiEnabled; //wifi开关是否打开
    private WifiManager wifiManager; //wifi 管理类的对象
    @BindView(R.id.yangjing_shao)
    ImageView yangjing_shao;
    private AnimationDrawable mDrawable;
    ImageView iv_refresh_turning; //刷新转圈动画对象
    private Animation operatingAnim;
    private CommonPopupWindow mCommonPopupWindow;//弹窗
    RecyclerView lv_wifi;//wifi 列表
    ImageView im_wifi_refresh; //Wifi 列表刷新按钮
    RelativeLayout rl_refresh_wifi; //刷新时显示的布局
    RecyclerView.LayoutManager mLayoutManager;
    WifiRecyclerAdapter wifiadapter;
    /**
     * Filled only by loadwifiDataList; null until the first load, after which the same instance is
     * reused.
     */
    public ArrayList<ScanResult> mDataList;

    /**
     * Message 0 hides the spinner in the AlertDialog list, sent 600 ms after a refresh there; the
     * handler uses the looper of the thread that constructs the activity.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    iv_refresh_turning.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_wifi_info);
        CacheActivity.addForgetPasswordActivity(this);
        bind = ButterKnife.bind(this);
        // The application context is used for the Wi‑Fi service; wifiManager must be set before
        // any list is loaded.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The last saved SSID and password are prefilled once, when the screen is created.
        String wifissid = SharedPreferencesUtil.getStringValue("wifissid", "");
        String wifipwd = SharedPreferencesUtil.getStringValue("wifipwd", "");
        et_wifi_name.setText(wifissid);
        et_wifi_pwd.setText(wifipwd);
    }

    /**
     * 在onWindowFocusChanged方法中设置并启动帧动画。
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, losing focus as well as gaining it, and starts the frame
        // animation again each time.
        yangjing_shao.setImageResource(R.drawable.yangjing_animation);
        mDrawable = (AnimationDrawable) yangjing_shao.getDrawable();
        mDrawable.start();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // toolbar_txt is not declared here, so it comes from BaseActivity.
        toolbar_txt.setText("确认网络");

        // Registered in onStart, so it is set again each time the activity becomes visible; each
        // registration replaces the previous listener.
        mChecBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //选中，显示密码
                    et_wifi_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //不选中，隐藏密码
                    et_wifi_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mDrawable is set only in onWindowFocusChanged, so it is null if the window never gained
        // focus before the activity is destroyed.
        if (mDrawable != null) {
            mDrawable.stop();
        }
        // Clears the bound view fields and both click listeners, so those fields are null from
        // here on.
        bind.unbind();
    }

    @OnClick({R.id.bt_connect, R.id.iv_add_wifi})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bt_connect:
                // Only a blank SSID is rejected; an empty password still passes.
                if (!et_wifi_name.getText().toString().trim().equals("")) {
                    // Saved before leaving, so the form is prefilled with these values next time.
                    saveSSID();
                    // The extra is the trimmed SSID and password joined by a comma, e.g. SSID Home
                    // and password abc12345 give Home,abc12345, and an empty password gives Home,.
                    setIntentActivity(DevBindClickStartActivity.class, "wifipwd", et_wifi_name.getText().toString().trim() + "," + et_wifi_pwd.getText().toString().trim());
                } else {
                    Toaster.show("请填WIFI帐号");
                }
                break;
            case R.id.iv_add_wifi:
                //点击了wifi 加号，展示弹窗
                showConpleteDialog();
                break;

        }
    }

    /**
     * 弹出WiFi 的 dialog
     */
    public void showConpleteDialog() {
        // This activity is registered as the view callback, so getChildView wires the list inside
        // the popup; a new popup is built on each tap.
        mCommonPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.wifi_layout)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .setBackGroundLevel(0.5f)
                .create();
        mCommonPopupWindow.showAtLocation(findViewById(R.id.root_view), Gravity.CENTER, 0, 0);
    }

    /**
     * 弹窗回调船过来的View
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        //更换wifi列表
        RecyclerView lv_wifi = (RecyclerView) view.findViewById(R.id.recyclerview);
        // Builds the popup list: a local RecyclerView with a quick adapter over mDataList, a
        // footer, a cancel button and a refresh button. The local lv_wifi and im_wifi_refresh
        // shadow the fields of the same names, which stay untouched here.
        final ImageView im_wifi_refresh = (ImageView) view.findViewById(R.id.im_wifi_refresh);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_wifi.setLayoutManager(layoutManager);
        // Loaded before the adapter is built, so the list opens with the current scan results.
        loadwifiDataList();
        // Only the title reflects the Wi‑Fi switch; the list still shows whatever the last scan
        // held.
        mWifiEnabled = wifiManager.isWifiEnabled();
        if (!mWifiEnabled) {//说明WiFi开关没打开
            tv_dialog_title.setText(R.string.qingdakaiwifi);
        } else {
            tv_dialog_title.setText("请选择贝贝礼连接的wifi");
        }
        //设置适配器
        final BaseQuickAdapter adapter = new BaseQuickAdapter<ScanResult, BaseViewHolder>(R.layout.item_dev_bind_wifi_list, mDataList) {
            @Override
            protected void convert(BaseViewHolder helper, final ScanResult item) {
                helper.setText(R.id.tv_wifi_name, item.SSID);
                // The dBm level is mapped to three buckets: 2 strong, 1 medium, 0 weak.
                int signal = WifiManager.calculateSignalLevel(item.level, 3);
                if (signal >= 2) {
                    helper.setText(R.id.wifi_level_tv, "信号强");
                } else if (signal == 1) {
                    helper.setText(R.id.wifi_level_tv, "信号中");
                } else {
                    helper.setText(R.id.wifi_level_tv, "信号弱");
                }
                helper.getView(R.id.tv_wifi_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.i(LogUtil.LOG, "点击wifi:ssid=" + item.SSID + ",freq=" + item.frequency);
                        // Frequencies strictly between 4900 and 5900 MHz count as 5 GHz and are
                        // refused: 5180 shows a toast, while 2437 fills the SSID field and closes
                        // the popup.
                        if (item.frequency > 4900 && item.frequency < 5900) {
                            Toaster.show("暂不支持5G，请选择其它WIFI");
                        } else {
                            et_wifi_name.setText(item.SSID);
                            mCommonPopupWindow.dismiss();
                        }
                    }
                });
            }
        };
        lv_wifi.setAdapter(adapter);

        //绑定footerview
        View meiyou_gen = LayoutInflater.from(this).inflate(R.layout.meiyou_gen, lv_wifi, false);
        // The refresh handler changes this footer text, first to a loading message and then to a
        // no-more-data message.
        final TextView more_tv = (TextView) meiyou_gen.findViewById(R.id.more_tv);
        adapter.addFooterView(meiyou_gen);
        //  取消点击事件
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonPopupWindow.dismiss();
            }
        });
        // 刷新列表
        im_wifi_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i(LogUtil.LOG, "DevBindWifiMsgActivity,wifi，刷新列表");
                // Fetched for the GPS check after the reload.
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                showAni(im_wifi_refresh);
                // 在主线程延迟显示刷新后的列表
                ThreadUtils.runOnMainThreadDelay(new Runnable() {
                    @Override
                    public void run() {
                        more_tv.setText("没有更多数据了");
                        adapter.setNewData(mDataList);
                        im_wifi_refresh.clearAnimation();
                    }
                });
                // setNewData swaps the adapter over to this empty list, so the reloaded mDataList
                // stays hidden until the delayed task hands it back.
                adapter.setNewData(new ArrayList<ScanResult>());
                more_tv.setText("正在加载中....");
                loadwifiDataList();
                // A hint to turn on GPS appears only when the reload found nothing, the API level
                // is 23 or higher and the GPS provider is off.
                if (mDataList.size() == 0 && Build.VERSION.SDK_INT >= 23) {
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                        Toaster.show("部分安卓6.0以上请打开GPS才能获取WIFI列表");
                }
            }
        });

    }


    /**
     * 用 AlertDialog 展示 WiFi 列表
     */
    public void showWifiListDialog() {
        // Shows the list in an AlertDialog instead of the popup, storing its views in the activity
        // fields that getChildView leaves alone.
        final AlertDialog m_alertdialog = new AlertDialog.Builder(this).create();
        // Shown first so the dialog has built its own content, which setContentView below then
        // replaces.
        m_alertdialog.show();
        m_alertdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Window window = m_alertdialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // 设置对话框背景
        window.setBackgroundDrawableResource(R.drawable.alert_backgroud_coern);
        window.setContentView(R.layout.activity_dev_bind_wifi_dialog);
        //取消对话框
        final Button bt_cancel = (Button) window.findViewById(R.id.bt_cancel);
        im_wifi_refresh = (ImageView) window.findViewById(R.id.im_wifi_refresh);
        lv_wifi = (RecyclerView) window.findViewById(R.id.lv_wifi);
        iv_refresh_turning = (ImageView) window.findViewById(R.id.iv_refresh_turning);
        rl_refresh_wifi = (RelativeLayout) window.findViewById(R.id.rl_refresh_wifi);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_wifi.setLayoutManager(layoutManager);
        loadwifiDataList();
        final BaseQuickAdapter adapter = new BaseQuickAdapter<ScanResult, BaseViewHolder>(R.layout.item_dev_bind_wifi_list, mDataList) {
            @Override
            protected void convert(BaseViewHolder helper, final ScanResult item) {
                helper.setText(R.id.tv_wifi_name, item.SSID);
                helper.getView(R.id.tv_wifi_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.i(LogUtil.LOG, "点击wifi:ssid=" + item.SSID + ",freq=" + item.frequency);
                        if (item.frequency > 4900 && item.frequency < 5900) {
                            Toaster.show("暂不支持5G，请选择其它WIFI");
                        } else {
                            et_wifi_name.setText(item.SSID);
                            mCommonPopupWindow.dismiss();
                        }
                    }
                });
            }
        };
        lv_wifi.setAdapter(adapter);
        View meiyou_gen = LayoutInflater.from(this).inflate(R.layout.meiyou_gen, null);
        adapter.addFooterView(meiyou_gen);
        // 刷新列表
        im_wifi_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows rl_refresh_wifi; message 0 then hides iv_refresh_turning 600 ms later.
                rl_refresh_wifi.setVisibility(View.VISIBLE);
                LogUtil.i(LogUtil.LOG, "DevBindWifiMsgActivity,wifi，刷新列表");
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                showAni(im_wifi_refresh);
                loadwifiDataList();
                handler.sendEmptyMessageDelayed(0, 600);
                if (mDataList.size() == 0 && Build.VERSION.SDK_INT >= 23) {
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                        Toaster.show("部分安卓6.0以上请打开GPS才能获取WIFI列表");
                }
            }
        });
        //  取消点击事件
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_alertdialog.dismiss();
            }
        });
    }

    /**
     * 加载WiFi列表的数据
     */
    private void loadwifiDataList() {
        // The existing list is cleared instead of replaced, so adapters built over mDataList keep
        // the same instance.
        if (mDataList != null) {
            mDataList.clear();
        } else {
            mDataList = new ArrayList<>();
        }
        // Returns the results of the last completed scan and requests no new scan; a null result
        // leaves the list empty.
        List<ScanResult> scanResults = wifiManager.getScanResults();
        if (scanResults != null) {
            mDataList.addAll((ArrayList<ScanResult>) scanResults);
        }
        LogUtil.i(LogUtil.LOG, "DevBindWifiMsgActivity,wifi.size=" + mDataList.size());
        // Sorted after every load, so callers always see the strongest networks first.
        sortByLevel(mDataList);
    }

    /**
     * 高低信号排序
     *
     * @param list
     */
    private void sortByLevel(ArrayList<ScanResult> list) {
        // Pairwise swap sort, highest dBm first, quadratic in list size: levels -70, -50, -60 end
        // as -50, -60, -70 after swaps at positions (0,1) and (1,2).
        for (int i = 0; i < list.size(); i++)
            for (int j = i + 1; j < list.size(); j++) {
                if (list.get(i).level < list.get(j).level) {
                    ScanResult t = list.get(i);
                    list.set(i, list.get(j));
                    list.set(j, t);
                }
            }
    }

    /**
     * 刷新列表动画
     *
     * @param im_wifi_refresh
     */
    private void showAni(ImageView im_wifi_refresh) {
        // Loads a fresh animation on each call, and linear interpolation keeps the spin at a
        // constant speed; operatingAnim holds only the latest one.
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.video_waite_turn);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        im_wifi_refresh.startAnimation(operatingAnim);
    }

    /**
     * 保存WiFi信息
     */

    public void saveSSID() {
        // Values are stored trimmed, matching what the connect button sends.
        SharedPreferencesUtil.setStringValue("wifissid", et_wifi_name.getText().toString().trim());
        SharedPreferencesUtil.setStringValue("wifipwd", et_wifi_pwd.getText().toString().trim());

    }
}
