/*
 * Holds a price, subtotal and currency as strings and passes them between Android components as a
 * Parcelable. writeToParcel writes the three strings in price, subtotal, currency order, and the
 * private Parcel constructor must read them back in that same order. The class has no setters, so
 * the public constructor yields an instance whose three values stay null.
 */
package com.ixtabex.network.model.bags;

import android.os.Parcel;
import android.os.Parcelable;

public class Total implements Parcelable {

    public static final Creator<Total> CREATOR = new Creator<Total>() {
        @Override
        public Total createFromParcel(Parcel in) {
            return new Total(in);
        }

        @Override
        public Total[] newArray(int size) {
            return new Total[size];
        }
    };

    private String price;
    private String subtotal;
    private String currency;

    public String getCurrency() {
        return currency;
    }

    public String getPrice() {
        return price;
    }

    public String getSubtotal() {
        return subtotal;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.price);
        dest.writeString(this.subtotal);
        dest.writeString(this.currency);
    }

    public Total() {
    }

    private Total(Parcel in) {
        this.price = in.readString();
        this.subtotal = in.readString();
        this.currency = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
