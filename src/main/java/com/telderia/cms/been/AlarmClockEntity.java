/*
 * Plain mutable holder for one alarm's ID, repeat mode and time, each kept as a String that stays
 * null until its setter runs; nothing checks or parses the values.
 */
package com.telderia.cms.been;

public class AlarmClockEntity {
    private String ID ;
    private String RepeatMode ;
    private String Time ;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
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
