/*
 * Serializable holder for skin analysis text. For each of six indicators (wrinkles, eye bags,
 * sensitivity, blackheads, pores and spots) it keeps a display type and a description string, with
 * plain get and set pairs and no other logic. Unlike the getters of NursingResult, these do not
 * replace null with "". Any field left unset is returned as null, so callers that show these
 * strings must check for it.
 */
package com.garreza.instrument.networkService.entity.core;

import java.io.Serializable;

/**
 * Serialization here relies on every field being a String.
 */
public class ResultStrBean implements Serializable {

    /**
     * 皱纹类型中文
     **/
    private String wrinkleQuotaType;
    /**
     * 皱纹类型描述
     **/
    private String wrinkleQuotaDesc;
    /**
     * 眼袋类型中文
     **/
    private String eyesQuotaType;
    /**
     * 眼袋类型描述
     **/
    private String eyesQuotaDesc;
    /**
     * 敏感类型中文
     **/
    private String sensitiveQuotaType;
    /**
     * 敏感类型描述
     **/
    private String sensitiveQuotaDesc;
    /**
     * 黑头类型中文
     **/
    private String blackheadQuotaType;
    /**
     * 黑头类型描述
     **/
    private String blackheadQuotaDesc;
    /**
     * 毛孔类型中文
     **/
    private String poreQuotaType;
    /**
     * 毛孔类型描述
     **/
    private String poreQuotaDesc;
    /**
     * 色斑类型中文
     **/
    private String speckleQuotaType;
    /**
     * 色斑类型描述
     **/
    private String speckleQuotaDesc;

    /**
     * Returns null when unset. Each indicator is stored as a type and description pair, so this
     * goes with getWrinkleQuotaDesc.
     */
    public String getWrinkleQuotaType() {
        return wrinkleQuotaType;
    }

    public void setWrinkleQuotaType(String wrinkleQuotaType) {
        this.wrinkleQuotaType = wrinkleQuotaType;
    }

    /**
     * Set independently of the type, so a description may be present while its type is null, and
     * the reverse.
     */
    public String getWrinkleQuotaDesc() {
        return wrinkleQuotaDesc;
    }

    public void setWrinkleQuotaDesc(String wrinkleQuotaDesc) {
        this.wrinkleQuotaDesc = wrinkleQuotaDesc;
    }

    /**
     * Returns null when no eye bag type was set; nothing here derives it from the description.
     */
    public String getEyesQuotaType() {
        return eyesQuotaType;
    }

    public void setEyesQuotaType(String eyesQuotaType) {
        this.eyesQuotaType = eyesQuotaType;
    }

    public String getEyesQuotaDesc() {
        return eyesQuotaDesc;
    }

    public void setEyesQuotaDesc(String eyesQuotaDesc) {
        this.eyesQuotaDesc = eyesQuotaDesc;
    }

    /**
     * Returns null when unset, like every getter in this class.
     */
    public String getSensitiveQuotaType() {
        return sensitiveQuotaType;
    }

    public void setSensitiveQuotaType(String sensitiveQuotaType) {
        this.sensitiveQuotaType = sensitiveQuotaType;
    }

    public String getSensitiveQuotaDesc() {
        return sensitiveQuotaDesc;
    }

    public void setSensitiveQuotaDesc(String sensitiveQuotaDesc) {
        this.sensitiveQuotaDesc = sensitiveQuotaDesc;
    }

    /**
     * Type and description for blackheads are read separately; showing both needs a null check on
     * each.
     */
    public String getBlackheadQuotaType() {
        return blackheadQuotaType;
    }

    public void setBlackheadQuotaType(String blackheadQuotaType) {
        this.blackheadQuotaType = blackheadQuotaType;
    }

    public String getBlackheadQuotaDesc() {
        return blackheadQuotaDesc;
    }

    public void setBlackheadQuotaDesc(String blackheadQuotaDesc) {
        this.blackheadQuotaDesc = blackheadQuotaDesc;
    }

    public String getPoreQuotaType() {
        return poreQuotaType;
    }

    public void setPoreQuotaType(String poreQuotaType) {
        this.poreQuotaType = poreQuotaType;
    }

    public String getPoreQuotaDesc() {
        return poreQuotaDesc;
    }

    public void setPoreQuotaDesc(String poreQuotaDesc) {
        this.poreQuotaDesc = poreQuotaDesc;
    }

    public String getSpeckleQuotaType() {
        return speckleQuotaType;
    }

    public void setSpeckleQuotaType(String speckleQuotaType) {
        this.speckleQuotaType = speckleQuotaType;
    }

    /**
     * Last of the six pairs. Adding an indicator means adding another type field, description
     * field and their accessors.
     */
    public String getSpeckleQuotaDesc() {
        return speckleQuotaDesc;
    }

    public void setSpeckleQuotaDesc(String speckleQuotaDesc) {
        this.speckleQuotaDesc = speckleQuotaDesc;
    }
}
