/*
 * Serializable holder of six string fields (begin and end time, privilege, user name, RooboID and
 * Someone), stored as set with no parsing, so any time format or privilege encoding is left to
 * callers.
 */
package com.velnerex.basic.bean;

import java.io.Serializable;

public class MonShareInfo implements Serializable {
	/**
	 * Kept as text; checking that BeginTime comes before EndTime, or comparing times at all, is up
	 * to callers.
	 */
	private String BeginTime;
	private String EndTime;
	private String Privilege;
	private String UserName;
	private String RooboID;
	private String Someone;
	public String getSomeone() {
		return Someone;
	}
	public void setSomeone(String someone) {
		Someone = someone;
	}
	public String getBeginTime() {
		return BeginTime;
	}
	public void setBeginTime(String beginTime) {
		BeginTime = beginTime;
	}
	public String getEndTime() {
		return EndTime;
	}
	public void setEndTime(String endTime) {
		EndTime = endTime;
	}
	public String getPrivilege() {
		return Privilege;
	}
	public void setPrivilege(String privilege) {
		Privilege = privilege;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public String getRooboID() {
		return RooboID;
	}
	public void setRooboID(String rooboID) {
		RooboID = rooboID;
	}

}
