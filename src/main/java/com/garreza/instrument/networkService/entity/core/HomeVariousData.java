/*
 * Carries one record of two int ids and four strings and has no behavior beyond accessors. Each
 * String getter returns "" in place of null, so callers can compare or concatenate the result
 * without null checks. The int fields read as 0 until set.
 */
package com.garreza.instrument.networkService.entity.core;

public class HomeVariousData {
    private int id;
    private int appId;
    private String fileKey;
    private String fileUrl;
    private String remark;
    private String desc;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getFileKey() {
        return fileKey == null ? "" : fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public String getFileUrl() {
        return fileUrl == null ? "" : fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
