/*
 * Holds five flags: advance passenger info enabled, check-in enabled, resend email sent, resend
 * email enabled, and add passenger to group. It parcels them for Android, writing each flag as one
 * byte, 1 for true and 0 for false. On read, any non-zero byte becomes true.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvancePaxInfo implements Parcelable {

    private boolean advancePaxInfoEnabled;
    private boolean checkInEnabled;
    private boolean resendEmailSent;
    private boolean resendEmailEnable;
    /**
     * No setter exists, so this flag stays false on a default-built instance.
     */
    private boolean addPaxToGroup;

    public AdvancePaxInfo() {
    }

    public boolean isAddPaxToGroup() {
        return addPaxToGroup;
    }

    public boolean isAdvancePaxInfoEnabled() {
        return advancePaxInfoEnabled;
    }

    public boolean isCheckInEnabled() {
        return checkInEnabled;
    }

    public boolean isResendEmailEnable() {
        return resendEmailEnable;
    }

    public boolean isResendEmailSent() {
        return resendEmailSent;
    }

    public void setAdvancePaxInfoEnabled(final boolean advancePaxInfoEnabled) {
        this.advancePaxInfoEnabled = advancePaxInfoEnabled;
    }

    public void setCheckInEnabled(final boolean checkInEnabled) {
        this.checkInEnabled = checkInEnabled;
    }

    public void setResendEmailEnable(final boolean resendEmailEnable) {
        this.resendEmailEnable = resendEmailEnable;
    }

    public void setResendEmailSent(final boolean resendEmailSent) {
        this.resendEmailSent = resendEmailSent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The bytes go in this order: advancePaxInfoEnabled, checkInEnabled, resendEmailSent,
        // resendEmailEnable, addPaxToGroup. The constructor must read them in the same order.
        dest.writeByte(this.advancePaxInfoEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.checkInEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.resendEmailSent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.resendEmailEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.addPaxToGroup ? (byte) 1 : (byte) 0);
    }

    /**
     * Package-private, so only CREATOR and code in this package can build an instance from a
     * Parcel. A byte of 0 gives false and any other value gives true, so a written 1 reads back as
     * true.
     */
    AdvancePaxInfo(final Parcel in) {
        this.advancePaxInfoEnabled = in.readByte() != 0;
        this.checkInEnabled = in.readByte() != 0;
        this.resendEmailSent = in.readByte() != 0;
        this.resendEmailEnable = in.readByte() != 0;
        this.addPaxToGroup = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AdvancePaxInfo> CREATOR =
            new Parcelable.Creator<AdvancePaxInfo>() {
                @Override
                public AdvancePaxInfo createFromParcel(final Parcel source) {
                    return new AdvancePaxInfo(source);
                }

                @Override
                public AdvancePaxInfo[] newArray(final int size) {
                    return new AdvancePaxInfo[size];
                }
            };
}
