package cn.zalnovan.serviceworker.mvp.retrofit;

/**
 * Where the server is, and the app-wide flags that the screens share.
 */
public class UrlConfig {
    /** The server's address: the setting "serviceworker.baseUrl", else this machine. */
    public static String baseUrl = System.getProperty("serviceworker.baseUrl", "http://127.0.0.1:8089/");
    /** The push alias sequence, handed to JPushInterface.deleteAlias. */
    public static int aliasSequence;
    /** Whether order taking is on (set by HomeFragment from the worker's receive_switch). */
    public static boolean isOpen = false;
    /** Whether the "login expired" (code 300) dialog may be shown. */
    public static boolean canShowExpiredDialog = true;
    /** Whether the "not logged in" (code 100) dialog may be shown. */
    public static boolean canShowLoginDialog = true;
}
