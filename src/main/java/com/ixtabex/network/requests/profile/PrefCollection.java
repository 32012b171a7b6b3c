/*
 * Parcelable list of CommonPref, the middle level between PrefCollections and CommonPref. Elements
 * are written with writeTypedList and rebuilt through CommonPref.CREATOR, which in turn rebuilds
 * their ContactPref items.
 */
package com.ixtabex.network.requests.profile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PrefCollection implements Parcelable{
    /**
     * Starts empty; a null passed to the setter travels through the parcel and comes back null.
     */
    private List<CommonPref> commonPrefs = new ArrayList<>();

    public List<CommonPref> getCommonPrefs() {
        return commonPrefs;
    }

    public void setCommonPrefs(List<CommonPref> commonPrefs) {
        this.commonPrefs = commonPrefs;
    }

    public PrefCollection() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.commonPrefs);
    }

    /**
     * Must read exactly what writeToParcel wrote, in the same order.
     */
    protected PrefCollection(Parcel in) {
        this.commonPrefs = in.createTypedArrayList(CommonPref.CREATOR);
    }

    public static final Parcelable.Creator<PrefCollection> CREATOR = new Parcelable.Creator<PrefCollection>() {
        @Override
        public PrefCollection createFromParcel(Parcel source) {
            return new PrefCollection(source);
        }

        @Override
        public PrefCollection[] newArray(int size) {
            return new PrefCollection[size];
        }
    };
}
