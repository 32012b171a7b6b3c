/*
 * Bundles a base fare, taxes and a list of remarks for one passenger, and parcels them in that
 * order. The class has no setters, so the shown code fills the fare and taxes only through the
 * Parcel constructor.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PassengerFare implements Parcelable {

    private BaseFare baseFare;
    private Taxes taxes;
    /**
     * Set up at declaration so the Parcel constructor can append into it with readList, and so
     * getRemarks does not start out null.
     */
    private List<Remark> remarks = new ArrayList<Remark>();

    public BaseFare getBaseFare() {
        return baseFare;
    }

    public List<Remark> getRemarks() {
        return remarks;
    }

    public Taxes getTaxes() {
        return taxes;
    }

    private PassengerFare(Parcel source) {
        this.baseFare = source.readParcelable(PassengerFare.class.getClassLoader());
        this.taxes = source.readParcelable(PassengerFare.class.getClassLoader());
        source.readList(this.remarks, PassengerFare.class.getClassLoader());
    }

    /**
     * Leaves baseFare and taxes null and remarks empty.
     */
    public PassengerFare() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.baseFare, flags);
        dest.writeParcelable(this.taxes, flags);
        dest.writeList(this.remarks);
    }

    public static final Creator<PassengerFare> CREATOR = new Creator<PassengerFare>() {
        @Override
        public PassengerFare createFromParcel(Parcel source) {
            return new PassengerFare(source);
        }

        @Override
        public PassengerFare[] newArray(int size) {
            return new PassengerFare[size];
        }
    };
}
