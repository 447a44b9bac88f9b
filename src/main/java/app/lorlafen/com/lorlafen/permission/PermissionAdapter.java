package app.lorlafen.com.lorlafen.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：已授予的直接回调onGranted，其余通过ActivityCompat申请，
 * 结果由onRequestPermissionsResult交回对应的RequestPermission。
 */
public class PermissionAdapter {

    private Activity mActivity;
    private SparseArray<RequestPermission> mPending = new SparseArray<RequestPermission>();

    public PermissionAdapter(Activity activity) {
        mActivity = activity;
    }

    public void requestStoragePermission(RequestPermission request) {
        List<String> missing = new ArrayList<String>();
        for (String permission : request.getPermissions()) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            request.onGranted();
            return;
        }
        mPending.put(request.getRequestCode(), request);
        ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[missing.size()]), request.getRequestCode());
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        RequestPermission request = mPending.get(requestCode);
        if (request == null) {
            return;
        }
        mPending.remove(requestCode);
        List<String> denied = new ArrayList<String>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (permissions.length > 0 && denied.isEmpty()) {
            request.onGranted();
        } else {
            request.onDenied(denied.toArray(new String[denied.size()]));
        }
    }
}
