/*
 * Holds one device entry as a drawable int, an id and five text fields, and carries it between
 * Android components through a Parcel. writeToParcel writes the seven fields in a fixed order, and
 * both the Parcel constructor and readFromParcel read them back in that same order, so the three
 * must always be edited together. Every String getter returns "" in place of null, so callers need
 * no null checks.
 */
package com.garreza.instrument.networkService.entity.core;

import android.os.Parcel;
import android.os.Parcelable;

public class ConnectedDevice implements Parcelable {
    private int deviceDrawable;
    private int id;
    private String equipName;
    private String equipUuid;
    private String equipType;
    private String equipLogo;
    private String remark;
    /**
     * Sets only the drawable and the name passed as connectName; id stays 0 and the other four
     * strings stay null, which their getters report as "".
     */
    public ConnectedDevice(int deviceDrawable, String connectName) {
        this.deviceDrawable = deviceDrawable;
        this.equipName = connectName;
    }

    public int getDeviceDrawable() {
        return deviceDrawable;
    }

    public void setDeviceDrawable(int deviceDrawable) {
        this.deviceDrawable = deviceDrawable;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEquipName() {
        return equipName == null ? "" : equipName;
    }

    public void setEquipName(String equipName) {
        this.equipName = equipName;
    }

    public String getEquipUuid() {
        return equipUuid == null ? "" : equipUuid;
    }

    public void setEquipUuid(String equipUuid) {
        this.equipUuid = equipUuid;
    }

    public String getEquipType() {
        return equipType == null ? "" : equipType;
    }

    public void setEquipType(String equipType) {
        this.equipType = equipType;
    }

    public String getEquipLogo() {
        return equipLogo == null ? "" : equipLogo;
    }

    public void setEquipLogo(String equipLogo) {
        this.equipLogo = equipLogo;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.deviceDrawable);
        dest.writeInt(this.id);
        dest.writeString(this.equipName);
        dest.writeString(this.equipUuid);
        dest.writeString(this.equipType);
        dest.writeString(this.equipLogo);
        dest.writeString(this.remark);
    }

    /**
     * Refills an existing instance in place and expects the parcel to be positioned at the start
     * of data written by writeToParcel.
     */
    public void readFromParcel(Parcel dest) {
        this.deviceDrawable = dest.readInt();
        this.id = dest.readInt();
        this.equipName = dest.readString();
        this.equipUuid = dest.readString();
        this.equipType = dest.readString();
        this.equipLogo = dest.readString();
        this.remark = dest.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<ConnectedDevice> CREATOR = new Creator<ConnectedDevice>() {
        @Override
        public ConnectedDevice createFromParcel(Parcel in) {
            return new ConnectedDevice(in);
        }

        @Override
        public ConnectedDevice[] newArray(int size) {
            return new ConnectedDevice[size];
        }
    };

    /**
     * Reached through CREATOR.createFromParcel; it repeats the read order of readFromParcel on a
     * fresh object.
     */
    protected ConnectedDevice(Parcel in) {
        this.deviceDrawable = in.readInt();
        this.id = in.readInt();
        this.equipName = in.readString();
        this.equipUuid = in.readString();
        this.equipType = in.readString();
        this.equipLogo = in.readString();
        this.remark = in.readString();
    }
}
