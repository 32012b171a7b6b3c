package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the list of OriginDestinationOption entries (one per leg of an itinerary); starts empty.
 */
public class OriginDestinationOptions implements Parcelable {

    private List<OriginDestinationOption> originDestinationOptions;

    public OriginDestinationOptions() {
        this.originDestinationOptions = new ArrayList<>();
    }

    public List<OriginDestinationOption> getOriginDestinationOptions() {
        return originDestinationOptions;
    }

    public void setOriginDestinationOptions(List<OriginDestinationOption> originDestinationOptions) {
        this.originDestinationOptions = originDestinationOptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.originDestinationOptions);
    }

    private OriginDestinationOptions(Parcel in) {
        this.originDestinationOptions = new ArrayList<>();
        in.readList(this.originDestinationOptions, OriginDestinationOption.class.getClassLoader());
    }

    public static final Parcelable.Creator<OriginDestinationOptions> CREATOR = new Parcelable.Creator<OriginDestinationOptions>() {
        @Override
        public OriginDestinationOptions createFromParcel(Parcel source) {
            return new OriginDestinationOptions(source);
        }

        @Override
        public OriginDestinationOptions[] newArray(int size) {
            return new OriginDestinationOptions[size];
        }
    };
}
