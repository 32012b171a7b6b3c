/*
 * One row of seats inside a cabin: a row number and its SeatInfo list. It is loaded from JSON with
 * unknown properties ignored and copied through Android parcels.
 */
package com.ixtabex.network.model.airplane;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RowInfo implements Parcelable {
    /**
     * Final and reachable only through its getter, so callers fill or edit it in place; the Parcel
     * constructor also appends into it.
     */
    private final List<SeatInfo> seatInfos = new ArrayList<>();
    private int rowNumber;

    protected RowInfo(Parcel in) {
        // The row number comes before the seat list, the same order writeToParcel uses.
        rowNumber = in.readInt();
        in.readList(seatInfos, RowInfo.class.getClassLoader());
    }

    public RowInfo() {
    }

    public int getRowNumber() {
        return rowNumber;
    }

    public List<SeatInfo> getSeatInfos() {
        return seatInfos;
    }

    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rowNumber);
        dest.writeList(this.seatInfos);
    }

    public static final Parcelable.Creator<RowInfo> CREATOR = new Parcelable.Creator<RowInfo>() {
        @Override
        public RowInfo createFromParcel(Parcel source) {
            return new RowInfo(source);
        }

        @Override
        public RowInfo[] newArray(int size) {
            return new RowInfo[size];
        }
    };
}
