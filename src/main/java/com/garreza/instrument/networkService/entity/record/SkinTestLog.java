/*
 * Holds one test log entry for a user: a numeric skinQuota, a test stamp string, an integer
 * nurseTime and a nurse stamp string. getTestStamp returns "" for null, while getNurseStamp
 * returns the field as it is and so can return null.
 */
package com.garreza.instrument.networkService.entity.record;

public class SkinTestLog {

    private int userId;
    /**
     * A double here, while SkinTestMap keeps its skinQuota as a String.
     */
    private double skinQuota;
    private String testStamp;
    private int nurseTime;
    private String nurseStamp;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public double getSkinQuota() {
        return skinQuota;
    }

    public void setSkinQuota(double skinQuota) {
        this.skinQuota = skinQuota;
    }

    public String getTestStamp() {
        if (null == testStamp) {
            return "";
        }
        return testStamp;
    }

    public void setTestStamp(String testStamp) {
        this.testStamp = testStamp;
    }

    public int getNurseTime() {
        return nurseTime;
    }

    public void setNurseTime(int nurseTime) {
        this.nurseTime = nurseTime;
    }

    public String getNurseStamp() {
        return nurseStamp;
    }

    public void setNurseStamp(String nurseStamp) {
        this.nurseStamp = nurseStamp;
    }
}
