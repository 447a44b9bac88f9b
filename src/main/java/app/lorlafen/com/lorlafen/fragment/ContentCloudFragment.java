/*
 * Shows a scrolling list of content modules under a swipe-to-refresh header, loads it from the
 * resource service, and keeps the host activity's title in step with the current device.
 * onCreateView binds the views, builds the adapter over the shared static module list, and then
 * requests the device detail and the category list. A sticky event with message "1" starts
 * getData. getData picks the current device from the account's device list, stores its id, and
 * posts a "2" event for MainActivity. A pull-to-refresh repeats the category and device-detail
 * requests.
 */
package app.lorlafen.com.lorlafen.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.AddDeviceActivity;
import app.lorlafen.com.lorlafen.activity.EntranceActivity;
import app.lorlafen.com.lorlafen.activity.MainActivity;
import app.lorlafen.com.lorlafen.activity.MentalModelActivity;
import app.lorlafen.com.lorlafen.activity.ResourceListActivity;
import app.lorlafen.com.lorlafen.activity.ResourcesActivity;
import app.lorlafen.com.lorlafen.activity.SearchActivity;
import app.lorlafen.com.lorlafen.adapter.ContentCloudFragmentAdapter;
import app.lorlafen.com.lorlafen.base.BaseApplication;
import app.lorlafen.com.lorlafen.info.DeviceInfo;
import app.lorlafen.com.lorlafen.info.MentalModelData;
import app.lorlafen.com.lorlafen.info.ModuleDetail;
import app.lorlafen.com.lorlafen.other.MessageEvent;
import app.lorlafen.com.lorlafen.video.AutoSwipeRefreshLayout;
import app.lorlafen.com.lorlafen.video.dyuVedioManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.GsonUtils;
import com.roobo.sdk.SharedPreferencesUtil;
import com.roobo.sdk.device.DeviceManager;
import com.roobo.sdk.resource.ResourceManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContentCloudFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private final String TAG = "Joshua>>CloudFragment";
    private DeviceManager mDeviceManager;
    private ResourceManager mResourceManager;
    /**
     * These lists are static, so every instance of this fragment shares them; the adapter is built
     * over modules, and onDestroyView empties all three.
     */
    private static List<ModuleDetail.ModulesInfo> modules = new ArrayList<>();
    private static List<ModuleDetail.ModulesInfo> bannerData = new ArrayList<>();
    private static List<ModuleDetail.ModulesInfo> classData = new ArrayList<>();
    private ContentCloudFragmentAdapter adapter;
    private LinearLayoutManager layoutManager;
    Unbinder unbinder;
    @BindView(R.id.fragment_recycle_view)
    RecyclerView rl_recycler;
    @BindView(R.id.home_SwipeRefresh)
    AutoSwipeRefreshLayout srl_renovate;
    private MainActivity mMainActivity;


    /**
     * Because the subscription is sticky, a matching event posted before onStart registers this
     * fragment is still delivered once registration happens, on the main thread. Only message "1"
     * is handled; any other message is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsg()) {
            case "1":
                rmEvenBus();
                getData();
                break;
        }
    }

    /**
     * This dereferences the views bound by ButterKnife, so it must run after bind in onCreateView.
     */
    private void initRecycleView() {
        srl_renovate.setOnRefreshListener(this);
        srl_renovate.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.orange_ff6c00));
        adapter = new ContentCloudFragmentAdapter(modules);
        adapter.setmOnItemClickListener(OnItemClickListenerss);
        layoutManager = new LinearLayoutManager(getContext());
        rl_recycler.setAdapter(adapter);
        rl_recycler.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_recycler.setItemAnimator(new DefaultItemAnimator());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so its root layout params are not resolved
        // against container.
        View view = View.inflate(getActivity(), R.layout.fragment_homepage_centers, null);
        // Binding must come before initRecycleView, which uses the bound fields; the Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        LogUtil.i(LogUtil.LOG, "ContentCloudfragment:onCreateView");
        // Both managers must exist before getDeviceDetail and initListData, which call them
        // straight away.
        mDeviceManager = new DeviceManager(getActivity());
        mResourceManager = new ResourceManager(getActivity());
        initRecycleView();
        getDeviceDetail();
        initListData();
        // This has to follow initRecycleView, because it registers on the adapter that
        // initRecycleView creates.
        initEvent();
        return view;
    }

    private void initEvent() {
        // A click on a child view of a row only shows a short toast.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ModuleDetail.ModulesInfo item = (ModuleDetail.ModulesInfo) adapter.getItem(position);
                Toaster.show("点击了");
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.i(LogUtil.LOG, "ContentCloudfragment:onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop pair up, so events arrive only while
        // the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound view fields are null; the error path in initListData checks
        // srl_renovate for null before using it.
        unbinder.unbind();
        // These lists are shared across instances, so clearing them here empties them for every
        // instance.
        modules.clear();
        bannerData.clear();
        classData.clear();
    }

    /**
     * 获取列表
     */

    public void getData() {
        // Parses the "data" model into DeviceInfo, chooses the current device, and stores its mcid
        // as the master id.
        mDeviceManager.getDeviceList(true, new ResultListener() {
            @RequiresApi(api = 3)
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                DeviceInfo devicelist = GsonUtils.getGson().fromJson(resultSupport.getModel("data").toString(), DeviceInfo.class);
                LogUtil.i(LogUtil.LOG, "获取ROOBO 设备列表字符显示:" + resultSupport.getModel("data").toString());
                List<DeviceInfo.McidsBean> masters = devicelist.getMcids();
                LogUtil.i(LogUtil.LOG, "获取ROOBO 设备列表，masters.size=" + masters.size() + ",mcid=" + SharedPreferencesUtil.getMasterId());
                // For example, with a stored serial "X" and masters [A offline, B online, C
                // online], the first lookup finds nothing and the online lookup returns C, because
                // the last match wins. If all devices are offline, A is used.
                if (masters.size() > 0) {
                    String devSn = SharedPreferencesUtil.getStringValue("currentdevsn", "");
                    DeviceInfo.McidsBean bean = GetCurrentDevbean(devSn, masters, false);//获取当前设备Bean
                    if (bean != null) {
                        SharedPreferencesUtil.setMasterId(bean.getMcid());
                        getDeviceBySN(bean.getName(), bean.isOnline(), bean, masters);
                    } else {
                        bean = GetCurrentDevbean(devSn, masters, true);//有在线优先显示在线，否则显示第一个
                        if (bean == null) {
                            bean = masters.get(0);
                        }
                        BaseApplication.DevicesName = bean.getName();
                        boolean Online = bean.isOnline();
                        // The fallback choice is saved as currentdevsn, so the next getData finds
                        // it in the first, serial-based lookup.
                        SharedPreferencesUtil.setStringValue("currentdevsn", bean.getMcid());
                        SharedPreferencesUtil.setMasterId(bean.getMcid());
                        getDeviceBySN(BaseApplication.DevicesName, Online, bean, masters);
                    }
                    // Reloads the title and plan data for the master id that was just stored.
                    getDeviceDetail();
                } else {
                    // With no devices, the master id is cleared, the shared video device list is
                    // emptied, and MainActivity receives a "2" event carrying the empty list.
                    SharedPreferencesUtil.setMasterId("");
                    if (dyuVedioManager.MastersDevList != null) {
                        dyuVedioManager.MastersDevList.clear();
                    }
                    //switch to Main
                    EventBus.getDefault().post(new MessageEvent("ContentCloudFragment", "MainActivity", "2", "未绑定设备", null, masters));
                }
                // This runs after either branch, so the module list reloads whether or not a
                // device exists.
                initListData();
            }

            @Override
            public void onError(int i, String s) {
                Log.d("Joshua>>CloudFragment", "code = " + i + "；message = " + s);
                // On -312, AddDeviceActivity is opened with the extra go=1 and the host activity
                // finishes. Codes other than -312 and -102 are only logged.
                if (i == -312) {
                    Intent intent = new Intent(getActivity(), AddDeviceActivity.class);
                    intent.putExtra("go", 1);
                    startActivity(intent);
                    getActivity().finish();
                } else if (i == -102) {
                    //账号异常
                    Toaster.show("账号在其他地方被登录");
                    // The stored phone value is cleared before the null check, so it is cleared
                    // even when the fragment is detached and no redirect follows.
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

    /**
     * Requests the category list with argument 0. A response counts only when its result is 0 and
     * its message is "success"; any other response is dropped.
     */
    public void initListData() {
        mResourceManager.getCategoryList(0, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Log.d("内容云列表33333", resultSupport + "");
                Log.d(LogUtil.LOG, "ContentCloudFragment: getCategoryList data = " + resultSupport.getData());
                Gson gson = GsonUtils.getGson();
                if (resultSupport.getResult() == 0 && resultSupport.getMsg().equals("success")) {
                    // This local list shadows the static field, so the parsed list goes straight
                    // to the adapter and the static list is not updated.
                    List<ModuleDetail.ModulesInfo> modules = gson.fromJson(resultSupport.getModel("data").toString(), ModuleDetail.class).getModules();
                    // A missing or empty module list ends the adapter's load-more state.
                    if (modules == null || modules.size() == 0) {
                        adapter.loadMoreComplete();
                        adapter.loadMoreEnd();
                    }
                    if (null != adapter && null != modules) {
                        adapter.setNewData(modules);
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                Log.d(LogUtil.LOG, "code = " + i + "；message = " + s);
                if (i == -102) {
                    //账号异常
                    Toaster.show("账号在其他地方被登录");
                    SharedPreferencesUtil.setStringValue("phone", "");
                    if (getActivity() == null) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), EntranceActivity.class);
                    intent.putExtra("go", 1);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    // On any error other than -102, the refresh spinner is stopped if the view is
                    // still bound.
                    if (srl_renovate != null) {
                        srl_renovate.setRefreshing(false);
                    }
                    if (srl_renovate != null && srl_renovate.isRefreshing()) {
                        srl_renovate.setRefreshing(false);
                    }
                }
            }

        });
    }

    //按序列号查询当前设备，然后通知主页面更新设备名
    @RequiresApi(api = 3)

    private void getDeviceBySN(final String name, boolean isOnLine, final DeviceInfo.McidsBean deviceDetail, final List<DeviceInfo.McidsBean> masters) {
        // The name is posted only after the SDK lookup by the stored master id answers through the
        // Handler. If the result is "0" and the name contains a certain substring, a fixed display
        // name replaces it both in the event and in the SDK's current-device bean.
        LogUtil.i(LogUtil.LOG, "ContentCloudFragment:默认选择第一个设置");
        // This is the SDK's DeviceManager, local to this call, and it shadows the field of the
        // same name.
        com.velnerex.dyusdk.Device.DeviceManager mDeviceManager = new com.velnerex.dyusdk.Device.DeviceManager(getContext());
        // A Handler created this way uses the calling thread's Looper, so the callback runs on
        // that thread, and the thread must have a Looper.
        mDeviceManager.GetDevBySn(SharedPreferencesUtil.getMasterId(), new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                // The bundle must carry a "result" string, because equals is called on it
                // directly.
                String result = bundle.getString("result");
                String DevicesName = name;
                if (result.equals("0") && name.contains("布丁")) {
                    DevicesName = "贝贝礼";
                    DyuSharedPreferencesUtil.getDevCurrentBean().setName("贝贝礼");

                }
                //switch to Main
                EventBus.getDefault().post(new MessageEvent("ContentCloudFragment", "MainActivity", "2", DevicesName, deviceDetail, masters));
                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }
        }));
    }

    //获取当前的设备
    private DeviceInfo.McidsBean GetCurrentDevbean(String devSn, List<DeviceInfo.McidsBean> masters, boolean isOnline) {
        // The scan covers the whole list without stopping, so the last match wins, and a null list
        // or no match returns null. With isOnline false it matches mcid against devSn; with
        // isOnline true it ignores devSn and takes online devices.
        DeviceInfo.McidsBean bean = null;
        if (masters != null) {
            if (!isOnline) {
                for (DeviceInfo.McidsBean master : masters) {
                    if (master.getMcid().equals(devSn)) {
                        bean = master;
                    }
                }
            } else {
                for (DeviceInfo.McidsBean master : masters) {
                    if (master.isOnline()) {
                        bean = master;
                    }
                }
            }
        }

        return bean;
    }

    @Override
    public void onRefresh() {
        // Both requests restart, but the spinner is turned off at once, not when the responses
        // arrive.
        initListData();
        getDeviceDetail();
        srl_renovate.setRefreshing(false);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity, or this cast throws ClassCastException; getDeviceDetail
        // uses the stored reference to set the title.
        mMainActivity = (MainActivity) context;
    }

    /**
     * Parses MentalModelData, sets the host title from the device name and its online state, and
     * hands the growth plan to the adapter.
     */
    public void getDeviceDetail() {
        mDeviceManager.getDeviceDetail(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                LogUtil.i("获取设备信息", resultSupport.getData() + "");
                MentalModelData mentalModelData = GsonUtils.getGson().fromJson(resultSupport.getModel("data").toString(), MentalModelData.class);
                MentalModelData.GrowplanBean plan = mentalModelData.getGrowplan();
                String name;
                // This is the same name substitution as in getDeviceBySN, but here it does not
                // depend on a result code.
                if (mentalModelData.getName().contains("布丁")) {
                    name = "贝贝礼";
                } else {
                    name = mentalModelData.getName();
                }
                // The second argument to setMainTitle is 0 when the device is online and 1 when it
                // is offline.
                if (mentalModelData.isOnline()) {
                    mMainActivity.setMainTitle(name, 0);
                } else {
                    mMainActivity.setMainTitle(name, 1);
                }
                adapter.setBean(plan);
            }

            @Override
            public void onError(int i, String s) {
                // Only -102 is handled; any other error code is dropped.
                if (i == -102) {
                    //账号异常
                    Toaster.show("账号在其他地方被登录");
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
    /**
     * As an instance field, this is initialized when the fragment is constructed, so it already
     * exists when initRecycleView passes it to the adapter.
     */
    private ContentCloudFragmentAdapter.MOnItemClickListener OnItemClickListenerss = new ContentCloudFragmentAdapter.MOnItemClickListener() {
        @Override
        public void onClickOne(View view, ModuleDetail.ModulesInfo bean, int position) {
            // position indexes the module's categories, not the RecyclerView row, so it must lie
            // within that list.
            List<ModuleDetail.ModulesInfo.CategoriesInfo> categories = bean.getCategories();
            Intent intentss = new Intent(getContext(), ResourceListActivity.class);
            // ResourceListActivity receives cid, name, an empty src, page 1 and the category
            // image.
            intentss.putExtra("cid",categories.get(position).getId());
            intentss.putExtra("name",categories.get(position).getTitle());
            intentss.putExtra("src","");
            intentss.putExtra("page",1);
            intentss.putExtra("img",categories.get(position).getImg());
            getActivity().startActivity(intentss);
        }

        @Override
        public void onClickTitle(View view, ModuleDetail.ModulesInfo bean) {
            int id = bean.getId();
            Intent intent = new Intent(getContext(), ResourcesActivity.class);
            // The module id travels under the key "ID", the same key used for MentalModelActivity.
            intent.putExtra("ID", id);
            getContext().startActivity(intent);
        }

        @Override
        public void onClickMentalModel(View view, ModuleDetail.ModulesInfo bean) {
            Intent intent = new Intent(getContext(), MentalModelActivity.class);
            intent.putExtra("ID",bean.getId());
            startActivity(intent);

        }

        @Override
        public void onClickSearch(View view, ModuleDetail.ModulesInfo bean) {
            // The search screen opens without any data from the clicked module.
            SearchActivity.launch(getActivity());
        }
    };
}
