package app.lorlafen.com.lorlafen.permission;

import android.util.Log;

/**
 * 一次运行时权限申请：要申请的权限、请求码，以及授予/拒绝时的回调
 */
public abstract class RequestPermission {

    public abstract String[] getPermissions();

    public abstract int getRequestCode();

    /**
     * 全部权限已授予
     */
    public void onGranted() {
        Log.i("RequestPermission", getClass().getSimpleName() + " granted");
    }

    /**
     * 有权限被拒绝
     */
    public void onDenied(String[] deniedPermissions) {
        Log.i("RequestPermission", getClass().getSimpleName() + " denied");
    }
}
