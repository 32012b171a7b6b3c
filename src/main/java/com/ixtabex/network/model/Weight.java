/*
 * Carries a description, a string value and a nullable integer weight; Jackson fills it from JSON
 * while ignoring unknown properties, and it can also be copied through an Android Parcel.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Weight implements Parcelable {
    private String description;
    private String value;
    private Integer weight;

    public String getDescription() {
        return description;
    }

    public String getValue() {
        return value;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order weight, description, value, and the private constructor
        // must read them in exactly that order; writeValue tags the Integer so a null weight
        // survives the round trip.
        dest.writeValue(this.weight);
        dest.writeString(this.description);
        dest.writeString(this.value);
    }

    /**
     * Jackson uses this no-argument constructor to create an instance, then fills the fields
     * through the setters.
     */
    public Weight() {
    }

    private Weight(Parcel in) {
        // The cast holds because writeToParcel stored either an Integer or null here; reordering
        // these reads without changing the writes would mix up the fields.
        this.weight = (Integer) in.readValue(Integer.class.getClassLoader());
        this.description = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<Weight> CREATOR = new Parcelable.Creator<Weight>() {
        @Override
        public Weight createFromParcel(Parcel source) {
            return new Weight(source);
        }

        @Override
        public Weight[] newArray(int size) {
            return new Weight[size];
        }
    };
}
