/*
 * One day's fare entry: a date string, price, currency, three flags and a last-updated string. It
 * is filled from JSON through Gson and can be sent between Android components as a Parcelable;
 * writeToParcel and the private Parcel constructor must handle fields in the same order.
 */
package com.ixtabex.network.model.make;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DayItem implements Parcelable {
    /**
     * Android needs this static CREATOR to rebuild DayItem objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<DayItem> CREATOR = new Parcelable.Creator<DayItem>() {
        @Override
        public DayItem createFromParcel( Parcel source ) {
            return new DayItem( source );
        }

        @Override
        public DayItem[] newArray( int size ) {
            return new DayItem[size];
        }
    };
    /**
     * Gson reads and writes this field under the JSON key "date" instead of the field name.
     */
    @SerializedName("date")
    private String departDateStr;
    /**
     * A float, so prices carry binary rounding, for example 0.1 is not stored exactly.
     */
    private float price;
    private String currency;
    private boolean noseats;
    private boolean noflights;
    private boolean service;
    private String lastUpdated;

    public String getCurrency() {
        return currency;
    }

    public String getDepartDateStr() {
        return departDateStr;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public float getPrice() {
        return price;
    }

    public boolean isNoflights() {
        return noflights;
    }

    public boolean isNoseats() {
        return noseats;
    }

    public boolean isService() {
        return service;
    }

    public void setCurrency( String currency ) {
        this.currency = currency;
    }

    public void setNoflights( boolean noflights ) {
        this.noflights = noflights;
    }

    public void setNoseats( boolean noseats ) {
        this.noseats = noseats;
    }

    public void setPrice( float price ) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // Write order is date, price, currency, noseats, noflights, service, lastUpdated; adding
        // or moving a field here needs the same change in the Parcel constructor.
        dest.writeString( this.departDateStr );
        dest.writeFloat( this.price );
        dest.writeString( this.currency );
        // Booleans are written as one byte each, 1 or 0, because Parcel has no plain boolean write
        // here.
        dest.writeByte( this.noseats ? (byte) 1 : (byte) 0 );
        dest.writeByte( this.noflights ? (byte) 1 : (byte) 0 );
        dest.writeByte( this.service ? (byte) 1 : (byte) 0 );
        dest.writeString( this.lastUpdated );
    }

    public DayItem() {
    }

    private DayItem( Parcel in ) {
        this.departDateStr = in.readString();
        this.price = in.readFloat();
        this.currency = in.readString();
        // Any nonzero byte reads back as true, so 1 maps to true and 0 to false.
        this.noseats = in.readByte() != 0;
        this.noflights = in.readByte() != 0;
        this.service = in.readByte() != 0;
        this.lastUpdated = in.readString();
    }
}
