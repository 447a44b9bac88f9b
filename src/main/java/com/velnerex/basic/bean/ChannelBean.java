/*
 * Serializable record of one channel: the owning device ID, channel number and name, online state,
 * and int flags for PTZ, sharing, live streaming and cloud storage. Values are stored exactly as
 * set; nothing checks that a flag stays within its expected range.
 */
package com.velnerex.basic.bean;

import java.io.Serializable;

public class ChannelBean implements Serializable {
	private String DevID;
	private int ChannelNo;
	private String ChannelName;
	private boolean OnLine;
	private int PtzFlag;		//是否有PTZ
	private int ShareFlag;		//是否允许监控共享
	private int OpenLive;		//是否开启直播
	private int LiveType;		//直播类型
	private int CloudStorageStatus;		//云存储开关  0是关/1是开
	public String getDevID() {
		return DevID;
	}
	public void setDevID(String devID) {
		DevID = devID;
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
	public boolean isOnLine() {
		return OnLine;
	}
	public void setOnLine(boolean onLine) {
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
	/**
	 * Builds the text in a fixed field order with lowercase labels for OnLine, LiveType and
	 * OpenLive; CloudStorageStatus is not part of it, so that value never shows up wherever this
	 * text is printed.
	 */
	@Override
	public String toString() {
		return "ChannelBean [DevID=" + DevID + ", ChannelNo=" + ChannelNo
				+ ", ChannelName=" + ChannelName + ", online=" + OnLine
				+ ", PtzFlag=" + PtzFlag + ", ShareFlag=" + ShareFlag+",livetype="+ LiveType +",openlive="+ OpenLive + "]";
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

	public int getCloudStorageStatus() {
		return CloudStorageStatus;
	}

	public void setCloudStorageStatus(int cloudStorageStatus) {
		CloudStorageStatus = cloudStorageStatus;
	}
}
