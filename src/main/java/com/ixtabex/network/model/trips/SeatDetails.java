/*
 * Wraps a seat-details response made of a status code, a Messages object and a list of Data
 * entries. It is marked for Jackson to skip unknown JSON properties, and it is passed as a Parcel.
 * The data list starts out empty, and the Parcel constructor also sets up a fresh empty list
 * before filling it.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.summary.Messages;

import java.util.ArrayList;
import java.util.List;

/**
 * Seat details response in json format.
 *
 * <p>
 * {
 * status code   string
 * messages    property name*   Messages
 * data  seat details    array
 * }
 */

@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class SeatDetails implements Parcelable {

    private String statusCode;
    private Messages messages;
    private List<Data> data = new ArrayList<>();

    public SeatDetails() {
    }

    public List<Data> getData() {
        return data;
    }

    public Messages getMessages() {
        return messages;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setMessages(Messages messages) {
        this.messages = messages;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list first, then the status code, then messages. The constructor reads in
        // that order.
        dest.writeTypedList(this.data);
        dest.writeString(this.statusCode);
        dest.writeParcelable(this.messages, 0);
    }

    private SeatDetails(Parcel in) {
        // readTypedList fills a list that the caller supplies, so the list must exist before the
        // call.
        this.data = new ArrayList<>();
        in.readTypedList(this.data, Data.CREATOR);
        this.statusCode = in.readString();
        // Messages is read with its own class loader, matching the class name stored by
        // writeParcelable.
        this.messages = in.readParcelable(Messages.class.getClassLoader());
    }

    public static final Creator<SeatDetails> CREATOR = new Creator<SeatDetails>() {
        @Override
        public SeatDetails createFromParcel(Parcel source) {
            return new SeatDetails(source);
        }

        @Override
        public SeatDetails[] newArray(int size) {
            return new SeatDetails[size];
        }
    };
}
