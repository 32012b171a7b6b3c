/*
 * Holds one product priced in a foreign currency (an amount, a currency code, an exchange rate, a
 * product type and a reference string) and lets it travel between Android components as a
 * Parcelable. Values come in through the five-argument constructor or the setters, and go out
 * through the getters. writeToParcel and the private parcel constructor must handle the five
 * fields in the same order: type, amount, currency, rate, reference.
 */
package com.ixtabex.network.model.purchase;

import android.os.Parcel;
import android.os.Parcelable;

public class ThirdPartyDccProduct implements Parcelable {
    /**
     * Public string value that callers can compare with productType; nothing in this class reads
     * it.
     */
    public static final String DCC_CAR_PARKING = "CAR_PARKING";
    /**
     * Android calls this to rebuild single instances and arrays when a parcel is unpacked;
     * createFromParcel passes the parcel to the private constructor.
     */
    public static final Creator<ThirdPartyDccProduct> CREATOR = new Creator<ThirdPartyDccProduct>() {
        @Override
        public ThirdPartyDccProduct createFromParcel(Parcel source) {
            return new ThirdPartyDccProduct(source);
        }

        @Override
        public ThirdPartyDccProduct[] newArray(int size) {
            return new ThirdPartyDccProduct[size];
        }
    };
    /**
     * Amount in foreign currency
     */
    private float foreignAmount;
    /**
     * Foreign currency code
     */
    private String foreignCurrency;
    /**
     * The Product type being purchased
     */
    private String productType;
    /**
     * The reference number
     */
    private String pasRef;
    /**
     * Rate of exchange
     */
    private float rateOfExchange;

    /**
     * Amount in foreign currency
     */
    public float getForeignAmount() {
        return foreignAmount;
    }

    /**
     * Foreign currency code
     */
    public String getForeignCurrency() {
        return foreignCurrency;
    }

    /**
     * The reference number
     */
    public String getPasRef() {
        return pasRef;
    }

    /**
     * The Product type being purchased
     */
    public String getProductType() {
        return productType;
    }

    /**
     * Rate of exchange
     */
    public float getRateOfExchange() {
        return rateOfExchange;
    }

    /**
     * Amount in foreign currency
     */
    public void setForeignAmount(float foreignAmount) {
        this.foreignAmount = foreignAmount;
    }

    /**
     * Foreign currency code
     */
    public void setForeignCurrency(String foreignCurrency) {
        this.foreignCurrency = foreignCurrency;
    }

    /**
     * The reference number
     */
    public void setPasRef(String pasRef) {
        this.pasRef = pasRef;
    }

    /**
     * The Product type being purchased
     */
    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Rate of exchange
     */
    public void setRateOfExchange(float rateOfExchange) {
        this.rateOfExchange = rateOfExchange;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is string, float, string, float, string, and the parcel constructor reads
        // that same sequence. Adding or moving a field here without the same change there shifts
        // every later value.
        dest.writeString(productType);
        dest.writeFloat(foreignAmount);
        dest.writeString(foreignCurrency);
        dest.writeFloat(rateOfExchange);
        dest.writeString(pasRef);
    }

    /**
     * Only CREATOR calls this; a null string written by writeToParcel comes back as null.
     */
    private ThirdPartyDccProduct(Parcel source) {
        this.productType = source.readString();
        this.foreignAmount = source.readFloat();
        this.foreignCurrency = source.readString();
        this.rateOfExchange = source.readFloat();
        this.pasRef = source.readString();
    }

    /**
     * Default constructor
     */
    public ThirdPartyDccProduct() {
        // No assignments here, so strings stay null and both floats stay 0 until the setters fill
        // them.
        super();
    }

    /**
     * The parameter order matches the parcel order, not the order the fields are declared in.
     */
    public ThirdPartyDccProduct(String productType, float foreignAmount, String foreignCurrency, float rateOfExchange, String pasRef) {
        this.productType = productType;
        this.foreignAmount = foreignAmount;
        this.foreignCurrency = foreignCurrency;
        this.rateOfExchange = rateOfExchange;
        this.pasRef = pasRef;
    }

}
