/*
 * Written for this build (the first commit calls it from BindDeviceActivity's "蓝牙配网" button but
 * lacks it). Lists the Bluetooth LE devices a scan finds nearby, one row per address, name above
 * address. The Wi-Fi setup over BLE (the Blufi protocol) that would follow a tap is not in the
 * checkout, so rows only list. The scan stops when the screen is destroyed.
 */
package app.lorlafen.com.lorlafen.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Set;

public class BlufiListActivity extends BlufiAbsActivity {

    private BluetoothAdapter mBluetoothAdapter;
    private ArrayAdapter<String> mAdapter;
    private final Set<String> mAddresses = new HashSet<>();

    public static void launch(Context context) {
        context.startActivity(new Intent(context, BlufiListActivity.class));
    }

    private final BluetoothAdapter.LeScanCallback mScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAddresses.add(device.getAddress())) {
                        mAdapter.add(device.getName() + "\n" + device.getAddress());
                    }
                }
            });
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(mAdapter);
        setContentView(listView);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            Toast.makeText(this, "请打开蓝牙", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            mBluetoothAdapter.startLeScan(mScanCallback);
        } catch (SecurityException e) {
            // Android 12 and later also want the BLUETOOTH_SCAN grant at run time.
            Toast.makeText(this, "没有蓝牙权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            try {
                mBluetoothAdapter.stopLeScan(mScanCallback);
            } catch (SecurityException ignored) {
            }
        }
        super.onDestroy();
    }
}
