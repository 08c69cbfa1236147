/*
 * Describes one care mode inside a combination: owning user and combo ids, hardware mode id,
 * duration, gear, name and effect description. getHardwareBaseModel builds a CustomMode from this
 * object's name and description the first time it is called, then returns that same cached object.
 * getModelGear maps null to "", while the name and description getters return their fields as
 * stored, null included.
 */
package com.garreza.instrument.networkService.entity.core;

import java.io.Serializable;

/**
 * 护理模式类
 */
public class UserNurseModels implements Serializable {
    /**
     * id
     **/
    private int    id;
    /**
     * 用户id
     **/
    private int    userId;
    /**
     * 组合id
     **/
    private int    comboId;
    /**
     * 硬件id
     **/
    private int    hardModelId;
    /**
     * 模式持续时长
     **/
    private int    modelContinuedTime;
    /**
     * 模式档位
     **/
    private String modelGear;

    /**
     * 模式名称
     */
    private String modelName;
    /**
     * 美容效果描述
     */
    private String modelEffectDesc;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelEffectDesc() {
        return modelEffectDesc;
    }

    public void setModelEffectDesc(String modelEffectDesc) {
        this.modelEffectDesc = modelEffectDesc;
    }

    /**
     * Lazily created cache. Null means getHardwareBaseModel builds a new one on its next call.
     */
    private CustomMode hardwareBaseModel;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getComboId() {
        return comboId;
    }

    public void setComboId(int comboId) {
        this.comboId = comboId;
    }

    public int getHardModelId() {
        return hardModelId;
    }

    public void setHardModelId(int hardModelId) {
        this.hardModelId = hardModelId;
    }

    public int getModelContinuedTime() {
        return modelContinuedTime;
    }

    public void setModelContinuedTime(int modelContinuedTime) {
        this.modelContinuedTime = modelContinuedTime;
    }

    public String getModelGear() {
        return modelGear == null ? "" : modelGear;
    }

    public void setModelGear(String modelGear) {
        this.modelGear = modelGear;
    }

    public CustomMode getHardwareBaseModel() {
        // The copy is taken only once. Calls to setModelName or setModelEffectDesc after the first
        // get are not reflected in the cached CustomMode unless setHardwareBaseModel(null) clears
        // it first.
        if (hardwareBaseModel == null) {
            hardwareBaseModel = new CustomMode();
            hardwareBaseModel.setModelName(getModelName());
            hardwareBaseModel.setModelEffectDesc(getModelEffectDesc());
        }
        return hardwareBaseModel;
    }

    /**
     * A non-null value bypasses the lazy build, so the name and description on the supplied object
     * need not match this object's fields.
     */
    public void setHardwareBaseModel(CustomMode hardwareBaseModel) {
        this.hardwareBaseModel = hardwareBaseModel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
