/*
 * Describes one mode entry with its text fields, media URLs, two strength arrays, several int time
 * and status values and a selection flag, and can travel either as a Parcelable or through Java
 * serialization. writeToParcel, the Parcel constructor and readFromParcel share one field order.
 * comboName sits near the end of that order although it is declared earlier, so the parcel order
 * follows the write calls, not the declarations. No String getter returns null: most substitute
 * "", and getRecordId falls back to the numeric id. The two arrays are returned as stored and may
 * be null.
 */
package com.garreza.instrument.networkService.entity.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * 模式实体
 */
public class CustomMode implements Parcelable, Serializable {

    private String recordId;
    private int id;
    private String modelName;
    private String modelCommand;
    private String modelGear;
    private String modelEffectDesc;
    private String modelVoiceUrl;
    private String modelOperateDesc;
    private String modelLogoUrl;
    /**
     * Package-private rather than private, so classes in this package can read or set it directly
     * as well as through isSelected and setSelected; in a parcel it takes one byte.
     */
    boolean isSelected = false;
    private String[] strengthStrs;
    private String[] strengthNameStrs;
    private String comboName;
    private int strendthSelected = 0;
    private int defaultMaxTime;
    private int selectDefaultTime;
    private String modelVideoUrl;
    private String warn;
    private String modelType;
    private String modelImgUrl;
    private String modelCode;
    private String remark;
    private int modelContinuedTime;
    private int status;

    /**
     * Reads the 23 values in exactly the order writeToParcel writes them. recordId is not among
     * them, so it stays null on an instance built here.
     */
    protected CustomMode(Parcel in) {
        id = in.readInt();
        modelName = in.readString();
        modelCommand = in.readString();
        modelGear = in.readString();
        modelEffectDesc = in.readString();
        modelVoiceUrl = in.readString();
        modelOperateDesc = in.readString();
        modelLogoUrl = in.readString();
        // Any nonzero byte counts as true; writeToParcel only ever writes 1 or 0.
        isSelected = in.readByte() != 0;
        // createStringArray rebuilds a new array from the written length and elements, and yields
        // null when null was written.
        strengthStrs = in.createStringArray();
        strengthNameStrs = in.createStringArray();
        strendthSelected = in.readInt();
        defaultMaxTime = in.readInt();
        selectDefaultTime = in.readInt();
        modelVideoUrl = in.readString();
        warn = in.readString();
        modelType = in.readString();
        modelImgUrl = in.readString();
        modelCode = in.readString();
        remark = in.readString();
        comboName = in.readString();
        modelContinuedTime = in.readInt();
        status = in.readInt();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a parcel;
     * newArray only allocates an array of nulls.
     */
    public static final Creator<CustomMode> CREATOR = new Creator<CustomMode>() {
        @Override
        public CustomMode createFromParcel(Parcel in) {
            return new CustomMode(in);
        }

        @Override
        public CustomMode[] newArray(int size) {
            return new CustomMode[size];
        }
    };

    /**
     * Leaves every int at 0, isSelected false and all strings and arrays null, so the object is
     * filled through setters afterwards.
     */
    public CustomMode() {
    }

    public String getRecordId() {
        // TextUtils.isEmpty treats null and "" alike. For example, with recordId null and id 42
        // this returns "42", while with recordId "r7" it returns "r7". An instance built by the
        // Parcel constructor therefore reports String.valueOf(id) until setRecordId is called.
        return TextUtils.isEmpty(recordId) ? String.valueOf(id) : recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public int getSelectDefaultTime() {
        return selectDefaultTime;
    }

    public void setSelectDefaultTime(int selectDefaultTime) {
        this.selectDefaultTime = selectDefaultTime;
    }

    public String getComboName() {
        return comboName == null ? "" : comboName;
    }

    public void setComboName(String comboName) {
        this.comboName = comboName;
    }

    public int getDefaultMaxTime() {
        return defaultMaxTime;
    }

    public void setDefaultMaxTime(int defaultMaxTime) {
        this.defaultMaxTime = defaultMaxTime;
    }

    public String[] getStrengthStrs() {
        // Hands back the stored array itself, so changes to its elements are seen by this object;
        // it is null when never set or when null was parceled.
        return strengthStrs;
    }

    public void setStrengthStrs(String[] strengthStrs) {
        this.strengthStrs = strengthStrs;
    }

    public String[] getStrengthNameStrs() {
        // Same as getStrengthStrs: the stored array reference, possibly null.
        return strengthNameStrs;
    }

    public void setStrengthNameStrs(String[] strengthNameStrs) {
        this.strengthNameStrs = strengthNameStrs;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getModelName() {
        return modelName == null ? "" : modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelCommand() {
        return modelCommand == null ? "" : modelCommand;
    }

    public void setModelCommand(String modelCommand) {
        this.modelCommand = modelCommand;
    }

    public String getModelGear() {
        return modelGear == null ? "" : modelGear;
    }

    public void setModelGear(String modelGear) {
        this.modelGear = modelGear;
    }

    public String getModelEffectDesc() {
        return modelEffectDesc == null ? "" : modelEffectDesc;
    }

    public void setModelEffectDesc(String modelEffectDesc) {
        this.modelEffectDesc = modelEffectDesc;
    }

    public String getModelVoiceUrl() {
        return modelVoiceUrl == null ? "" : modelVoiceUrl;
    }

    public void setModelVoiceUrl(String modelVoiceUrl) {
        this.modelVoiceUrl = modelVoiceUrl;
    }

    public String getModelOperateDesc() {
        return modelOperateDesc == null ? "" : modelOperateDesc;
    }

    public void setModelOperateDesc(String modelOperateDesc) {
        this.modelOperateDesc = modelOperateDesc;
    }

    public String getModelLogoUrl() {
        return modelLogoUrl == null ? "" : modelLogoUrl;
    }

    public void setModelLogoUrl(String modelLogoUrl) {
        this.modelLogoUrl = modelLogoUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getStrendthSelected() {
        return strendthSelected;
    }

    public void setStrendthSelected(int strendthSelected) {
        this.strendthSelected = strendthSelected;
    }

    public String getModelVideoUrl() {
        return modelVideoUrl == null ? "" : modelVideoUrl;
    }

    public void setModelVideoUrl(String modelVideoUrl) {
        this.modelVideoUrl = modelVideoUrl;
    }

    public String getWarn() {
        return warn == null ? "" : warn;
    }

    public void setWarn(String warn) {
        this.warn = warn;
    }

    public String getModelType() {
        return modelType == null ? "" : modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getModelImgUrl() {
        return modelImgUrl == null ? "" : modelImgUrl;
    }

    public void setModelImgUrl(String modelImgUrl) {
        this.modelImgUrl = modelImgUrl;
    }

    public String getModelCode() {
        return modelCode == null ? "" : modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getModelContinuedTime() {
        return modelContinuedTime;
    }

    public void setModelContinuedTime(int modelContinuedTime) {
        this.modelContinuedTime = modelContinuedTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {return 0;}


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.modelName);
        dest.writeString(this.modelCommand);
        dest.writeString(this.modelGear);
        dest.writeString(this.modelEffectDesc);
        dest.writeString(this.modelVoiceUrl);
        dest.writeString(this.modelOperateDesc);
        dest.writeString(this.modelLogoUrl);
        // The boolean is stored as a single byte, 1 or 0, and both readers turn it back with != 0.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeStringArray(this.strengthStrs);
        dest.writeStringArray(this.strengthNameStrs);
        dest.writeInt(this.strendthSelected);
        dest.writeInt(this.defaultMaxTime);
        dest.writeInt(this.selectDefaultTime);
        dest.writeString(this.modelVideoUrl);
        dest.writeString(this.warn);
        dest.writeString(this.modelType);
        dest.writeString(this.modelImgUrl);
        dest.writeString(this.modelCode);
        dest.writeString(this.remark);
        // comboName is written after remark, and both readers take it from the same position.
        dest.writeString(this.comboName);
        dest.writeInt(this.modelContinuedTime);
        dest.writeInt(this.status);
    }

    /**
     * Refills this instance in place from data written by writeToParcel, in the same order as the
     * Parcel constructor. recordId is left as it was because the parcel does not carry it.
     */
    public void readFromParcel(Parcel dest) {
        this.id = dest.readInt();
        this.modelName = dest.readString();
        this.modelCommand = dest.readString();
        this.modelGear = dest.readString();
        this.modelEffectDesc = dest.readString();
        this.modelVoiceUrl = dest.readString();
        this.modelOperateDesc = dest.readString();
        this.modelLogoUrl = dest.readString();
        this.isSelected = dest.readByte() != 0;
        this.strengthStrs = dest.createStringArray();
        this.strengthNameStrs = dest.createStringArray();
        this.strendthSelected = dest.readInt();
        this.defaultMaxTime = dest.readInt();
        this.selectDefaultTime = dest.readInt();
        this.modelVideoUrl = dest.readString();
        this.warn = dest.readString();
        this.modelType = dest.readString();
        this.modelImgUrl = dest.readString();
        this.modelCode = dest.readString();
        this.remark = dest.readString();
        this.comboName = dest.readString();
        this.modelContinuedTime = dest.readInt();
        this.status = dest.readInt();
    }

}
