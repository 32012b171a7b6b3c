/*
 * Describes one ancillary product group, with flags for availability, earlier purchase and whether
 * it is offered for sale, and parcels them. Each boolean is written as a single byte. The product
 * group is written as its enum ordinal, with -1 standing for null.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.ProductGroup;

public class AncillaryItem implements Parcelable {

    private boolean available;
    private boolean alreadyPurchased;
    private boolean offeredForSale;
    /**
     * Parcelled by ordinal, so ProductGroup.Code must keep the same constant order for both the
     * writer and the reader.
     */
    private ProductGroup.Code productGroup;

    public AncillaryItem() {
    }

    public ProductGroup.Code getProductGroup() {
        return productGroup;
    }

    public boolean isAlreadyPurchased() {
        return alreadyPurchased;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isOfferedForSale() {
        return offeredForSale;
    }

    public void setAlreadyPurchased(final boolean alreadyPurchased) {
        this.alreadyPurchased = alreadyPurchased;
    }

    public void setAvailable(final boolean available) {
        this.available = available;
    }

    public void setOfferedForSale(final boolean offeredForSale) {
        this.offeredForSale = offeredForSale;
    }

    public void setProductGroup(final ProductGroup.Code productGroup) {
        this.productGroup = productGroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        dest.writeByte(this.alreadyPurchased ? (byte) 1 : (byte) 0);
        dest.writeByte(this.offeredForSale ? (byte) 1 : (byte) 0);
        // A null group is written as -1; otherwise its ordinal is written, so the first constant
        // writes 0.
        dest.writeInt(this.productGroup == null ? -1 : this.productGroup.ordinal());
    }

    protected AncillaryItem(final Parcel in) {
        this.available = in.readByte() != 0;
        this.alreadyPurchased = in.readByte() != 0;
        this.offeredForSale = in.readByte() != 0;
        // -1 restores null; any other value indexes ProductGroup.Code.values(), so 0 returns the
        // first constant.
        int tmpProductGroup = in.readInt();
        this.productGroup = tmpProductGroup == -1 ? null : ProductGroup.Code.values()[tmpProductGroup];
    }

    public static final Parcelable.Creator<AncillaryItem> CREATOR = new Parcelable.Creator<AncillaryItem>() {
        @Override
        public AncillaryItem createFromParcel(final Parcel source) {
            return new AncillaryItem(source);
        }

        @Override
        public AncillaryItem[] newArray(final int size) {
            return new AncillaryItem[size];
        }
    };
}
