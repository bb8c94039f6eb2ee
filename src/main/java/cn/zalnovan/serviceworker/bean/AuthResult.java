package cn.zalnovan.serviceworker.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * @Description: 支付宝授权结果
 */

public class AuthResult {

    private String resultStatus;
    private String resultCode;

    /**
     * Reads the answer of an Alipay auth call. Its "result" is a list like
     * "success=true&result_code=200&auth_code=...", whose values may be wrapped in double quotes;
     * removeBrackets strips them.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String value : result.split("&")) {
            if (value.startsWith("result_code=")) {
                resultCode = value.substring("result_code=".length());
                if (removeBrackets) {
                    resultCode = resultCode.replace("\"", "");
                }
            }
        }
    }

    /**
     * "9000" means the call went through.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * "200" means authorised.
     */
    public String getResultCode() {
        return resultCode;
    }
}
