/*
 * Represents a payment card number in several forms: a mask, an encrypted value with its token
 * provider, a token and plain text. Only the mask, encryptedValue, tokenProviderID and token go
 * through the Parcel, in that order on both sides.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CardNumber implements Parcelable {
    private String mask;
    private String encryptedValue;
    private String tokenProviderID;

    public String getEncryptedValue() {
        return encryptedValue;
    }

    public String getMask() {
        return mask;
    }

    /**
     * Returns null on any instance rebuilt from a Parcel, because plainText is never written to or
     * read from one.
     */
    public String getPlainText() {
        return plainText;
    }

    public String getToken() {
        return token;
    }

    public String getTokenProviderID() {
        return tokenProviderID;
    }

    public void setEncryptedValue(String encryptedValue) {
        this.encryptedValue = encryptedValue;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public void setPlainText(String plainText) {
        this.plainText = plainText;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenProviderID(String tokenProviderID) {
        this.tokenProviderID = tokenProviderID;
    }

    /**
     * Left out of both writeToParcel and the Parcel constructor, so the plain text lives only in
     * the instance that was given it.
     */
    @Transient
    private String plainText;
    private String token;

    public static final Creator<CardNumber> CREATOR = new Creator<CardNumber>() {
        @Override
        public CardNumber createFromParcel(Parcel source) {
            return new CardNumber(source);
        }

        @Override
        public CardNumber[] newArray(int size) {
            return new CardNumber[size];
        }
    };

    public CardNumber() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mask);
        dest.writeString(this.encryptedValue);
        dest.writeString(this.tokenProviderID);
        dest.writeString(this.token);
    }

    /**
     * The read order must match the four writeString calls in writeToParcel; swapping two of them
     * would silently put each value into the other's field.
     */
    private CardNumber(Parcel in) {
        this.mask = in.readString();
        this.encryptedValue = in.readString();
        this.tokenProviderID = in.readString();
        this.token = in.readString();
    }
}
