/*
 * Holds six string codes and copies them through a Parcel. The Parcel order is iatanumber, type,
 * gdscode, oalpnrRef, pseudoCityCode, gdscityCode. It differs from the declaration order but is
 * the same in writeToParcel and the Parcel constructor. readString returns values by position
 * only, so swapping two lines on one side would silently swap those values.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordLocator implements Parcelable {

    private String gdscityCode;
    private String gdscode;
    private String iatanumber;
    private String oalpnrRef;
    private String pseudoCityCode;
    private String type;

    public String getGdscityCode() {
        return gdscityCode;
    }

    public String getGdscode() {
        return gdscode;
    }

    public String getIatanumber() {
        return iatanumber;
    }

    public String getOalpnrRef() {
        return oalpnrRef;
    }

    public String getPseudoCityCode() {
        return pseudoCityCode;
    }

    public String getType() {
        return type;
    }

    public void setGdscityCode(String gdscityCode) {
        this.gdscityCode = gdscityCode;
    }

    public void setGdscode(String gdscode) {
        this.gdscode = gdscode;
    }

    public void setIatanumber(String iatanumber) {
        this.iatanumber = iatanumber;
    }

    public void setOalpnrRef(String oalpnrRef) {
        this.oalpnrRef = oalpnrRef;
    }

    public void setPseudoCityCode(String pseudoCityCode) {
        this.pseudoCityCode = pseudoCityCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    /* Parcelling part */
    public RecordLocator() {
    }

    /**
     * Each readString takes the next string in sequence with no key, so this order must mirror
     * writeToParcel exactly. A field written as null reads back as null.
     */
    private RecordLocator(Parcel in) {
        this.iatanumber = in.readString();
        this.type = in.readString();
        this.gdscode = in.readString();
        this.oalpnrRef = in.readString();
        this.pseudoCityCode = in.readString();
        this.gdscityCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.iatanumber);
        dest.writeString(this.type);
        dest.writeString(this.gdscode);
        dest.writeString(this.oalpnrRef);
        dest.writeString(this.pseudoCityCode);
        dest.writeString(this.gdscityCode);
    }

    public static final Creator<RecordLocator> CREATOR = new Creator<RecordLocator>() {
        @Override
        public RecordLocator createFromParcel(Parcel source) {
            return new RecordLocator(source);
        }

        @Override
        public RecordLocator[] newArray(int size) {
            return new RecordLocator[size];
        }
    };
}
