/*
 * Outermost Parcelable of the preference tree: a list of PrefCollection, each holding CommonPref
 * lists that hold ContactPref items. Parcelling recurses through each level's CREATOR, so one
 * writeToParcel call writes the whole tree.
 */
package com.ixtabex.network.requests.profile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PrefCollections implements Parcelable{
    /**
     * Initialized empty rather than null; setPrefCollections may still store null, which
     * round-trips as null.
     */
    private List<PrefCollection> prefCollections = new ArrayList<>();

    public List<PrefCollection> getPrefCollections() {
        return prefCollections;
    }

    public void setPrefCollections(List<PrefCollection> prefCollections) {
        this.prefCollections = prefCollections;
    }

    public PrefCollections() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.prefCollections);
    }

    /**
     * Mirror of writeToParcel; both sides change together.
     */
    protected PrefCollections(Parcel in) {
        this.prefCollections = in.createTypedArrayList(PrefCollection.CREATOR);
    }

    public static final Parcelable.Creator<PrefCollections> CREATOR = new Parcelable.Creator<PrefCollections>() {
        @Override
        public PrefCollections createFromParcel(Parcel source) {
            return new PrefCollections(source);
        }

        @Override
        public PrefCollections[] newArray(int size) {
            return new PrefCollections[size];
        }
    };
}
