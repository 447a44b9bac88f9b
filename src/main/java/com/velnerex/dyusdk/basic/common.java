/*
 * Static helpers that share state through static fields: a fixed pool of five threads for
 * background runnables, lazily built image display options, one reused Toast, a list of tracked
 * activities and a private SharedPreferences file named common. OperateDevice builds an
 * OperateDeviceRequest from the stored account and login session and sends it through
 * BaseHttpRequest. It then reports a ResultSupport to listener.onSuccess for both success and
 * error codes. The remaining helpers read the app's version data, build an account string from a
 * phone number, and store strings and booleans.
 */
package com.velnerex.dyusdk.basic;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import com.telderia.cms.global.CmsGlobalInit;
import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.basic.net.ResultAllListener;
import com.velnerex.dyusdk.basic.Request.OperateDeviceRequest;
import com.velnerex.dyusdk.basic.net.BaseHttpRequest;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.dyusdk.basic.unitily.MsgEnum;
import com.velnerex.sdk.DyuBaseApplication;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class common {
    private static String FILE_COMMON = "common";
    /**
     * Shared by every caller of execRunnable. At most five tasks run at once, and further ones
     * wait in the executor's queue.
     */
    private static ExecutorService pool = Executors.newFixedThreadPool(5);
    private static String utillog ="common";

    public static void execRunnable(Runnable runnable) {
        // The cast depends on newFixedThreadPool returning a ThreadPoolExecutor. The count is
        // taken before submission, so it excludes the new task.
        int thread_count = ((ThreadPoolExecutor) pool).getActiveCount();
        LogUtil.i(LogUtil.LOG, utillog + ":share,当前线程池数量=" + thread_count);
        pool.execute(runnable);
    }

    /**
     * Each is built once by its getter below and kept for the life of the process.
     */
    public static DisplayImageOptions DSPIMAGEoptions;
    public static DisplayImageOptions DSPIMAGEcameraoptions;

    public static DisplayImageOptions getDSPIMAGEoptions(int drawable) {
        // Only the first call's drawable is used. Later calls return the cached options even when
        // passed a different placeholder.
        if (DSPIMAGEoptions != null) {
            return DSPIMAGEoptions;
        }
        // The same drawable serves as the loading, empty-URI and failure placeholder. RGB_565
        // stores two bytes per pixel instead of four.
        DSPIMAGEoptions = new DisplayImageOptions.Builder().showImageOnLoading(drawable) //
                .showImageForEmptyUri(drawable) //
                .showImageOnFail(drawable) //
                .cacheInMemory(true) //
                .cacheOnDisk(true) //
                .considerExifParams(true) //
                .bitmapConfig(Bitmap.Config.RGB_565)//
                .build();

        return DSPIMAGEoptions;
    }

    public static DisplayImageOptions getDSPIMAGEcameraoptions(int drawable) {

        // Cached separately from DSPIMAGEoptions with identical settings, so each keeps the
        // placeholder from its own first call.
        if (DSPIMAGEcameraoptions != null) {
            return DSPIMAGEcameraoptions;
        }
        DSPIMAGEcameraoptions = new DisplayImageOptions.Builder().showImageOnLoading(drawable) //
                .showImageForEmptyUri(drawable) //
                .showImageOnFail(drawable) //
                .cacheInMemory(true) //
                .cacheOnDisk(true) //
                .considerExifParams(true) //
                .bitmapConfig(Bitmap.Config.RGB_565)//
                .build();

        return DSPIMAGEcameraoptions;
    }

    /**
     * @param path
     * @param icon
     * @param drawable
     * @param defaultcamera
     */
    public static void DYUdisplayImage(String path, ImageView icon, int drawable, boolean defaultcamera) {
        //显示图片
        if (defaultcamera == true) {
            ImageLoader.getInstance().displayImage("file://" + path, icon, getDSPIMAGEoptions(drawable), null);
        } else {
            ImageLoader.getInstance().displayImage("file://" + path, icon, getDSPIMAGEcameraoptions(drawable), null);
        }
    }

    /**
     * 图片加载框架初始化
     * @param mContext
     */
    public static void initImageLoader(Context mContext) {
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(mContext);
        // ImageLoader is a process-wide singleton, so this must run before DYUdisplayImage is
        // used.
        ImageLoader.getInstance().init(config);
    }

    /**
     * 操作设备
     * @param DevID 设备ID
     * @param operate 操作码
     * @param messg 消息体如：{"LCOMM":0,"BKTStatus":1,"BKTResult":1}
     * @param url 解析服务
     * @param operate_is_get_info 1表示获取信息的操作码-产品升级判断云主机直接返回成功
     * @param param 地址_01023_授权人_授权密码
     * @param listener
     */
    public static void OperateDevice(String DevID, int operate, String messg, String url, int operate_is_get_info, String param, final ResultAllListener listener) {
        final String operate_tag = "ptype";
        // Account and session come from stored preferences, not parameters, so the request carries
        // whatever those currently return.
        String accout = DyuSharedPreferencesUtil.getUserID();

        String login_session = DyuSharedPreferencesUtil.getLoginSession();

        OperateDeviceRequest req = new OperateDeviceRequest();
        req.setAccount(accout);
        req.setLoginSession(login_session);
        req.setDevID(DevID);
        // The channel is fixed at 0 for every operation.
        req.setChannelNo(0);
        req.setOperate(operate);
        req.setMessage(messg);

        PropertyInfo pi = new PropertyInfo();
        // The SOAP argument is named req and typed by the request class, so ksoap2 serialises it
        // through its KvmSerializable methods.
        pi.setName("req");
        pi.setValue(req);
        pi.setType(req.getClass());

        String method = "OperateDevice";

        SoapObject object = BaseHttpRequest.wsRequestStruct(url, method, pi, req, "OperateDeviceRequest");

        ResultSupport result = new ResultSupport();
        Map map = new HashMap();

        // When a response arrives, Result is parsed as an int. A non-numeric value throws
        // NumberFormatException, and the listener is then never called.
        if (object != null) {
            String code = object.getProperty("Result").toString();
            result.setResult(Integer.parseInt(code));
            result.setMsg(MsgEnum.getCODE_Error(Integer.parseInt(code)));
            // Only code 0 reads Message. Any exception while reading it leaves msg empty, so a
            // success can carry an empty message.
            if (code.equals("0")) {
                String msg = "";
                try {
                    Object obj = object.getProperty("Message");
                    if (obj != null) {
                        msg = obj.toString();
                    }
                } catch (Exception e) {
                }
                LogUtil.i(LogUtil.LOG, "\"+utillog+\":Operate_" + operate + ",result:" + code + ",：Message:" + msg);
                map.put("Message", msg);
            } else {
                LogUtil.i(LogUtil.LOG, "\"+utillog+\":Operate_" + operate + ",result:" + code);
                map.put("Message", "");
            }


        } else {
            // With no response object, the result code is -1 and Message is empty.
            result.setResult(Integer.parseInt("-1"));
            result.setMsg(MsgEnum.getCODE_Error(Integer.parseInt("-1")));
            map.put("Message", "");
        }
        // These keys are set on every path. For example, operate 5 with operate_is_get_info 1
        // yields Operate "5" and ptype "1" alongside the given param.
        map.put("Operate", operate + "");
        map.put(operate_tag, operate_is_get_info + "");
        map.put("param", param);
        result.setModel("data", map);

        // Runs on the calling thread for success and error codes alike, so callers tell them apart
        // by the result code.
        listener.onSuccess(result);

    }

    /**
     * 显示短暂的弹框
     * @param resId
     */
    public static void Toast(int resId) {
        CharSequence msg = DyuBaseApplication.mApp.getString(resId);
        Toast(msg);
    }

    public static void Toast(CharSequence msg) {
        showToast(msg);
    }

    private static Toast mToast;

    private static void showToast(CharSequence msg) {
        // One Toast is reused, so a new message replaces the text of a visible toast instead of
        // stacking another. It is created once with the application context and centred.
        if (mToast != null) {
            mToast.setText(msg);
        } else {
            mToast = Toast.makeText(DyuBaseApplication.mApp, msg, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }
        mToast.show();
    }

    private static LinkedList<Activity> activityList = new LinkedList<Activity>();

    /**
     * add Activity
     *
     * @param activity
     */
    public static void addActivity(Activity activity) {
        // Appends to the end, so list order is the order in which activities were added.
        activityList.add(activity);
    }

    /**
     * delete Activity
     */
    public static void deleteActivity() {
        // Drops the most recently added activity without finishing it. An empty list is left as it
        // is.
        if (activityList.size() > 0) {
            activityList.removeLast();
        }
    }

    /**
     * Takes an activity out of the list without finishing it.
     */
    public static void removeActivity(Activity mActivity) {
        activityList.remove(mActivity);
    }

    /**
     * 清空Activity
     */
    public static void CleanActivity() {
        // Finishes every activity and then empties the list.
        for (Activity activity : activityList) {
            activity.finish();
        }
        // Clearing after the loop, instead of removing inside it, avoids a
        // ConcurrentModificationException on the LinkedList.
        activityList.clear();
        LogUtil.i(LogUtil.LOG, "清空所有Activity");
    }

    /**
     * finish Activity
     *
     * @param mActivity
     */
    public static void finishActivity(Activity mActivity) {
        // An activity that is not in the list is neither removed nor finished.
        if (activityList.contains(mActivity)) {
            activityList.remove(mActivity);
            mActivity.finish();
        }
    }

    /**
     * 退出登录
     */
    public static void LoginOut() {
        CleanActivity();
    }

    /**
     * 退出整个app
     */
    public static void systemExitAPP() {
        // Finishing all tracked activities is the whole exit; the process itself is not ended
        // here.
        CleanActivity();
        LogUtil.i(LogUtil.LOG, utillog + ":退出app完成");
    }

    /**
     * 获取版本号
     * @return 当前应用的版本号
     */
    public static String getVersionName(Context mContext) {
        // Any lookup failure, such as NameNotFoundException, is logged and yields an empty string.
        try {
            PackageManager manager = mContext.getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getApplicationContext().getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getVersionCode(Context mContext) {
        try {
            PackageManager manager = mContext.getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getApplicationContext().getPackageName(), 0);
            int version = info.versionCode;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            // A failure returns -1, which GetAccountByAuthoPhone would then embed as du_-1.
            return -1;
        }
    }

    /**
     * @param mContext
     * @param phoneNumber
     * @return
     */
    public static String GetAccountByAuthoPhone(Context mContext, String phoneNumber) {

        String softCode = "";
        // A stored product type is used when present. When it is null or empty, the version code
        // is used instead.
        if (DyuSharedPreferencesUtil.getProductType() != null && !DyuSharedPreferencesUtil.getProductType().equals("")) {
            softCode = DyuSharedPreferencesUtil.getProductType();
        } else {
            // For example, with no product type and version code 12, phone 5550100 gives
            // du_12:5550100. A product type A1 gives du_A1:5550100.
            softCode = getVersionCode(mContext) + "";
        }

        //===================软件渠道编码+授权手机
        String CreateAccountAutho = "du_" + softCode + ":" + phoneNumber;
        LogUtil.i(LogUtil.LOG, "common:CreateAccountAutho=" + CreateAccountAutho);
        return CreateAccountAutho;
    }

    public static void setStringValue(String key, String value) {
        // All four preference helpers share the private file common through CmsGlobalInit's
        // context. commit writes synchronously before returning.
        SharedPreferences preferences = CmsGlobalInit.getInstance().getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getStringValue(String key, String defaultValue) {
        return CmsGlobalInit.getInstance().getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void setBoolValue(String key, Boolean value) {
        SharedPreferences preferences = CmsGlobalInit.getInstance().getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolValue(String key, Boolean defaultValue) {
        // defaultValue must not be null, because getBoolean takes a primitive and unboxing null
        // throws NullPointerException.
        return CmsGlobalInit.getInstance().getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

}
