/*
 * Describes a sports bag line (description, price, weight, display weight, route, included flag,
 * bag price and quantity), parcels all nine fields in one fixed order, and defines equality.
 * Equality looks only at description, quantity, weight, included and price, so two bags on
 * different routes or with a different display weight or bag price compare equal.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

public class SportsBagSummary implements Parcelable {
    private String bagDesc;
    private String price;
    private String bagWeight;
    private String displayBagWeight;
    private String origin;
    private String destination;
    private boolean included;
    private String bagsPrice;
    private String bagQty;

    public SportsBagSummary() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bagDesc);
        dest.writeString(price);
        dest.writeString(bagWeight);
        dest.writeString(displayBagWeight);
        dest.writeString(origin);
        dest.writeString(destination);
        // included sits between the route strings and bagsPrice, and the constructor reads it at
        // the same position.
        dest.writeInt(included ? 1 : 0);
        dest.writeString(bagsPrice);
        dest.writeString(bagQty);
    }

    public SportsBagSummary(Parcel in) {
        bagDesc = in.readString();
        price = in.readString();
        bagWeight = in.readString();
        displayBagWeight = in.readString();
        origin = in.readString();
        destination = in.readString();
        included = in.readInt() != 0;
        bagsPrice = in.readString();
        bagQty = in.readString();
    }

    public static final Parcelable.Creator<SportsBagSummary> CREATOR = new Parcelable.Creator<SportsBagSummary>() {
        @Override
        public SportsBagSummary createFromParcel(Parcel source) {
            return new SportsBagSummary(source);
        }

        @Override
        public SportsBagSummary[] newArray(int size) {
            return new SportsBagSummary[size];
        }
    };

    public String getBagDesc() {
        return bagDesc;
    }

    public String getBagQty() {
        return bagQty;
    }

    public String getBagWeight() {
        return bagWeight;
    }

    public String getBagsPrice() {
        return bagsPrice;
    }

    public String getDestination() {
        return destination;
    }

    public String getDisplayBagWeight() {
        return displayBagWeight;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPrice() {
        return price;
    }

    public boolean isIncluded() {
        return included;
    }

    public void setBagQty(String bagQty) {
        this.bagQty = bagQty;
    }

    @Override
    public int hashCode() {
        int result = price != null ? price.hashCode() : 0;
        result = 31 * result + (included ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SportsBagSummary that = (SportsBagSummary) o;

        // Each nullable field is checked from both sides. The first line rejects a non-null value
        // that differs, and the second rejects a null here against a non-null there, so two nulls
        // count as equal.
        if (bagDesc != null && !bagDesc.equals(that.bagDesc)) return false;
        if (that.bagDesc != null && !that.bagDesc.equals(bagDesc)) return false;
        if (bagQty != null && !bagQty.equals(that.bagQty)) return false;
        if (that.bagQty != null && !that.bagQty.equals(bagQty)) return false;
        if (bagWeight != null && !bagWeight.equals(that.bagWeight)) return false;
        if (that.bagWeight != null && !that.bagWeight.equals(bagWeight)) return false;
        if (included != that.included) return false;
        if (price != null && !price.equals(that.price)) return false;
        // Applies the same two-sided null handling to price, folded into the return.
        return that.price == null || that.price.equals(price);

    }
}
