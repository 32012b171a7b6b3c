/*
 * Stores six plan-page parameters in one fixed String array addressed by the index constants:
 * flow, trip type, departure date, origin, destination and a multicity-origin flag. Getters and
 * setters each touch a single slot. getRequest returns the slots that are set as a list, and
 * parceling moves all six slots in index order.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PlanPageRequest implements Parcelable{
    private static final int FLOW = 0;
    private static final int TRIP_TYPE = 1;
    private static final int DEPARTURE_DATE = 2;
    private static final int ORIGIN = 3;
    private static final int DESTINATION = 4;
    private static final int IS_ORIGIN_FOR_MULTICITY = 5;

    /**
     * Sized to match the six index constants; the array reference is final and only its slots
     * change.
     */
    private final String[] request = new String[6];

    public PlanPageRequest() {
    }

    public String getDepartureDate() {
        return request[DEPARTURE_DATE];
    }

    public String getDestination() {
        return request[DESTINATION];
    }

    public String getFlow() {
        return request[FLOW];
    }

    public String getOrigin() {
        return request[ORIGIN];
    }

    /**
     * Builds a new list from the slots in index order and skips nulls, so positions shift when a
     * slot is unset. For example, with only flow "F" and origin "O" set, the result is ["F", "O"],
     * two entries rather than six. Changing the returned list leaves the array untouched.
     */
    public List<String> getRequest() {
        final List<String> arrayList = new ArrayList<>();

        for (String param : request) {
            if (param != null) {
                arrayList.add(param);
            }
        }

        return arrayList;
    }

    public String getTripType() {
        return request[TRIP_TYPE];
    }

    public boolean isOriginForMulticity() {
        // Boolean.valueOf(String) is true only for "true", ignoring case, so an unset (null) slot
        // yields false.
        return Boolean.valueOf(request[IS_ORIGIN_FOR_MULTICITY]);
    }

    public void setDepartureDate(final String departureDate) {
        this.request[DEPARTURE_DATE] = departureDate;
    }

    public void setDestination(final String destination) {
        this.request[DESTINATION] = destination;
    }

    public void setFlow(final String flow) {
        this.request[FLOW] = flow;
    }

    public void setIsOriginForMulticity(final boolean isOriginForMulticity) {
        // Stored as the text "true" or "false" so the flag can share the String array with the
        // other parameters.
        this.request[IS_ORIGIN_FOR_MULTICITY] = String.valueOf(isOriginForMulticity);
    }

    public void setOrigin(final String origin) {
        this.request[ORIGIN] = origin;
    }

    public void setTripType(final String tripType) {
        this.request[TRIP_TYPE] = tripType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the slots in index order; null slots are written as null strings and come back as
        // null.
        dest.writeString(this.request[FLOW]);
        dest.writeString(this.request[TRIP_TYPE]);
        dest.writeString(this.request[DEPARTURE_DATE]);
        dest.writeString(this.request[ORIGIN]);
        dest.writeString(this.request[DESTINATION]);
        dest.writeString(this.request[IS_ORIGIN_FOR_MULTICITY]);
    }

    /**
     * Reads the six strings back in the same index order writeToParcel used.
     */
    protected PlanPageRequest(Parcel in) {
        this.request[FLOW] = in.readString();
        this.request[TRIP_TYPE] = in.readString();
        this.request[DEPARTURE_DATE] = in.readString();
        this.request[ORIGIN] = in.readString();
        this.request[DESTINATION] = in.readString();
        this.request[IS_ORIGIN_FOR_MULTICITY] = in.readString();
    }

    public static final Creator<PlanPageRequest> CREATOR = new Creator<PlanPageRequest>() {
        @Override
        public PlanPageRequest createFromParcel(Parcel source) {
            return new PlanPageRequest(source);
        }

        @Override
        public PlanPageRequest[] newArray(int size) {
            return new PlanPageRequest[size];
        }
    };

}
