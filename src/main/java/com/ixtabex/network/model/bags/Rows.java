/*
 * Holds the same set of row fields as Row, but with minPrice as a String and subTotal as a
 * primitive float, and parcels them as a Parcelable. The field order in the parcel differs from
 * Row's, so a parcel written by one class cannot be read by the other. writeToParcel and the
 * private constructor must keep the same order as each other.
 */
package com.ixtabex.network.model.bags;

import android.os.Parcel;
import android.os.Parcelable;

public class Rows implements Parcelable {

    private String type;
    private String currency;
    private String minPrice;
    private Boolean productAvailable;
    private Integer productCount;
    /**
     * This field is primitive, so it defaults to 0.0f and is never null, unlike the other numeric
     * fields.
     */
    private float subTotal;
    private Boolean prodSelected;
    private Boolean reviewSelection;
    private Boolean included;

    public String getCurrency() {
        return currency;
    }

    public Boolean getIncluded() {
        return included;
    }

    public String getMinPrice() {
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

    public float getSubTotal() {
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

    public void setMinPrice(String minPrice) {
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

    /**
     * The Integer is unboxed and widened to float, so 25 is stored as 25.0f. A null argument
     * throws NullPointerException during unboxing.
     */
    public void setSubTotal(Integer subTotal) {
        this.subTotal = subTotal;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings go first and the tagged values follow; the constructor reads them back
        // in this same sequence.
        dest.writeString(this.type);
        dest.writeString(this.currency);
        dest.writeString(this.minPrice);
        dest.writeValue(this.productAvailable);
        dest.writeValue(this.productCount);
        // The primitive float is boxed to a Float here, so the value is written with a Float tag
        // and is never null.
        dest.writeValue(this.subTotal);
        dest.writeValue(this.prodSelected);
        dest.writeValue(this.reviewSelection);
        dest.writeValue(this.included);
    }

    public Rows() {
    }

    /**
     * Mirrors writeToParcel field by field.
     */
    private Rows(Parcel in) {
        this.type = in.readString();
        this.currency = in.readString();
        this.minPrice = in.readString();
        this.productAvailable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.productCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // Casts the tagged value to Float and unboxes it into the primitive. writeToParcel always
        // writes a non-null Float at this position, so the unboxing does not meet null.
        this.subTotal = (Float) in.readValue(Integer.class.getClassLoader());
        this.prodSelected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.reviewSelection = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.included = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name to rebuild a Rows from a parcel.
     */
    public static final Parcelable.Creator<Rows> CREATOR = new Parcelable.Creator<Rows>() {
        @Override
        public Rows createFromParcel(Parcel source) {
            return new Rows(source);
        }

        @Override
        public Rows[] newArray(int size) {
            return new Rows[size];
        }
    };
}
