package cn.zalnovan.serviceworker.utils;

public class FormatValidationUtils {

    /** A mainland mobile number: 11 digits starting with 1 and a second digit of 3 to 9. */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
