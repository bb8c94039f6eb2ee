package cn.zalnovan.serviceworker.utils;

import java.util.Locale;

public class TimeUtils {

    /** A length of time in milliseconds as hours:minutes:seconds, e.g. 01:02:03. */
    public static String getOrderTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
