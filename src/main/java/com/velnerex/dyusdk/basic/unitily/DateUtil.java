package com.velnerex.dyusdk.basic.unitily;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formatting for list items.
 */
public class DateUtil {

    /**
     * Formats a time in milliseconds with the given SimpleDateFormat pattern.
     */
    public static String getDateFormat(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }
}
