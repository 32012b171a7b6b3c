package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A passenger type of a fare breakdown ("ADT", "CHD", "INF") and how many passengers it covers.
 */
public class PassengerTypeQuantity implements Parcelable {

    private String code;
    private int quantity;

    public PassengerTypeQuantity() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    protected PassengerTypeQuantity(Parcel in) {
        code = in.readString();
        quantity = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeInt(quantity);
    }

    public static final Parcelable.Creator<PassengerTypeQuantity> CREATOR = new Parcelable.Creator<PassengerTypeQuantity>() {
        @Override
        public PassengerTypeQuantity createFromParcel(Parcel source) {
            return new PassengerTypeQuantity(source);
        }

        @Override
        public PassengerTypeQuantity[] newArray(int size) {
            return new PassengerTypeQuantity[size];
        }
    };
}
