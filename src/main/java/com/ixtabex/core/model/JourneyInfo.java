/*
 * Holds one journey: its dates, its segments, the offered fares, the current and previous fare
 * choices, longhaul and flown flags, a flow type and an arbitrary Parcelable tag.
 * getFlightFareInfo picks a fare by type from the offered list, and getCode joins the route's end
 * points from the first and last segments. equals and hashCode use only the two dates and the
 * longhaul flag. The parcel carries segments, fares, flags, both fare choices and the flow type,
 * but not the dates or the tag, so those are null on a rebuilt copy.
 */
package com.ixtabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.FareTypeEnum;

import java.util.Date;
import java.util.List;

public class JourneyInfo implements Parcelable {

    /**
     * Index of the first segment, used by getCode.
     */
    private static final int FIRST_ITEM = 0;

    private Date departDate;
    private Date arrivalDate;
    private List<SegmentInfo> segments;
    private List<FlightFareInfo> fareInfoList;
    private FlightFareInfo selectedFare;
    private FlightFareInfo previouslySelectedFare;
    private boolean longhaul;
    private boolean flown;
    private String flowType;
    /**
     * Not written to the parcel, so a JourneyInfo rebuilt from a Parcel always has a null tag.
     */
    private Parcelable tag;

    public JourneyInfo() {
    }

    public Date getArrivalDate() {
        return arrivalDate;
    }

    /**
     * Returns the journey code: the first segment's origin code followed by
     * the last segment's destination code, for example: DUBPAR
     *
     * @return JourneyCode
     */
    String getCode() {
        // Intermediate stops are skipped. Segments DUB→LHR and LHR→CDG give "DUBCDG", an empty
        // list gives "", and a null list throws NullPointerException.
        return (segments.size() > 0) ? segments.get(FIRST_ITEM).getFromCode() + segments.get(segments.size() - 1).getToCode() : "";
    }

    public Date getDepartDate() {
        return departDate;
    }

    public List<FlightFareInfo> getFareInfoList() {
        return fareInfoList;
    }

    public FlightFareInfo getFlightFareInfo(FareTypeEnum fareType) {

        // Either input being null short-circuits to null, so callers do not need to pre-check the
        // fare list.
        if (fareType == null || fareInfoList == null) return null;

        // Returns the first fare of the requested type. If the list holds two fares of the same
        // type, the later one is never returned by this method.
        for (FlightFareInfo fare : fareInfoList) {
            if (fare.getFareType() == fareType) {
                return fare;
            }
        }

        return null;

    }

    public String getFlowType() {
        return flowType;
    }

    public FlightFareInfo getPreviouslySelectedFare() {
        return previouslySelectedFare;
    }

    public List<SegmentInfo> getSegments() {
        return segments;
    }

    public FlightFareInfo getSelectedFare() {
        return selectedFare;
    }

    public Parcelable getTag() {
        return tag;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal journeys get equal hash
        // codes. Segments, fares and flags other than longhaul do not affect the hash.
        int result = departDate != null ? departDate.hashCode() : 0;
        result = 31 * result + (arrivalDate != null ? arrivalDate.hashCode() : 0);
        result = 31 * result + (longhaul ? 1 : 0);
        return result;
    }

    public boolean isFlown() {
        return flown;
    }

    public boolean isLonghaul() {
        return longhaul;
    }

    public void setArrivalDate(Date arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setDepartDate(Date departDate) {
        this.departDate = departDate;
    }

    public void setFareInfoList(List<FlightFareInfo> fareInfoList) {
        this.fareInfoList = fareInfoList;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public void setFlown(boolean flown) {
        this.flown = flown;
    }

    public void setLonghaul(boolean longhaul) {
        this.longhaul = longhaul;
    }

    public void setPreviouslySelectedFare(FlightFareInfo previouslySelectedFare) {
        this.previouslySelectedFare = previouslySelectedFare;
    }

    public void setSegments(List<SegmentInfo> segments) {
        this.segments = segments;
    }

    public void setSelectedFare(FlightFareInfo selectedFare) {
        this.selectedFare = selectedFare;
    }

    public void setTag(Parcelable tag) {
        this.tag = tag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        JourneyInfo that = (JourneyInfo) o;

        // Two journeys are equal when longhaul matches and both dates are equal or both null.
        // Segments and fares are ignored.
        if (longhaul != that.longhaul) return false;
        if (departDate != null ? !departDate.equals(that.departDate) : that.departDate != null)
            return false;
        return arrivalDate != null ? arrivalDate.equals(that.arrivalDate) : that.arrivalDate == null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the layout the Parcel constructor reads back: lists first,
        // then the two flags, the two fares and the flow type.
        dest.writeTypedList(this.segments);
        dest.writeTypedList(this.fareInfoList);
        dest.writeByte(this.longhaul ? (byte) 1 : (byte) 0);
        dest.writeByte(this.flown ? (byte) 1 : (byte) 0);
        // writeParcelable records the class along with the contents, which is why the reader
        // passes FlightFareInfo's class loader. A null fare is written and read back as null.
        dest.writeParcelable(this.selectedFare, flags);
        dest.writeParcelable(this.previouslySelectedFare, flags);
        dest.writeString(this.flowType);
    }

    /**
     * Mirrors writeToParcel step by step. departDate, arrivalDate and tag are not read, so they
     * stay null.
     */
    protected JourneyInfo(Parcel in) {
        this.segments = in.createTypedArrayList(SegmentInfo.CREATOR);
        this.fareInfoList = in.createTypedArrayList(FlightFareInfo.CREATOR);
        this.longhaul = in.readByte() != 0;
        this.flown = in.readByte() != 0;
        this.selectedFare = in.readParcelable(FlightFareInfo.class.getClassLoader());
        this.previouslySelectedFare = in.readParcelable(FlightFareInfo.class.getClassLoader());
        this.flowType = in.readString();
    }

    public static final Parcelable.Creator<JourneyInfo> CREATOR = new Parcelable.Creator<JourneyInfo>() {
        @Override
        public JourneyInfo createFromParcel(Parcel source) {
            return new JourneyInfo(source);
        }

        @Override
        public JourneyInfo[] newArray(int size) {
            return new JourneyInfo[size];
        }
    };

}
