/*
 * Wraps one gateway read-request set for parceling. The no-arg constructor creates an empty
 * ReadRequestsAPIGW, so getReadRequests returns an object whose public list can be filled
 * directly.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReadRequestsJsonAPIGW implements Parcelable{

    private ReadRequestsAPIGW readRequests;

    protected ReadRequestsJsonAPIGW(Parcel in) {
        // The nested class is resolved with the ReadRequestsAPIGW loader. If null was written, the
        // field comes back null rather than as an empty set.
        readRequests = in.readParcelable(ReadRequestsAPIGW.class.getClassLoader());
    }

    public ReadRequestsAPIGW getReadRequests() {
        return readRequests;
    }

    public void setReadRequests(ReadRequestsAPIGW readRequests) {
        this.readRequests = readRequests;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(readRequests, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReadRequestsJsonAPIGW> CREATOR = new Creator<ReadRequestsJsonAPIGW>() {
        @Override
        public ReadRequestsJsonAPIGW createFromParcel(Parcel in) {
            return new ReadRequestsJsonAPIGW(in);
        }

        @Override
        public ReadRequestsJsonAPIGW[] newArray(int size) {
            return new ReadRequestsJsonAPIGW[size];
        }
    };

    /**
     * Pre-filling the field means a newly built wrapper parcels an empty request set rather than a
     * null marker.
     */
    public ReadRequestsJsonAPIGW() {
        this.readRequests = new ReadRequestsAPIGW();
    }
}
