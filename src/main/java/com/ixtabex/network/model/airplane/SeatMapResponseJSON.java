/*
 * Top-level wrapper that Jackson maps the seat-map JSON onto. It ignores unknown properties and
 * exposes the nested SeatMapResponses holder.
 */
package com.ixtabex.network.model.airplane;

import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SeatMapResponseJSON {
    private SeatMapResponses seatMapResponses;

    /**
     * Reads a single SeatMapResponses from a parcel, although this class does not itself implement
     * Parcelable.
     */
    protected SeatMapResponseJSON(Parcel in) {
        seatMapResponses = in.readParcelable(SeatMapResponseJSON.class.getClassLoader());
    }

    public SeatMapResponseJSON() {
    }

    public SeatMapResponses getSeatMapResponses() {
        return seatMapResponses;
    }

    public void setSeatMapResponses(SeatMapResponses seatMapResponses) {
        this.seatMapResponses = seatMapResponses;
    }
}
