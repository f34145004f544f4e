/*
 * Formats a millisecond value with a SimpleDateFormat pattern in UTC, so durations print without a
 * local time-zone offset.
 */
package app.picker.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateFormatter {

    /**
     * With this pattern 125000 ms formats as 02:05, and 3725000 ms also gives 02:05, because the
     * hours are dropped.
     */
    public static String defaultPattern = "mm:ss";

    public static String format(long date, String pattern) {
        Date d = new Date();
        d.setTime(date);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(d);
    }

}
