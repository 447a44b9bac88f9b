package app.lorlafen.com.lorlafen.video;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 当前时间按format格式化，如 "yyyy-MM-dd-HH-mm-ss"
     */
    public static String getCurDateStr(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }
}
