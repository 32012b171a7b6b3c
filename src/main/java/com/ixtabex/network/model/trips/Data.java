/*
 * Holds two lists of SeatsBound, one outbound and one inbound, filled by Jackson and carried
 * across a Parcel as two typed lists, outbound first in both writing and reading.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Data implements Parcelable {

    public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel source) {
            return new Data(source);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };
    /**
     * Both lists start empty, so the getters return a list rather than null unless a setter has
     * stored null.
     */
    private List<SeatsBound> seatsOutBound = new ArrayList<>();
    private List<SeatsBound> seatsInBound = new ArrayList<>();

    public List<SeatsBound> getSeatsInBound() {
        return seatsInBound;
    }

    public List<SeatsBound> getSeatsOutBound() {
        return seatsOutBound;
    }

    public void setSeatsInBound(List<SeatsBound> seatsInBound) {
        this.seatsInBound = seatsInBound;
    }

    public void setSeatsOutBound(List<SeatsBound> seatsOutBound) {
        this.seatsOutBound = seatsOutBound;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.seatsOutBound);
        dest.writeTypedList(this.seatsInBound);
    }

    public Data() {
    }

    /**
     * readTypedList fills the lists already created by the field initializers, building each
     * element with SeatsBound.CREATOR. Reading inbound before outbound would swap the two
     * directions.
     */
    private Data(Parcel in) {
        in.readTypedList(this.seatsOutBound, SeatsBound.CREATOR);
        in.readTypedList(this.seatsInBound, SeatsBound.CREATOR);
    }
}
