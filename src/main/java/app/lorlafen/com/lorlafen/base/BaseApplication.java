/*
 * The app's Application. It is a DyuBaseApplication, so the SDK's toasts find their context, and
 * it gives the SDK its context for stored settings (CmsGlobalInit, DyuSharedPreferencesUtil). It
 * holds the app-wide state the screens share, and opens CallingActivity when
 * LorlaFenCallUpService announces a call from the device with the "callPhoneFilter" broadcast.
 */
package app.lorlafen.com.lorlafen.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import app.lorlafen.com.lorlafen.activity.CallingActivity;
import app.lorlafen.com.lorlafen.model.Constant;

import com.telderia.cms.global.CmsGlobalInit;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.sdk.DyuBaseApplication;
import com.velnerex.sdk.DyuSharedPreferencesUtil;

public class BaseApplication extends DyuBaseApplication {

    /**
     * True while the device plays a resource; the toolbar's audio button shows only then.
     */
    public static boolean isAudio = false;
    /**
     * Set when a push says the device is in a call.
     */
    public static boolean DEVICE_ISTALKING = false;
    /**
     * Name of the current device, shown in the chat bubbles.
     */
    public static String DevicesName = "";
    /**
     * Last known device volume.
     */
    public static int volume = 0;

    /**
     * Opens the incoming-call screen; CallingActivity reads the device from
     * DyuSharedPreferencesUtil.getDevID().
     */
    private final BroadcastReceiver callPhoneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.i(LogUtil.LOG, "BaseApplication:callPhoneFilter,devid=" + intent.getStringExtra("devid"));
            Intent call = new Intent(context, CallingActivity.class);
            call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(call);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The SDK's stored settings (common.get/setStringValue) read this context.
        new CmsGlobalInit(this);
        DyuSharedPreferencesUtil.init(this);
        Constant.screenW = getResources().getDisplayMetrics().widthPixels;
        Constant.screenH = getResources().getDisplayMetrics().heightPixels;

        IntentFilter filter = new IntentFilter("callPhoneFilter");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(callPhoneReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(callPhoneReceiver, filter);
        }
    }
}
