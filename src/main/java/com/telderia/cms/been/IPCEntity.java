/*
 * Mutable holder for a device record: text identifiers and names plus integer counts, flags and a
 * login port, read and written only through getter and setter pairs with no checks. Integer fields
 * read 0 and strings read null until set, so a caller cannot tell an unset value from a stored
 * zero.
 */
package com.telderia.cms.been;

public class IPCEntity {
    private String DevID;

    private int ChannelNum;

    private String Name;
    private int Groupid;

    private String IpForUserlogin;
    private int PortForUserlogin;
    private int CloudStorageStatus;

    /**
     * Stored independently of ChannelNum; neither setter updates the other, so the two values can
     * disagree.
     */
    private int sizeChannelList;

    private int ChannelNo;
    private String ChannelName;
    private int OnLine;
    private int PtzFlag;
    private int ShareFlag;
    private int OpenLive;
    private int LiveType;


    public String getDevID() {
        return DevID;
    }

    /**
     * The parameter differs from the field only in case, so a bare assignment reaches the field;
     * most other setters here follow the same pattern.
     */
    public void setDevID(String devID) {
        DevID = devID;
    }

    public int getChannelNum() {
        return ChannelNum;
    }

    public void setChannelNum(int channelNum) {
        ChannelNum = channelNum;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getGroupid() {
        return Groupid;
    }

    public void setGroupid(int groupid) {
        Groupid = groupid;
    }

    public String getIpForUserlogin() {
        return IpForUserlogin;
    }

    public void setIpForUserlogin(String ipForUserlogin) {
        IpForUserlogin = ipForUserlogin;
    }

    public int getPortForUserlogin() {
        return PortForUserlogin;
    }

    public void setPortForUserlogin(int portForUserlogin) {
        PortForUserlogin = portForUserlogin;
    }

    public int getCloudStorageStatus() {
        return CloudStorageStatus;
    }

    public void setCloudStorageStatus(int cloudStorageStatus) {
        CloudStorageStatus = cloudStorageStatus;
    }

    public int getSizeChannelList() {
        return sizeChannelList;
    }

    /**
     * Here the parameter has the same name as the field, so this. is required; without it the
     * parameter would be assigned to itself and the field would stay 0.
     */
    public void setSizeChannelList(int sizeChannelList) {
        this.sizeChannelList = sizeChannelList;
    }

    public int getChannelNo() {
        return ChannelNo;
    }

    public void setChannelNo(int channelNo) {
        ChannelNo = channelNo;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public void setChannelName(String channelName) {
        ChannelName = channelName;
    }

    public int getOnLine() {
        return OnLine;
    }

    public void setOnLine(int onLine) {
        OnLine = onLine;
    }

    public int getPtzFlag() {
        return PtzFlag;
    }

    public void setPtzFlag(int ptzFlag) {
        PtzFlag = ptzFlag;
    }

    public int getShareFlag() {
        return ShareFlag;
    }

    public void setShareFlag(int shareFlag) {
        ShareFlag = shareFlag;
    }

    public int getOpenLive() {
        return OpenLive;
    }

    public void setOpenLive(int openLive) {
        OpenLive = openLive;
    }

    public int getLiveType() {
        return LiveType;
    }

    public void setLiveType(int liveType) {
        LiveType = liveType;
    }
}
