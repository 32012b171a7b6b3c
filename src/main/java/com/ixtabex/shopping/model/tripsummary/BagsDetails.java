/*
 * Bundles a bag summary list with a display weight, a quantity, a full price and a discount, and
 * makes the bundle Parcelable. writeToParcel and the Parcel constructor must handle the five
 * values in the same order (list, weight string, quantity, full price, discount), since a Parcel
 * is read back by position.
 */
package com.ixtabex.shopping.model.tripsummary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BagsDetails implements Parcelable {

    private List<BagsSummary> bagsSummary;
    private String displayBagWeight;
    /**
     * No setter exists for qty, so it changes only through the Parcel constructor or a direct
     * field write.
     */
    private int qty;
    private float fullPrice;
    private float discount;

    public List<BagsSummary> getBagsSummary() {
        return bagsSummary;
    }

    public float getDiscount() {
        return discount;
    }

    public String getDisplayBagWeight() {
        return displayBagWeight;
    }

    public float getFullPrice() {
        return fullPrice;
    }

    public int getQty() {
        return qty;
    }

    public void setBagsSummary(List<BagsSummary> bagsSummary) {
        this.bagsSummary = bagsSummary;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setFullPrice(float fullPrice) {
        this.fullPrice = fullPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element by its runtime type; BagsSummary is Serializable.
        dest.writeList(this.bagsSummary);
        // Order matters: swapping any two writes here without changing the constructor shifts
        // every later read, for example fullPrice would be read as discount.
        dest.writeString(this.displayBagWeight);
        dest.writeInt(this.qty);
        dest.writeFloat(this.fullPrice);
        dest.writeFloat(this.discount);
    }

    public BagsDetails() {
    }

    protected BagsDetails(Parcel in) {
        // readList appends into the list it is given, so a new ArrayList is created first and the
        // field always holds a list after unparceling.
        this.bagsSummary = new ArrayList<BagsSummary>();
        // The class loader lets the Parcel resolve BagsSummary when it deserializes each element.
        in.readList(this.bagsSummary, BagsSummary.class.getClassLoader());
        this.displayBagWeight = in.readString();
        this.qty = in.readInt();
        this.fullPrice = in.readFloat();
        this.discount = in.readFloat();
    }

    public static final Parcelable.Creator<BagsDetails> CREATOR = new Parcelable.Creator<BagsDetails>() {
        @Override
        public BagsDetails createFromParcel(Parcel source) {
            return new BagsDetails(source);
        }

        @Override
        public BagsDetails[] newArray(int size) {
            return new BagsDetails[size];
        }
    };
}
