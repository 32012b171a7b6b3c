/*
 * Holds a baggage entry's piece count and weight, read from JSON by Jackson, which skips unknown
 * keys, and passed between components as a Parcelable.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties( ignoreUnknown = true )
public class BaggageDetail implements Parcelable{
    private Integer pieces;
    private Weight  weight;

    public Integer getPieces() {
        return pieces;
    }

    public Weight getWeight() {
        return weight;
    }

    public void setPieces(Integer pieces) {
        this.pieces = pieces;
    }

    public void setWeight(Weight weight) {
        this.weight = weight;
    }

    public BaggageDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the Integer with its type, so a null count survives the round trip and
        // reads back as null.
        dest.writeValue(this.pieces);
        // Weight is written with flags 0 and read with its own class loader, in the same position
        // as in the constructor below.
        dest.writeParcelable(this.weight, 0);
    }

    private BaggageDetail(Parcel in) {
        this.pieces = (Integer) in.readValue(Integer.class.getClassLoader());
        this.weight = in.readParcelable(Weight.class.getClassLoader());
    }

    public static final Parcelable.Creator<BaggageDetail> CREATOR = new Parcelable.Creator<BaggageDetail>() {
        @Override
        public BaggageDetail createFromParcel(Parcel source) {
            return new BaggageDetail(source);
        }

        @Override
        public BaggageDetail[] newArray(int size) {
            return new BaggageDetail[size];
        }
    };
}
