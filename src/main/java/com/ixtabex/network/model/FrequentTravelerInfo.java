/*
 * Carries a membership ID, a program ID, a loyalty level name and a nested TpaExtensions object,
 * filled by Gson from JSON and moved through Android Parcels. writeToParcel and the Parcel
 * constructor must list the four fields in the same order, because the Parcel stores values
 * without field names.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FrequentTravelerInfo implements Parcelable {

    private String membershipID;
    private String programID;
    private String allianceLoyaltyLevelName;
    /**
     * Gson reads and writes this field under the all-lowercase JSON key tpaextensions, not under
     * the Java field name.
     */
    @com.google.gson.annotations.SerializedName("tpaextensions")
    private com.ixtabex.network.model.checkin.TpaExtensions tpaExtensions;

    public String getAllianceLoyaltyLevelName() {
        return allianceLoyaltyLevelName;
    }

    public String getMembershipID() {
        return membershipID;
    }

    public String getProgramID() {
        return programID;
    }

    public void setAllianceLoyaltyLevelName(String allianceLoyaltyLevelName) {
        this.allianceLoyaltyLevelName = allianceLoyaltyLevelName;
    }

    public void setMembershipID(String membershipID) {
        this.membershipID = membershipID;
    }

    public void setProgramID(String programID) {
        this.programID = programID;
    }

    public void setTpaExtensions(com.ixtabex.network.model.checkin.TpaExtensions tpaExtensions) {
        this.tpaExtensions = tpaExtensions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.membershipID);
        dest.writeString(this.programID);
        dest.writeString(this.allianceLoyaltyLevelName);
        // Writes with flags 0 instead of the caller's flags. A null tpaExtensions is stored as a
        // null marker and read back as null.
        dest.writeParcelable(this.tpaExtensions, 0);
    }

    public FrequentTravelerInfo() { }

    /**
     * Protected rather than private, so subclasses can chain to it. The nested object is loaded
     * with TpaExtensions' class loader so that its CREATOR can be found.
     */
    protected FrequentTravelerInfo(Parcel in) {
        this.membershipID = in.readString();
        this.programID = in.readString();
        this.allianceLoyaltyLevelName = in.readString();
        this.tpaExtensions = in.readParcelable(com.ixtabex.network.model.checkin.TpaExtensions.class.getClassLoader());
    }

    public static final Creator<FrequentTravelerInfo> CREATOR = new Creator<FrequentTravelerInfo>() {
        @Override
        public FrequentTravelerInfo createFromParcel(Parcel source) {
            return new FrequentTravelerInfo(source);
        }

        @Override
        public FrequentTravelerInfo[] newArray(int size) {
            return new FrequentTravelerInfo[size];
        }
    };

    public com.ixtabex.network.model.checkin.TpaExtensions getTpaExtensions() {
        return tpaExtensions;
    }
}
