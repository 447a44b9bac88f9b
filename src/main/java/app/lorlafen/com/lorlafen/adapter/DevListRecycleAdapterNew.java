/*
 * Shows a list of devices as rows and lets the user pick one, open its sub-entries or change its
 * volume. Each row shows the device name with an online or offline suffix. The row whose mcid
 * matches the current device stored in shared preferences gets a green header and an expanded
 * detail section. Every bind starts an asynchronous volume query and, only if that succeeds, a
 * battery query, and both results are written into that row's holder. Clicks on four parts of a
 * row all go to one item-click callback, and releasing the seek bar sends the new volume to the
 * device.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseApplication;
import app.lorlafen.com.lorlafen.info.DeviceInfo;

import com.velnerex.dyusdk.Device.DeviceManager;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.roobo.appcommon.util.Toaster;

import java.util.List;

public class DevListRecycleAdapterNew extends RecyclerView.Adapter<DevListRecycleAdapterNew.MyViewHolder> {

    Context mContext;
    /**
     * The list is held by reference, not copied; getItemCount reports 0 rows when it is null.
     */
    List<DeviceInfo.McidsBean> mDataList;

    /**
     * May be null; every click handler checks it before forwarding.
     */
    RecyOnItemClickListener mrecyOnItemClickListener;

    RecyOnTouchListener recyOnTouchListener;

    public DevListRecycleAdapterNew(Context mContext, List<DeviceInfo.McidsBean> mDataList, RecyOnItemClickListener mrecyOnItemClickListener, RecyOnTouchListener recyOnTouchListener) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mrecyOnItemClickListener = mrecyOnItemClickListener;
        this.recyOnTouchListener = recyOnTouchListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so every holder inflates the same row layout.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.drawer_device_item_new, null));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final DeviceInfo.McidsBean item = mDataList.get(position);

        LogUtil.i(LogUtil.LOG, "ROOBO列表****************" + " item:name=" + item.getName() + ",mcID=" + item.getMcid() + " isManager=" + item.isManager());

        String itemName = item.getName();
        // A name containing the given substring is shown under a fixed replacement name instead.
        if (item.getName().contains("布丁")) {
            itemName = "贝贝礼";
        }
        holder.devices_name.setText(itemName);

        // The final text is the name (after any replacement) plus an online or offline suffix, and
        // it overwrites the text set just above.
        if (item.isOnline()) {
            holder.devices_name.setText(itemName + "在线");
        } else {
            holder.devices_name.setText(itemName + "离线");
        }


        // without a known current device every item is shown as chosen
        boolean isChoose = (DyuSharedPreferencesUtil.getDevCurrentBean() == null || DyuSharedPreferencesUtil.getDevCurrentBean().getDevID() == null) ? true : (item.getMcid().equals(DyuSharedPreferencesUtil.getDevCurrentBean().getDevSN()));


        // When a current device with an ID is stored, a row counts as chosen only if its mcid
        // equals that device's serial. Chosen rows get a green header and a visible detail
        // section; the rest get a white header and a collapsed section.
        if (isChoose) {
            holder.ll_main_dev_top.setBackgroundColor(mContext.getResources().getColor(R.color.holo_green_light));
            holder.llnew_dev_item.setVisibility(View.VISIBLE);
        } else {
            holder.ll_main_dev_top.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.llnew_dev_item.setVisibility(View.GONE);
        }


        // This depends on the stored current device rather than on the item, so every row shows or
        // hides the member entry the same way. It is shown only when a device is stored and its
        // group id is 0.
        if (DyuSharedPreferencesUtil.getDevCurrentBean() != null && DyuSharedPreferencesUtil.getDevCurrentBean().getGroupid() == 0) {
            holder.drawer_member_item.setVisibility(View.VISIBLE);
        } else {
            holder.drawer_member_item.setVisibility(View.GONE);
        }

        // Each bind starts new device requests, so scrolling rows back into view queries the
        // device again.
        GetVolume(holder);


        // The position is captured at bind time. All four listeners pass it along with the clicked
        // view, so the callback tells the entries apart by the view.
        holder.ll_main_dev_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mrecyOnItemClickListener != null) {
                    mrecyOnItemClickListener.onItemClick(view, position);

                }

            }
        });

        holder.drawer_member_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mrecyOnItemClickListener != null) {
                    mrecyOnItemClickListener.onItemClick(view, position);

                }

            }
        });


        holder.drawer_devices_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mrecyOnItemClickListener != null) {
                    mrecyOnItemClickListener.onItemClick(view, position);

                }

            }
        });


        holder.drawer_msg_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mrecyOnItemClickListener != null) {
                    mrecyOnItemClickListener.onItemClick(view, position);

                }

            }
        });

        // The seek bar listener is attached again on every bind, replacing the one from the row's
        // previous use.
        setVolumeItem(holder);

    }


    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Caches the row's views once per inflated layout. Its own onClick is empty because the click
     * handling is attached in onBindViewHolder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private final TextView devices_name;
        private final ImageView drawer_electricity;
        private final SeekBar drawer_volume_bar;
        private final TextView tv_setting_message;
        private final LinearLayout drawer_devices_item;
        private final LinearLayout drawer_member_item;

        private final LinearLayout ll_main_dev_top;

        private final LinearLayout ll_main_dev_item;

        private final LinearLayout llnew_dev_item;

        private final LinearLayout drawer_msg_item;


        public MyViewHolder(View itemView) {
            super(itemView);

            devices_name = (TextView) itemView.findViewById(R.id.devices_name);

            drawer_electricity = (ImageView) itemView.findViewById(R.id.drawer_electricity);

            drawer_volume_bar = (SeekBar) itemView.findViewById(R.id.drawer_volume_bar);

            tv_setting_message = (TextView) itemView.findViewById(R.id.tv_setting_message);

            drawer_devices_item = (LinearLayout) itemView.findViewById(R.id.drawer_devices_item);

            drawer_member_item = (LinearLayout) itemView.findViewById(R.id.drawer_member_item);

            ll_main_dev_top = (LinearLayout) itemView.findViewById(R.id.ll_main_dev_top);

            ll_main_dev_item = (LinearLayout) itemView.findViewById(R.id.ll_main_dev_item);

            llnew_dev_item = (LinearLayout) itemView.findViewById(R.id.llnew_dev_item);

            drawer_msg_item = (LinearLayout) itemView.findViewById(R.id.drawer_msg_item);

        }

        @Override
        public void onClick(View view) {


        }
    }

    /**
     * Sends two chained requests. A volume reply whose result is "0" sets the seek bar from
     * "mp3Volume" and only then asks for the battery level. A failed volume reply is just logged,
     * and no battery request is made.
     */
    private void GetVolume(final MyViewHolder holder) {

        final DeviceManager devidemanager = new DeviceManager(mContext);
        // A Handler built without a Looper uses the calling thread's looper, which is the main
        // thread during binding, so the callbacks may touch the views.
        devidemanager.GET_MP3_VOLUME(new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                Bundle b = message.getData();
                boolean suc = b.getString("result").equals("0") ? true : false;
                if (suc) {
                    // A non-numeric "mp3Volume" makes parseInt throw.
                    final int size = Integer.parseInt(b.getString("mp3Volume"));
                    LogUtil.i(LogUtil.LOG, "设备列表-获取音量，size=" + size);

                    holder.drawer_volume_bar.setProgress(size);

                    devidemanager.GET_DEV_ELECTRICITY(new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message message) {
                            Bundle b = message.getData();
                            boolean suc = b.getString("result").equals("0") ? true : false;
                            if (suc) {

                                int Percentage = Integer.parseInt(b.getString("Percentage"));

                                // Maps the percentage onto four icons in steps of 25: 10 gives
                                // low, 30 normal, 60 high, and 75 or more full.
                                if (Percentage < 25) {
                                    holder.drawer_electricity.setImageResource(R.drawable.icon_battery_lowly);
                                } else if (Percentage >= 25 && Percentage < 50) {
                                    holder.drawer_electricity.setImageResource(R.drawable.icon_battery_normal);
                                } else if (Percentage >= 50 && Percentage < 75) {
                                    holder.drawer_electricity.setImageResource(R.drawable.icon_battery_high);
                                } else {
                                    holder.drawer_electricity.setImageResource(R.drawable.icon_battery_full);
                                }
                            } else {
                                LogUtil.i(LogUtil.LOG, "设备列表-获取电量，获取失败");
                            }


                            return false;
                        }
                    }));

                } else {
                    LogUtil.i(LogUtil.LOG, "设备列表-获取音量，size=获取失败");
                }

                // Returning false lets the Handler's own handleMessage run after the callback.
                return false;
            }
        }));
    }


    /**
     * Creates a new DeviceManager for each call. On a "0" result it records the volume in
     * BaseApplication.volume; otherwise it logs the reply's "msg" and shows it as a toast.
     */
    private void setVolume(final int volume) {

        final DeviceManager devidemanager = new DeviceManager(mContext);
        devidemanager.SET_MP3_VOLUME(volume, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                Bundle b = message.getData();
                boolean suc = b.getString("result").equals("0") ? true : false;
                if (suc) {
                    BaseApplication.volume = volume;
                    LogUtil.i(LogUtil.LOG, "设备列表-设置音量，设置成功list");
                } else {
                    LogUtil.i(LogUtil.LOG, "设备列表-设置音量，error:" + b.getString("msg"));
                    Toaster.show(b.getString("msg"));
                }

                return false;
            }
        }));
    }


    /**
     * Only onStopTrackingTouch acts, so a drag sends one volume request when the thumb is
     * released, not one per step.
     */
    private void setVolumeItem(MyViewHolder holder) {
        holder.drawer_volume_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.i(LogUtil.LOG, "onStopTrackingTouch:mP=" + seekBar.getProgress());
                setVolume(seekBar.getProgress());
            }
        });
    }

    /**
     * Receives the clicked sub-view and the position the row had when it was bound.
     */
    public interface RecyOnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Accepted and stored by the constructor alongside the item-click callback.
     */
    public interface RecyOnTouchListener {
        void onTouch(View view, int position);
    }


}
