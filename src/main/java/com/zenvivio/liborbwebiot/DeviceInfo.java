package com.zenvivio.liborbwebiot;

/**
 * A device of the account on the IoT back end.
 */
public class DeviceInfo {
    public String name;
    public String sid;
}
