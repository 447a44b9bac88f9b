package com.zenvivio.liborbwebiot;

/**
 * Pairing token issued by the back end for adding a device.
 */
public class DeviceParingInfo {
    public String pairing_key;
    public String created_at;
    public String expired_at;
    public String error;
}
