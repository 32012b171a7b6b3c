/*
 * Holds the result of a seat update: the per-passenger seat details, the seat map rows, the
 * assigned seats, and whether to show a clear-all control. It is filled from JSON by Jackson and
 * passed as a Parcelable. The Parcel constructor reads the four fields in the order writeToParcel
 * writes them, and each list or object that was null when written comes back as null.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.bags.AssignedSeatsAsMap;
import com.ixtabex.network.model.bags.PassengerSeatDetail;
import com.ixtabex.network.model.bags.Rows;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Jackson skips JSON properties that have no matching field, instead of failing the whole parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateSeatsResponse implements Parcelable {

    private List<PassengerSeatDetail> passengerSeatDetails;

    private Rows rows;

    private List<AssignedSeatsAsMap> assignedSeatsAsMap;

    /**
     * A boxed Boolean, so "not present" (null) stays distinct from false.
     */
    private Boolean showClearAll;

    public List<AssignedSeatsAsMap> getAssignedSeatsAsMap() {
        return assignedSeatsAsMap;
    }

    public List<PassengerSeatDetail> getPassengerSeatDetails() {
        return passengerSeatDetails;
    }

    public Rows getRows() {
        return rows;
    }

    public Boolean getShowClearAll() {
        return showClearAll;
    }

    public void setAssignedSeatsAsMap(List<AssignedSeatsAsMap> assignedSeatsAsMap) {
        this.assignedSeatsAsMap = assignedSeatsAsMap;
    }

    public void setPassengerSeatDetails(List<PassengerSeatDetail> passengerSeatDetails) {
        this.passengerSeatDetails = passengerSeatDetails;
    }

    public void setRows(Rows rows) {
        this.rows = rows;
    }

    public void setShowClearAll(Boolean showClearAll) {
        this.showClearAll = showClearAll;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as length -1, and createTypedArrayList turns that back into null
        // rather than an empty list.
        dest.writeTypedList(this.passengerSeatDetails);
        // The rows object is always written with flag 0, not with the flags passed to this method.
        dest.writeParcelable(this.rows, 0);
        dest.writeTypedList(this.assignedSeatsAsMap);
        // writeValue tags the value's type, so null, true and false all survive the round trip.
        // The reader casts the result back to Boolean.
        dest.writeValue(this.showClearAll);
    }

    public UpdateSeatsResponse() {
    }

    private UpdateSeatsResponse(Parcel in) {
        this.passengerSeatDetails = in.createTypedArrayList(PassengerSeatDetail.CREATOR);
        this.rows = in.readParcelable(Rows.class.getClassLoader());
        this.assignedSeatsAsMap = in.createTypedArrayList(AssignedSeatsAsMap.CREATOR);
        this.showClearAll = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<UpdateSeatsResponse> CREATOR = new Parcelable.Creator<UpdateSeatsResponse>() {
        @Override
        public UpdateSeatsResponse createFromParcel(Parcel source) {
            return new UpdateSeatsResponse(source);
        }

        @Override
        public UpdateSeatsResponse[] newArray(int size) {
            return new UpdateSeatsResponse[size];
        }
    };
}
