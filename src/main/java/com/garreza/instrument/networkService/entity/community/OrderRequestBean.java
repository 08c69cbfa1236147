/*
 * Carries the id, specs id and num of one item to be ordered, set through the constructor.
 * writeToParcel writes them in the order id, specsId, num, and the Parcel constructor behind
 * CREATOR and readFromParcel read them back in that order.
 */
package com.garreza.instrument.networkService.entity.community;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe 下单实体
 */
public class OrderRequestBean implements Parcelable {

    int id;
    int specsId;
    /**
     * Kept and parceled as a String, written with writeString; a null value is read back as null.
     */
    String num;

    public OrderRequestBean(int id, int specsId, String num) {
        this.id = id;
        this.specsId = specsId;
        this.num = num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.specsId);
        dest.writeString(this.num);
    }

    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.specsId = source.readInt();
        this.num = source.readString();
    }

    protected OrderRequestBean(Parcel in) {
        this.id = in.readInt();
        this.specsId = in.readInt();
        this.num = in.readString();
    }

    public static final Creator<OrderRequestBean> CREATOR = new Creator<OrderRequestBean>() {
        @Override
        public OrderRequestBean createFromParcel(Parcel source) {
            return new OrderRequestBean(source);
        }

        @Override
        public OrderRequestBean[] newArray(int size) {
            return new OrderRequestBean[size];
        }
    };
}
