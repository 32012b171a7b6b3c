/*
 * Pairs a visibility flag with an optional DisruptedPNRInfo and carries both across a Parcel, the
 * flag byte first and the nested object second, in the same order the Parcel constructor reads
 * them.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class DisruptedBookingInfo implements Parcelable {

    public static final Parcelable.Creator<DisruptedBookingInfo> CREATOR = new Parcelable.Creator<DisruptedBookingInfo>() {
        @Override
        public DisruptedBookingInfo createFromParcel(Parcel source) {
            return new DisruptedBookingInfo(source);
        }

        @Override
        public DisruptedBookingInfo[] newArray(int size) {
            return new DisruptedBookingInfo[size];
        }
    };
    private boolean visible;
    private DisruptedPNRInfo disruptedPNRInfo;

    public DisruptedBookingInfo() {
    }

    public DisruptedPNRInfo getDisruptedPNRInfo() {
        return disruptedPNRInfo;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setDisruptedPNRInfo(DisruptedPNRInfo disruptedPNRInfo) {
        this.disruptedPNRInfo = disruptedPNRInfo;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.disruptedPNRInfo, 0);
    }

    /**
     * Package-private rather than private, so other classes in this package can also build an
     * instance straight from a Parcel; CREATOR uses it too. A null disruptedPNRInfo comes back as
     * null.
     */
    DisruptedBookingInfo(Parcel in) {
        this.visible = in.readByte() != 0;
        this.disruptedPNRInfo = in.readParcelable(DisruptedPNRInfo.class.getClassLoader());
    }
}
