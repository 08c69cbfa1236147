/*
 * Pairs a nurse time string with a list of NursingRecord entries. Both getters replace null, the
 * time with "" and the list with a new empty ArrayList.
 */
package com.garreza.instrument.networkService.entity.record;

import com.garreza.instrument.networkService.entity.core.NursingRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前护理结果结构体
 */
public class CurrentNursingResult {
    private String nurseTime;
    private List<NursingRecord> nurseModelList;



    public String getNurseTime() {
        if (null == nurseTime) {
            return "";
        }
        return nurseTime;
    }

    public void setNurseTime(String nurseTime) {
        this.nurseTime = nurseTime;
    }

    /**
     * The empty list returned for a null field is not stored, so items added to it do not reach
     * this object.
     */
    public List<NursingRecord> getNurseModelList() {
        if (null == nurseModelList) {
            return new ArrayList<>();
        }
        return nurseModelList;
    }

    public void setNurseModelList(List<NursingRecord> nurseModelList) {
        this.nurseModelList = nurseModelList;
    }
}
