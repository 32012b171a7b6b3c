/*
 * Describes one travel extra offered on a booking: display text, cost and currency as strings, an
 * image id, flags for added, available and hero card, and a compliance text key, tagged by a
 * TypeExtra kind. Equality and hash code look only at that kind, so list lookups such as contains
 * or remove treat any two entries of the same kind as the same entry. Android parcelling writes
 * every field in a fixed order that the Parcel constructor reads back in the same order, and
 * CREATOR is what the platform calls to rebuild instances.
 */
package com.ixtabex.search.model.book;

import android.os.Parcel;
import android.os.Parcelable;

public class TravelExtras implements Parcelable {

    private String currency;
    private String nameExtras;
    private String costExtras;
    private String descriptionExtras;
    private float totalPrice;
    private TypeExtra typeExtra;
    private int imageExtras;
    private boolean added;
    private boolean available;
    private boolean isHeroCard = false;
    private String complianceTextKey;

    public TravelExtras() {
    }


    /**
     * Only typeExtra counts: two MEALS entries with different names or costs are equal. The class
     * check rejects subclasses, and two entries with a null type are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        TravelExtras travelExtras = (TravelExtras) obj;
        return typeExtra == travelExtras.typeExtra;
    }

    public String getComplianceTextKey() {
        return complianceTextKey;
    }

    public String getCostExtras() {
        return costExtras;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescriptionExtras() {
        return descriptionExtras;
    }

    public int getImageExtras() {
        return imageExtras;
    }

    public String getNameExtras() {
        return nameExtras;
    }

    public TypeExtra getTypeExtra() {
        return typeExtra;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing typeExtra alone, with 0 for a null type.
        return typeExtra != null ? typeExtra.hashCode() : 0;
    }

    public boolean isAdded() {
        return added;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isHeroCard() {
        return isHeroCard;
    }

    public void setAdded(boolean key) {
        added = key;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setComplianceTextKey(String complianceTextKey) {
        this.complianceTextKey = complianceTextKey;
    }

    public void setCostExtras(String costExtras) {
        this.costExtras = costExtras;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescriptionExtras(String descriptionExtras) {
        this.descriptionExtras = descriptionExtras;
    }

    public void setHeroCard(boolean heroCard) {
        isHeroCard = heroCard;
    }

    public void setImageExtras(int imageExtras) {
        this.imageExtras = imageExtras;
    }

    public void setNameExtras(String nameExtras) {
        this.nameExtras = nameExtras;
    }

    public void setTypeExtra(TypeExtra typeExtra) {
        this.typeExtra = typeExtra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currency);
        dest.writeString(this.nameExtras);
        dest.writeString(this.costExtras);
        dest.writeString(this.descriptionExtras);
        dest.writeFloat(this.totalPrice);
        // The enum is sent as its ordinal, with -1 standing for null; for example CAR_HIRE goes
        // out as 2.
        dest.writeInt(this.typeExtra == null ? -1 : this.typeExtra.ordinal());
        dest.writeInt(this.imageExtras);
        dest.writeByte(this.added ? (byte) 1 : (byte) 0);
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHeroCard ? (byte) 1 : (byte) 0);
        dest.writeString(this.complianceTextKey);
    }

    protected TravelExtras(Parcel in) {
        this.currency = in.readString();
        this.nameExtras = in.readString();
        this.costExtras = in.readString();
        this.descriptionExtras = in.readString();
        this.totalPrice = in.readFloat();
        int tmpTypeExtra = in.readInt();
        // Reverses the ordinal mapping, so 2 reads back as values()[2], which is CAR_HIRE. Because
        // ordinals are positions, adding or reordering TypeExtra constants changes what a
        // parcelled ordinal means.
        this.typeExtra = tmpTypeExtra == -1 ? null : TypeExtra.values()[tmpTypeExtra];
        this.imageExtras = in.readInt();
        // Booleans travel as one byte each, 1 for true; any nonzero byte reads back as true.
        this.added = in.readByte() != 0;
        this.available = in.readByte() != 0;
        this.isHeroCard = in.readByte() != 0;
        this.complianceTextKey = in.readString();
    }

    public static final Parcelable.Creator<TravelExtras> CREATOR = new Parcelable.Creator<TravelExtras>() {
        @Override
        public TravelExtras createFromParcel(Parcel source) {
            return new TravelExtras(source);
        }

        @Override
        public TravelExtras[] newArray(int size) {
            return new TravelExtras[size];
        }
    };

    public enum TypeExtra {
        LOUNGE_ACCESS, MEALS, CAR_HIRE, TRAVEL_INSURANCE, HEATHROW_EXPRESS, CAR_PARKING, SPORTS, PRIORITY_BOARDING, SEATS, BAGS
    }


}
