/*
 * Holds a language string and a list of SubSection items; Jackson reads it from JSON, and it is
 * passed through Android Parcels.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.travelextra.SubSection;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * Jackson skips JSON properties that have no matching field instead of failing the whole read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LongDescription implements Parcelable {

    private List<SubSection> subSections;
    private String language;

    public String getLanguage() {
        return language;
    }

    public List<SubSection> getSubSections() {
        return subSections;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSubSections(List<SubSection> subSections) {
        this.subSections = subSections;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first, then language; the Parcel constructor reads them in this same
        // order.
        dest.writeTypedList(this.subSections);
        dest.writeString(this.language);
    }

    /**
     * Starts with an empty list, so getSubSections does not return null for a new instance.
     */
    public LongDescription() {
        this.subSections = new ArrayList<>();
    }

    private LongDescription(Parcel in) {
        // readTypedList fills a list that already exists, so one is created here first. Each
        // element is rebuilt through SubSection.CREATOR.
        this.subSections = new ArrayList<>();
        in.readTypedList(this.subSections, SubSection.CREATOR);
        this.language = in.readString();
    }

    public static final Creator<LongDescription> CREATOR = new Creator<LongDescription>() {
        @Override
        public LongDescription createFromParcel(Parcel source) {
            return new LongDescription(source);
        }

        @Override
        public LongDescription[] newArray(int size) {
            return new LongDescription[size];
        }
    };
}
