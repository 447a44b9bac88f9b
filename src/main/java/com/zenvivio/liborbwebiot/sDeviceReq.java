package com.zenvivio.liborbwebiot;

/**
 * One request for CGI_REQTask: its kind (CGI_REQTask.DEVICE_*_REQ), the local port of the device
 * tunnel, the audio file for DEVICE_SENDAUDIO_REQ and the result listener.
 */
public class sDeviceReq {
    public int reqtype;
    public int port;
    public String filepath;
    public CGI_REQTask.ReqResultListener mListener;
}
