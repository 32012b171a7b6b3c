/*
 * Wraps a String-keyed map of AssignedSeat objects so the whole map travels as one Parcelable,
 * using Java serialization for the map instead of field-by-field parcelling.
 */
package com.ixtabex.network.model.bags;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class AssignedSeatsAsMap implements Parcelable {
    private HashMap<String, AssignedSeat> assignedSeatsAsMap = new HashMap<>();

    /**
     * Returns the stored map itself, so callers' changes show up in what is later parcelled.
     */
    public HashMap<String, AssignedSeat> getAssignedSeatsAsMap() {
        return assignedSeatsAsMap;
    }

    public void setAssignedSeatsAsMap(HashMap<String, AssignedSeat> assignedSeatsAsMap) {
        this.assignedSeatsAsMap = assignedSeatsAsMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeSerializable runs Java serialization over the map and every key and value in it, so
        // each entry must be serializable or writing throws.
        dest.writeSerializable(this.assignedSeatsAsMap);
    }

    public AssignedSeatsAsMap() {
    }

    private AssignedSeatsAsMap(Parcel in) {
        this.assignedSeatsAsMap = (HashMap<String, AssignedSeat>) in.readSerializable();
    }

    public static final Creator<AssignedSeatsAsMap> CREATOR = new Creator<AssignedSeatsAsMap>() {
        @Override
        public AssignedSeatsAsMap createFromParcel(Parcel source) {
            return new AssignedSeatsAsMap(source);
        }

        @Override
        public AssignedSeatsAsMap[] newArray(int size) {
            return new AssignedSeatsAsMap[size];
        }
    };
}
