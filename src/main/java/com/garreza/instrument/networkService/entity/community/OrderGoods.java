/*
 * Holds one goods line of an order as plain fields and lets it cross Android component boundaries
 * as a Parcelable. Every String getter turns a null field into an empty string, while the numeric
 * getters return the stored primitive, so an unset number reads as 0 or 0.0. writeToParcel writes
 * the fields in one fixed order: all twelve strings first, then ints and doubles mixed. The Parcel
 * constructor used by CREATOR and readFromParcel read them back in that same order, so any field
 * added, removed or moved must be changed in all three places together, or later values land in
 * the wrong fields.
 */
package com.garreza.instrument.networkService.entity.community;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The no-argument constructor leaves every String null and every number zero; the setters fill
 * them in afterwards and accept null without checks.
 */
public class OrderGoods implements Parcelable {
    private String title;
    private String description;
    private String goodsCategory;
    private String goodsActivity;
    private String unit;
    private String dr;
    private String createdTime;
    private String updatedTime;
    private String standardImgUrl;
    private String goodsMinImgUrl;
    private String categoryName;
    private String goodsSpecs;
    private int goodsId;
    private int id;
    private int goodsSpecsId;
    private int num;
    /**
     * Four price-like doubles (payPrice, originPrice, goodsPrice, price) are stored and parceled
     * independently; no getter derives one from another.
     */
    private double payPrice;
    private double originPrice;
    private double goodsPrice;
    private int integral;
    private double price;
    private int categoryId;
    private int specsId;
    private int status;
    private int sales;

    public OrderGoods() {
    }

    public String getTitle() {
        // A null title comes back as "", so after setTitle(null) getTitle() returns "" and callers
        // can use the result without a null check; the other String getters follow the same rule.
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGoodsCategory() {
        return goodsCategory == null ? "" : goodsCategory;
    }

    public void setGoodsCategory(String goodsCategory) {
        this.goodsCategory = goodsCategory;
    }

    public String getGoodsActivity() {
        return goodsActivity == null ? "" : goodsActivity;
    }

    public void setGoodsActivity(String goodsActivity) {
        this.goodsActivity = goodsActivity;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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

    public String getStandardImgUrl() {
        return standardImgUrl == null ? "" : standardImgUrl;
    }

    public void setStandardImgUrl(String standardImgUrl) {
        this.standardImgUrl = standardImgUrl;
    }

    public String getCategoryName() {
        return categoryName == null ? "" : categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getGoodsSpecs() {
        return goodsSpecs == null ? "" : goodsSpecs;
    }

    public void setGoodsSpecs(String goodsSpecs) {
        this.goodsSpecs = goodsSpecs;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodsSpecsId() {
        return goodsSpecsId;
    }

    public void setGoodsSpecsId(int goodsSpecsId) {
        this.goodsSpecsId = goodsSpecsId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Returned exactly as stored; writeDouble and readDouble keep the full double value, so 12.5
     * parceled comes back as 12.5.
     */
    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public double getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(double originPrice) {
        this.originPrice = originPrice;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getSpecsId() {
        return specsId;
    }

    public void setSpecsId(int specsId) {
        this.specsId = specsId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public String getGoodsMinImgUrl() {
        return goodsMinImgUrl == null ? "" : goodsMinImgUrl;
    }

    public void setGoodsMinImgUrl(String goodsMinImgUrl) {
        this.goodsMinImgUrl = goodsMinImgUrl;
    }

    @Override
    public int describeContents() {
        // Zero tells the framework the parceled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null String is written as a null marker, so readString returns null on the other side
        // and the getters then show "" again.
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.goodsCategory);
        dest.writeString(this.goodsActivity);
        dest.writeString(this.unit);
        dest.writeString(this.dr);
        dest.writeString(this.createdTime);
        dest.writeString(this.updatedTime);
        dest.writeString(this.standardImgUrl);
        dest.writeString(this.goodsMinImgUrl);
        dest.writeString(this.categoryName);
        dest.writeString(this.goodsSpecs);
        // The primitives follow the strings in the order goodsId, id, goodsSpecsId, num, payPrice,
        // originPrice, goodsPrice, integral, price, categoryId, specsId, status, sales; the
        // readers depend on this exact int/double sequence.
        dest.writeInt(this.goodsId);
        dest.writeInt(this.id);
        dest.writeInt(this.goodsSpecsId);
        dest.writeInt(this.num);
        dest.writeDouble(this.payPrice);
        dest.writeDouble(this.originPrice);
        dest.writeDouble(this.goodsPrice);
        dest.writeInt(this.integral);
        dest.writeDouble(this.price);
        dest.writeInt(this.categoryId);
        dest.writeInt(this.specsId);
        dest.writeInt(this.status);
        dest.writeInt(this.sales);
    }

    /**
     * Refills this existing instance rather than creating a new one, using the same read sequence
     * as the Parcel constructor. The Parcel must be positioned at the start of a block written by
     * writeToParcel, otherwise every field after the first mismatch receives a shifted value.
     */
    public void readFromParcel(Parcel source) {
        this.title = source.readString();
        this.description = source.readString();
        this.goodsCategory = source.readString();
        this.goodsActivity = source.readString();
        this.unit = source.readString();
        this.dr = source.readString();
        this.createdTime = source.readString();
        this.updatedTime = source.readString();
        this.standardImgUrl = source.readString();
        this.goodsMinImgUrl = source.readString();
        this.categoryName = source.readString();
        this.goodsSpecs = source.readString();
        this.goodsId = source.readInt();
        this.id = source.readInt();
        this.goodsSpecsId = source.readInt();
        this.num = source.readInt();
        this.payPrice = source.readDouble();
        this.originPrice = source.readDouble();
        this.goodsPrice = source.readDouble();
        this.integral = source.readInt();
        this.price = source.readDouble();
        this.categoryId = source.readInt();
        this.specsId = source.readInt();
        this.status = source.readInt();
        this.sales = source.readInt();
    }

    /**
     * Parcel carries no field names, so each value is read purely by position, mirroring
     * writeToParcel one to one.
     */
    protected OrderGoods(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.goodsCategory = in.readString();
        this.goodsActivity = in.readString();
        this.unit = in.readString();
        this.dr = in.readString();
        this.createdTime = in.readString();
        this.updatedTime = in.readString();
        this.standardImgUrl = in.readString();
        this.goodsMinImgUrl = in.readString();
        this.categoryName = in.readString();
        this.goodsSpecs = in.readString();
        this.goodsId = in.readInt();
        this.id = in.readInt();
        this.goodsSpecsId = in.readInt();
        this.num = in.readInt();
        this.payPrice = in.readDouble();
        this.originPrice = in.readDouble();
        this.goodsPrice = in.readDouble();
        this.integral = in.readInt();
        this.price = in.readDouble();
        this.categoryId = in.readInt();
        this.specsId = in.readInt();
        this.status = in.readInt();
        this.sales = in.readInt();
    }

    /**
     * Android finds this static field by the name CREATOR when unparceling, and OrderList passes
     * it to createTypedArrayList to rebuild its list of lines.
     */
    public static final Creator<OrderGoods> CREATOR = new Creator<OrderGoods>() {
        @Override
        public OrderGoods createFromParcel(Parcel source) {
            return new OrderGoods(source);
        }

        @Override
        public OrderGoods[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the caller fills the
            // slots.
            return new OrderGoods[size];
        }
    };
}
