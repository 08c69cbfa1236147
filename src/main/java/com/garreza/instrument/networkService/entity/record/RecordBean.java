/*
 * Groups the parts of one record response: two HomeBaidu values, two SkinTestLog lists and two
 * SkinTestMap summaries. Only the two list getters guard against null, and they return a fresh
 * empty ArrayList. The HomeBaidu and SkinTestMap getters return the field as it is, so a caller
 * reading an unset one gets null and must check for it.
 */
package com.garreza.instrument.networkService.entity.record;

import com.garreza.instrument.networkService.entity.core.HomeBaidu;

import java.util.ArrayList;
import java.util.List;

public class RecordBean {
    private HomeBaidu lastSkinTestLog;
    private List<SkinTestLog> skinTestLogs;
    private SkinTestMap skinTestMap;
    private SkinTestMap totalMap;
    private List<SkinTestLog> nurseTimeList;
    private HomeBaidu nurseEffect;

    public HomeBaidu getLastSkinTestLog() {
        return lastSkinTestLog;
    }

    public void setLastSkinTestLog(HomeBaidu lastSkinTestLog) {
        this.lastSkinTestLog = lastSkinTestLog;
    }

    /**
     * A new empty list is made on each call for a null field and is not kept, so items added to it
     * are lost.
     */
    public List<SkinTestLog> getSkinTestLogs() {
        if (null == skinTestLogs) {
            return new ArrayList<>();
        }
        return skinTestLogs;
    }

    public void setSkinTestLogs(List<SkinTestLog> skinTestLogs) {
        this.skinTestLogs = skinTestLogs;
    }

    public SkinTestMap getSkinTestMap() {
        return skinTestMap;
    }

    public void setSkinTestMap(SkinTestMap skinTestMap) {
        this.skinTestMap = skinTestMap;
    }

    public SkinTestMap getTotalMap() {
        return totalMap;
    }

    public void setTotalMap(SkinTestMap totalMap) {
        this.totalMap = totalMap;
    }

    public List<SkinTestLog> getNurseTimeList() {
        if (null == nurseTimeList) {
            return new ArrayList<>();
        }
        return nurseTimeList;
    }

    public void setNurseTimeList(List<SkinTestLog> nurseTimeList) {
        this.nurseTimeList = nurseTimeList;
    }

    public HomeBaidu getNurseEffect() {
        return nurseEffect;
    }

    public void setNurseEffect(HomeBaidu nurseEffect) {
        this.nurseEffect = nurseEffect;
    }
}
