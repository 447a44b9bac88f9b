/*
 * Drawer with two fixed rows. The first row shows the current device name. The second row shows a
 * battery icon, a volume bar and entries for messages, members and device settings. setDevices
 * stores one device bean and rebinds both rows from it. Releasing the volume bar sends the level
 * through the device SDK's DeviceManager, and a success is recorded in BaseApplication.volume.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.DeviceSettingActivity;
import app.lorlafen.com.lorlafen.activity.MemberActivity;
import app.lorlafen.com.lorlafen.base.BaseApplication;
import app.lorlafen.com.lorlafen.info.DeviceInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.SharedPreferencesUtil;
import com.roobo.sdk.device.DeviceManager;

public class DrawerListAdapter extends RecyclerView.Adapter implements SeekBar.OnSeekBarChangeListener {

    Context context;
    /**
     * View type of row 0; DEF is the type of every other row.
     */
    private final int DEVICES_NAME = 0;
    private final int DEF = 1;
    /**
     * Null until setDevices is called; binding then leaves the views as inflated.
     */
    private DeviceInfo.McidsBean deviceDetail;
    /**
     * Created once in the constructor and reused for every volume change.
     */
    private DeviceManager mDeviceManager;

    public DrawerListAdapter(Context context) {
        mDeviceManager = new DeviceManager(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case DEVICES_NAME:
                View v = LayoutInflater.from(context).inflate(R.layout.drawer_devices, parent, false);
                return new ViewHolder(v);
            case DEF:
                View v2 = LayoutInflater.from(context).inflate(R.layout.drawer_device_item, parent, false);
                return new ViewHolder2(v2);
            default:
                // Unreachable in practice, because getItemViewType only returns DEVICES_NAME or
                // DEF.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == DEVICES_NAME) {
            if (deviceDetail != null) {
                ((ViewHolder) holder).devicesName.setText(deviceDetail.getName());
            }
        } else {
            if (deviceDetail != null) {
                // Battery icons change at 25, 50 and 75: 24 gives low, 25 normal, 74 high, and 75
                // or more full.
                if (deviceDetail.getBattery() < 25) {
                    ((ViewHolder2) holder).drawerElectricity.setImageResource(R.drawable.icon_battery_lowly);
                } else if (deviceDetail.getBattery() >= 25 && deviceDetail.getBattery() < 50) {
                    ((ViewHolder2) holder).drawerElectricity.setImageResource(R.drawable.icon_battery_normal);
                } else if (deviceDetail.getBattery() >= 50 && deviceDetail.getBattery() < 75) {
                    ((ViewHolder2) holder).drawerElectricity.setImageResource(R.drawable.icon_battery_high);
                } else {
                    ((ViewHolder2) holder).drawerElectricity.setImageResource(R.drawable.icon_battery_full);
                }
                ((ViewHolder2) holder).drawerVolumeBar.setProgress(deviceDetail.getVolume());
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds both rows from the new bean.
     */
    public void setDevices(DeviceInfo.McidsBean deviceDetail) {
        this.deviceDetail = deviceDetail;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count is fixed, whether or not a device has been set.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets the name row and every other position gets the detail row; with two
        // rows, that is position 1 only.
        if (position == 0) {
            return DEVICES_NAME;
        } else {
            return DEF;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.devices_icon)
        ImageView devicesIcon;
        @BindView(R.id.devices_name)
        TextView devicesName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Not static, so it can reach the adapter's context and register the adapter itself as the
     * seek bar listener.
     */
    class ViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.drawer_electricity)
        ImageView drawerElectricity;
        @BindView(R.id.drawer_electricity_item)
        LinearLayout drawerElectricityItem;
        @BindView(R.id.drawer_volume_bar)
        SeekBar drawerVolumeBar;
        @BindView(R.id.drawer_volume_item)
        LinearLayout drawerVolumeItem;
        @BindView(R.id.drawer_msg_item)
        LinearLayout drawerMsgItem;
        @BindView(R.id.drawer_member_item)
        LinearLayout drawerMemberItem;
        @BindView(R.id.drawer_devices_item)
        LinearLayout drawerDevicesItem;
        private int index;

        ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // A range of 0 to 100 keeps the bar in line with the volume value that
            // onBindViewHolder passes to setProgress.
            drawerVolumeBar.setMax(100);
            // Every detail holder shares the adapter as its listener, so all volume changes go
            // through setDeviceVolume.
            drawerVolumeBar.setOnSeekBarChangeListener(DrawerListAdapter.this);
        }

        public void setIndex(int index) {
            this.index = index;
        }

        /**
         * The devices entry opens DeviceSettingActivity. The member entry opens MemberActivity
         * with the stored master id. The message entry only shows a toast.
         */
        @OnClick({R.id.drawer_msg_item, R.id.drawer_member_item, R.id.drawer_devices_item})
        public void OnClick(View view) {
            int id = view.getId();
            if (id != R.id.drawer_devices_item) {
                switch (id) {
                    case R.id.drawer_member_item:
                        MemberActivity.launch(context, SharedPreferencesUtil.getMasterId());
                        break;
                    case R.id.drawer_msg_item:
                        Toaster.show("消息中心开发中..");
                        break;
                    default:
                        break;
                }
            } else {
                Intent intent = new Intent(context, DeviceSettingActivity.class);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Acts only when the thumb is released, so a drag sends one request with the final
        // progress.
        setDeviceVolume(seekBar.getProgress());
    }

    /**
     * The volume is final so the success callback can store the exact value it sent. On error it
     * logs the code and message and shows a toast.
     */
    private void setDeviceVolume(final int mVolume) {
        mDeviceManager.changeDeviceVolume(mVolume, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                BaseApplication.volume = mVolume;
            }

            @Override
            public void onError(int code, String message) {
                Log.d("Orin", "code = " + code + "；message = " + message);
                Toaster.show("音量调整失败");
            }
        });
    }
}
