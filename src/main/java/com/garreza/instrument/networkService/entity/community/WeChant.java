/*
 * Carries the seven string fields of a WeChat payment request for one order. Every getter returns
 * "" for a null field, so a missing value becomes empty text, not null, in the request.
 */
package com.garreza.instrument.networkService.entity.community;

/**
 * WeChat pay parameters of an order, copied unchanged into the WeChat PayReq.
 */
public class WeChant {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String packageName;
    private String noncestr;
    /**
     * Kept as a string, not a number, so it passes through with no conversion.
     */
    private String timestamp;
    private String sign;

    public WeChant() {
    }

    public String getAppid() {
        return appid == null ? "" : appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid == null ? "" : partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        // The prepay id issued for this order; empty text here means none was set.
        return prepayid == null ? "" : prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackageName() {
        return packageName == null ? "" : packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getNoncestr() {
        return noncestr == null ? "" : noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp == null ? "" : timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        // The signature string as received; this class neither computes nor checks it.
        return sign == null ? "" : sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
