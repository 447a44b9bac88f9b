/*
 * Shows the robot device's details. onCreate inflates the layout and binds the views; every
 * onStart sets the toolbar title and calls loadDevinfo. loadDevinfo asks the DeviceManager for
 * device info, and its Handler callback fills six text views from the reply Bundle, or shows a
 * toast when the result code is not "0". The serial-number view is the one exception: it is filled
 * from SharedPreferencesUtil.getMasterId(), not from the reply.
 */
package app.lorlafen.com.lorlafen.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.utils.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerex.dyusdk.Device.DeviceManager;
import com.roobo.sdk.SharedPreferencesUtil;

public class DevAboutActivity extends BaseActivity {

    @BindView(R.id.tv_dev_about_devid)
    TextView tv_dev_about_devid;
    @BindView(R.id.tv_dev_about_wifi)
    TextView tv_dev_about_wifi;
    @BindView(R.id.tv_dev_about_ip)
    TextView tv_dev_about_ip;
    @BindView(R.id.tv_dev_about_mac)
    TextView tv_dev_about_mac;
    @BindView(R.id.tv_dev_about_version)
    TextView tv_dev_about_version;
    @BindView(R.id.tv_dev_about_devsn)
    TextView tv_dev_about_devsn;

    /**
     * Created together with the activity, with the activity as its context, and shared by every
     * loadDevinfo call.
     */
    final DeviceManager devicemanager = new DeviceManager(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_about);
        // Binding must come after setContentView because the lookups search the inflated layout;
        // without it every bound TextView stays null.
        ButterKnife.bind(this);

    }


    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("关于设备");
        // Runs on every onStart, not only once, so returning to this screen asks the device again
        // and refreshes the shown values.
        loadDevinfo();
    }

    private void loadDevinfo() {
        // A Handler built without a Looper uses the current thread's looper, the main thread here,
        // so the callback may update views directly.
        devicemanager.LoadDevInfo(new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle data = msg.getData();
                String result = data.getString("result");
                // "0" is the only success code; any other value leaves the fields as they were and
                // shows the toast instead.
                if (result.equals("0")) {
                    tv_dev_about_devid.setText(data.getString("DevID"));
                    tv_dev_about_wifi.setText(data.getString("SSID"));
                    tv_dev_about_ip.setText(data.getString("DevIP"));
                    tv_dev_about_mac.setText(data.getString("MAC"));
                    tv_dev_about_version.setText(data.getString("DevVer"));
                    tv_dev_about_devsn.setText(SharedPreferencesUtil.getMasterId());

                } else {
                    ToastUtil.showToast("设备不在线");
                }
                // Returning false lets the Handler go on to its own handleMessage, which a plain
                // Handler leaves empty.
                return false;
            }
        }));
    }

}
