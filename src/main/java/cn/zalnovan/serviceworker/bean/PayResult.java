package cn.zalnovan.serviceworker.bean;

import java.util.Map;

/**
 * @Description: 支付宝支付结果
 */

public class PayResult {
    private String resultStatus;
    private String result;

    /**
     * Reads the answer of PayTask.payV2; a missing key stays null.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    /**
     * "9000" means paid.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
