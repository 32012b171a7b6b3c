/*
 * Extends SpecialRequest with a list of LegDetail entries, which are parcelled after the parent's
 * fields.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LegSpecialRequest extends SpecialRequest implements Parcelable {

    public static final Creator<LegSpecialRequest> CREATOR = new Creator<LegSpecialRequest>() {
        @Override
        public LegSpecialRequest createFromParcel(Parcel source) {return new LegSpecialRequest(source);}

        @Override
        public LegSpecialRequest[] newArray(int size) {return new LegSpecialRequest[size];}
    };

    private List<LegDetail> legDetails;

    public LegSpecialRequest() {
        // Starts empty so legs can be added through getLegDetails without a null check.
        legDetails = new ArrayList<>();
    }

    public List<LegDetail> getLegDetails() {
        return legDetails;
    }

    public void setLegDetails(final List<LegDetail> legDetails) {
        this.legDetails = legDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The parent's fields must be written first because the Parcel constructor calls super(in)
        // before it reads the list.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.legDetails);
    }

    protected LegSpecialRequest(final Parcel in) {
        super(in);
        // Uses LegDetail's CREATOR to rebuild each leg in the order it was written.
        this.legDetails = in.createTypedArrayList(LegDetail.CREATOR);
    }
}
