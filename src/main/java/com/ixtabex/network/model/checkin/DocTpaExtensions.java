/*
 * Wraps a list of OtherInfo entries and parcels it as a typed list that is rebuilt through
 * OtherInfo.CREATOR.
 */
package com.ixtabex.network.model.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DocTpaExtensions implements Parcelable {
    private List<OtherInfo> otherInfos;

    public List<OtherInfo> getOtherInfos() {
        return otherInfos;
    }

    public void setOtherInfos(List<OtherInfo> otherInfos) {
        this.otherInfos = otherInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.otherInfos);
    }

    /**
     * Leaves otherInfos null, unlike the Parcel constructor, so callers of getOtherInfos on a
     * fresh instance must handle null.
     */
    public DocTpaExtensions() {
    }

    private DocTpaExtensions(Parcel in) {
        // readTypedList fills an existing list rather than creating one, so the list has to be
        // allocated first.
        this.otherInfos = new ArrayList<>();
        in.readTypedList(this.otherInfos, OtherInfo.CREATOR);
    }

    public static final Parcelable.Creator<DocTpaExtensions> CREATOR = new Parcelable.Creator<DocTpaExtensions>() {
        @Override
        public DocTpaExtensions createFromParcel(Parcel source) {
            return new DocTpaExtensions(source);
        }

        @Override
        public DocTpaExtensions[] newArray(int size) {
            return new DocTpaExtensions[size];
        }
    };
}
