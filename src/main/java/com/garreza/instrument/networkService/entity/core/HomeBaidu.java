/*
 * Holds one record of two int ids, fifteen double scores, three strings and a nested
 * ResultStrBean, and can be passed through a Parcel. The parcel layout is two ints, fifteen
 * doubles, three strings, and then the nested object through Java serialization, and the writer
 * and both readers share that order. Two getters change state when read. getSkinAnalyScore creates
 * and stores an empty nested object when none is set. getResultDesc builds a text from that object
 * and stores it when no text is present. A parcel written after those calls therefore carries the
 * created values, not nulls.
 */
package com.garreza.instrument.networkService.entity.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class HomeBaidu implements Parcelable {

    private int id;
    private int userId;
    private double skinQuota;
    private double skinQuality;
    private double eyesQuota;
    private double skinColor;
    private double skinMooth;
    private double skinMoisture;
    private double skinOily;
    private double skinElastic;
    private double skinAge;
    private double skinSensitive;
    private double wrinkleQuota;
    private double speckleQuota;
    private double blackheadQuota;
    private double poreQuota;
    private double sensitiveQuota;
    private String createTime;
    private String resultDesc;
    private String originalData;
    private ResultStrBean skinAnalyScore;

    public ResultStrBean getSkinAnalyScore() {
        // Lazily assigns a new empty ResultStrBean when the field is null, so the getter never
        // returns null and every later call returns that same instance. The assignment happens
        // inside the conditional expression, so reading this value is enough to change the
        // object's state.
        return skinAnalyScore == null ? (skinAnalyScore = new ResultStrBean()) : skinAnalyScore;
    }

    public void setSkinAnalyScore(ResultStrBean skinAnalyScore) {
        this.skinAnalyScore = skinAnalyScore;
    }

    public double getPoreQuota() {
        return poreQuota;
    }

    public void setPoreQuota(double poreQuota) {
        this.poreQuota = poreQuota;
    }

    public double getSensitiveQuota() {
        return sensitiveQuota;
    }

    public void setSensitiveQuota(double sensitiveQuota) {
        this.sensitiveQuota = sensitiveQuota;
    }

    public double getSkinAge() {
        return skinAge;
    }

    public void setSkinAge(double skinAge) {
        this.skinAge = skinAge;
    }

    public double getSkinSensitive() {
        return skinSensitive;
    }

    public void setSkinSensitive(double skinSensitive) {
        this.skinSensitive = skinSensitive;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public double getSkinQuota() {
        return skinQuota;
    }

    public void setSkinQuota(double skinQuota) {
        this.skinQuota = skinQuota;
    }

    public double getSkinQuality() {
        return skinQuality;
    }

    public void setSkinQuality(double skinQuality) {
        this.skinQuality = skinQuality;
    }

    public double getEyesQuota() {
        return eyesQuota;
    }

    public void setEyesQuota(double eyesQuota) {
        this.eyesQuota = eyesQuota;
    }

    public double getSkinColor() {
        return skinColor;
    }

    public void setSkinColor(double skinColor) {
        this.skinColor = skinColor;
    }

    public double getSkinMooth() {
        return skinMooth;
    }

    public void setSkinMooth(double skinMooth) {
        this.skinMooth = skinMooth;
    }


    public double getWrinkleQuota() {
        return wrinkleQuota;
    }

    public void setWrinkleQuota(double wrinkleQuota) {
        this.wrinkleQuota = wrinkleQuota;
    }

    public double getSpeckleQuota() {
        return speckleQuota;
    }

    public void setSpeckleQuota(double speckleQuota) {
        this.speckleQuota = speckleQuota;
    }

    public double getBlackheadQuota() {
        return blackheadQuota;
    }

    public void setBlackheadQuota(double blackheadQuota) {
        this.blackheadQuota = blackheadQuota;
    }


    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getResultDesc() {
        // isEmpty covers both null and "". The text is joined from six descriptions in a fixed
        // order: wrinkle, eyes, sensitive, blackhead, pore and speckle, with five newlines between
        // them. For example, parts "a" through "f" give "a\nb\nc\nd\ne\nf". Each part is read
        // through getSkinAnalyScore, so an empty nested object is created first if none is set.
        if (TextUtils.isEmpty(resultDesc)) {
            // The result is stored back into the field, so it is built once and reused. Setting it
            // to null or "" later makes the next call rebuild it from the current nested object.
            resultDesc = getSkinAnalyScore().getWrinkleQuotaDesc() + "\n" + getSkinAnalyScore().getEyesQuotaDesc()
                    + "\n" + getSkinAnalyScore().getSensitiveQuotaDesc() + "\n" + getSkinAnalyScore().getBlackheadQuotaDesc()
                    + "\n" + getSkinAnalyScore().getPoreQuotaDesc() + "\n" + getSkinAnalyScore().getSpeckleQuotaDesc();
        }
        return null == resultDesc ? "" : resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public String getOriginalData() {
        return null == originalData ? "" : originalData;
    }

    public void setOriginalData(String originalData) {
        this.originalData = originalData;
    }

    public double getSkinMoisture() {
        return skinMoisture;
    }

    public void setSkinMoisture(double skinMoisture) {
        this.skinMoisture = skinMoisture;
    }

    public double getSkinOily() {
        return skinOily;
    }

    public void setSkinOily(double skinOily) {
        this.skinOily = skinOily;
    }

    public double getSkinElastic() {
        return skinElastic;
    }

    public void setSkinElastic(double skinElastic) {
        this.skinElastic = skinElastic;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeDouble(this.skinQuota);
        dest.writeDouble(this.skinQuality);
        dest.writeDouble(this.eyesQuota);
        dest.writeDouble(this.skinColor);
        dest.writeDouble(this.skinMooth);
        dest.writeDouble(this.skinMoisture);
        dest.writeDouble(this.skinOily);
        dest.writeDouble(this.skinElastic);
        dest.writeDouble(this.skinAge);
        dest.writeDouble(this.skinSensitive);
        dest.writeDouble(this.wrinkleQuota);
        dest.writeDouble(this.speckleQuota);
        dest.writeDouble(this.blackheadQuota);
        dest.writeDouble(this.poreQuota);
        dest.writeDouble(this.sensitiveQuota);
        dest.writeString(this.createTime);
        dest.writeString(this.resultDesc);
        dest.writeString(this.originalData);
        // writeSerializable passes the nested object through Java serialization instead of
        // Parcelable, so ResultStrBean has to be Serializable. A null reference is written as null
        // and read back as null, which getSkinAnalyScore then replaces on first use.
        dest.writeSerializable(this.skinAnalyScore);
    }

    /**
     * Refills this instance in place and expects the parcel to start at data written by
     * writeToParcel; the read order matches the Parcel constructor step for step.
     */
    public void readFromParcel(Parcel dest) {
        this.id = dest.readInt();
        this.userId = dest.readInt();
        this.skinQuota = dest.readDouble();
        this.skinQuality = dest.readDouble();
        this.eyesQuota = dest.readDouble();
        this.skinColor = dest.readDouble();
        this.skinMooth = dest.readDouble();
        this.skinMoisture = dest.readDouble();
        this.skinOily = dest.readDouble();
        this.skinElastic = dest.readDouble();
        this.skinAge = dest.readDouble();
        this.skinSensitive = dest.readDouble();
        this.wrinkleQuota = dest.readDouble();
        this.speckleQuota = dest.readDouble();
        this.blackheadQuota = dest.readDouble();
        this.poreQuota = dest.readDouble();
        this.sensitiveQuota = dest.readDouble();
        this.createTime = dest.readString();
        this.resultDesc = dest.readString();
        this.originalData = dest.readString();
        // readSerializable returns Object, so the cast assumes the value written in that slot was
        // a ResultStrBean or null.
        this.skinAnalyScore = (ResultStrBean) dest.readSerializable();
    }

    /**
     * Leaves every number at 0 and every reference null; the String getters, getSkinAnalyScore and
     * getResultDesc fill in defaults when read.
     */
    public HomeBaidu() {
    }

    /**
     * Android finds this static field by the name CREATOR; createFromParcel delegates to the
     * protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<HomeBaidu> CREATOR = new Creator<HomeBaidu>() {
        @Override
        public HomeBaidu createFromParcel(Parcel source) {
            return new HomeBaidu(source);
        }

        @Override
        public HomeBaidu[] newArray(int size) {
            return new HomeBaidu[size];
        }
    };

    /**
     * Reads the same 21 values, in the same order, that writeToParcel writes.
     */
    protected HomeBaidu(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.skinQuota = in.readDouble();
        this.skinQuality = in.readDouble();
        this.eyesQuota = in.readDouble();
        this.skinColor = in.readDouble();
        this.skinMooth = in.readDouble();
        this.skinMoisture = in.readDouble();
        this.skinOily = in.readDouble();
        this.skinElastic = in.readDouble();
        this.skinAge = in.readDouble();
        this.skinSensitive = in.readDouble();
        this.wrinkleQuota = in.readDouble();
        this.speckleQuota = in.readDouble();
        this.blackheadQuota = in.readDouble();
        this.poreQuota = in.readDouble();
        this.sensitiveQuota = in.readDouble();
        this.createTime = in.readString();
        this.resultDesc = in.readString();
        this.originalData = in.readString();
        this.skinAnalyScore = (ResultStrBean) in.readSerializable();
    }
}
