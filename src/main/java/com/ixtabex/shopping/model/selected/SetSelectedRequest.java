/*
 * Carries the fare ids a user selected and lets Android pass them between components as a
 * Parcelable. The list is the only state, so writeToParcel and the Parcel constructor each handle
 * just that one string list.
 */
package com.ixtabex.shopping.model.selected;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SetSelectedRequest implements Parcelable {

    private List<String> fareIds;

    public SetSelectedRequest() {

    }

    public List<String> getFareIds() {
        return fareIds;
    }

    public void setFareIds(List<String> fareIds) {
        this.fareIds = fareIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.fareIds);
    }

    protected SetSelectedRequest(Parcel in) {
        // Reads back the list written by writeStringList; the matching pair keeps the parcel
        // layout aligned.
        this.fareIds = in.createStringArrayList();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<SetSelectedRequest> CREATOR = new Parcelable.Creator<SetSelectedRequest>() {
        @Override
        public SetSelectedRequest createFromParcel(Parcel source) {
            return new SetSelectedRequest(source);
        }

        @Override
        public SetSelectedRequest[] newArray(int size) {
            return new SetSelectedRequest[size];
        }
    };
}
