/*
 * Wraps a flight information reply as a Parcelable so it can be passed between Android components:
 * a list of FlightInfoDetails plus success, error, warning and timestamp parts. writeToParcel and
 * the private Parcel constructor walk the fields in the same order and hand nested objects to
 * their own parcel code.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.Success;

import java.util.ArrayList;
import java.util.List;

public class FlightInfoResponse implements Parcelable {

    private List<FlightInfoDetails> flightInfoDetails;

    private Success success;

    private ErrorsType errors;

    private WarningsType warnings;

    private String timeStamp;

    public List<FlightInfoDetails> getFlightInfoDetails () {
        return flightInfoDetails;
    }

    public Success getSuccess () {
        return success;
    }

    public String getTimeStamp () {
        return timeStamp;
    }

    public static final Creator<FlightInfoResponse> CREATOR = new Creator<FlightInfoResponse>() {
        @Override
        public FlightInfoResponse createFromParcel(Parcel source) {
            return new FlightInfoResponse(source);
        }

        @Override
        public FlightInfoResponse[] newArray(int size) {
            return new FlightInfoResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(flightInfoDetails);
        // Success is written with Java serialization rather than as a Parcelable, so the reader
        // casts the result of readSerializable back to Success; a null Success round-trips as
        // null.
        dest.writeSerializable(success);
        dest.writeParcelable(errors, 0);
        dest.writeParcelable(warnings, 0);
        dest.writeString(timeStamp);
    }

    public FlightInfoResponse() {
    }

    /**
     * Leaves timeStamp null; in the code shown, only the Parcel constructor assigns it.
     */
    public FlightInfoResponse(List<FlightInfoDetails> flightInfoDetails, Success success, ErrorsType errors, WarningsType warnings) {
        this.flightInfoDetails = flightInfoDetails;
        this.success = success;
        this.errors = errors;
        this.warnings = warnings;
    }

    private FlightInfoResponse(Parcel in) {
        this.flightInfoDetails = new ArrayList<FlightInfoDetails>();
        in.readTypedList(this.flightInfoDetails, FlightInfoDetails.CREATOR);
        this.success = (Success) in.readSerializable();
        this.errors = in.readParcelable(ErrorsType.class.getClassLoader());
        this.warnings = in.readParcelable(WarningsType.class.getClassLoader());
        this.timeStamp = in.readString();
    }
}
