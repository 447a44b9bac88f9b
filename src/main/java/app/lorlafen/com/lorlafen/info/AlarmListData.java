/*
 * Holds a total count and a list of alarm entries, and exposes only the list.
 */
package app.lorlafen.com.lorlafen.info;

import java.util.ArrayList;

public class AlarmListData {

	private static final long serialVersionUID = 1L;
	private int total;
	private ArrayList<AlarmInfoData> alarms;

	public ArrayList<AlarmInfoData> getAlarms() {
		return alarms;
	}
}
