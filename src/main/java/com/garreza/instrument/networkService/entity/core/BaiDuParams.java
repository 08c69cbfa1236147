package com.garreza.instrument.networkService.entity.core;

/**
 * Baidu face service access: the app id and the access token of getBaiduToken.
 */
public class BaiDuParams {

    private String appId;
    private String accessToken;

    public BaiDuParams() {
    }

    public String getAppId() {
        return appId == null ? "" : appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAccessToken() {
        return accessToken == null ? "" : accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
