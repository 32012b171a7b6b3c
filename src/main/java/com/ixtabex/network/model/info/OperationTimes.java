/*
 * Wraps a list of OperationTime entries so that FlightLegInfo can parcel them as a single nested
 * Parcelable.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.OperationTime;

import java.util.ArrayList;
import java.util.List;

public class OperationTimes implements Parcelable{
    private List<OperationTime> operationTimes;

    /**
     * Returns the stored list, not a copy; it is null on a newly constructed instance but an empty
     * or filled ArrayList after unparcelling.
     */
    public List<OperationTime> getOperationTimes() {
        return operationTimes;
    }

    public static final Creator<OperationTimes> CREATOR = new Creator<OperationTimes>() {
        @Override
        public OperationTimes createFromParcel(Parcel source) {
            return new OperationTimes(source);
        }

        @Override
        public OperationTimes[] newArray(int size) {
            return new OperationTimes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // OperationTime must itself be Parcelable with a CREATOR, because the constructor passes
        // OperationTime.CREATOR to readTypedList to rebuild each element.
        dest.writeTypedList(operationTimes);
    }

    public OperationTimes() {
    }

    private OperationTimes(Parcel in) {
        this.operationTimes = new ArrayList<OperationTime>();
        in.readTypedList(this.operationTimes, OperationTime.CREATOR);
    }
}
