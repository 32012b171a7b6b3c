/*
 * Parcelable request pairing an ancillary code with a passenger id. The code is set from a small
 * enum and stored as a lower-case string, and the two strings are parcelled in a fixed order.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class EssentialRequest implements Parcelable {

    private String ancillaryCode;

    /**
     * Starts as an empty string, but the setter accepts null; writeString and readString carry a
     * null across a parcel round trip.
     */
    private String passengerId = "";

    public enum EssentialCode {
        CHOOSE_SEATS,
        ADD_BAGS,
        ADD_SPORTS;
    }

    public String getAncillaryCode() {
        return ancillaryCode;
    }

    public String getPassengerId() {
        return passengerId;
    }

    /**
     * Lower-cases the constant name, so ADD_BAGS becomes "add_bags"; Locale.US keeps the result
     * the same on any device locale. Passing null throws a NullPointerException, and the field
     * stays null until this is called.
     */
    public void setAncillaryCode(EssentialCode ancillaryCode) {
        this.ancillaryCode = ancillaryCode.toString().toLowerCase(Locale.US);
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Code then passenger id, matching the read order in the Parcel constructor.
        dest.writeString(this.ancillaryCode);
        dest.writeString(this.passengerId);
    }

    public EssentialRequest() {
    }

    private EssentialRequest(Parcel in) {
        this.ancillaryCode = in.readString();
        this.passengerId = in.readString();
    }

    public static final Parcelable.Creator<EssentialRequest> CREATOR = new Parcelable.Creator<EssentialRequest>() {
        @Override
        public EssentialRequest createFromParcel(Parcel source) {
            return new EssentialRequest(source);
        }

        @Override
        public EssentialRequest[] newArray(int size) {
            return new EssentialRequest[size];
        }
    };
}
