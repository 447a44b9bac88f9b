/*
 * Hosts the app's main screen: three tab fragments swapped by a radio group, plus a side drawer
 * that lists the account's devices as expandable groups. The drawer list is fetched with the
 * device SDK's getDeviceList, expanded into five fixed rows per device by addData, and the current
 * device is then fetched again by serial. Selecting a device stores its mcid as the master id,
 * starts LorlaFenCallUpService and runs GetVolume, which chains a battery request so the expanded
 * group's battery and volume rows show fresh values. Sticky EventBus messages, received only
 * between onStart and onStop, update the title and the shared device list.
 */
package app.lorlafen.com.lorlafen.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.adapter.DrawerListAdapter;
import app.lorlafen.com.lorlafen.adapter.GrounpAdapter.ExpandableAdapter;
import app.lorlafen.com.lorlafen.adapter.GrounpAdapter.GroupedRecyclerViewAdapter;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.custom_view.CircleImageView;
import app.lorlafen.com.lorlafen.devBind.DevBindWelcomeActivity;
import app.lorlafen.com.lorlafen.fragment.BabyFragment;
import app.lorlafen.com.lorlafen.fragment.BabyVideoFragment;
import app.lorlafen.com.lorlafen.fragment.ChatFragment;
import app.lorlafen.com.lorlafen.fragment.ContentCloudFragment;
import app.lorlafen.com.lorlafen.info.BabyInfoData;
import app.lorlafen.com.lorlafen.listener.MyOnItemClickListener;
import app.lorlafen.com.lorlafen.model.DetailInfoBean;
import app.lorlafen.com.lorlafen.other.APPVersionUpdate;
import app.lorlafen.com.lorlafen.other.MessageEvent;
import app.lorlafen.com.lorlafen.other.OperateUtil;
import app.lorlafen.com.lorlafen.service.LorlaFenCallUpService;
import app.lorlafen.com.lorlafen.video.FastJsonUtils;
import app.lorlafen.com.lorlafen.video.dyuVedioManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.SharedPreferencesUtil;
import com.roobo.sdk.account.AccountManager;
import com.roobo.sdk.device.DeviceManager;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private final String TAG = "Joshua>>MainActivity";
    @BindView(R.id.main_radioGroup)
    RadioGroup mainRadioGroup;
    @BindView(R.id.main_pager)
    RadioButton mainPager;
    @BindView(R.id.main_pager1)
    RadioButton mainPager1;
    @BindView(R.id.main_pager2)
    RadioButton mainPager2;
    @BindView(R.id.main_container)
    FrameLayout mainContainer;
    /**
     * Replaced by a new transaction in switchFragment on every tab change, because a committed
     * transaction cannot be reused.
     */
    private FragmentTransaction fragmentTransaction;
    private ChatFragment chatFragment;
    private BabyFragment babyFragment;
    private ContentCloudFragment contentCloudFrament;
    private BabyVideoFragment babyVideoFragment;
    private FragmentManager fragmentManager;
    /**
     * Holds the tab fragments in tab order (content cloud, baby, baby video); switchFragment and
     * onMessageEvent index into it, so position 2 must stay the video fragment.
     */
    private ArrayList<Fragment> fragments;
    private DrawerListAdapter drawerListAdapter;
    private ActionBarDrawerToggle toggle;
    AlertDialog m_alertdialog;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.user_name_2)
    TextView mUserName2;
    @BindView(R.id.user_icon_civ_2)
    CircleImageView mUserIconCiv2;
    @BindView(R.id.ll_3)
    LinearLayout mLl3;
    @BindView(R.id.toolbar_back)
    TextView mToolbarBack;
    @BindView(R.id.main_pager3)
    RadioButton main_pager3;
    private AccountManager accountManager;


    /**
     * Leaving super uncalled keeps the framework from saving fragment state, so a recreated
     * activity builds its three fragments fresh in onCreate rather than restoring hidden copies.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
        //不保存状态，避免恢复上一次缓存的fragment
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Created before initView and onResume, which reach it through getBabyList and
        // deleteMaster; moving it later would leave those calls without a manager.
        mDeviceManager = new DeviceManager(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //获取管理fragment的管理器
        fragmentManager = getSupportFragmentManager();
        //开启事务
        fragmentTransaction = fragmentManager.beginTransaction();
        //初始化界面
        fragments = new ArrayList<>();
        //初始化当前fragment
        chatFragment = new ChatFragment();
        babyFragment = new BabyFragment();
        contentCloudFrament = new ContentCloudFragment();
        babyVideoFragment = new BabyVideoFragment();
        //将初始化的Fragment添加集合中
        fragments.add(contentCloudFrament);
        fragments.add(babyFragment);
        fragments.add(babyVideoFragment);
        fragmentTransaction.add(R.id.main_container, contentCloudFrament);
        fragmentTransaction.add(R.id.main_container, babyFragment);
        fragmentTransaction.add(R.id.main_container, babyVideoFragment);
        mainRadioGroup.check(R.id.main_pager1);
        //设置某一个fragment显示，其他隐藏
        fragmentTransaction.show(contentCloudFrament).hide(babyFragment).hide(babyVideoFragment);
        //提交事务
        fragmentTransaction.commit();
        //使用RadioGroup设置监听改变fragment显示
        mainRadioGroup.setOnCheckedChangeListener(this);
        // An empty string is passed to checkVersion; its effect is decided inside
        // APPVersionUpdate.
        APPVersionUpdate appVersionUpdate = new APPVersionUpdate(MainActivity.this);
        appVersionUpdate.checkVersion("");
        accountManager = new AccountManager(getApplicationContext());
        initView();
    }

    /**
     * Wires the drawer's device list: an empty mtList is handed to the adapter first, and
     * getBabyList later replaces both the field and the adapter's groups with the fetched devices.
     */
    private void initView() {
        mtList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDevRecyclerview.setLayoutManager(linearLayoutManager);
        mExpandableAdapter = new ExpandableAdapter(this, mtList);
        // The position indexes mtList, which getBabyList sets to the same list it passes to
        // setGroups, so a clicked item maps to its device bean.
        mExpandableAdapter.setMyOnItemClickListener(new MyOnItemClickListener() {
            @Override
            public void OnItemClick(View view, int pos) {
                deleteMaster(mtList.get(pos));
            }
        });
        // Shows the switching dialog before the request; the three-argument getDeviceBySN hides it
        // in its handler whatever the result.
        mExpandableAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapterx, BaseViewHolder holder, int groupPosition) {
                ExpandableAdapter adapter = (ExpandableAdapter) adapterx;
                List<DetailInfoBean.McidsBean> groups = mExpandableAdapter.getGroups();
                DetailInfoBean.McidsBean mcids = groups.get(groupPosition);
                showDialog("正在切换设备。。。");
                getDeviceBySN(mcids.getMcid(), groups, adapter);

            }

        });

        // Child positions follow the labels in strs: 0 opens member management, 1 the message
        // centre, 4 device settings; positions 2 and 3, the battery and volume rows, do nothing
        // when clicked.
        mExpandableAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapterx, BaseViewHolder holder, int groupPosition, int childPosition) {
                switch (childPosition) {
                    case 0:
                        //成员管理
                        MemberActivity.launch(MainActivity.this, SharedPreferencesUtil.getMasterId());
                        break;
                    case 1:
                        //消息中心
                        setIntentActivity(MessageCentreActivity.class);
                        break;
                    case 4:
                        //设备设置
                        if (DyuSharedPreferencesUtil.getDevCurrentBean() == null || DyuSharedPreferencesUtil.getDevCurrentBean().getDevID() == null) {
                            Toaster.show("请先选择设备");
                            return;
                        }
                        Intent intent = new Intent(MainActivity.this, DeviceSettingActivity.class);
                        startActivity(intent);
                        break;
                }
            }

        });
        mDevRecyclerview.setAdapter(mExpandableAdapter);
        // The switch-device row opens the bind welcome screen so a new device can be added.
        mQiehuanDevLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到添加设备页面
                setIntentActivity(DevBindWelcomeActivity.class);
            }
        });
        // The current displayed user name is passed to AccountActivity as the "name" extra.
        mLl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIntentActivity(AccountActivity.class, new String[]{"name", mUserName2.getText().toString()});
            }
        });
    }

    /**
     * Runs on every return to the foreground, so the user header and the drawer's device list are
     * refreshed each time, not only on first launch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i(LogUtil.LOG, "MainAcvivity:onResume");
        // With no stored user info the screen sends the user to EntranceActivity and stops, so
        // nothing below reads a null user.
        if (DyuSharedPreferencesUtil.getUserinfo() == null) {
            setIntentActivity(EntranceActivity.class);
            return;
        }
        mUserName2.setText(DyuSharedPreferencesUtil.getUserinfo().getName());
        String headImg = SharedPreferencesUtil.getStringValue("headimg", "");
        // Glide loads the stored head image URL; an empty or failing URL falls back to the bundled
        // default avatar.
        Glide.with(this).load(headImg).error(R.drawable.cehuatouxiang).into(mUserIconCiv2);
        mMasterId = SharedPreferencesUtil.getMasterId();
        getBabyList();
    }

    /**
     * Registers for EventBus here and unregisters in onStop, so events arrive only while the
     * activity is visible; a sticky event posted while stopped is still delivered on the next
     * register.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Register must come before the sticky post below, and because onMessageEvent is sticky
        // the activity also receives its own message; with msg "1" it falls to the default case
        // and does nothing.
        EventBus.getDefault().register(this);
        //设置标题
        setMainTitle("", 2);
        Log.i(TAG, "MainOnStart");
        toolbar_back.setVisibility(View.GONE);
        dao_hang_tv.setVisibility(View.VISIBLE);
        dao_hang_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer != null)
                    drawer.openDrawer(Gravity.LEFT);
            }
        });
        // initDrawer is called on every onStart, but its null check attaches the drawer listener
        // only once.
        initDrawer();
        //主动发送事件通知当前界面是 contentCloudFragment
        EventBus.getDefault().postSticky(new MessageEvent("MainActivity", "ContentCloudFragment", "1"));

    }

    /**
     * Set lazily by initDrawer; seekBarConflict and the menu button rely on it, so they work only
     * after onStart has run.
     */
    private DrawerLayout drawer;

    /**
     * Looks up the drawer once and attaches a listener that refreshes the device list on open and
     * reloads the content cloud fragment's data on close.
     */
    private void initDrawer() {
        Log.i("sdkdyu", "initDrawer,drawer=" + drawer);
        if (drawer == null) {
            Log.i("sdkdyu", "initDrawer");
            drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.addDrawerListener(new DrawerLayout.DrawerListener() {

                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {

                }

                // Re-reading the master id before getBabyList lets the list expand whichever
                // device was chosen elsewhere since the last refresh.
                @Override
                public void onDrawerOpened(View drawerView) {
                    LogUtil.i(LogUtil.LOG, "侧页打开");
                    mMasterId = SharedPreferencesUtil.getMasterId();
                    getBabyList();
                    drawerLayout.setClickable(true);
                }

                // A device may have been switched while the drawer was open, so the content
                // fragment resets its list and fetches device detail again.
                @Override
                public void onDrawerClosed(View drawerView) {
                    LogUtil.i(LogUtil.LOG, "侧页關閉");
                    contentCloudFrament.initListData();
                    contentCloudFrament.getDeviceDetail();
                }

                @Override
                public void onDrawerStateChanged(int newState) {

                }
            });
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.i(LogUtil.LOG, "MainAcvivity:onStop");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Type 0 shows the online badge, type 1 the offline badge, any other value hides it; the
     * matching status word is then removed from the title, for example "Room在线" becomes "Room".
     */
    public void setMainTitle(String title, int type) {
        if (type == 0) {
            is_online_tv.setVisibility(View.VISIBLE);
            is_online_tv.setText("在线");
        } else if (type == 1) {
            is_online_tv.setVisibility(View.VISIBLE);
            is_online_tv.setText("离线");
        } else {
            is_online_tv.setVisibility(View.GONE);
        }
        // Only one word is stripped: if the title contains the online word, the offline word is
        // left untouched, and replace removes every occurrence of the chosen word.
        if (title.contains("在线")) {
            title = title.replace("在线", "");
        } else if (title.contains("离线")) {
            title = title.replace("离线", "");
        }
        toolbar_txt.setText(title);
    }

    //记录用户首次点击返回键的时间
    private long firstTime = 0;

    /**
     * An open drawer is closed first; otherwise two presses within 2000 ms are needed to quit.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);

        } else {
            long secondTime = System.currentTimeMillis();
            // firstTime starts at 0, so the first press always shows the toast; a press at 10000
            // ms then one at 11500 ms gives 1500, which is not above 2000, so the app exits.
            if (secondTime - firstTime > 2000) {
                Toaster.show("再按一次退出");
                firstTime = secondTime;
            } else {
                // Stored user info is cleared before finishing, so the next launch's onResume
                // finds no user and routes to EntranceActivity.
                DyuSharedPreferencesUtil.setUserinfo(null);
                finish();
                System.exit(0);
            }
        }
    }


    /**
     * Maps each radio id to a tab index and posts a non-sticky event naming the now-visible
     * fragment; ids without a case, such as main_pager, leave the tabs unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.main_pager1:
                switchFragment(0);
                EventBus.getDefault().post(new MessageEvent("MainActivity", "ContentCloudFragment", "1"));
                break;
            case R.id.main_pager2:
                switchFragment(1);
                EventBus.getDefault().post(new MessageEvent("MainActivity", "BabyFragment", "1"));
                break;
            case R.id.main_pager3:
                switchFragment(2);
                EventBus.getDefault().post(new MessageEvent("MainActivity", "BabyVideoFragment", "3"));
                break;
        }

    }

    /**
     * fragment的展示
     *
     * @param position 集合的下标
     */
    private void switchFragment(int position) {
        //重新开启事务控制fragment
        fragmentTransaction = fragmentManager.beginTransaction();
        // Shows only the fragment at position and hides every other entry in fragments, so exactly
        // one tab is visible after commit; a position outside 0 to 2 hides all of them.
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        for (int i = 0; i < fragments.size(); i++) {
            //判断当前点击位置和遍历位置是否一致，将其展示，剩余设置为隐藏
            if (position == i) {
                //展示
                fragmentTransaction.show(fragments.get(position));
            } else {
                fragmentTransaction.hide(fragments.get(i));
            }
        }
        fragmentTransaction.commit();
    }


    private DeviceManager mDeviceManager;
    private Banner mBanner;
    private BaseQuickAdapter mBaseQuickAdapter;
    /**
     * Filled from the current device bean by the two-argument getDeviceBySN and reused by
     * getBabyList for the expanded device's first row.
     */
    private int mGroupid;
    private ExpandableAdapter mExpandableAdapter;
    /**
     * Row labels built for each device by addData; indices matter elsewhere, as row 2 carries
     * battery text and row 3 volume text.
     */
    private String[] strs = {"成员管理", "消息中心", "电量不足", "设备音量", "设备设置"};
    private String mMasterId;
    @BindView(R.id.go_to_Audio)
    TextView mGoToAudio;
    @BindView(R.id.dev_recyclerview)
    RecyclerView mDevRecyclerview;
    @BindView(R.id.qiehuan_dev_ll)
    LinearLayout mQiehuanDevLl;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Replaced on each successful getBabyList, so it and the adapter's groups refer to the same
     * list afterwards.
     */
    private List<DetailInfoBean.McidsBean> mtList;
    /**
     * Cached volume and battery values, 0 until GetVolume succeeds; they are copied into rows 3
     * and 2 of the expanded device whenever groups are rebuilt or a device is selected.
     */
    private int mVolume;
    private int mPercentage;

    /**
     * 跟EventBus相关的都必须注册EventBus
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only messages "101" and "2" are acted on; both call rmEvenBus before handling.
        switch (event.getMsg()) {
            // "101" just refreshes the drawer's device list.
            case "101":
                rmEvenBus();
                getBabyList();
                break;
            // "2" carries device detail: with no detail the online badge is hidden, otherwise it
            // shows online or offline from isOnline, and the title text comes from getOther.
            case "2":
                rmEvenBus();
                //设置标题栏内容
                if (event.getDeviceDetail() == null) {
                    setMainTitle(event.getOther(), 2);
                } else {
                    if (event.getDeviceDetail().isOnline()) {
                        setMainTitle(event.getOther(), 0);
                    } else {
                        setMainTitle(event.getOther(), 1);
                    }
                }
                //设备发生改变后更新设备列表
                LogUtil.i(LogUtil.LOG, "获取设备列表（触发事件），onMessageEvent.size=" + event.getMastersDevList().size());
                // The shared static MastersDevList is cleared and refilled so it mirrors exactly
                // the list in the event.
                dyuVedioManager.MastersDevList.clear();
                dyuVedioManager.MastersDevList.addAll(event.getMastersDevList());
                // With at least one device the call-up service is started and the video tab, at
                // index 2 of fragments, begins loading its live data.
                if (event.getMastersDevList().size() > 0) {
                    startService(new Intent(this, LorlaFenCallUpService.class));
                    ((BabyVideoFragment) fragments.get(2)).initLoadDataLiveing();

                } else {
                    String[] srcAction = {"srcAction", "auto"};
                }

                break;
            default:
                break;
        }


    }

    /**
     * Switches to the tapped device: GetDevBySn reports through the handler's message bundle,
     * where "result" "0" means success and "3" marks the device as missing.
     */
    private void getDeviceBySN(String mcid, List<DetailInfoBean.McidsBean> groups, ExpandableAdapter adapter) {
        LogUtil.i(LogUtil.LOG, "MainAcitity:点击获取设备设备信息,mcid=" + mcid);
        com.velnerex.dyusdk.Device.DeviceManager devicemanager = new com.velnerex.dyusdk.Device.DeviceManager(this);
        // Handler built from a Callback uses the calling thread's looper, so these results run on
        // the main thread and may touch views directly.
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                hideDialog();
                Bundle bundle = msg.getData();
                // The mcid is saved both as the current serial and as the master id, which later
                // calls such as getBabyList and deleteMaster read back.
                if (bundle.getString("result").equals("0")) {
                    SharedPreferencesUtil.setStringValue("currentdevsn", mcid);
                    SharedPreferencesUtil.setMasterId(mcid);
                    Intent intent = new Intent(MainActivity.this, LorlaFenCallUpService.class);
                    MainActivity.this.startService(intent);
                    // The group id comes from the current device bean after the lookup succeeded;
                    // the list below relies on each group having the five rows from addData, since
                    // rows 0, 2 and 3 are read.
                    int mGroupid1 = DyuSharedPreferencesUtil.getDevCurrentBean().getGroupid();
                    // Every group is marked as existing again; the chosen one is expanded with the
                    // group id and cached battery and volume, the others collapse with group id 1.
                    for (int i = 0; i < groups.size(); i++) {
                        groups.get(i).setExist(true);
                        if (!groups.get(i).getMcid().equals(mcid)) {
                            groups.get(i).getDataBeans().get(0).setGroup_id(1);
                            adapter.collapseGroup(i);

                        } else {
                            groups.get(i).getDataBeans().get(0).setGroup_id(mGroupid1);
                            adapter.expandGroup(i);
                            groups.get(i).getDataBeans().get(2).setEnc("" + mPercentage);
                            groups.get(i).getDataBeans().get(3).setVoc(String.valueOf(mVolume));
                        }

                    }
                    mExpandableAdapter.notifyDataSetChanged();
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    GetVolume();
                } else {
                    // Result "3" flags the matching group as not existing and redraws; other
                    // failures only log.
                    if ("3".equals(bundle.getString("result"))) {
                        for (int i = 0; i < groups.size(); i++) {
                            if (mcid.equals(groups.get(i).getMcid())) {
                                groups.get(i).setExist(false);
                            }
                        }
                        mExpandableAdapter.notifyDataSetChanged();
                    }
                    LogUtil.i(LogUtil.LOG, "MainAcitity:选择的设备在本新体系中不存在");
                }
                return false;
            }
        });
        devicemanager.GetDevBySn(mcid, handler);
    }

    /**
     * Same switch as above but used after getBabyList: it reads groups from the adapter, stores
     * the group id in mGroupid, leaves exist flags and the drawer alone, and has no dialog to
     * hide.
     */
    private void getDeviceBySN(String mcid) {
        LogUtil.i(LogUtil.LOG, "MainAcitity:点击获取设备设备信息,mcid=" + mcid);
        com.velnerex.dyusdk.Device.DeviceManager devicemanager = new com.velnerex.dyusdk.Device.DeviceManager(this);
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                if (bundle.getString("result").equals("0")) {
                    SharedPreferencesUtil.setStringValue("currentdevsn", mcid);
                    SharedPreferencesUtil.setMasterId(mcid);
                    List<DetailInfoBean.McidsBean> groups = mExpandableAdapter.getGroups();
                    // Setting mGroupid here lets the next getBabyList apply the same group id to
                    // the expanded device.
                    mGroupid = DyuSharedPreferencesUtil.getDevCurrentBean().getGroupid();
                    for (int i = 0; i < groups.size(); i++) {
                        if (!groups.get(i).getMcid().equals(mcid)) {
                            groups.get(i).getDataBeans().get(0).setGroup_id(1);
                            mExpandableAdapter.collapseGroup(i);
                        } else {
                            groups.get(i).getDataBeans().get(0).setGroup_id(mGroupid);
                            mExpandableAdapter.expandGroup(i);
                            groups.get(i).getDataBeans().get(2).setEnc("" + mPercentage);
                            groups.get(i).getDataBeans().get(3).setVoc(String.valueOf(mVolume));
                        }

                    }
                    mExpandableAdapter.notifyDataSetChanged();
                    Intent intent = new Intent(MainActivity.this, LorlaFenCallUpService.class);
                    MainActivity.this.startService(intent);
                    GetVolume();
                } else {
                    LogUtil.i(LogUtil.LOG, "MainAcitity:选择的设备在本新体系中不存在");
                }
                return false;
            }
        });
        devicemanager.GetDevBySn(mcid, handler);
    }

    /**
     * Asks the drawer not to intercept touches that start on the seekbar, so dragging the slider
     * does not slide the drawer; returning false still lets the seekbar handle the touch.
     */
    public void seekBarConflict(SeekBar seekbar) {
        seekbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                drawer.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * Sends a new volume to the current device; the result is only logged and mVolume is left
     * unchanged.
     */
    public void setVolume(int progress) {
        // With no device ID stored, or an empty one, no request is sent.
        if (DyuSharedPreferencesUtil.getDevID() == null || DyuSharedPreferencesUtil.getDevID().equals("")) {
            return;
        }
        com.velnerex.dyusdk.Device.DeviceManager devicemanager = new com.velnerex.dyusdk.Device.DeviceManager(getApplicationContext());
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                if (bundle.getString("result").equals("0")) {
                    LogUtil.i(LogUtil.LOG, "设备列表-设置音量，设置成功" + "main");
                } else {
                    LogUtil.i(LogUtil.LOG, "设备列表-设置音量，" + "error:" + bundle.getString("msg"));
                }
                return false;
            }
        });
        devicemanager.SET_MP3_VOLUME(progress, handler);
    }

    /**
     * Reads the device's volume, then chains a battery request inside the success branch, so
     * battery is fetched only after volume succeeds.
     */
    private void GetVolume() {
        com.velnerex.dyusdk.Device.DeviceManager devicemanager = new com.velnerex.dyusdk.Device.DeviceManager(getApplicationContext());
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                // For example mp3Volume "60" sets mVolume to 60 and row 3 of each expanded group
                // shows "60"; row 2 briefly shows the previous mPercentage until the battery reply
                // arrives.
                if (bundle.getString("result").equals("0")) {
                    mVolume = Integer.parseInt(bundle.getString("mp3Volume"));
                    LogUtil.i(LogUtil.LOG, "设备列表-获取音量，" + "size=" + mVolume);
                    List<DetailInfoBean.McidsBean> mcids = mExpandableAdapter.getGroups();
                    for (int i = 0; i < mcids.size(); i++) {
                        // Rows 2 and 3 of expanded groups are enabled on success; the failure
                        // branch below disables them.
                        if (mcids.get(i).isExpand()) {
                            mcids.get(i).getDataBeans().get(2).setEnable(true);
                            mcids.get(i).getDataBeans().get(3).setEnable(true);
                            mcids.get(i).getDataBeans().get(2).setEnc("" + mPercentage);
                            mcids.get(i).getDataBeans().get(3).setVoc(String.valueOf(mVolume));
                        }
                    }
                    mExpandableAdapter.notifyDataSetChanged();
                    // The same devicemanager instance is reused for the battery request, whose
                    // reply rewrites rows 2 and 3 with the new percentage.
                    devicemanager.GET_DEV_ELECTRICITY(new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            Bundle bundle = msg.getData();
                            if (bundle.getString("result").equals("0")) {
                                mPercentage = Integer.parseInt(bundle.getString("Percentage"));
                                List<DetailInfoBean.McidsBean> mcids = mExpandableAdapter.getGroups();
                                for (int i = 0; i < mcids.size(); i++) {
                                    if (mcids.get(i).isExpand()) {
                                        mcids.get(i).getDataBeans().get(2).setEnc("" + mPercentage);
                                        mcids.get(i).getDataBeans().get(3).setVoc(String.valueOf(mVolume));
                                    }
                                }
                                mExpandableAdapter.notifyDataSetChanged();
                            } else {
                                LogUtil.i(LogUtil.LOG, "设备列表-获取电量，" + "获取失败");
                            }
                            return false;
                        }
                    }));
                } else {
                    // A failed volume read disables the battery and volume rows of expanded groups
                    // so they cannot be used while values are unknown.
                    List<DetailInfoBean.McidsBean> mcids = mExpandableAdapter.getGroups();
                    for (int i = 0; i < mcids.size(); i++) {
                        if (mcids.get(i).isExpand()) {
                            mcids.get(i).getDataBeans().get(2).setEnable(false);
                            mcids.get(i).getDataBeans().get(3).setEnable(false);
                        }
                    }
                    mExpandableAdapter.notifyDataSetChanged();
                    LogUtil.i(LogUtil.LOG, "设备列表-获取音量，" + "size=" + "获取失败");
                }
                return false;
            }
        });
        devicemanager.GET_MP3_VOLUME(handler);
    }

    /**
     * Fetches the account's device list, builds the drawer rows, expands the stored master device
     * and then selects it through getDeviceBySN.
     */
    private void getBabyList() {
        mDeviceManager.getDeviceList(true, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Log.d(TAG, resultSupport.getModel("data").toString());
                try {
                    // Any exception thrown while parsing or building the list is caught below and
                    // only printed, leaving the adapter's previous groups in place.
                    DetailInfoBean detailInfoBean = FastJsonUtils.getSingleBean(resultSupport.getData(), DetailInfoBean.class);
                    mtList = detailInfoBean.getMcids();
                    // A null or empty device list sends the user to the bind welcome screen with
                    // type "0" and closes this activity.
                    if (mtList == null || mtList.size() == 0) {
                        Intent intent = new Intent(MainActivity.this, DevBindWelcomeActivity.class);
                        intent.putExtra("type", "0");
                        startActivity(intent);
                        MainActivity.this.finish();

                    } else {
                        // Rows must be built before the loop, because the loop writes into rows 0,
                        // 2 and 3 of each device.
                        addData(mtList);
                        mMasterId = SharedPreferencesUtil.getMasterId();
                        // Only the device whose mcid equals the stored master id is expanded and
                        // gets mGroupid and the cached battery and volume; every other device is
                        // collapsed with group id 1.
                        for (int i = 0; i < mtList.size(); i++) {
                            if (mMasterId.equals(mtList.get(i).getMcid())) {
                                mtList.get(i).setExpand(true);
                                mtList.get(i).getDataBeans().get(0).setGroup_id(mGroupid);
                                mtList.get(i).getDataBeans().get(2).setEnc("" + mPercentage);
                                mtList.get(i).getDataBeans().get(3).setVoc(String.valueOf(mVolume));
                            } else {
                                mtList.get(i).getDataBeans().get(0).setGroup_id(1);
                                mtList.get(i).setExpand(false);
                            }
                        }
                        mExpandableAdapter.setGroups(mtList);
                        // Selecting the master device again refreshes the stored serial and starts
                        // GetVolume, which updates the battery and volume rows just expanded.
                        getDeviceBySN(mMasterId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            // Error code -312 opens AddDeviceActivity and -102 clears the stored phone and opens
            // EntranceActivity, both with "go" set to 1; other codes are only logged.
            @Override
            public void onError(int i, String s) {
                Log.d(TAG, "code = " + i + "message = " + s);
                if (i == -312) {
                    Intent itent = new Intent(getApplicationContext(), AddDeviceActivity.class);
                    itent.putExtra("go", 1);
                    startActivity(itent);
                } else if (i == -102) {
                    SharedPreferencesUtil.setStringValue("phone", "");
                    Intent intent = new Intent(getApplicationContext(), EntranceActivity.class);
                    intent.putExtra("go", 1);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Gives each device a fresh list of five rows labelled from strs, replacing any rows it had;
     * row 2 gets the battery and row 3 the volume as strings, for example battery 80 becomes "80".
     */
    private void addData(List<DetailInfoBean.McidsBean> mcidsBeans) {
        for (int i = 0; i < mcidsBeans.size(); i++) {
            List<BabyInfoData.DataBean> dataBeans = new ArrayList<>();
            for (int j = 0; j < strs.length; j++) {
                BabyInfoData.DataBean dataBean = new BabyInfoData.DataBean();
                dataBean.setName(strs[j]);
                if (j == 2) {
                    dataBean.setEnc(mcidsBeans.get(i).getBattery() + "");
                }
                if (j == 3) {
                    dataBean.setVoc(mcidsBeans.get(i).getVolume() + "");
                }
                dataBeans.add(dataBean);
            }
            mcidsBeans.get(i).setDataBeans(dataBeans);
        }
    }

    /**
     * Asks for confirmation, then deletes the given device and refreshes the list on success.
     */
    private void deleteMaster(DetailInfoBean.McidsBean mcidsBean) {
        m_alertdialog = new AlertDialog.Builder(this).create();
        OperateUtil.showDialogConfig(this, m_alertdialog, "确定删除", "确定删除该无效设备？", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteDevice is given no device argument; the target's mcid is written as master
                // id just before the call, and the previous master id is restored in both
                // callbacks so the current selection is kept.
                final String previousMasterId = SharedPreferencesUtil.getMasterId();
                SharedPreferencesUtil.setMasterId(mcidsBean.getMcid());
                // Only success refreshes the device list; on failure the dialog closes, the error
                // message is shown in a toast and the list stays as it was.
                mDeviceManager.deleteDevice(new ResultListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        Toaster.show("删除无效设备成功");
                        SharedPreferencesUtil.setMasterId(previousMasterId);
                        m_alertdialog.dismiss();
                        getBabyList();
                    }

                    @Override
                    public void onError(int i, String s) {
                        Toaster.show("删除无效设备失败：" + s);
                        SharedPreferencesUtil.setMasterId(previousMasterId);
                        m_alertdialog.dismiss();
                    }
                });
            }
        });
    }
}
