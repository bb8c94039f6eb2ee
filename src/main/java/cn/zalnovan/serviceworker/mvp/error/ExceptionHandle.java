/*
 * Maps a request failure to one of five codes with a short message for display. It checks the
 * exception's type in a fixed order, falls back to UNKNOWN, and keeps the original Throwable
 * attached as the cause.
 */
package cn.zalnovan.serviceworker.mvp.error;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a failed request's Throwable into a code and a message that can be shown.
 */
public class ExceptionHandle {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int TIMEOUT_ERROR = 1006;

    /**
     * Example: an HttpException with status 404 gives code 1003 and a message ending in "(404)",
     * while any other IOException gives 1000. A null e fails every instanceof test and also gives
     * 1000.
     */
    public static ResponeThrowable handleException(Throwable e) {
        if (e instanceof HttpException) {
            return new ResponeThrowable(e, HTTP_ERROR, "网络错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ResponeThrowable(e, PARSE_ERROR, "解析错误");
        } else if (e instanceof SocketTimeoutException) {
            return new ResponeThrowable(e, TIMEOUT_ERROR, "连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponeThrowable(e, NETWORK_ERROR, "连接失败");
        }
        return new ResponeThrowable(e, UNKNOWN, "未知错误");
    }

    /**
     * The message is kept both as the exception message and in the public field; code is one of
     * the constants above.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code, String message) {
            super(message, throwable);
            this.code = code;
            this.message = message;
        }
    }
}
