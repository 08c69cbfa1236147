package com.garreza.instrument.networkService.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Latest app version as answered by getAppLatestVersion. latestVersionCode is the version code
 * as a string and is compared with the installed one. String getters give "" for null and
 * versionDesc gives an empty list.
 */
public class GetAppVersions {

    private String versionName;
    private String latestVersionCode;
    private boolean force;
    private String env;
    private String downloadUrl;
    private List<String> versionDesc;

    public GetAppVersions() {
    }

    public String getVersionName() {
        return versionName == null ? "" : versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getLatestVersionCode() {
        return latestVersionCode == null ? "" : latestVersionCode;
    }

    public void setLatestVersionCode(String latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public String getEnv() {
        return env == null ? "" : env;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public String getDownloadUrl() {
        return downloadUrl == null ? "" : downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public List<String> getVersionDesc() {
        return versionDesc == null ? new ArrayList<>() : versionDesc;
    }

    public void setVersionDesc(List<String> versionDesc) {
        this.versionDesc = versionDesc;
    }
}
