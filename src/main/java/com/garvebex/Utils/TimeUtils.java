/*
 * Turns millisecond counts, given as text, into display strings: either a clock-style duration or
 * a date written in a pattern.
 */
package com.garvebex.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    /**
     * A duration in milliseconds as m:ss, or h:mm:ss from an hour on: "65000" gives 1:05. Text that is
     * no number gives 0:00.
     */
    public static String millisToString2(String millis) {
        long seconds;
        try {
            seconds = Long.parseLong(millis) / 1000;
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        // Example: "3725000" is 3725 s, so h=1, m=2 and s=5, and the result is 1:02:05.
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%d:%02d", m, s);
    }

    /**
     * A time in milliseconds, given as text, in the pattern.
     */
    public static String getStrTime(String millis, String pattern) {
        // Unlike millisToString2, text that is not a number throws NumberFormatException here; the
        // device's default time zone and locale apply.
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(millis)));
    }
}
