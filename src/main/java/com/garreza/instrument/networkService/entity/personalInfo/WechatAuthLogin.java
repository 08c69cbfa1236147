package com.garreza.instrument.networkService.entity.personalInfo;

/**
 * Answer of the WeChat auth login. initFlag 1 means the user still has to complete the
 * personal info; otherwise wxOpenId logs in.
 */
public class WechatAuthLogin {

    private int initFlag;
    private int userId;
    private String wxOpenId;

    public WechatAuthLogin() {
    }

    public int getInitFlag() {
        return initFlag;
    }

    public void setInitFlag(int initFlag) {
        this.initFlag = initFlag;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getWxOpenId() {
        return wxOpenId == null ? "" : wxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }
}
