/*
 * Holds the url, stored file name and original file name of one uploaded file. Each getter returns
 * "" in place of null, so an unset url reads as an empty string and callers need no null check.
 */
package com.garreza.instrument.networkService.entity.personalInfo;

public class UploadFile {
    private String url;
    private String fileName;
    private String originalFileName;

    public String getUrl() {
        if (null == url) {
            return "";
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        if (null == fileName) {
            return "";
        }
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getOriginalFileName() {
        if (null == originalFileName) {
            return "";
        }
        return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }
}
