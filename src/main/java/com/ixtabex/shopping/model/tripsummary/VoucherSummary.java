/*
 * Voucher part of the trip summary, made Parcelable so it can be carried in Android bundles and
 * intents. The protected constructor reads fields in the same order that writeToParcel writes
 * them, string then byte. CREATOR is what the platform uses to rebuild instances, so changing one
 * order without the other corrupts every round trip.
 */
package com.ixtabex.shopping.model.tripsummary;

import android.os.Parcel;
import android.os.Parcelable;

public class VoucherSummary implements Parcelable {

    public static final Parcelable.Creator<VoucherSummary> CREATOR = new Parcelable.Creator<VoucherSummary>() {
        @Override
        public VoucherSummary createFromParcel(Parcel source) {
            return new VoucherSummary(source);
        }

        @Override
        public VoucherSummary[] newArray(int size) {
            return new VoucherSummary[size];
        }
    };

    private String voucherAmount;

    private boolean voucherCoveredBooking;

    protected VoucherSummary(Parcel in) {
        voucherAmount = in.readString();
        // The boolean travels as a byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        voucherCoveredBooking = in.readByte() != 0;
    }

    public String getVoucherAmount() {
        return voucherAmount;
    }

    public boolean isVoucherCoveredBooking() {
        return voucherCoveredBooking;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(voucherAmount);
        parcel.writeByte((byte) (voucherCoveredBooking ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
