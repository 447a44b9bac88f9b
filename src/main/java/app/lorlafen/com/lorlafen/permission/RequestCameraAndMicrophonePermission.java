package app.lorlafen.com.lorlafen.permission;

import android.Manifest;

/**
 * 相机和麦克风权限（录制语音）
 */
public class RequestCameraAndMicrophonePermission extends RequestPermission {

    public static final int REQUEST_CODE = 102;

    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    }

    @Override
    public int getRequestCode() {
        return REQUEST_CODE;
    }
}
