package com.velnerex.basic.bean;

import java.io.Serializable;

/**
 * One device of the account: list entry from MonRefreshDevList2Mc / GetDevBySn, with the P2P and
 * stream data added for live video. Stored as JSON (Gson) for the current device.
 */
public class VedioPointBean implements Serializable {
    private String DevID;
    private String Name;
    private String ChannelNo;
    private boolean Online;
    private int Groupid;
    private String URL;
    private String IpForUserlogin;
    private int PortForUserlogin;
    private ChannelBean Channel;
    private int PtzFlag;
    private int ShareFlag;
    private String P2pID;
    private String Token;
    private int TalkPort;
    private int VideoPort;
    private int StreamType;
    private String DevSN;
    private String ApiID;
    private String ApiToken;

    public String getDevID() {
        return DevID;
    }

    public void setDevID(String devID) {
        this.DevID = devID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getChannelNo() {
        return ChannelNo;
    }

    public void setChannelNo(String channelNo) {
        this.ChannelNo = channelNo;
    }

    public boolean isOnline() {
        return Online;
    }

    public void setOnline(boolean online) {
        this.Online = online;
    }

    public int getGroupid() {
        return Groupid;
    }

    public void setGroupid(int groupid) {
        this.Groupid = groupid;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String uRL) {
        this.URL = uRL;
    }

    public String getIpForUserlogin() {
        return IpForUserlogin;
    }

    public void setIpForUserlogin(String ipForUserlogin) {
        this.IpForUserlogin = ipForUserlogin;
    }

    public int getPortForUserlogin() {
        return PortForUserlogin;
    }

    public void setPortForUserlogin(int portForUserlogin) {
        this.PortForUserlogin = portForUserlogin;
    }

    public ChannelBean getChannel() {
        return Channel;
    }

    public void setChannel(ChannelBean channel) {
        this.Channel = channel;
    }

    public int getPtzFlag() {
        return PtzFlag;
    }

    public void setPtzFlag(int ptzFlag) {
        this.PtzFlag = ptzFlag;
    }

    public int getShareFlag() {
        return ShareFlag;
    }

    public void setShareFlag(int shareFlag) {
        this.ShareFlag = shareFlag;
    }

    public String getP2pID() {
        return P2pID;
    }

    public void setP2pID(String p2pID) {
        this.P2pID = p2pID;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        this.Token = token;
    }

    public int getTalkPort() {
        return TalkPort;
    }

    public void setTalkPort(int talkPort) {
        this.TalkPort = talkPort;
    }

    public int getVideoPort() {
        return VideoPort;
    }

    public void setVideoPort(int videoPort) {
        this.VideoPort = videoPort;
    }

    public int getStreamType() {
        return StreamType;
    }

    public void setStreamType(int streamType) {
        this.StreamType = streamType;
    }

    public String getDevSN() {
        return DevSN;
    }

    public void setDevSN(String devSN) {
        this.DevSN = devSN;
    }

    public String getApiID() {
        return ApiID;
    }

    public void setApiID(String apiID) {
        this.ApiID = apiID;
    }

    public String getApiToken() {
        return ApiToken;
    }

    public void setApiToken(String apiToken) {
        this.ApiToken = apiToken;
    }

    /**
     * Base URL of the CMS that serves this device (used as DevCmsUrl).
     */
    public String getDeviceUrl() {
        return "http://" + IpForUserlogin + ":" + PortForUserlogin;
    }

    /**
     * RTSP address of the device stream through the local P2P port.
     */
    public String getVideoPlayUrl() {
        return "rtsp://127.0.0.1:" + VideoPort + "/devid=" + DevID + "&channelno=0&streamtype=" + StreamType;
    }

}
