/*
 * Carries one care step's type, mode, duration and stamp between Android components as a
 * Parcelable. writeToParcel, the Parcel constructor and readFromParcel all use the same field
 * order: int type, string mode, int time, string stamp. Each must keep that order or fields are
 * read from the wrong positions. The public constructor sets only type and stamp, leaving mode
 * null and time 0 until they are set.
 */
package com.garreza.instrument.networkService.entity.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 护理的一些参数信息；
 * */
public class NursingRecord implements Parcelable {
    /**
     * Package-private, unlike the other fields, and starts at 0 unless a constructor sets it.
     */
    int type=0;
    private String nurseModel;
    private int nurseTime;
    private String nurseStamp;


    /**
     * Used by CREATOR to rebuild an instance, so its reads must follow the write order of
     * writeToParcel.
     */
    protected NursingRecord(Parcel in) {
        type = in.readInt();
        nurseModel = in.readString();
        nurseTime = in.readInt();
        nurseStamp = in.readString();
    }

    public static final Creator<NursingRecord> CREATOR = new Creator<NursingRecord>() {
        @Override
        public NursingRecord createFromParcel(Parcel in) {
            return new NursingRecord(in);
        }

        @Override
        public NursingRecord[] newArray(int size) {
            return new NursingRecord[size];
        }
    };

    /**
     * nurseModel stays null, which getNurseModel reports as "", and nurseTime stays 0.
     */
    public NursingRecord(int type, String nurseStamp) {
        this.type = type;
        this.nurseStamp = nurseStamp;
    }

    public String getNurseModel() {
        return nurseModel == null ? "" : nurseModel;
    }

    public void setNurseModel(String nurseModel) {
        this.nurseModel = nurseModel;
    }

    public int getNurseTime() {
        return nurseTime;
    }

    public void setNurseTime(int nurseTime) {
        this.nurseTime = nurseTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNurseStamp() {
        return nurseStamp == null ? "" : nurseStamp;
    }

    public void setNurseStamp(String nurseStamp) {
        this.nurseStamp = nurseStamp;
    }

    @Override
    public int describeContents() {
        // 0 means none of the written fields are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(nurseModel);
        dest.writeInt(nurseTime);
        dest.writeString(nurseStamp);
    }
    /**
     * Overwrites all four fields of an existing instance. The parcel must be positioned at the
     * start of data written by writeToParcel.
     */
    public void readFromParcel(Parcel dest) {
        type = dest.readInt();
        nurseModel = dest.readString();
        nurseTime = dest.readInt();
        nurseStamp = dest.readString();
    }
}
