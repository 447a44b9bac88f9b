package app.lorlafen.com.lorlafen.other;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 聊天记录时间（"yyyy-MM-dd HH:mm:ss"）转换
 */
public class DateTimeUtil {

    /**
     * @return 毫秒时间戳；无法解析时为0
     */
    public static long stringParserLong(String time) {
        if (time == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
