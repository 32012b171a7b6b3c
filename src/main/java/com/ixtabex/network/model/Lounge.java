/*
 * Extends SpecialRequest with a list of LoungeDetail entries and appends that list after the
 * parent's Parcel data.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.trips.SpecialRequest;

import java.util.List;

public class Lounge extends SpecialRequest {
    private List<LoungeDetail> loungeDetails;

    public List<LoungeDetail> getLoungeDetails() {
        return loungeDetails;
    }

    public void setLoungeDetails(List<LoungeDetail> loungeDetails) {
        this.loungeDetails = loungeDetails;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first and the list after, matching the constructor, which calls
        // super(in) before reading the list.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.loungeDetails);
    }

    public Lounge() {
    }

    private Lounge(Parcel in) {
        super(in);
        // createTypedArrayList returns null when the writer stored a null list, so loungeDetails
        // can be null after unparceling.
        this.loungeDetails = in.createTypedArrayList(LoungeDetail.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Lounge> CREATOR = new Parcelable.Creator<Lounge>() {
        @Override
        public Lounge createFromParcel(Parcel source) {
            return new Lounge(source);
        }

        @Override
        public Lounge[] newArray(int size) {
            return new Lounge[size];
        }
    };
}
