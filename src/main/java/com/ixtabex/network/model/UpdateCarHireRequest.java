/*
 * A request to update a car hire, holding an id, start and end dates and the driver's date of
 * birth. The dates are kept as strings, and their format is left to whoever sets them. The object
 * passes as a Parcelable, and the Parcel constructor reads the fields in the order writeToParcel
 * writes them.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateCarHireRequest implements Parcelable {

    /**
     * The id is a boxed Integer, so it can stay null until set.
     */
    private Integer id;
    private String startDate;
    private String endDate;
    private String driverDateOfBirth;

    public UpdateCarHireRequest() {
    }

    public String getDriverDateOfBirth() {
        return driverDateOfBirth;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getId() {
        return id;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setDriverDateOfBirth(String driverDateOfBirth) {
        this.driverDateOfBirth = driverDateOfBirth;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with the value, so a null id survives the round trip.
        // writeInt would not allow a null.
        dest.writeValue(this.id);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.driverDateOfBirth);
    }

    public UpdateCarHireRequest(Integer id) {
        this.id = id;
    }

    protected UpdateCarHireRequest(Parcel in) {
        // readValue returns null when null was written. Otherwise it returns the Integer, which
        // the cast recovers.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.driverDateOfBirth = in.readString();
    }

    public static final Parcelable.Creator<UpdateCarHireRequest> CREATOR = new Parcelable.Creator<UpdateCarHireRequest>() {
        @Override
        public UpdateCarHireRequest createFromParcel(Parcel source) {
            return new UpdateCarHireRequest(source);
        }

        @Override
        public UpdateCarHireRequest[] newArray(int size) {
            return new UpdateCarHireRequest[size];
        }
    };
}
