/*
 * Holds one role record (an id, an upper and a lower integral bound, a name, a key and a remark)
 * and carries it across Android Parcels. writeToParcel writes the three ints and then the three
 * strings. The Parcel constructor and readFromParcel read them back in that same order, so a new
 * field must go in at the same position in all three. The string getters return "" for a null
 * field, so a caller such as a screen label gets text rather than null.
 */
package com.garreza.instrument.networkService.entity.personalInfo;

import android.os.Parcel;
import android.os.Parcelable;

public class SysRole implements Parcelable {

    private int id;
    private int integralUpper;
    private int integralLower;
    private String roleName;
    private String roleKey;
    private String remark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIntegralUpper() {
        return integralUpper;
    }

    public void setIntegralUpper(int integralUpper) {
        this.integralUpper = integralUpper;
    }

    public int getIntegralLower() {
        return integralLower;
    }

    public void setIntegralLower(int integralLower) {
        this.integralLower = integralLower;
    }

    public String getRoleName() {
        if(null==roleName)
            return "";
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleKey() {
        if(null==roleKey)
            return "";
        return roleKey;
    }

    public void setRoleKey(String roleKey) {
        this.roleKey = roleKey;
    }

    public String getRemark() {
        if(null==remark)
            return "";
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout: id, upper, lower, then name, key, remark. Reading in
        // any other order shifts values into the wrong fields, e.g. upper would land in
        // integralLower.
        dest.writeInt(this.id);
        dest.writeInt(this.integralUpper);
        dest.writeInt(this.integralLower);
        dest.writeString(this.roleName);
        dest.writeString(this.roleKey);
        dest.writeString(this.remark);


    }

    /**
     * Refills an existing object instead of creating one, reading the same sequence as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.integralUpper = source.readInt();
        this.integralLower = source.readInt();
        this.roleName = source.readString();
        this.roleKey = source.readString();
        this.remark = source.readString();

    }


    public SysRole() {
    }

    protected SysRole(Parcel in) {
        this.id = in.readInt();
        this.integralUpper = in.readInt();
        this.integralLower = in.readInt();
        this.roleName = in.readString();
        this.roleKey = in.readString();
        this.remark = in.readString();

    }

    /**
     * Android uses this through the Parcelable contract to rebuild single instances from a Parcel
     * and to make typed arrays of a given size.
     */
    public static final Parcelable.Creator<SysRole> CREATOR = new Parcelable.Creator<SysRole>() {
        @Override
        public SysRole createFromParcel(Parcel source) {
            return new SysRole(source);
        }

        @Override
        public SysRole[] newArray(int size) {
            return new SysRole[size];
        }
    };
}
