/*
 * Holds one care combination as a serializable bean: its name and code, delete, default and type
 * flags, time totals, and two lists of UserNurseModels. The getters replace null strings with "".
 * Two time getters overwrite one specific stored value with another before returning it.
 * getUserNurseModels prefers the hardwareBaseModels list whenever that list is non-empty, and it
 * caches the chosen list in userNurseModels, so both list fields can end up as the same list
 * object.
 */
package com.garreza.instrument.networkService.entity.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NurseCombos implements Serializable {
    /**
     * id
     */
    private int    id;
    /**
     * 组合标签名
     **/
    private String comboName;
    /**
     * 组合标签code
     **/
    private String comboCode;
    /**
     * 是否删除（0存在，状态1删除）
     **/
    private int    delFlag;
    /**
     * 是否默认组合（0不是，1是）
     **/
    private int    defaultFlag;
    /**
     * 总护理时长
     **/
    private int    totalNurseTime;
    /**
     * 组合类型（1我的护理，2推荐护理）
     **/
    private int    type;
    /**
     * 特定推荐组合 总次数
     */
    private int    maxDefaultTime;

    /**
     * Read through getHardwareBaseModels, which falls back to an empty list. When this list has
     * items it also takes over userNurseModels.
     */
    private List<UserNurseModels> hardwareBaseModels;
    /**
     * Filled by setUserNurseModels. A call to getUserNurseModels replaces it with
     * hardwareBaseModels when that list has items.
     */
    private List<UserNurseModels> userNurseModels;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getComboName() {
        return comboName == null ? "" : comboName;
    }

    public void setComboName(String comboName) {
        this.comboName = comboName;
    }

    public String getComboCode() {
        return comboCode == null ? "" : comboCode;
    }

    public void setComboCode(String comboCode) {
        this.comboCode = comboCode;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public int getTotalNurseTime() {
        // The getter writes the replacement back into the field. A stored 1840 therefore becomes
        // 1020 for every later read and for serialization, and a setter call with 1840 is
        // rewritten on the next get. Any other value passes through unchanged.
        if (totalNurseTime == 1840) {
            totalNurseTime = 1020;
        }
        return totalNurseTime;
    }

    public void setTotalNurseTime(int totalNurseTime) {
        this.totalNurseTime = totalNurseTime;
    }

    public int getMaxDefaultTime() {
        // Same write-back as getTotalNurseTime: a stored 2760 becomes 1740 from the first get
        // onward, and any other value is returned as is.
        if (maxDefaultTime == 2760) {
            maxDefaultTime = 1740;
        }
        return maxDefaultTime;
    }

    public void setMaxDefaultTime(int maxDefaultTime) {
        this.maxDefaultTime = maxDefaultTime;
    }

    public List<UserNurseModels> getHardwareBaseModels() {
        // A null field yields a fresh empty list that is not stored, so items added to that result
        // are lost. A non-null field is returned itself, so changes to it change this object.
        return hardwareBaseModels == null ? new ArrayList<>() : hardwareBaseModels;
    }

    public void setHardwareBaseModels(List<UserNurseModels> hardwareBaseModels) {
        this.hardwareBaseModels = hardwareBaseModels;
    }

    public List<UserNurseModels> getUserNurseModels() {
        // Example: a hardwareBaseModels list with 3 items makes the field point to that same list
        // and discards whatever setUserNurseModels stored. With an empty or null hardware list,
        // the stored list is kept.
        if (getHardwareBaseModels() != null && !getHardwareBaseModels().isEmpty()) {
            userNurseModels = getHardwareBaseModels();
        }
        // Only reached when there are no hardware items. The new list is stored, so later calls
        // return the same list and additions to it persist.
        if (userNurseModels == null) {
            userNurseModels = new ArrayList<>();
        }
        return userNurseModels;
    }

    public void setUserNurseModels(List<UserNurseModels> userNurseModels) {
        this.userNurseModels = userNurseModels;
    }
}
