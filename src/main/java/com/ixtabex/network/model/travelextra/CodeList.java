/*
 * Holds one product entry tied to a segment and a passenger, with an optional meal code, and can
 * travel between Android components through a Parcel. Equality rests on segment, passenger,
 * product id and product name. The meal code is stored and parcelled but ignored by equals and
 * hashCode, so two entries that differ only in meal code count as one in sets and map keys.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class CodeList implements Parcelable {

    private int segmentId;
    private int paxId;
    private String productName;
    private int productId;
    private String mealCode;

    /**
     * Classes must match exactly, so a subclass instance is never equal to a CodeList.
     * Objects.equals treats two null product names as equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final CodeList codeList = (CodeList) o;
        return segmentId == codeList.segmentId && paxId == codeList.paxId &&
                productId == codeList.productId &&
                Objects.equals(productName, codeList.productName);
    }

    public String getMealCode() {
        return mealCode;
    }

    public int getPaxId() {
        return paxId;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getSegmentId() {
        return segmentId;
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects get equal hash codes.
     * Changing one of them while the object is a HashMap key or HashSet member leaves it stored
     * under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(segmentId, paxId, productName, productId);
    }

    public void setMealCode(final String mealCode) {
        this.mealCode = mealCode;
    }

    public void setPaxId(final int paxId) {
        this.paxId = paxId;
    }

    public void setProductId(final int productId) {
        this.productId = productId;
    }

    public void setProductName(final String productName) {
        this.productName = productName;
    }

    public void setSegmentId(final int segmentId) {
        this.segmentId = segmentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format and must match the Parcel constructor read for read;
     * writeString carries null strings through.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.segmentId);
        dest.writeInt(this.paxId);
        dest.writeString(this.productName);
        dest.writeInt(this.productId);
        dest.writeString(this.mealCode);
    }

    public CodeList() {
    }

    protected CodeList(Parcel in) {
        this.segmentId = in.readInt();
        this.paxId = in.readInt();
        this.productName = in.readString();
        this.productId = in.readInt();
        this.mealCode = in.readString();
    }

    public static final Parcelable.Creator<CodeList> CREATOR = new Parcelable.Creator<CodeList>() {
        @Override
        public CodeList createFromParcel(Parcel source) {
            return new CodeList(source);
        }

        @Override
        public CodeList[] newArray(int size) {
            return new CodeList[size];
        }
    };
}
