/*
 * One entry of a seat-map response, pairing flight segment data with seat map details. It keeps a
 * list of segments and a separate single segment field, plus a North America flag. All four values
 * go into a parcel in a fixed order that the Parcel constructor reads back in the same order.
 */
package com.ixtabex.network.model.airplane;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SeatMapResponse implements Parcelable {
    /**
     * Both lists start empty so readList in the Parcel constructor has something to append to; the
     * setters can replace either one.
     */
    private List<FlightSegmentInfo> flightSegmentInfos = new ArrayList<>();
    private List<SeatMapDetail> seatMapDetails = new ArrayList<>();
    /**
     * Independent of the list above; nothing here keeps it in step with flightSegmentInfos.
     */
    private FlightSegmentInfo flightSegmentInfo;
    private boolean isSegmentNorthAmerican = false;

    protected SeatMapResponse(Parcel in) {
        in.readList(this.flightSegmentInfos, SeatMapResponse.class.getClassLoader());
        in.readList(this.seatMapDetails, SeatMapResponse.class.getClassLoader());
        // writeParcelable records the concrete class, so this comes back as a FlightSegmentInfo
        // through its CREATOR, or as null if none was set.
        flightSegmentInfo = in.readParcelable(SeatMapResponse.class.getClassLoader());
        // Stored as a single byte, with 1 meaning true.
        isSegmentNorthAmerican = in.readByte() == 1;
    }

    public SeatMapResponse() {
    }

    public FlightSegmentInfo getFlightSegmentInfo() {
        return flightSegmentInfo;
    }

    public List<FlightSegmentInfo> getFlightSegmentInfos() {
        return flightSegmentInfos;
    }

    public List<SeatMapDetail> getSeatMapDetails() {
        return seatMapDetails;
    }

    public boolean isSegmentNorthAmerican() {
        return isSegmentNorthAmerican;
    }

    public void setFlightSegmentInfo(FlightSegmentInfo flightSegmentInfo) {
        this.flightSegmentInfo = flightSegmentInfo;
    }

    public void setFlightSegmentInfos(List<FlightSegmentInfo> flightSegmentInfos) {
        this.flightSegmentInfos = flightSegmentInfos;
    }

    public void setSeatMapDetails(List<SeatMapDetail> seatMapDetails) {
        this.seatMapDetails = seatMapDetails;
    }

    public void setSegmentNorthAmerican(boolean segmentNorthAmerican) {
        isSegmentNorthAmerican = segmentNorthAmerican;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.flightSegmentInfos);
        dest.writeList(this.seatMapDetails);
        dest.writeParcelable(this.flightSegmentInfo, flags);
        dest.writeByte((byte) (isSegmentNorthAmerican ? 1 : 0));
    }

    public static final Parcelable.Creator<SeatMapResponse> CREATOR = new Parcelable.Creator<SeatMapResponse>() {
        @Override
        public SeatMapResponse createFromParcel(Parcel source) {
            return new SeatMapResponse(source);
        }

        @Override
        public SeatMapResponse[] newArray(int size) {
            return new SeatMapResponse[size];
        }
    };
}
