/*
 * Serializable holder for an alarm's ID, repeat mode and time, all kept as plain strings with no
 * parsing or validation, so their formats are left to callers.
 */
package com.velnerex.basic.bean;

import java.io.Serializable;

public class AlarmClockBean implements Serializable {
	private String ID;
	private String RepeatMode;
	private String Time;
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getRepeatMode() {
		return RepeatMode;
	}
	public void setRepeatMode(String repeatMode) {
		RepeatMode = repeatMode;
	}
	public String getTime() {
		return Time;
	}
	public void setTime(String time) {
		Time = time;
	}





}
