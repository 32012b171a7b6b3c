/*
 * Holds one ticket's identity, adult and child fares, a computed price, a star-class flag, and the
 * TktType and TktClassCode enums, and moves them through a Parcel. The writer and the private
 * reading constructor use the same eight-entry order.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

public class TktDetail implements Parcelable {

    private String tktId;
    /**
     * Fares and the calculated price are primitive floats, so an unset value reads as 0.0 rather
     * than null.
     */
    private float tktChildFare;
    private String tktCode;
    private float tktAdultFare;
    private boolean tktStarClassFlag;
    private TktType tktType;
    private TktClassCode tktClassCode;
    private float tktPriceCalculated;

    public float getTktAdultFare() {
        return tktAdultFare;
    }

    public float getTktChildFare() {
        return tktChildFare;
    }

    public TktClassCode getTktClassCode() {
        return tktClassCode;
    }

    public String getTktCode() {
        return tktCode;
    }

    public String getTktId() {
        return tktId;
    }

    public float getTktPriceCalculated() {
        return tktPriceCalculated;
    }

    public TktType getTktType() {
        return tktType;
    }

    public boolean isTktStarClassFlag() {
        return tktStarClassFlag;
    }

    public void setTktAdultFare(float tktAdultFare) {
        this.tktAdultFare = tktAdultFare;
    }

    public void setTktChildFare(float tktChildFare) {
        this.tktChildFare = tktChildFare;
    }

    public void setTktClassCode(TktClassCode tktClassCode) {
        this.tktClassCode = tktClassCode;
    }

    public void setTktCode(String tktCode) {
        this.tktCode = tktCode;
    }

    public void setTktId(String tktId) {
        this.tktId = tktId;
    }

    public void setTktPriceCalculated(float tktPriceCalculated) {
        this.tktPriceCalculated = tktPriceCalculated;
    }

    public void setTktStarClassFlag(boolean tktStarClassFlag) {
        this.tktStarClassFlag = tktStarClassFlag;
    }

    public void setTktType(TktType tktType) {
        this.tktType = tktType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tktId);
        dest.writeFloat(this.tktChildFare);
        dest.writeString(this.tktCode);
        dest.writeFloat(this.tktAdultFare);
        // Parcel has no direct boolean write here, so the flag travels as byte 1 or 0, and the
        // reader treats any nonzero byte as true.
        dest.writeByte(tktStarClassFlag ? (byte) 1 : (byte) 0);
        // Each enum is sent as its ordinal, with -1 for null; for example, tktClassCode
        // OUTBOUND_FIRST_CLASS is written as 3 and tktType BUSINESS as 1.
        dest.writeInt(this.tktType == null ? -1 : this.tktType.ordinal());
        dest.writeInt(this.tktClassCode == null ? -1 : this.tktClassCode.ordinal());
        dest.writeFloat(this.tktPriceCalculated);
    }

    public TktDetail() {
    }

    private TktDetail(Parcel in) {
        this.tktId = in.readString();
        this.tktChildFare = in.readFloat();
        this.tktCode = in.readString();
        this.tktAdultFare = in.readFloat();
        this.tktStarClassFlag = in.readByte() != 0;
        int tmpTktType = in.readInt();
        // values()[i] turns the ordinal back into a constant, so reordering or inserting enum
        // constants changes what stored ordinals mean, and an index past the last constant throws.
        this.tktType = tmpTktType == -1 ? null : TktType.values()[tmpTktType];
        int tmpTktClassCode = in.readInt();
        this.tktClassCode = tmpTktClassCode == -1 ? null : TktClassCode.values()[tmpTktClassCode];
        // Read last because it was written last; the eight reads must keep the writer's order.
        this.tktPriceCalculated = in.readFloat();
    }

    public static final Parcelable.Creator<TktDetail> CREATOR = new Parcelable.Creator<TktDetail>() {
        @Override
        public TktDetail createFromParcel(Parcel source) {
            return new TktDetail(source);
        }

        @Override
        public TktDetail[] newArray(int size) {
            return new TktDetail[size];
        }
    };
}
