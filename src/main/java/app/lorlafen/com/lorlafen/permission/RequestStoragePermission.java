package app.lorlafen.com.lorlafen.permission;

import android.Manifest;

/**
 * 存储读写权限（保存和播放语音文件）
 */
public class RequestStoragePermission extends RequestPermission {

    public static final int REQUEST_CODE = 101;

    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    public int getRequestCode() {
        return REQUEST_CODE;
    }
}
