/*
 * Extends the SDK's DeviceManager.AlarmMessage with public underscore-prefixed copies of its eight
 * alarm fields; copy fills the copies from the inherited fields and copyToBase writes them back.
 * The two sets are not linked, so an edit to either is invisible to the other until the matching
 * method runs.
 */
package app.lorlafen.com.lorlafen.info;

import com.roobo.sdk.device.DeviceManager;

import java.io.Serializable;

/**
 * Java serialization writes only fields declared in Serializable classes, so if the base type is
 * not Serializable, only the underscore fields survive a round trip.
 */
public class MyAlarmMessage extends DeviceManager.AlarmMessage implements Serializable{
    // Mirrors the base alarm fields into this class's own fields.
    public void copy(){
        this._alarmID=this.alarmID;
        this._alarmTimer=this.alarmTimer;
        this._alarmType=this.alarmType;
        this._alarmName=this.alarmName;
        this._alarmRepeat=this.alarmRepeat;
        this._alarmStatus=this.alarmStatus;
        this._alarmExtra=this.alarmExtra;
        this._alarmTimezone=this.alarmTimezone;
    }
    // Writes this class's own fields back into the base alarm fields.
    public void copyToBase(){
        this.alarmID=this._alarmID;
        this.alarmTimer=this._alarmTimer;
        this.alarmType=this._alarmType;
        this.alarmName=this._alarmName;
        this.alarmRepeat=this._alarmRepeat;
        this.alarmStatus=this._alarmStatus;
        this.alarmExtra=this._alarmExtra;
        this.alarmTimezone=this._alarmTimezone;
    }

    public String _alarmID;

    public int _alarmTimer;

    public int _alarmType;
    public String _alarmName;
    public String _alarmRepeat;
    public int _alarmStatus;
    public String _alarmExtra;
    public String _alarmTimezone;
}
