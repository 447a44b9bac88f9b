package app.lorlafen.com.lorlafen.other;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 消息时间
     *
     * @param timestamp 秒级时间戳
     * @return yyyy-MM-dd HH:mm
     */
    public static String getDatetime(long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(timestamp * 1000L));
    }

    /**
     * 一天内的秒数转为 HH:mm，如 27000 -> 07:30
     */
    public static String formatSecond(double second) {
        int total = (int) second;
        int hour = total / 3600 % 24;
        int minute = total % 3600 / 60;
        return String.format(Locale.CHINA, "%02d:%02d", hour, minute);
    }
}
