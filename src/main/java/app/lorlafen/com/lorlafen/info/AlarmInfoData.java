package app.lorlafen.com.lorlafen.info;

/**
 * 一个提醒（Gson按字段名解析）。timer为一天内的秒数，status 1开 0关。
 */
public class AlarmInfoData {

    private String alarmId;
    private String name;
    private int timer;
    private int status;
    private String repeat;
    private String extra;
    private int type;

    public String getAlarmId() {
        return alarmId;
    }

    public String getName() {
        return name;
    }

    public int getTimer() {
        return timer;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRepeat() {
        return repeat;
    }

    public String getExtra() {
        return extra;
    }

    public int getType() {
        return type;
    }
}
