/*
 * Describes one cabin section of a seat map: the rows it spans, its column span, a layout string,
 * and per-row seat data as RowInfo entries. Jackson fills it from JSON and skips unknown
 * properties. Android parceling copies it, and the Parcel constructor reads values back in exactly
 * the order writeToParcel writes them.
 */
package com.ixtabex.network.model.airplane;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CabinClass implements Parcelable {
    private int columnSpan;
    private int endingRow;
    private String layout;
    /**
     * Starts as an empty list so the Parcel constructor has a target, because readList appends to
     * the list rather than replacing it.
     */
    private List<RowInfo> rowInfos = new ArrayList<>();
    private int startingRow;

    protected CabinClass(Parcel in) {
        columnSpan = in.readInt();
        endingRow = in.readInt();
        // startingRow is read third, after endingRow, to match writeToParcel rather than field
        // order; changing only one side would silently swap the two row bounds.
        startingRow = in.readInt();
        layout = in.readString();
        in.readList(rowInfos, CabinClass.class.getClassLoader());
    }

    public CabinClass() {
    }

    public int getColumnSpan() {
        return columnSpan;
    }

    public int getEndingRow() {
        return endingRow;
    }

    public String getLayout() {
        return layout;
    }

    public List<RowInfo> getRowInfos() {
        return rowInfos;
    }

    public int getStartingRow() {
        return startingRow;
    }

    public void setColumnSpan(int columnSpan) {
        this.columnSpan = columnSpan;
    }

    public void setEndingRow(int endingRow) {
        this.endingRow = endingRow;
    }

    public void setRowInfos(List<RowInfo> rowInfos) {
        this.rowInfos = rowInfos;
    }

    public void setStartingRow(int startingRow) {
        this.startingRow = startingRow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.columnSpan);
        dest.writeInt(this.endingRow);
        dest.writeInt(this.startingRow);
        dest.writeString(this.layout);
        dest.writeList(this.rowInfos);
    }

    public static final Parcelable.Creator<CabinClass> CREATOR = new Parcelable.Creator<CabinClass>() {
        @Override
        public CabinClass createFromParcel(Parcel source) {
            return new CabinClass(source);
        }

        @Override
        public CabinClass[] newArray(int size) {
            return new CabinClass[size];
        }
    };
}
