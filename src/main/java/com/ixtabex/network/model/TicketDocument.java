package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An electronic miscellaneous document of a reservation; the app carries it along and reads nothing from it.
 */
public class TicketDocument implements Parcelable {

    public TicketDocument() {
    }

    protected TicketDocument(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<TicketDocument> CREATOR = new Parcelable.Creator<TicketDocument>() {
        @Override
        public TicketDocument createFromParcel(Parcel source) {
            return new TicketDocument(source);
        }

        @Override
        public TicketDocument[] newArray(int size) {
            return new TicketDocument[size];
        }
    };
}
