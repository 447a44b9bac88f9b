package com.velnerex.basic.bean;

/**
 * One chat message with the device, as stored in the local database.
 */
public class LiveWords {
    private String userid;
    private String deviceid;
    private boolean read;
    private boolean receive;
    private boolean send;
    private long time;
    private String content;
    private boolean isAudio;

    public LiveWords(String userid, String deviceid, boolean read, boolean receive, boolean send, long time, String content, boolean isAudio) {
        this.userid = userid;
        this.deviceid = deviceid;
        this.read = read;
        this.receive = receive;
        this.send = send;
        this.time = time;
        this.content = content;
        this.isAudio = isAudio;
    }

    public String getUserid() {
        return userid;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isReceive() {
        return receive;
    }

    public boolean isSend() {
        return send;
    }

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public boolean isAudio() {
        return isAudio;
    }

}
