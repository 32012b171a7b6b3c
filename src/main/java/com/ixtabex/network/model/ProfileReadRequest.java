package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A profile read request: the customer (with the loyalty account and credentials) whose profile is
 * asked for.
 */
public class ProfileReadRequest implements Parcelable {

    private Customer customer;

    public ProfileReadRequest() {
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    protected ProfileReadRequest(Parcel in) {
        this.customer = in.readParcelable(Customer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.customer, flags);
    }

    public static final Parcelable.Creator<ProfileReadRequest> CREATOR = new Parcelable.Creator<ProfileReadRequest>() {
        @Override
        public ProfileReadRequest createFromParcel(Parcel source) {
            return new ProfileReadRequest(source);
        }

        @Override
        public ProfileReadRequest[] newArray(int size) {
            return new ProfileReadRequest[size];
        }
    };
}
