package com.garreza.instrument.networkService.entity.community.aliPay;

import java.util.Map;

/**
 * The result of an Alipay payment, read from the Map the Alipay SDK returns: resultStatus (e.g.
 * "9000" paid, "6001" cancelled), result and memo. A missing key leaves that value null.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
