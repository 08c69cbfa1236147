/*
 * Holds a user's sign-in record: a list of Boolean flags covering one month, plus the consecutive
 * and total sign-in counts.
 */
package com.garreza.instrument.networkService.entity.personalInfo;

import java.util.ArrayList;
import java.util.List;

public class SignStatus {
    /**
     * 一个月签到情况
     */
    private List<Boolean> monthlySinged;
    /**
     * 连续签到天数
     */
    private int           continuousSign;
    /**
     * 总签到天数
     */
    private int           totalSigned;

    public int getTotalSigned() {
        return totalSigned;
    }

    public void setTotalSigned(int totalSigned) {
        this.totalSigned = totalSigned;
    }

    public int getContinuousSign() {
        return continuousSign;
    }

    public void setContinuousSign(int continuousSign) {
        this.continuousSign = continuousSign;
    }

    /**
     * 防止list 为null的情况
     */
    public List<Boolean> getMonthlySinged() {
        // The empty list made for a null field is not stored, so adding to it changes nothing
        // here. A non-null field is returned directly, so edits to it persist.
        return monthlySinged == null ? new ArrayList<>() : monthlySinged;
    }

    public void setMonthlySinged(List<Boolean> monthlySinged) {
        this.monthlySinged = monthlySinged;
    }
}
