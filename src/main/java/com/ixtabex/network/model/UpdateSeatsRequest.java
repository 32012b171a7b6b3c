/*
 * Describes one seat change: the passenger index, the segment, the row, the column and a select
 * flag, plus the passenger and the air segment objects. Every numeric and flag value is stored as
 * a string. The int and boolean setter overloads turn their argument into a string with
 * String.valueOf, and the String overloads store the text unchanged. The Parcel constructor reads
 * the fields in the same order writeToParcel writes them.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.search.model.details.Passenger;

public class UpdateSeatsRequest implements Parcelable {

    private String paxIndex;

    private String segment;

    private String row;

    private String column;

    private String select;

    private Passenger pax;

    private Airsegment airSegment;

    public Airsegment getAirSegment() {
        return airSegment;
    }

    public String getColumn() {
        return column;
    }

    public Passenger getPax() {
        return pax;
    }

    public String getPaxIndex() {
        return paxIndex;
    }

    public String getRow() {
        return row;
    }

    public String getSegment() {
        return segment;
    }

    public String getSelect() {
        return select;
    }

    public void setAirSegment(Airsegment airSegment) {
        this.airSegment = airSegment;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public void setPax(Passenger pax) {
        this.pax = pax;
    }

    public void setPaxIndex(String paxIndex) {
        this.paxIndex = paxIndex;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paxIndex);
        dest.writeString(this.segment);
        dest.writeString(this.row);
        dest.writeString(this.column);
        dest.writeString(this.select);
        // writeParcelable writes the class name before the data, so a null pax or airSegment is
        // written as null and read back as null.
        dest.writeParcelable(this.pax, flags);
        dest.writeParcelable(this.airSegment, flags);
    }

    public UpdateSeatsRequest() {
    }

    /**
     * Overloads the String setter. An int argument selects this version, so setColumn(3) stores
     * "3".
     */
    public void setColumn(int column) {
        this.column = String.valueOf(column);
    }

    public void setPaxIndex(int paxIndex) {
        this.paxIndex = String.valueOf(paxIndex);
    }

    public void setRow(int row) {
        this.row = String.valueOf(row);
    }

    public void setSegment(int segment) {
        this.segment = String.valueOf(segment);
    }

    /**
     * Stores "true" or "false", so setSelect(true) leaves select as "true".
     */
    public void setSelect(boolean select) {
        this.select = String.valueOf(select);
    }

    /**
     * The class loaders let readParcelable find the CREATOR of Passenger and of Airsegment when it
     * rebuilds them.
     */
    private UpdateSeatsRequest(Parcel in) {
        this.paxIndex = in.readString();
        this.segment = in.readString();
        this.row = in.readString();
        this.column = in.readString();
        this.select = in.readString();
        this.pax = in.readParcelable(Passenger.class.getClassLoader());
        this.airSegment = in.readParcelable(Airsegment.class.getClassLoader());
    }

    public static final Creator<UpdateSeatsRequest> CREATOR = new Creator<UpdateSeatsRequest>() {
        @Override
        public UpdateSeatsRequest createFromParcel(Parcel source) {
            return new UpdateSeatsRequest(source);
        }

        @Override
        public UpdateSeatsRequest[] newArray(int size) {
            return new UpdateSeatsRequest[size];
        }
    };
}
