/*
 * Holds one order with its header fields, a list of OrderGoods lines and an AddressListBean, and
 * carries them between Android components as a Parcelable. String getters map null to "",
 * getOrderDetails maps a null list to a fresh empty ArrayList, and getOrderAddressLog returns its
 * field unchanged, possibly null. writeToParcel nests the goods through writeTypedList, which
 * depends on OrderGoods.CREATOR when reading, and the address through writeParcelable. The Parcel
 * constructor and readFromParcel must read in exactly the write order, so a field change has to be
 * mirrored in writeToParcel and both readers.
 */
package com.garreza.instrument.networkService.entity.community;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe 订单列表
 */
public class OrderList implements Parcelable {

    private int start;
    private int offset;
    private int channel;
    private String orderNo;
    /**
     * Can be null after setOrderDetails(null) or after unparceling a list that was null when
     * written; getOrderDetails hides this from callers.
     */
    private List<OrderGoods> orderDetails;
    /**
     * Nested Parcelable written with its class name, so the reader needs a ClassLoader that can
     * find AddressListBean.
     */
    private AddressListBean orderAddressLog;
    private String orderTime;
    private int userId;
    private int status;
    private String payId;
    private double payPrice;
    private int payStatus;
    private String remark;
    private String payChannel;
    private String confirmTime;
    private String dr;
    private String createdTime;
    private String updatedTime;
    private int integral;
    private double goodsFare;
    private String payTime;
    private String refundTime;
    private String finishTime;
    private String sellerId;
    private String buyerLogonId;

    public OrderList() {
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<OrderGoods> getOrderDetails() {
        // For a null field a new empty list is built on each call and not stored, so items added
        // to that result do not stay with this order; a non-null field is returned itself, so
        // changes to it change this order.
        return orderDetails == null ? new ArrayList<>() : orderDetails;
    }

    public void setOrderDetails(List<OrderGoods> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public AddressListBean getOrderAddressLog() {
        // The only reference getter here with no fallback, so callers must handle null.
        return orderAddressLog;
    }

    public void setOrderAddressLog(AddressListBean orderAddressLog) {
        this.orderAddressLog = orderAddressLog;
    }

    public String getOrderTime() {
        return orderTime == null ? "" : orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPayId() {
        return payId == null ? "" : payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPayChannel() {
        return payChannel == null ? "" : payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getConfirmTime() {
        return confirmTime == null ? "" : confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getDr() {
        return dr == null ? "" : dr;
    }

    public void setDr(String dr) {
        this.dr = dr;
    }

    public String getCreatedTime() {
        return createdTime == null ? "" : createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdatedTime() {
        return updatedTime == null ? "" : updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public double getGoodsFare() {
        return goodsFare;
    }

    public void setGoodsFare(double goodsFare) {
        this.goodsFare = goodsFare;
    }

    public String getPayTime() {
        return payTime == null ? "" : payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getRefundTime() {
        return refundTime == null ? "" : refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getSellerId() {
        return sellerId == null ? "" : sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getBuyerLogonId() {
        return buyerLogonId == null ? "" : buyerLogonId;
    }

    public void setBuyerLogonId(String buyerLogonId) {
        this.buyerLogonId = buyerLogonId;
    }

    public String getFinishTime() {
        return finishTime == null ? "" : finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    @Override
    public int describeContents() {
        // Zero tells the framework the parceled content, including the nested objects, holds no
        // file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.start);
        dest.writeInt(this.offset);
        dest.writeInt(this.channel);
        dest.writeString(this.orderNo);
        // writeTypedList writes the element count and then each OrderGoods body without its class
        // name; a null list is written as -1 and read back as null.
        dest.writeTypedList(this.orderDetails);
        // Passing flags on lets the nested address be written under the same write flags as this
        // order.
        dest.writeParcelable(this.orderAddressLog, flags);
        dest.writeString(this.orderTime);
        dest.writeInt(this.userId);
        dest.writeInt(this.status);
        dest.writeString(this.payId);
        dest.writeDouble(this.payPrice);
        dest.writeInt(this.payStatus);
        dest.writeString(this.remark);
        dest.writeString(this.payChannel);
        dest.writeString(this.confirmTime);
        dest.writeString(this.dr);
        dest.writeString(this.createdTime);
        dest.writeString(this.updatedTime);
        dest.writeInt(this.integral);
        dest.writeDouble(this.goodsFare);
        dest.writeString(this.payTime);
        dest.writeString(this.refundTime);
        dest.writeString(this.finishTime);
        dest.writeString(this.sellerId);
        dest.writeString(this.buyerLogonId);
    }

    /**
     * Refills this instance with the same sequence as the Parcel constructor; the Parcel must be
     * positioned at the start of a block written by writeToParcel, or fields after any mismatch
     * get shifted values.
     */
    public void readFromParcel(Parcel source) {
        this.start = source.readInt();
        this.offset = source.readInt();
        this.channel = source.readInt();
        this.orderNo = source.readString();
        // Reads the count written by writeTypedList and builds each element through
        // OrderGoods.CREATOR; two equal lines come back as two separate objects.
        this.orderDetails = source.createTypedArrayList(OrderGoods.CREATOR);
        // The AddressListBean ClassLoader resolves the class name stored by writeParcelable; a
        // null written there is returned as null here.
        this.orderAddressLog = source.readParcelable(AddressListBean.class.getClassLoader());
        this.orderTime = source.readString();
        this.userId = source.readInt();
        this.status = source.readInt();
        this.payId = source.readString();
        this.payPrice = source.readDouble();
        this.payStatus = source.readInt();
        this.remark = source.readString();
        this.payChannel = source.readString();
        this.confirmTime = source.readString();
        this.dr = source.readString();
        this.createdTime = source.readString();
        this.updatedTime = source.readString();
        this.integral = source.readInt();
        this.goodsFare = source.readDouble();
        this.payTime = source.readString();
        this.refundTime = source.readString();
        this.finishTime = source.readString();
        this.sellerId = source.readString();
        this.buyerLogonId = source.readString();
    }

    /**
     * Used by CREATOR; reads strictly by position, so a list of three OrderGoods is consumed in
     * full before orderTime is read.
     */
    protected OrderList(Parcel in) {
        this.start = in.readInt();
        this.offset = in.readInt();
        this.channel = in.readInt();
        this.orderNo = in.readString();
        this.orderDetails = in.createTypedArrayList(OrderGoods.CREATOR);
        this.orderAddressLog = in.readParcelable(AddressListBean.class.getClassLoader());
        this.orderTime = in.readString();
        this.userId = in.readInt();
        this.status = in.readInt();
        this.payId = in.readString();
        this.payPrice = in.readDouble();
        this.payStatus = in.readInt();
        this.remark = in.readString();
        this.payChannel = in.readString();
        this.confirmTime = in.readString();
        this.dr = in.readString();
        this.createdTime = in.readString();
        this.updatedTime = in.readString();
        this.integral = in.readInt();
        this.goodsFare = in.readDouble();
        this.payTime = in.readString();
        this.refundTime = in.readString();
        this.finishTime = in.readString();
        this.sellerId = in.readString();
        this.buyerLogonId = in.readString();
    }

    public static final Creator<OrderList> CREATOR = new Creator<OrderList>() {
        @Override
        public OrderList createFromParcel(Parcel source) {
            return new OrderList(source);
        }

        @Override
        public OrderList[] newArray(int size) {
            // Returns an array of the requested size with every slot null for the caller to fill.
            return new OrderList[size];
        }
    };
}
