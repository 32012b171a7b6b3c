/*
 * Holds the result of a check-in call: a success marker, the returned AirCheckInInfo, a timestamp,
 * a transaction identifier, a correlation ID, errors, a status code, TPA extensions and warnings.
 * It carries them through an Android Parcel. Gson reads tpaExtensions from the "tpaextensions"
 * key. errors is transient, so Gson skips it, and it is filled only through setErrors. The write
 * and read sides handle the nine fields in one order.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.base.Errors;
import com.google.gson.annotations.SerializedName;

public class AirCheckInResponse implements Parcelable {

    private Success       success;
    private AirCheckInInfo airCheckInInfo;
    private String        timeStamp;
    private String        transactionIdentifier;
    private String        correlationID;
    private transient Errors errors;
    private int             statusCode;
    @SerializedName("tpaextensions")
    private TpaExtensions tpaExtensions;
    private Warnings      warnings;

    public AirCheckInInfo getAirCheckInInfo() {
        return airCheckInInfo;
    }

    public String getCorrelationID() {
        return correlationID;
    }

    public Errors getErrors() {
        return errors;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Success getSuccess() {
        return success;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public TpaExtensions getTpaExtensions() {
        // Never returns null. When no extensions were set, it hands back a new, empty
        // TpaExtensions on each call, so changes to that object are not kept in this response.
        return tpaExtensions != null ? tpaExtensions : new TpaExtensions();
    }

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }

    public Warnings getWarnings() {
        return warnings;
    }

    public void setAirCheckInInfo(AirCheckInInfo airCheckInInfo) {
        this.airCheckInInfo = airCheckInInfo;
    }

    public void setCorrelationID(String correlationID) {
        this.correlationID = correlationID;
    }

    public void setErrors(Errors errors) {
        this.errors = errors;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccess(Success success) {
        this.success = success;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTpaExtensions(TpaExtensions tpaExtensions) {
        this.tpaExtensions = tpaExtensions;
    }

    public void setTransactionIdentifier(String transactionIdentifier) {
        this.transactionIdentifier = transactionIdentifier;
    }

    public void setWarnings(Warnings warnings) {
        this.warnings = warnings;
    }

    public AirCheckInResponse() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Success is the only field written as a Serializable, so the reader must cast it back.
        dest.writeSerializable(this.success);
        dest.writeParcelable(this.airCheckInInfo, flags);
        dest.writeString(this.timeStamp);
        dest.writeString(this.transactionIdentifier);
        dest.writeString(this.correlationID);
        // errors is parceled even though Gson skips it, so a value set through setErrors survives
        // the Parcel round trip.
        dest.writeParcelable(this.errors, flags);
        dest.writeInt(this.statusCode);
        // Writes the raw field and not the getter's fallback, so missing extensions read back as
        // null and the getter again substitutes an empty object.
        dest.writeParcelable(this.tpaExtensions, flags);
        dest.writeParcelable(this.warnings, flags);
    }

    private AirCheckInResponse(Parcel source) {
        // Each read must stay in the same position as its write; nested Parcelables are resolved
        // with this class's loader.
        this.success = (Success) source.readSerializable();
        this.airCheckInInfo = source.readParcelable(AirCheckInResponse.class.getClassLoader());
        this.timeStamp = source.readString();
        this.transactionIdentifier = source.readString();
        this.correlationID = source.readString();
        this.errors = source.readParcelable(AirCheckInResponse.class.getClassLoader());
        this.statusCode = source.readInt();
        this.tpaExtensions = source.readParcelable(AirCheckInResponse.class.getClassLoader());
        this.warnings = source.readParcelable(AirCheckInResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<AirCheckInResponse> CREATOR = new Parcelable.Creator<AirCheckInResponse>() {
        // Android finds this static field by name when it unparcels the class.
        public AirCheckInResponse createFromParcel(Parcel source) {
            return new AirCheckInResponse(source);
        }

        public AirCheckInResponse[] newArray(int size) {
            return new AirCheckInResponse[size];
        }
    };
}
