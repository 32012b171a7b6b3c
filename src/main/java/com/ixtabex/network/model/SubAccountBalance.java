package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A balance of a loyalty account, such as the points of the AerClub account.
 */
public class SubAccountBalance implements Parcelable {

    private int balance;

    public SubAccountBalance() {
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    protected SubAccountBalance(Parcel in) {
        this.balance = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.balance);
    }

    public static final Parcelable.Creator<SubAccountBalance> CREATOR = new Parcelable.Creator<SubAccountBalance>() {
        @Override
        public SubAccountBalance createFromParcel(Parcel source) {
            return new SubAccountBalance(source);
        }

        @Override
        public SubAccountBalance[] newArray(int size) {
            return new SubAccountBalance[size];
        }
    };
}
