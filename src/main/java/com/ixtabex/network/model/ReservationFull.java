/*
 * Carries a reservation response: a list of AirReservation entries, a Success value, Warnings, and
 * header fields such as echo token, timestamp, version, transaction identifier and language ID.
 * The no-argument constructor starts with an empty list, so getAirReservations stays non-null
 * until a caller sets null. writeToParcel and the private Parcel constructor must list the fields
 * in the same order, because a Parcel is read back in sequence with no field names.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ReservationFull implements Parcelable {

    private List<AirReservation> airReservations;
    private Success success;
    private String echoToken;
    private String timeStamp;
    private int version;
    private String transactionIdentifier;
    private String primaryLangID;
    private Warnings warnings;

    public ReservationFull() {
        airReservations = new ArrayList<>();
    }

    public List<AirReservation> getAirReservations() {
        return airReservations;
    }

    public String getEchoToken() {
        return echoToken;
    }

    public String getPrimaryLangID() {
        return primaryLangID;
    }

    public Success getSuccess() {
        return success;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }

    public int getVersion() {
        return version;
    }

    public Warnings getWarnings() {
        return warnings;
    }

    public void setAirReservations(List<AirReservation> airReservations) {
        this.airReservations = airReservations;
    }

    public void setEchoToken(String echoToken) {
        this.echoToken = echoToken;
    }

    public void setPrimaryLangID(String primaryLangID) {
        this.primaryLangID = primaryLangID;
    }

    public void setSuccess(Success success) {
        this.success = success;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTransactionIdentifier(String transactionIdentifier) {
        this.transactionIdentifier = transactionIdentifier;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setWarnings(Warnings warnings) {
        this.warnings = warnings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeSerializable only accepts Serializable values, so Success must stay Serializable;
        // the matching read casts the result back to Success.
        dest.writeSerializable(this.success);
        dest.writeList(this.airReservations);
        dest.writeString(this.echoToken);
        dest.writeString(this.timeStamp);
        dest.writeInt(this.version);
        dest.writeString(this.transactionIdentifier);
        dest.writeString(this.primaryLangID);
        dest.writeParcelable(this.warnings, flags);
    }

    private ReservationFull(Parcel in) {
        this.success = (Success) in.readSerializable();
        // A fresh list is created first because readList appends into the list it is given. If a
        // null list was written, it comes back here as empty rather than null.
        this.airReservations = new ArrayList<>();
        in.readList(this.airReservations, ReservationFull.class.getClassLoader());
        this.echoToken = in.readString();
        this.timeStamp = in.readString();
        this.version = in.readInt();
        this.transactionIdentifier = in.readString();
        this.primaryLangID = in.readString();
        // This class's loader lets the Parcel locate the Warnings class and its creator while
        // unparcelling.
        this.warnings = in.readParcelable(ReservationFull.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReservationFull> CREATOR = new Parcelable.Creator<ReservationFull>() {
        @Override
        public ReservationFull createFromParcel(Parcel source) {
            return new ReservationFull(source);
        }

        @Override
        public ReservationFull[] newArray(int size) {
            return new ReservationFull[size];
        }
    };
}
