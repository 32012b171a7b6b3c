/*
 * Holds one ticket choice with its fares, computed price and passenger counts, and moves it
 * between Android components as a Parcelable. The copy constructor goes through the setters.
 * writeToParcel emits the fields in a fixed order, and the private Parcel constructor reads them
 * back in that same order when CREATOR calls it. Identity rests on tktId and tktClassCode only, so
 * two instances with different fares or counts still compare equal and hash alike.
 */
package com.ixtabex.search.model.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.travelextra.TktClassCode;
import com.ixtabex.network.model.travelextra.TktType;

public class HeathrowExpress implements Parcelable{

    /**
     * Marked transient, so Java serialization skips it, but writeToParcel still includes it, so it
     * survives a parcel round trip.
     */
    private transient int adultsNumber;

    /**
     * Transient like adultsNumber, and also written to the parcel.
     */
    private transient int childrenNumber;

    private String  tktId;
    private String  tktCode;
    private boolean tktStarClassFlag;

    private TktType tktType;

    private TktClassCode tktClassCode;

    private float tktPriceCalculated;

    private float tktChildFare;

    private float tktAdultFare;

    public HeathrowExpress() {
    }

    /**
     * Copies every field, including the two passenger counts. A null argument leaves all fields at
     * their defaults (null references, zero numbers, false) instead of throwing. Enum and String
     * values are shared between the two objects, which is harmless because both are immutable.
     */
    public HeathrowExpress(HeathrowExpress heathrowExpress) {
        if (heathrowExpress != null) {
            setTktId(heathrowExpress.getTktId());
            setTktCode(heathrowExpress.getTktCode());
            setTktStarClassFlag(heathrowExpress.isTktStarClassFlag());
            setTktType(heathrowExpress.getTktType());
            setTktClassCode(heathrowExpress.getTktClassCode());
            setTktPriceCalculated(heathrowExpress.getTktPriceCalculated());
            setTktChildFare(heathrowExpress.getTktChildFare());
            setTktAdultFare(heathrowExpress.getTktAdultFare());
            setAdultsNumber(heathrowExpress.getAdultsNumber());
            setChildrenNumber(heathrowExpress.getChildrenNumber());
        }
    }

    /**
     * Must read in exactly the order writeToParcel writes, or values land in the wrong fields.
     * Each enum comes back from its ordinal, with -1 mapping to null; for example, a stored 2
     * yields TktType.values()[2], so reordering the enum constants changes what a parcel decodes
     * to.
     */
    private HeathrowExpress(Parcel in) {
        tktId = in.readString();
        tktCode = in.readString();
        tktStarClassFlag = in.readByte() != 0;
        int tmpTktType = in.readInt();
        tktType = tmpTktType == -1 ? null : TktType.values()[tmpTktType];
        int tmpTktClassCode = in.readInt();
        tktClassCode = tmpTktClassCode == -1 ? null : TktClassCode.values()[tmpTktClassCode];
        tktPriceCalculated = in.readFloat();
        tktChildFare = in.readFloat();
        tktAdultFare = in.readFloat();
        adultsNumber = in.readInt();
        childrenNumber = in.readInt();
    }

    /**
     * Uses tktId (null-safe) and tktClassCode only. The getClass() comparison means a subclass
     * instance never equals a plain HeathrowExpress.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HeathrowExpress that = (HeathrowExpress) o;

        if (tktId != null ? !tktId.equals(that.tktId) : that.tktId != null) return false;
        return tktClassCode == that.tktClassCode;

    }

    /**
     * Combines the same two fields as equals, so equal objects hash alike. A null in either field
     * contributes 0; for example, both null gives 31*0+0 = 0.
     */
    @Override public int hashCode() {
        int result = tktId != null ? tktId.hashCode() : 0;
        result = 31 * result + (tktClassCode != null ? tktClassCode.hashCode() : 0);
        return result;
    }

    public int getAdultsNumber() {
        return adultsNumber;
    }

    public int getChildrenNumber() {
        return childrenNumber;
    }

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

    public void setAdultsNumber(int adultsNumber) {
        this.adultsNumber = adultsNumber;
    }

    public void setChildrenNumber(int childrenNumber) {
        this.childrenNumber = childrenNumber;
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
        dest.writeString(tktId);
        dest.writeString(tktCode);
        dest.writeByte(tktStarClassFlag ? (byte) 1 : (byte) 0);
        dest.writeInt(tktType == null ? -1 : tktType.ordinal());
        dest.writeInt(tktClassCode == null ? -1 : tktClassCode.ordinal());
        dest.writeFloat(tktPriceCalculated);
        dest.writeFloat(tktChildFare);
        dest.writeFloat(tktAdultFare);
        dest.writeInt(adultsNumber);
        dest.writeInt(childrenNumber);
    }

    /**
     * Parcel reads such as readParcelable use this to rebuild instances, and newArray supports
     * typed array reads.
     */
    public static final Creator<HeathrowExpress> CREATOR = new Creator<HeathrowExpress>() {
        @Override
        public HeathrowExpress createFromParcel(Parcel in) {
            return new HeathrowExpress(in);
        }

        @Override
        public HeathrowExpress[] newArray(int size) {
            return new HeathrowExpress[size];
        }
    };
}
