/*
 * Describes a lounge offer by name, description, cost and currency code, and passes it between
 * Android components as a Parcelable. writeToParcel and the private Parcel constructor share one
 * field order. Identity depends on name and cost only.
 */
package com.ixtabex.search.model.details;

import android.os.Parcel;
import android.os.Parcelable;

public class LoungeAccess implements Parcelable{

    private String name;

    private String description;

    private float cost;

    private String currencyCode;

    public LoungeAccess() {
    }

    private LoungeAccess(Parcel in) {
        name = in.readString();
        description = in.readString();
        cost = in.readFloat();
        currencyCode = in.readString();
    }

    /**
     * Compares cost with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f. Description
     * and currency code are ignored, so offers that differ only there are equal. Using instanceof
     * lets subclass instances compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoungeAccess)) return false;

        LoungeAccess that = (LoungeAccess) o;

        if (Float.compare(that.cost, cost) != 0) return false;
        return name != null ? name.equals(that.name) : that.name == null;

    }

    /**
     * Matches equals: -0.0f is not equal to 0.0f under Float.compare, so it contributes its bit
     * pattern, while 0.0f contributes 0.
     */
    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (Float.compare(cost, 0.0f) != 0 ? Float.floatToIntBits(cost) : 0);
        return result;
    }

    public float getCost() {
        return cost;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeFloat(cost);
        parcel.writeString(currencyCode);
    }

    public static final Creator<LoungeAccess> CREATOR = new Creator<LoungeAccess>() {
        @Override
        public LoungeAccess createFromParcel(Parcel in) {
            return new LoungeAccess(in);
        }

        @Override
        public LoungeAccess[] newArray(int size) {
            return new LoungeAccess[size];
        }
    };

}
