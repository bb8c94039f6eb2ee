package cn.zalnovan.serviceworker.utils;

public class Conacts {
    /** The code of WeChat's authorisation answer, sent once by the screen that asked for it. */
    public static String code = "";
}
