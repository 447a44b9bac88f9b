/*
 * Shows a device's video entry screen: two buttons and a slide bar that open the video activity
 * when the current device is online, an online/offline label, and a two-column grid of shared
 * items fetched from the account service. Views are bound in onCreateView, the grid and slide bar
 * are wired in onActivityCreated, and onStart registers for EventBus messages and fetches the list
 * when a device ID is stored; onStop unregisters. Message "3" refreshes the label and "102"
 * refetches the list. The fetched items live in dataList, which the adapter and the item-click
 * handler both read.
 */
package app.lorlafen.com.lorlafen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.BabyMainVedioActivity;
import app.lorlafen.com.lorlafen.activity.VideoShowPicActivity;
import app.lorlafen.com.lorlafen.adapter.BabyVideoLiveingRecycleAdapter;
import app.lorlafen.com.lorlafen.info.BabySharedData;
import app.lorlafen.com.lorlafen.other.MessageEvent;
import app.lorlafen.com.lorlafen.video.FastJsonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velnerex.basic.bean.LocalFile;
import com.velnerex.dyusdk.Device.DeviceManager;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.SharedPreferencesUtil;
import com.roobo.sdk.account.AccountManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BabyVideoFragment extends BaseFragment {
        private final String TAG="Ardent>>BabyVideoFragment";
    @BindView(R.id.iv_btn_babydongtai_more)
    ImageView iv_btn_babydongtai_more;
    /**
     * Both video buttons do the same thing: open the video activity with from_startPlay only when
     * a current device bean exists and reports online, otherwise show a toast. The third id only
     * shows a toast. Clicks reach this method through the listeners set in the binding class.
     */
    @OnClick({R.id.iv_btn_Vedio_Play_full_screen, R.id.iv_btn_babydongtai_more,R.id.rl_btn_open_video})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_babydongtai_more:
                Toaster.show("正在开发中");
                break;
            case R.id.rl_btn_open_video:
                if (DyuSharedPreferencesUtil.getDevCurrentBean()!= null&& DyuSharedPreferencesUtil.getDevCurrentBean().isOnline()) {
                    Intent intent = new Intent(getActivity(), BabyMainVedioActivity.class);
                    intent.putExtra("from_startPlay", true);
                    startActivity(intent);
                }else {
                    Toaster.show("未连接视频服务器，请稍后重试");
                }
                break;
            case R.id.iv_btn_Vedio_Play_full_screen:
                if (DyuSharedPreferencesUtil.getDevCurrentBean()!= null&& DyuSharedPreferencesUtil.getDevCurrentBean().isOnline()) {
                    Intent intent = new Intent(getActivity(), BabyMainVedioActivity.class);
                    intent.putExtra("from_startPlay", true);
                    startActivity(intent);
                }else {
                    Toaster.show("未连接视频服务器，请稍后重试");
                }
                break;
        }
    }

    DeviceManager devicemanager;
    @BindView(R.id.rlv_bobolive)
    RecyclerView rlv_bobolive;
    Unbinder unbinder;
    RecyclerView.LayoutManager mLayoutManager;
    @BindView(R.id.tv_icon_babyVedio_online_state)
    TextView tv_icon_babyVedio_online_state;
    @BindView(R.id.sb_seekbar)
    SeekBar sb_seekbar;
    @BindView(R.id.baby_txt_data_no)
    TextView baby_txt_data_no ;

    /**
     * Sticky subscription: on register in onStart, EventBus at once delivers the latest sticky
     * MessageEvent on the main thread, so a message posted before the fragment started still
     * updates it. Any other message string is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String messgae = event.getMsg();
            switch (messgae){
                case "3":
                    LogUtil.i(LogUtil.LOG,"babyVideoFragment 更新数据");
                loadOnlineState();
                    break;
                case "102":
                 getBabySharedList();
                    break;
            }


    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflated with no parent; ButterKnife.bind then fills the @BindView fields and click
        // handlers, which has to happen before onActivityCreated uses sb_seekbar and rlv_bobolive.
        View view = View.inflate(getActivity(), R.layout.activity_baby_video_fragment, null);
        unbinder = ButterKnife.bind(BabyVideoFragment.this, view);
        devicemanager=new DeviceManager(getContext());



        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with unregister in onStop; registering the same subscriber twice without that
        // makes EventBus throw.
        EventBus.getDefault().register(this);

        // The list is fetched only when a device ID is stored. onStart runs after
        // onActivityCreated, so linvingAdapter already exists when the result arrives.
        if (DyuSharedPreferencesUtil.getDevID()!=null){
            initLoadDataLiveing();
        }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        playPhone();
        mLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL,false);
        rlv_bobolive.setLayoutManager(mLayoutManager);


        // The adapter holds this same dataList instance, so getBabySharedList refills it in place
        // and only calls notifyDataSetChanged.
        linvingAdapter= new BabyVideoLiveingRecycleAdapter(getContext(), dataList, new BabyVideoLiveingRecycleAdapter.RecyOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), VideoShowPicActivity.class);
                // The empty-string prefix turns a null content into the text "null" instead of a
                // null extra. The cast works because dataList is created as an ArrayList; the
                // whole list and the clicked index go to the viewer.
                intent.putExtra("picPath", ""+dataList.get(position).getContent());
                intent.putExtra("curposition", position);
                intent.putExtra("localfiles", (ArrayList) dataList);
                startActivity(intent);
            }
        });
        rlv_bobolive.setAdapter(linvingAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    public void onStop() {
        super.onStop();
        // Sticky events posted while stopped are delivered again on the next onStart.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners; any later use of those fields meets null.
        unbinder.unbind();
    }
    BabyVideoLiveingRecycleAdapter linvingAdapter;

    /**
     * Items shown in the grid; replaced as a whole on each successful non-empty fetch and left as
     * they are otherwise.
     */
    List<BabySharedData.BabySharedbean> dataList = new ArrayList<>();
    public void initLoadDataLiveing() {


        getBabySharedList();

    }


    /**
     * Builds three per-user, per-device directories under external storage and returns the
     * LocalFile list DeviceManager's getloadFileList gives for them.
     */
    private List<LocalFile> loadLocalVedio() {


        // All three paths share the root <external storage>/lorlafen/<userID>/<devID>. If either
        // ID is null, the text "null" appears in the path.
        String VIDEO_SHOOT_PATH=Environment.getExternalStorageDirectory().getAbsolutePath()+
                "/lorlafen/"+ DyuSharedPreferencesUtil.getUserID()+"/"+DyuSharedPreferencesUtil.getDevID()+
                "/CameraShoot";

        String VIDEO_ROOT_PATH=Environment.getExternalStorageDirectory().getAbsolutePath()+
                "/lorlafen/"+ DyuSharedPreferencesUtil.getUserID()+"/"+DyuSharedPreferencesUtil.getDevID()+"/VideoRoot";

        String VIDEO_ROOT_SDCARD_PATH=Environment.getExternalStorageDirectory().getAbsolutePath()+
                "/lorlafen/"+ DyuSharedPreferencesUtil.getUserID()+"/"+DyuSharedPreferencesUtil.getDevID()+
                "/VideoRoot/previewLoCard";
        List<LocalFile> sdcardfileList=devicemanager.getloadFileList(VIDEO_SHOOT_PATH,
                VIDEO_ROOT_PATH,VIDEO_ROOT_SDCARD_PATH);

        return sdcardfileList;
    }


    /**
     * Leaves the label untouched when there is no current device bean or it has no devID;
     * otherwise it shows green online text when isOnline is true and grey offline text when false.
     */
    private void loadOnlineState() {
        if (DyuSharedPreferencesUtil.getDevCurrentBean()!= null
                && DyuSharedPreferencesUtil.getDevCurrentBean().getDevID()!=null) {
            if (DyuSharedPreferencesUtil.getDevCurrentBean().isOnline()) {
                tv_icon_babyVedio_online_state.setText("视频在线");
                tv_icon_babyVedio_online_state.setTextColor(getResources().getColor(R.color.holo_green_light));

            } else {
                tv_icon_babyVedio_online_state.setText("视频离线");
                tv_icon_babyVedio_online_state.setTextColor(getResources().getColor(R.color.color_6e6e6e));
            }
        }
    }


    /**
     * Sent as the first argument of each shared-list request. Starts as "0"; after a non-empty
     * result it becomes the id of the first item, e.g. items with ids "57" and "54" make the next
     * request send "57".
     */
    String babyShareMax="0";


    /**
     * Asks AccountManager for the shared list; the callback parses resultSupport's data as
     * BabySharedData and writes to rlv_bobolive, baby_txt_data_no and linvingAdapter.
     */
    private void getBabySharedList(){
        LogUtil.i(LogUtil.LOG,"BabyVideoFragment:"+"开始获取，devid="+DyuSharedPreferencesUtil.getDevID()+
                ",mcid="+SharedPreferencesUtil.getMasterId()+",babyShareMax="+babyShareMax);
        AccountManager accountmanager = new AccountManager(getContext());
        accountmanager.getBabySharedList(babyShareMax, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                LogUtil.i(LogUtil.LOG,"BabyVideoFragment:"+"data="+resultSupport.getData());
                try{
                    List<BabySharedData.BabySharedbean> messages=FastJsonUtils.getSingleBean(resultSupport.getData(),BabySharedData.class).getMessages();
                    // A null or empty messages list hides the grid and shows the no-data text but
                    // keeps dataList and babyShareMax as they were.
                    if(messages!=null&&messages.size()>0){
                        rlv_bobolive.setVisibility(View.VISIBLE);
                        baby_txt_data_no.setVisibility(View.GONE);
                        dataList.clear();
                        dataList.addAll(messages);
                        linvingAdapter.notifyDataSetChanged();
                        babyShareMax=dataList.get(0).getId();
                    }else {
                        rlv_bobolive.setVisibility(View.GONE);
                        baby_txt_data_no.setVisibility(View.VISIBLE);

                    }
                }catch (Exception e){
                    // A parse or view failure is only logged; the screen keeps its previous state.
                    LogUtil.i(LogUtil.LOG,"BabyVideoFragment:"+"shared list not shown, e="+e);
                }
            }

            @Override
            public void onError(int i, String s) {

                // Only logged; nothing on screen changes.
                LogUtil.i(LogUtil.LOG,"BabyVideoFragment:"+"i="+i+",msg="+s);


            }
        });

    }







    /**
     * Makes sb_seekbar a slide-to-open control: only the release of the thumb matters, and
     * progress changes while dragging are ignored.
     */
    public void playPhone() {
        sb_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int arg1, boolean arg2) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sliding all the way to the end opens the full-screen video
                if (seekBar.getProgress()==200) {
                    // At progress 200 with an online device the video activity opens with
                    // openfullscreen and the bar resets below; offline, a toast shows and the
                    // early return skips the reset, so the thumb stays at 200.
                    if (DyuSharedPreferencesUtil.getDevCurrentBean()!= null&& DyuSharedPreferencesUtil.getDevCurrentBean().isOnline()) {
                        Intent intent = new Intent(getActivity(), BabyMainVedioActivity.class);
                        intent.putExtra("openfullscreen", true);
                        startActivity(intent);
                    }else {
                        Toaster.show("未连接视频服务器，请稍后重试");
                        return;
                    }

                }
                // Any release below 200 snaps back to 0, e.g. letting go at 150.
                seekBar.setProgress(0);
            }
        });
    }


}
