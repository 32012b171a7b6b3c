/*
 * Parcelable holder for a single link code string, which is written and read as one string, so the
 * parcel contains just that value.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightsLink implements Parcelable {

    public static final Creator<FlightsLink> CREATOR = new Creator<FlightsLink>() {
        @Override
        public FlightsLink createFromParcel(Parcel in) {
            return new FlightsLink(in);
        }

        @Override
        public FlightsLink[] newArray(int size) {
            return new FlightsLink[size];
        }
    };

    /**
     * LikeToDoInfo compares this against the literal "change"; a null code written with
     * writeString reads back as null.
     */
    private String linkCode;

    public FlightsLink() {
    }

    private FlightsLink(final Parcel in) {
        linkCode = in.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(linkCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLinkCode() {
        return linkCode;
    }

    public void setLinkCode(String linkCode) {
        this.linkCode = linkCode;
    }
}
