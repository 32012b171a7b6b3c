/*
 * Wraps a list of Endorsement objects and parcels it as a single list. Both constructors start
 * with an empty ArrayList, so the getter returns an empty list rather than null unless the setter
 * stores null. The Parcel constructor fills that list with readList and is reached through
 * CREATOR.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Endorsements implements Parcelable {

    private List<Endorsement> endorsements;

    /**
     *
     * @return
     *     The endorsements
     */
    public List<Endorsement> getEndorsements() {
        return endorsements;
    }

    /**
     *
     * @param endorsements
     *     The endorsements
     */
    public void setEndorsements(List<Endorsement> endorsements) {
        this.endorsements = endorsements;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeList(endorsements);
    }

    private Endorsements(Parcel source) {
        endorsements = new ArrayList<Endorsement>();
        // readList appends into the new list, using this class's loader to resolve the elements.
        source.readList(endorsements, Endorsements.class.getClassLoader());
    }

    public Endorsements() {
        endorsements = new ArrayList<Endorsement>();
    }

    public static final Creator<Endorsements> CREATOR = new Creator<Endorsements>() {

        @Override
        public Endorsements createFromParcel(final Parcel source) {
            return new Endorsements(source);
        }

        @Override
        public Endorsements[] newArray(final int size) {
            return new Endorsements[size];
        }

    };

}
