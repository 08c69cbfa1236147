/*
 * Plain data holder for a named custom nursing mode and its list of entries. Each entry holds a
 * hardware model id, a duration and a strength, all kept as strings with no parsing or validation.
 */
package com.garreza.instrument.coreFunction.nursingMode.bean;

import java.util.List;

public class CustomModel {

    private String customName;
    private List<CustomModelList> customModelList;

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public List<CustomModelList> getCustomModelList() {
        return customModelList;
    }

    public void setCustomModelList(List<CustomModelList> customModelList) {
        this.customModelList = customModelList;
    }


    /**
     * Static nested type, so entries can be built and filled without a CustomModel instance.
     */
    public static class CustomModelList {

        //硬件modelID
        private String hardBaseModelId;

        // 模式时长
        private String modelContinuedTime;

        // 强度
        private String modelGear;

        public String getHardBaseModelId() {
            return hardBaseModelId;
        }

        public void setHardBaseModelId(String hardBaseModelId) {
            this.hardBaseModelId = hardBaseModelId;
        }

        public String getModelContinuedTime() {
            return modelContinuedTime;
        }

        public void setModelContinuedTime(String modelContinuedTime) {
            this.modelContinuedTime = modelContinuedTime;
        }

        public String getModelGear() {
            return modelGear;
        }

        public void setModelGear(String modelGear) {
            this.modelGear = modelGear;
        }
    }
}
