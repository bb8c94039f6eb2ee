// Stand-in for the app's backend, which can't be had: money and time formatting helpers.
package cn.zalnovan.serviceworker.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** Money as the app shows it ("0.00": two decimals) and times as "YYYY-MM-DD HH:MM:SS". */
public final class Money {
    public static final BigDecimal ZERO = new BigDecimal("0.00");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Money() {
    }

    public static String fmt(BigDecimal v) {
        return (v == null ? ZERO : v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Parses a money amount typed by the user; null when it is not a number. */
    public static BigDecimal parse(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
