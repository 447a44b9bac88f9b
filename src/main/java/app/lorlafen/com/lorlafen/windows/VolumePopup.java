/*
 * Popup with a seek bar for the device volume, kept in step with the shared
 * BaseApplication.volume. The main constructor first shows the stored volume, then asks the device
 * for its current value through one DeviceManager and moves the bar when the reply reports
 * success. When the user lets go of the bar, the chosen value is posted to the caller's handler,
 * written into BaseApplication.volume, and sent to the device through the second DeviceManager,
 * whose callback either confirms the value or toasts a failure.
 */
package app.lorlafen.com.lorlafen.windows;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.SeekBar;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseApplication;

import com.velnerex.dyusdk.Device.DeviceManager;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;

import razerdp.basepopup.BasePopupWindow;

/**
 * 音量调节控件
 */

public class VolumePopup extends BasePopupWindow implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Handler supplied by the caller; volume changes run on its thread.
     */
    private Handler handler;
    private SeekBar seekBar_volume;
    private Context context;
    private com.roobo.sdk.device.DeviceManager mDeviceManager;
    DeviceManager devidemanager;

    public VolumePopup(Context context, Handler handler) {
        super(context);
        this.context = context;
        this.handler = handler;
        devidemanager=new DeviceManager(context.getApplicationContext());
        seekBar_volume = (SeekBar) findViewById(R.id.seekBar_volume);
        seekBar_volume.setProgress(BaseApplication.volume);
        mDeviceManager = new com.roobo.sdk.device.DeviceManager(context);
        seekBar_volume.setOnSeekBarChangeListener(this);
        getVolumne();
    }

    /**
     * Sets none of this class's fields, so a popup built this way has no seek bar listener,
     * handler or device managers and never reads the volume.
     */
    public VolumePopup(Context context, int offsetX, int offsetY) {
        super(context, offsetX, offsetY);
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.volume_popup);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Nothing is sent while the thumb is dragged; the device gets one request per drag, when the
     * touch ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    //调节音量
    private void setDeviceVolume(final int mVolume) {
        //Roobo设备音量调节
        mDeviceManager.changeDeviceVolume(mVolume, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                // Writes the same value the posted runnable already stored. On error nothing
                // resets it, so the shared volume keeps the value stored before the request.
                BaseApplication.volume = mVolume;
            }

            @Override
            public void onError(int code, String msg) {
                Log.d("Joshua", "code = " + code + "；message = " + msg);
                Toaster.show("音量调整失败");
            }
        });
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Read once and captured as a final local, so the runnable posted below sends the value
        // from the moment of release.
        final int progress = seekBar.getProgress();
        Log.d("音乐音量000",progress+"");
        LogUtil.i(LogUtil.LOG, "VolumePopup:onStopTrackingTouch,progress=" + progress);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                //设置Roobo设备音量
                BaseApplication.volume = progress;
                setDeviceVolume(progress);
            }
        };
        handler.post(runnable);
    }

    public void getVolumne() {
        // The Handler is created on the calling thread, which needs a Looper, and the reply is
        // handled there. Returning false lets the Handler's own handleMessage run as well.
        devidemanager.GET_MP3_VOLUME(new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                Bundle bundle = message.getData();
                String result = bundle.getString("result");
                // A result of "0" means success, and mp3Volume then holds the volume as decimal
                // text; for example, "35" moves the bar to 35. Any other result is only logged.
                if (result.equals("0")) {
                    Integer volume = Integer.parseInt(bundle.getString("mp3Volume"));
                    seekBar_volume.setProgress(volume);
                    LogUtil.i(LogUtil.LOG, "设备列表-获取音量，size=" + volume);
                } else {
                    LogUtil.i(LogUtil.LOG, "设备列表-获取音量，size=" + "获取失败");
                }
                return false;
            }
        }));
    }


}
