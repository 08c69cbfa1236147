/*
 * Holds a summary of skin values: skinQuota, skinColor and skinSensitive as strings, skinAge and
 * two nurse-time counts as ints, and reverseAge as a double. The three string getters return ""
 * for null. The number getters return the Java default of 0 or 0.0 for any value that was never
 * set.
 */
package com.garreza.instrument.networkService.entity.record;

public class SkinTestMap {
    private String skinQuota;
    private String skinColor;
    private String skinSensitive;
    private int skinAge;
    /**
     * totalNurseTime and totalNurseTimes differ only by the trailing s and are separate values, so
     * keep the two apart when mapping or reading them.
     */
    private int totalNurseTime;
    private int totalNurseTimes;
    private double reverseAge;

    public String getSkinQuota() {
        if (null == skinQuota) {
            return "";
        }
        return skinQuota;
    }

    public void setSkinQuota(String skinQuota) {
        this.skinQuota = skinQuota;
    }

    public String getSkinColor() {
        if (null == skinColor) {
            return "";
        }
        return skinColor;
    }

    public void setSkinColor(String skinColor) {
        this.skinColor = skinColor;
    }

    public String getSkinSensitive() {
        if (null == skinSensitive) {
            return "";
        }
        return skinSensitive;
    }

    public void setSkinSensitive(String skinSensitive) {
        this.skinSensitive = skinSensitive;
    }

    public int getSkinAge() {
        return skinAge;
    }

    public void setSkinAge(int skinAge) {
        this.skinAge = skinAge;
    }

    public int getTotalNurseTime() {
        return totalNurseTime;
    }

    public void setTotalNurseTime(int totalNurseTime) {
        this.totalNurseTime = totalNurseTime;
    }

    public int getTotalNurseTimes() {
        return totalNurseTimes;
    }

    public void setTotalNurseTimes(int totalNurseTimes) {
        this.totalNurseTimes = totalNurseTimes;
    }

    public double getReverseAge() {
        return reverseAge;
    }

    public void setReverseAge(double reverseAge) {
        this.reverseAge = reverseAge;
    }
}
