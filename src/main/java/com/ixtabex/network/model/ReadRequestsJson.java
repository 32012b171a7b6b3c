/*
 * Wraps a single ReadRequests object so it can be handed through a Parcel. writeParcelable stores
 * the nested object's class name, and readParcelable uses the ReadRequests loader to rebuild it.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReadRequestsJson implements Parcelable {

    private ReadRequests readRequests;

    /**
     * Leaves readRequests null. If it is still null when parceled, writeParcelable writes a null
     * marker and it comes back null.
     */
    public ReadRequestsJson() {
    }

    public ReadRequests getReadRequests() {
        return readRequests;
    }

    public void setReadRequests(ReadRequests readRequests) {
        this.readRequests = readRequests;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(readRequests, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected ReadRequestsJson(Parcel in) {
        readRequests = in.readParcelable(ReadRequests.class.getClassLoader());
    }

    public static final Creator<ReadRequestsJson> CREATOR = new Creator<ReadRequestsJson>() {
        @Override
        public ReadRequestsJson createFromParcel(Parcel in) {
            return new ReadRequestsJson(in);
        }

        @Override
        public ReadRequestsJson[] newArray(int size) {
            return new ReadRequestsJson[size];
        }
    };
}
