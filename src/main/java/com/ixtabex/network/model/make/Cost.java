/*
 * Holds an amount and a unit amount as floats, together with a currency string. It moves between
 * Android components as a Parcelable and can also go through Java serialization. Equality and
 * hashing cover all three fields. The parcel layout is cost, then unitCost, then currency.
 */
package com.ixtabex.network.model.make;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.core.utils.PriceUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * Contains cost information.
 */
public class Cost implements  Parcelable, Serializable{
    /**
     * Amounts are floats, so a value such as 0.1 is stored only approximately.
     */
    private float cost;
    private String currency;

    /**
     * The two-argument constructor leaves this at 0. Only setUnitCost and the Parcel constructor
     * assign it.
     */
    private float unitCost;

    public Cost() {
    }

    /**
     * Because unitCost stays 0, new Cost(10f, "GBP") is not equal under equals to a Cost with the
     * same amount and currency whose unitCost was set to 5.
     */
    public Cost(float cost, String currency) {
        this.cost = cost;
        this.currency = currency;
    }
    /**
     * Reads the values in the order writeToParcel writes them: cost, unitCost, currency. Swapping
     * the two float reads would exchange the amounts without any error.
     */
    public Cost(Parcel in) {
        this();
        cost = in.readFloat();
        unitCost = in.readFloat();
        currency = in.readString();
    }

    public float getCost() {
        return cost;
    }

    public String getCurrency() {
        return currency;
    }

    public float getUnitCost() {
        return unitCost;
    }

    /**
     * Delegates the zero test on cost to PriceUtils. unitCost is not consulted.
     */
    public boolean isZero() {
        return PriceUtils.isZeroFloat(cost);
    }

    public void setCost(final float cost) {
        this.cost = cost;
    }

    public void setCurrency(final String currency) {
        this.currency = currency;
    }

    public void setUnitCost(final float unitCost) {
        this.unitCost = unitCost;
    }

    @Override
    public String toString() {
        // Concatenates with no separator. For example, currency "GBP" and cost 12.5 give
        // "GBP12.5", and a null currency gives "null12.5".
        return currency + cost;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeFloat(this.cost);
        dest.writeFloat(this.unitCost);
        dest.writeString(this.currency);
    }

    public static final Creator<Cost> CREATOR = new Creator<Cost>() {
        @Override
        public Cost createFromParcel(Parcel in) {
            return new Cost(in);
        }

        @Override
        public Cost[] newArray(int size) {
            return new Cost[size];
        }
    };


    /**
     * Compares floats with Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
     * Currencies match when both are null or both are equal strings. A null on only one side gives
     * false.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final Cost cost1 = (Cost) o;
        if (Float.compare(cost1.cost, cost) != 0) {
            return false;
        }
        if (Float.compare(cost1.unitCost, unitCost) != 0) {
            return false;
        }
        if (currency == null && cost1.currency == null) return true;
        if ((currency == null) || (!currency.equals(cost1.currency))){
            return false;
        }
        return (currency != null) || (cost1.currency.equals(currency));
    }

    /**
     * Hashes the same three fields that equals compares, so equal costs produce equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(cost, unitCost, currency);
    }
}
