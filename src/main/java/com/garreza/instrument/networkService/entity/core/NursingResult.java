/*
 * Plain holder for one care result: user id, step, start and end times, stamp, mode and duration,
 * none of which are parsed. Each String getter returns "" instead of null, so callers can
 * concatenate or compare without null checks.
 */
package com.garreza.instrument.networkService.entity.core;

public class NursingResult {
    private String userId;
    private String step;
    private String startTime;
    private String endTime;

    private String nurseStamp;


    private String nurseModel;
    /**
     * The only numeric field. It reads 0 until set, and since it has no unset marker, 0 cannot be
     * told apart from never set.
     */
    private int nurseTime;

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStep() {
        return step == null ? "" : step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getNurseStamp() {
        return nurseStamp == null ? "" : nurseStamp;
    }

    public void setNurseStamp(String nurseStamp) {
        this.nurseStamp = nurseStamp;
    }

    public String getNurseModel() {
        return nurseModel == null ? "" : nurseModel;
    }

    public void setNurseModel(String nurseModel) {
        this.nurseModel = nurseModel;
    }

    public int getNurseTime() {
        return nurseTime;
    }

    public void setNurseTime(int nurseTime) {
        this.nurseTime = nurseTime;
    }
}
