/*
 * Serializable holder for a user's account data: ID, login session, login password, display name,
 * mobile number, avatar URL and the separate PWD value, each stored exactly as set with no checks.
 */
package com.velnerex.basic.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {
	private String UserID;			//用户ID
	private String LoginSession;	//用户登录session
	private String Password;		//用户登录密码
	private String Name;			//用户名称
	private String TelMobile;		//手机号码
	private String ImageUrl;		//头像url
	/**
	 * Separate from Password; the two setters never touch each other's field, so callers must set
	 * whichever one the operation needs.
	 */
	private String PWD;				//用户设置的修改密码用的密码
	
	public String getUserID() {
		return UserID;
	}
	public void setUserID(String userID) {
		UserID = userID;
	}
	public String getLoginSession() {
		return LoginSession;
	}
	public void setLoginSession(String loginSession) {
		LoginSession = loginSession;
	}
	public String getPassword() {
		return Password;
	}
	public void setPassword(String password) {
		Password = password;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getTelMobile() {
		return TelMobile;
	}
	public void setTelMobile(String telMobile) {
		TelMobile = telMobile;
	}
	public String getImageUrl() {
		return ImageUrl;
	}
	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}
	public String getPWD() {
		return PWD;
	}
	public void setPWD(String pWD) {
		PWD = pWD;
	}

	
}
