/*
 * Holds one row of data (a product count, a subtotal, availability, selection and inclusion flags,
 * a type, a minimum price and a currency) and carries it between Android components as a
 * Parcelable. writeToParcel and the private Parcel constructor form a pair that writes and reads
 * the fields in one fixed order. CREATOR is the entry point Android uses to reach that
 * constructor.
 */
package com.ixtabex.network.model.bags;

import android.os.Parcel;
import android.os.Parcelable;

public class Row implements Parcelable {

    /**
     * Every field is a wrapper type or a String, so each one may be null, and the parcel code
     * below keeps that null.
     */
    private Integer productCount;
    private Float subTotal;
    private Boolean productAvailable;
    private Boolean prodSelected;
    private Boolean included;
    private String type;
    private Boolean reviewSelection;
    private Float minPrice;
    private String currency;

    public String getCurrency() {
        return currency;
    }

    public Boolean getIncluded() {
        return included;
    }

    public Float getMinPrice() {
        return minPrice;
    }

    public Boolean getProdSelected() {
        return prodSelected;
    }

    public Boolean getProductAvailable() {
        return productAvailable;
    }

    public Integer getProductCount() {
        return productCount;
    }

    public Boolean getReviewSelection() {
        return reviewSelection;
    }

    public Float getSubTotal() {
        return subTotal;
    }

    public String getType() {
        return type;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIncluded(Boolean included) {
        this.included = included;
    }

    public void setMinPrice(Float minPrice) {
        this.minPrice = minPrice;
    }

    public void setProdSelected(Boolean prodSelected) {
        this.prodSelected = prodSelected;
    }

    public void setProductAvailable(Boolean productAvailable) {
        this.productAvailable = productAvailable;
    }

    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }

    public void setReviewSelection(Boolean reviewSelection) {
        this.reviewSelection = reviewSelection;
    }

    public void setSubTotal(Float subTotal) {
        this.subTotal = subTotal;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null wrapper is written as a null marker
        // and comes back as null. A Parcel has no field names, so this order must match the
        // constructor below.
        dest.writeValue(this.productCount);
        dest.writeValue(this.subTotal);
        dest.writeValue(this.productAvailable);
        dest.writeValue(this.prodSelected);
        dest.writeValue(this.included);
        dest.writeString(this.type);
        dest.writeValue(this.reviewSelection);
        dest.writeValue(this.minPrice);
        dest.writeString(this.currency);
    }

    /**
     * Leaves every field null until the setters run.
     */
    public Row() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: productCount, subTotal, three flags, type,
     * reviewSelection, minPrice and then currency. A new field must go at the same position in
     * both methods, or every later read shifts.
     */
    private Row(Parcel in) {
        this.productCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // The cast holds because writeValue stored a Float tag for subTotal, and readValue
        // rebuilds the value from that tag.
        this.subTotal = (Float) in.readValue(Integer.class.getClassLoader());
        this.productAvailable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.prodSelected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.included = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.type = in.readString();
        this.reviewSelection = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.minPrice = (Float) in.readValue(Integer.class.getClassLoader());
        this.currency = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name to rebuild a Row; newArray supplies typed
     * arrays when Row arrays are parcelled.
     */
    public static final Creator<Row> CREATOR = new Creator<Row>() {
        @Override
        public Row createFromParcel(Parcel source) {
            return new Row(source);
        }

        @Override
        public Row[] newArray(int size) {
            return new Row[size];
        }
    };
}
