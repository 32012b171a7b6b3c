/*
 * Holds a ticket's airline accounting code, its form and serial number and its coupon list, and
 * passes them as a Parcelable. The Parcel constructor reads the fields in the same order
 * writeToParcel writes them.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TicketingInfo implements Parcelable {

    private String airlineAccountingCode;

    private List<CouponInfo> couponInfos = new ArrayList<>();

    private String formAndSerialNumber;

    public String getAirlineAccountingCode() {
        return airlineAccountingCode;
    }

    public List<CouponInfo> getCouponInfos() {
        return couponInfos;
    }

    public String getFormAndSerialNumber() {
        return formAndSerialNumber;
    }

    public void setAirlineAccountingCode(String airlineAccountingCode) {
        this.airlineAccountingCode = airlineAccountingCode;
    }

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show
     * through this object.
     */
    public void setCouponInfos(List<CouponInfo> couponInfos) {
        this.couponInfos = couponInfos;
    }

    public void setFormAndSerialNumber(String formAndSerialNumber) {
        this.formAndSerialNumber = formAndSerialNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.airlineAccountingCode);
        // Each coupon is written with Parcel.writeValue, so CouponInfo must be a type that
        // writeValue can handle. A null list is written as length -1, and readList then leaves the
        // new list empty, so null comes back as an empty list.
        dest.writeList(this.couponInfos);
        dest.writeString(this.formAndSerialNumber);
    }

    public TicketingInfo() {
    }

    private TicketingInfo(Parcel in) {
        this.airlineAccountingCode = in.readString();
        // The list is created fresh because readList only appends to the list it is given.
        this.couponInfos = new ArrayList<CouponInfo>();
        in.readList(this.couponInfos, TicketingInfo.class.getClassLoader());
        this.formAndSerialNumber = in.readString();
    }

    public static final Parcelable.Creator<TicketingInfo> CREATOR = new Parcelable.Creator<TicketingInfo>() {
        @Override
        public TicketingInfo createFromParcel(Parcel source) {
            return new TicketingInfo(source);
        }

        @Override
        public TicketingInfo[] newArray(int size) {
            return new TicketingInfo[size];
        }
    };
}
