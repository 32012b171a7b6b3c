package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Holds one row of a travel-extra listing, with titles, texts, image source, product type and
 * template name, counts, prices and several state flags, each with a getter and setter. Every
 * non-string field is a boxed type, so null stays distinct from false or 0. It implements both
 * Parcelable and Serializable: Java serialization writes all twenty instance fields by default
 * because none is transient, while the Parcel path writes each field explicitly in declaration
 * order.
 */
public class Row implements Parcelable
        , Serializable {

    private String heroImgSrc;
    /**
     * Boxed Booleans hold three states, true, false and unset, which a primitive boolean could not
     * express.
     */
    private Boolean productRow;
    private Boolean productAvailable;
    private String succTitle;
    private String type;
    private Boolean productActive;
    private String currency;
    private String productType;
    private Integer id;
    private String title;
    private Integer productCount;
    private Boolean infantIncluded;
    private Float subTotal;
    private String description;
    private Boolean prodSelected;
    private String descTitle;
    private Boolean included;
    private Boolean reviewSelection;
    private String producttemplateName;
    private Float minPrice;

    public Row() {
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescTitle() {
        return descTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getHeroImgSrc() {
        return heroImgSrc;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIncluded() {
        // Returns null when the field was never set; unboxing that into a boolean condition throws
        // a NullPointerException, and the same holds for every Boolean, Integer and Float getter
        // here.
        return included;
    }

    public Boolean getInfantIncluded() {
        return infantIncluded;
    }

    public Float getMinPrice() {
        return minPrice;
    }

    public Boolean getProdSelected() {
        return prodSelected;
    }

    public Boolean getProductActive() {
        return productActive;
    }

    public Boolean getProductAvailable() {
        return productAvailable;
    }

    public Integer getProductCount() {
        // An Integer, so a missing count is null rather than 0.
        return productCount;
    }

    public Boolean getProductRow() {
        return productRow;
    }

    public String getProductType() {
        return productType;
    }

    public String getProducttemplateName() {
        return producttemplateName;
    }

    public Boolean getReviewSelection() {
        return reviewSelection;
    }

    public Float getSubTotal() {
        return subTotal;
    }

    public String getSuccTitle() {
        return succTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescTitle(String descTitle) {
        this.descTitle = descTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeroImgSrc(String heroImgSrc) {
        this.heroImgSrc = heroImgSrc;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIncluded(Boolean included) {
        this.included = included;
    }

    public void setInfantIncluded(Boolean infantIncluded) {
        this.infantIncluded = infantIncluded;
    }

    public void setMinPrice(Float minPrice) {
        this.minPrice = minPrice;
    }

    public void setProdSelected(Boolean prodSelected) {
        this.prodSelected = prodSelected;
    }

    public void setProductActive(Boolean productActive) {
        this.productActive = productActive;
    }

    public void setProductAvailable(Boolean productAvailable) {
        this.productAvailable = productAvailable;
    }

    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }

    public void setProductRow(Boolean productRow) {
        this.productRow = productRow;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProducttemplateName(String producttemplateName) {
        this.producttemplateName = producttemplateName;
    }

    public void setReviewSelection(Boolean reviewSelection) {
        this.reviewSelection = reviewSelection;
    }

    public void setSubTotal(Float subTotal) {
        this.subTotal = subTotal;
    }

    public void setSuccTitle(String succTitle) {
        this.succTitle = succTitle;
    }

    public void setTitle(String title) {
        this.title = title;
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
        // Fields are written in declaration order: strings with writeString, and boxed values with
        // writeValue, which adds a type tag so a null Boolean, Integer or Float is written as null
        // and read back as null.
        dest.writeString(this.heroImgSrc);
        // For example, a null productRow writes only a null tag, and Boolean.TRUE writes a boolean
        // tag followed by its value; readValue reverses either case.
        dest.writeValue(this.productRow);
        dest.writeValue(this.productAvailable);
        dest.writeString(this.succTitle);
        dest.writeString(this.type);
        dest.writeValue(this.productActive);
        dest.writeString(this.currency);
        dest.writeString(this.productType);
        dest.writeValue(this.id);
        dest.writeString(this.title);
        dest.writeValue(this.productCount);
        dest.writeValue(this.infantIncluded);
        dest.writeValue(this.subTotal);
        dest.writeString(this.description);
        dest.writeValue(this.prodSelected);
        dest.writeString(this.descTitle);
        dest.writeValue(this.included);
        dest.writeValue(this.reviewSelection);
        dest.writeString(this.producttemplateName);
        // minPrice is the last value written; a new field has to be added here and in the Parcel
        // constructor at the same position.
        dest.writeValue(this.minPrice);
    }

    /**
     * Must read in exactly the order writeToParcel wrote, or every later field receives another
     * field's value.
     */
    protected Row(Parcel in) {
        this.heroImgSrc = in.readString();
        this.productRow = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.productAvailable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.succTitle = in.readString();
        this.type = in.readString();
        this.productActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.currency = in.readString();
        this.productType = in.readString();
        // The cast has to match the type written for that slot; reading a slot in the wrong order
        // can throw a ClassCastException here.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.productCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.infantIncluded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.subTotal = (Float) in.readValue(Float.class.getClassLoader());
        this.description = in.readString();
        this.prodSelected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.descTitle = in.readString();
        this.included = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.reviewSelection = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.producttemplateName = in.readString();
        this.minPrice = (Float) in.readValue(Float.class.getClassLoader());
    }

    /**
     * Rebuilds rows through the protected Parcel constructor; newArray returns an array of nulls
     * of the requested size.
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
