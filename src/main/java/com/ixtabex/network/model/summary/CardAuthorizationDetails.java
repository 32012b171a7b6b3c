/*
 * Carries a description code and a flag that marks a failed card authorization. Jackson reads it
 * and ignores unknown properties, and it is Parcelable so it can move between Android components.
 * The flag is packed into one byte after the code on write and unpacked in the same order on read.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CardAuthorizationDetails implements Parcelable{

    private String descriptionCode;
    private boolean cardAuthorizationFail;

    public boolean getCardAuthorizationFail() {
        return cardAuthorizationFail;
    }

    public String getDescriptionCode() {
        return descriptionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.descriptionCode);
        // The boolean travels as a single byte: 1 for true and 0 for false.
        dest.writeByte(this.cardAuthorizationFail ? (byte) 1 : (byte) 0);
    }

    public CardAuthorizationDetails() {}

    private CardAuthorizationDetails(Parcel in) {
        this.descriptionCode = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written by writeToParcel.
        this.cardAuthorizationFail = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CardAuthorizationDetails> CREATOR = new Parcelable.Creator<CardAuthorizationDetails>() {
        @Override
        public CardAuthorizationDetails createFromParcel(Parcel source) {
            return new CardAuthorizationDetails(source);
        }

        @Override
        public CardAuthorizationDetails[] newArray(int size) {
            return new CardAuthorizationDetails[size];
        }
    };
}
