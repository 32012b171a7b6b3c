/*
 * Holds a list of LoungeSummary entries and reports whether any entry is included. The list passes
 * through a Parcel with writeList and readList, and the Parcel constructor fills a new ArrayList
 * from the Parcel.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LoungeDetails implements Parcelable {

    /**
     * Starts as an empty list, so isIncluded and writeToParcel work on a freshly constructed
     * object.
     */
    private List<LoungeSummary> loungeSummary = new ArrayList<>();

    public LoungeDetails(Parcel source) {
        loungeSummary = new ArrayList<>();
        // readList appends to the list it is given, which is why a new empty list is assigned just
        // before it.
        source.readList(loungeSummary, BilledBookingSummary.class.getClassLoader());
    }

    public List<LoungeSummary> getLoungeSummary() {
        return loungeSummary;
    }

    /**
     * Returns true at the first entry whose isIncluded is true. It returns false when no entry is
     * included, including for an empty list. A null list set through setLoungeSummary throws here.
     */
    public boolean isIncluded(){
        for (LoungeSummary loungeSummary1 : loungeSummary) {
            if (loungeSummary1.isIncluded()) return true;
        }
        return false;
    }

    public void setLoungeSummary(List<LoungeSummary> loungeSummary) {
        this.loungeSummary = loungeSummary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.loungeSummary);
    }

    public LoungeDetails() {}

    public static final Parcelable.Creator<LoungeDetails> CREATOR = new Parcelable.Creator<LoungeDetails>() {
        @Override
        public LoungeDetails createFromParcel(Parcel source) {
            return new LoungeDetails(source);
        }

        @Override
        public LoungeDetails[] newArray(int size) {
            return new LoungeDetails[size];
        }
    };
}
