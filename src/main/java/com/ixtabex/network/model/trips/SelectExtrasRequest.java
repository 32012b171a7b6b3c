/*
 * Parcelable request pairing an extra's code with a passenger id. The code is chosen through an
 * enum whose constants carry fixed wire strings, and only the string is stored and parcelled.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectExtrasRequest implements Parcelable {

    private String ancillaryCode;

    private String passengerId = "";

    /**
     * Each constant's wire string is fixed explicitly and does not follow its name: MEAL gives
     * "meals" and HEATHROW gives "add_hex".
     */
    public enum ExtraCode {

        LOUNGE("add_lounge"),

        MEAL("meals"),

        HEATHROW("add_hex"),

        CAR_HIRE("add_carhire"),

        CAR_PARKING("add_parking"),

        INSURANCE("add_insurance");


        /**
         * Private, but reachable from the enclosing class because the enum is nested in it;
         * setAncillaryCode reads it directly.
         */
        private final String code;

        ExtraCode(String code) {
            this.code = code;
        }
    }

    public String getAncillaryCode() {
        return ancillaryCode;
    }

    public String getPassengerId() {
        return passengerId;
    }

    /**
     * Stores only the string, so getAncillaryCode returns for example "add_parking", not the enum.
     * Passing null throws a NullPointerException.
     */
    public void setAncillaryCode(ExtraCode ancillaryCode) {
        this.ancillaryCode = ancillaryCode.code;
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
        // Code then passenger id, the order the Parcel constructor reads them back.
        dest.writeString(this.ancillaryCode);
        dest.writeString(this.passengerId);
    }

    public SelectExtrasRequest() {
    }

    private SelectExtrasRequest(Parcel in) {
        this.ancillaryCode = in.readString();
        this.passengerId = in.readString();
    }

    public static final Parcelable.Creator<SelectExtrasRequest> CREATOR = new Parcelable.Creator<SelectExtrasRequest>() {
        @Override
        public SelectExtrasRequest createFromParcel(Parcel source) {
            return new SelectExtrasRequest(source);
        }

        @Override
        public SelectExtrasRequest[] newArray(int size) {
            return new SelectExtrasRequest[size];
        }
    };
}
