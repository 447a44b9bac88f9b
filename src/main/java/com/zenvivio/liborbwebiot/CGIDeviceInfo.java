package com.zenvivio.liborbwebiot;

import java.util.ArrayList;

/**
 * Reply of the device's DEVICE_INFO_REQ: identity and capabilities.
 */
public class CGIDeviceInfo {
    public String DeviceType;
    public String DeviceName;
    public String SerialNum;
    public String HardwareVersion;
    public String SoftwareVersion;
    public ArrayList<String> PTZ = new ArrayList<String>();
    public ArrayList<String> VIDEO_QUALITY = new ArrayList<String>();
    public ArrayList<String> PICTURE_ADJUSTMENT = new ArrayList<String>();
    public boolean SUPPORT_NOTIFY;
    public boolean SUPPORT_PUSHTOTALK;
    public boolean SUPPORT_FISHEYE;
}
