/*
 * Holds a phone number, an e-mail address and three display flags: edit-info visible, visible and
 * SMS added. It is parceled as the two strings around the three flag bytes.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Contact information: phone number and e-mail address.
 */
public class ContactInfo implements Parcelable {

    private String phoneNo;
    private boolean editInfoVisible;
    private boolean visible;
    private boolean smsAdded;
    private String emailAddress;

    /**
     * The default instance has null strings and every flag false until the setters run.
     */
    public ContactInfo() {
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public boolean isEditInfoVisible() {
        return editInfoVisible;
    }

    public boolean isSmsAdded() {
        return smsAdded;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setEditInfoVisible(boolean editInfoVisible) {
        this.editInfoVisible = editInfoVisible;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setSmsAdded(boolean smsAdded) {
        this.smsAdded = smsAdded;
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
        // The layout is phoneNo, then three flag bytes (editInfoVisible, visible, smsAdded), then
        // emailAddress. The constructor reads the same order.
        dest.writeString(this.phoneNo);
        // Each flag is stored as 1 for true and 0 for false.
        dest.writeByte(this.editInfoVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.smsAdded ? (byte) 1 : (byte) 0);
        dest.writeString(this.emailAddress);
    }

    /**
     * Package-private; it mirrors writeToParcel read for read and treats any non-zero byte as
     * true.
     */
    ContactInfo(Parcel in) {
        this.phoneNo = in.readString();
        this.editInfoVisible = in.readByte() != 0;
        this.visible = in.readByte() != 0;
        this.smsAdded = in.readByte() != 0;
        this.emailAddress = in.readString();
    }

    public static final Parcelable.Creator<ContactInfo> CREATOR = new Parcelable.Creator<ContactInfo>() {
        @Override
        public ContactInfo createFromParcel(Parcel source) {
            return new ContactInfo(source);
        }

        @Override
        public ContactInfo[] newArray(int size) {
            return new ContactInfo[size];
        }
    };
}
