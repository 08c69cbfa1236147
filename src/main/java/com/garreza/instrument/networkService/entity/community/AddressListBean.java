/*
 * Carries a delivery address as plain fields with getters and setters, and makes it a Parcelable
 * so it can be passed through an Intent or Bundle. writeToParcel and the Parcel constructor move
 * the same eight values in the same order. CREATOR is the entry point Android uses to rebuild the
 * object from a parcel.
 */
package com.garreza.instrument.networkService.entity.community;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address of the user. It travels between screens as a Parcelable and inside
 * OrderList. The getters return the fields as they are, so an unset part reads as null.
 * defaultFlag 1 marks the default address.
 */
public class AddressListBean implements Parcelable {

    private int id;
    private String consignee;
    private String phone;
    private String province;
    private String city;
    private String county;
    private String address;
    private int defaultFlag;

    public AddressListBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only ints and strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is int, six strings, int, and the Parcel constructor must read in exactly
        // this order. Adding or moving a field on only one side shifts every later read.
        dest.writeInt(this.id);
        // writeString accepts null, and the matching readString returns null, so unset parts
        // survive the round trip.
        dest.writeString(this.consignee);
        dest.writeString(this.phone);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.address);
        dest.writeInt(this.defaultFlag);
    }

    /**
     * This constructor reads the values back in the order they were written.
     */
    protected AddressListBean(Parcel in) {
        this.id = in.readInt();
        this.consignee = in.readString();
        this.phone = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.address = in.readString();
        this.defaultFlag = in.readInt();
    }

    public static final Creator<AddressListBean> CREATOR = new Creator<AddressListBean>() {
        @Override
        public AddressListBean createFromParcel(Parcel source) {
            return new AddressListBean(source);
        }

        @Override
        public AddressListBean[] newArray(int size) {
            // Gives an array of empty slots, as Parcelable requires for unparcelling arrays.
            return new AddressListBean[size];
        }
    };
}
