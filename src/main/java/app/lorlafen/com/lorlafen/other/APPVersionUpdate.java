package app.lorlafen.com.lorlafen.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.velnerex.dyusdk.Account.AccountManager;

/**
 * 检查APP版本更新：向CMS查询该产品客户端的最新版本，比当前运行的版本新时弹框提示下载。
 */
public class APPVersionUpdate {

    private static final String TAG = "APPVersionUpdate";

    private Activity mActivity;
    private AccountManager mAccountManager;

    public APPVersionUpdate(Activity activity) {
        mActivity = activity;
        mAccountManager = new AccountManager(activity.getApplicationContext());
    }

    /**
     * @param productType 产品类型（数字字符串），为空时按0查询
     */
    public void checkVersion(String productType) {
        int type = TextUtils.isEmpty(productType) ? 0 : Integer.parseInt(productType.trim());
        mAccountManager.MonGetProductClientVersion(type, new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle data = msg.getData();
                String result = data.getString("result");
                Log.i(TAG, "MonGetProductClientVersion result=" + result + ",msg=" + data.getString("msg"));
                if (!"0".equals(result)) {
                    return false;
                }
                String serverVersion = data.getString("ClientVersionstr");
                String downloadUrl = data.getString("DownloadUrl");
                if (!TextUtils.isEmpty(serverVersion) && isNewer(serverVersion)) {
                    showUpdateDialog(serverVersion, downloadUrl);
                }
                return false;
            }
        }));
    }

    /**
     * 服务器版本为纯数字时与versionCode比较，否则按点分段与versionName比较
     */
    private boolean isNewer(String serverVersion) {
        PackageInfo info;
        try {
            info = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
        } catch (Exception e) {
            return false;
        }
        String server = serverVersion.trim();
        if (server.matches("\\d+")) {
            return Long.parseLong(server) > info.versionCode;
        }
        return compareVersion(server, info.versionName == null ? "" : info.versionName) > 0;
    }

    private static int compareVersion(String v1, String v2) {
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        int n = Math.max(a.length, b.length);
        for (int i = 0; i < n; i++) {
            long x = i < a.length ? segment(a[i]) : 0;
            long y = i < b.length ? segment(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static long segment(String s) {
        String digits = s.replaceAll("\\D", "");
        return digits.length() == 0 ? 0 : Long.parseLong(digits);
    }

    private void showUpdateDialog(String serverVersion, final String downloadUrl) {
        if (mActivity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(mActivity)
                .setTitle("发现新版本")
                .setMessage("最新版本：" + serverVersion + "，是否立即更新？")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (!TextUtils.isEmpty(downloadUrl)) {
                            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                        }
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
